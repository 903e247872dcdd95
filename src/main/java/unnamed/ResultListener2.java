/*
 * Callback interface that receives one ResultPayload through onResult.
 */
package unnamed;

public interface ResultListener2 {

    public void onResult(ResultPayload result);

}
