package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Small steps that the booking screen writes inline: string joins and JSON puts on a list's rows. */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Puts value under key into json and returns the list's element at index, which the caller
     * reads the next value from.
     */
    public static Object putAndGet(Object value, JSONObject json, String key, List list, int index) throws JSONException {
        json.put(key, value);
        return list.get(index);
    }
}
