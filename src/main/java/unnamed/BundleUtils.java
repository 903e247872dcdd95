package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

/** Reads a Parcelable saved in a Bundle (the lists' saved scroll state), with the typed getter from API 33 on. */
public final class BundleUtils {

    private BundleUtils() {
    }

    /**
     * A Bundle of key-value pairs (the fragments' arguments): Strings, numbers, booleans,
     * Parcelables and Serializables under their own types.
     */
    public static Bundle bundleOf(kotlin.Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (kotlin.Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof java.io.Serializable) {
                bundle.putSerializable(key, (java.io.Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    public static Object getParcelable(Bundle bundle, String key, Class<? extends Parcelable> type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getParcelable(key, type);
        }
        return bundle.getParcelable(key);
    }
}
