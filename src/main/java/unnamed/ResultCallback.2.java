package unnamed;

/**
 * Single-method callback that receives one result of any type.
 */
public interface ResultCallback {
   void onResult(Object result);
}
