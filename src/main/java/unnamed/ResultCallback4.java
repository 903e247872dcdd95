/*
 * Single-method callback that receives one untyped result through onResult.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(Object r);
}
