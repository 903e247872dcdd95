/*
 * Combines ProfileSource and BufferHolder into one type without adding members.
 */
package unnamed;

public interface SourceProvider extends ProfileSource, BufferHolder {
}
