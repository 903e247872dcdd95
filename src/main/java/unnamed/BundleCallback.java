/*
 * Callback interface that receives two strings and a Bundle as one result.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(String str, String str2, Bundle bundle);
}
