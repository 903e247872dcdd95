/*
 * Callback contract for dispatching WorkInfoStore batches, checking readiness and receiving error
 * messages.
 */
package unnamed;

public interface ActionCallback2
{
    void dispatchEvents(WorkInfoStore ...workInfoStores);

    boolean isReady();

    void onError(String error);
}
