/*
 * Single-method interface mapping one Object to another.
 */
package unnamed;

public interface Applier {
    Object apply(Object obj);
}
