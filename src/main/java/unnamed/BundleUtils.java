package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

/** Reads a Parcelable saved in a Bundle (the lists' saved scroll state), with the typed getter from API 33 on. */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static Object getParcelable(Bundle bundle, String key, Class<? extends Parcelable> type) {
        if (Build.VERSION.SDK_INT >= 33) {
            return bundle.getParcelable(key, type);
        }
        return bundle.getParcelable(key);
    }
}
