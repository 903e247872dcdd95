/*
 * Single-method interface that supplies an untyped value through get3.
 */
package unnamed;

public interface ValueProvider3 {

    Object get3();

}
