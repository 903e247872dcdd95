/*
 * Supplies a DatabaseHelper through its single method.
 */
package unnamed;

public interface SourceProvider2 {
    DatabaseHelper provideSource();
}
