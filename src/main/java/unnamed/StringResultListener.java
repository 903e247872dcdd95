/*
 * Callback with a failure path and a success path, each receiving one string.
 */
package unnamed;

public interface StringResultListener {
   void onFailed(String value);

   void onReceived(String value);
}
