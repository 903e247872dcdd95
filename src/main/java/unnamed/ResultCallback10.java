/*
 * Callback interface that receives an OperationResult through a single method.
 */
package unnamed;

public interface ResultCallback10 {
    void onResult(OperationResult result);
}
