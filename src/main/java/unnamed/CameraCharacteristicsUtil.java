/*
 * Static helpers around camera2 characteristics. They pass key lists through, read flash strength
 * values through a CharacteristicsReader with a default of 1 when a key is absent, and put a flash
 * level into a capture request map. They also set a scroll view's frame content velocity where the
 * platform provides that method.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CaptureRequest;

import androidx.core.widget.NestedScrollView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class CameraCharacteristicsUtil {
    public static final List getSessionKeys(CameraCharacteristics c) {
        return c.getAvailableSessionCharacteristicsKeys();
    }

    public static final Set getExtensionKeys(CameraExtensionCharacteristics c, int i) {
        Set keys = c.getKeys(i);
        return keys;
    }

    /**
     * True only when the stored value exists and exceeds 1, so a missing key and a single level
     * both yield false.
     */
    public static final boolean hasFlashStrengthLevels(ProductCardContract productCardContract) {
        CameraCharacteristics.Key flashStrengthKey = Support.flashStrengthKey();
        Integer num = (Integer) ((CharacteristicsReader) productCardContract).read(flashStrengthKey);
        return num != null && num.intValue() > 1;
    }

    public static final void putFlashStrengthLevel(int i, LinkedHashMap linkedHashMap) {
        linkedHashMap.put(CaptureRequest.FLASH_STRENGTH_LEVEL, Integer.valueOf(i));
    }

    public static final int getFlashStrengthLevel(ProductCardContract productCardContract) {
        CameraCharacteristics.Key flashStrengthKey = Support.flashStrengthKey();
        Integer n = (Integer) ((CharacteristicsReader) productCardContract).read(flashStrengthKey);
        // Falls back to 1 when the reader returns null for the key.
        return (n == null) ? 1 : n;
    }

    public static final int getFlashTorchDefaultLevel(ProductCardContract productCardContract) {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.FLASH_TORCH_STRENGTH_DEFAULT_LEVEL;
        Integer n = (Integer) ((CharacteristicsReader) productCardContract).read(key);
        return (n == null) ? 1 : n;
    }

    public static void setScrollVelocity(NestedScrollView nestedScrollView, float f) {
        // On a platform without setFrameContentVelocity the call throws NoSuchMethodError, which
        // is a LinkageError; it is swallowed, so the call does nothing there.
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch(LinkageError e) {
        }
    }
}
