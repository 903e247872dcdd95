/*
 * Single-method contract that loads from an AssetManager by string and returns a TaskHandle.
 */
package unnamed;

import android.content.res.AssetManager;

public interface FontLoader {
    TaskHandle load(AssetManager assetManager, String str);
}
