package unnamed;

import org.json.JSONObject;

/**
 * Reads the server's successful answer to a delivery address request and hands the result on:
 * kind 1 (save) the saved address as the server stored it, or its id when the answer carries only
 * that; kind 0 (select) the id of the selected address. onError is the request's error function.
 */
public final class AddressResponseListener implements ValueFunction {
    public final ValueFunction onResult;
    public final ValueFunction onError;
    public final int kind;

    public AddressResponseListener(ValueFunction onResult, ValueFunction onError, int kind) {
        this.onResult = onResult;
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        JSONObject json = (JSONObject) value;
        JSONObject address = kind == 1 ? json.optJSONObject("address") : null;
        if (address != null) {
            return onResult.invoke(AddressParser.parse(address));
        }
        return onResult.invoke(Integer.valueOf(json.optInt("id")));
    }
}
