/*
 * Groups thin static wrappers over newer Android APIs, plus a bitmap decode path for images that
 * carry a gainmap. On API 34, decodeGainmapBitmap decodes such an image in software, then
 * copyWithGainmap turns an 8-bit alpha gainmap into ARGB and copies the bitmap into hardware
 * memory. parseColorSpace maps color space names to ColorSpace.Named values. Most of the other
 * methods pass their arguments unchanged to one platform call.
 */
package unnamed;
import androidx.core.util.Preconditions;

import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ColorSpace;
import android.graphics.Gainmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

/**
 * Has only static members, so it works as a namespace and is never instantiated here.
 */
public abstract class PlatformCompat {

    public static Context createDeviceContext(int deviceId, Context self) {
        return self.createDeviceContext(deviceId);
    }

    public static Bitmap decodeGainmapBitmap(InputStream is,
            BitmapFactory.Options options, CartWarningInfoBinding loader) {
        // The workaround runs only on exactly API level 34, only for a hardware decode request,
        // and only when the loader reports a gainmap. Every other case decodes directly with the
        // options as given.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE && BitmapDecodeOptions.isHardwareConfig(options) && isLikelyToContainGainmap(loader)) {
            Preconditions.checkArgument(options.inPreferredConfig == Bitmap.Config.HARDWARE, "");
            // Decodes into a software ARGB_8888 bitmap first, so its gainmap can be read and
            // rebuilt before the hardware copy is made.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeStream(is, null, options);
                if (bitmap != null) {
                    Bitmap bitmap2 = copyWithGainmap(bitmap);
                    // The software bitmap is recycled once the hardware copy exists, and the local
                    // is set to null so the finally block does not recycle it a second time.
                    bitmap.recycle();
                    bitmap = null;
                    return bitmap2;
                }
            } finally {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                // The caller's options object is changed in place, so its config goes back to
                // HARDWARE on every exit, including a null decode or an exception.
                options.inPreferredConfig = Bitmap.Config.HARDWARE;
            }
            // Reached only when BitmapFactory returns null for the stream.
            return null;
        }
        return BitmapFactory.decodeStream(is, null, options);
    }

    /**
     * An IOException from the loader counts as no gainmap, which sends the caller down the plain
     * decode path. Logging happens only when the tag is enabled at verbose level 2.
     */
    public static boolean isLikelyToContainGainmap(CartWarningInfoBinding loader) {
        try {
            boolean hasGainmap = loader.hasGainmap();
            if (Log.isLoggable("GlideBitmapFactory", 2)) {
                Log.v("GlideBitmapFactory", "isLikelyToContainGainmap=" + hasGainmap);
            }
            return hasGainmap;
        } catch (IOException e) {
            if (Log.isLoggable("GlideBitmapFactory", 2)) {
                Log.v("GlideBitmapFactory", "isLikelyToContainGainmap failed", e);
            }
            return false;
        }
    }

    /**
     * Only an ALPHA_8 gainmap is rebuilt. Its contents are drawn through ALPHA_FILTER into a new
     * ARGB_8888 bitmap of the same size, and a new Gainmap takes every tuning value from the
     * source. Other gainmap configs, and bitmaps without a gainmap, go straight to the hardware
     * copy.
     */
    public static Bitmap copyWithGainmap(Bitmap srcBitmap) {
        Gainmap srcGainmap = srcBitmap.getGainmap();
        if (srcGainmap != null) {
            if (srcGainmap.getGainmapContents().getConfig() == Bitmap.Config.ALPHA_8) {
                Bitmap srcContents = srcGainmap.getGainmapContents();
                if (srcContents.getConfig() == Bitmap.Config.ALPHA_8) {
                    Preconditions.checkArgument(srcContents.getConfig() == Bitmap.Config.ALPHA_8, "");
                    ColorMatrixColorFilter filter = GainmapFilters.ALPHA_FILTER;
                    Bitmap dst = Bitmap.createBitmap(srcContents.getWidth(), srcContents.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(dst);
                    Paint paint = new Paint();
                    paint.setColorFilter(filter);
                    canvas.drawBitmap(srcContents, 0, 0, paint);
                    // We clear out the canvas to remove the reference to dst
                    canvas.setBitmap(null);
                    Gainmap res = new Gainmap(dst);
                    // Each per-channel array is read as three entries, one for each color channel,
                    // and copied into the new gainmap.
                    float[] ratioMin = srcGainmap.getRatioMin();
                    res.setRatioMin(ratioMin[0], ratioMin[1], ratioMin[2]);
                    float[] ratioMax = srcGainmap.getRatioMax();
                    res.setRatioMax(ratioMax[0], ratioMax[1], ratioMax[2]);
                    float[] gamma = srcGainmap.getGamma();
                    res.setGamma(gamma[0], gamma[1], gamma[2]);
                    float[] epsilonSdr = srcGainmap.getEpsilonSdr();
                    res.setEpsilonSdr(epsilonSdr[0], epsilonSdr[1], epsilonSdr[2]);
                    float[] epsilonHdr = srcGainmap.getEpsilonHdr();
                    res.setEpsilonHdr(epsilonHdr[0], epsilonHdr[1], epsilonHdr[2]);
                    res.setDisplayRatioForFullHdr(srcGainmap.getDisplayRatioForFullHdr());
                    res.setMinDisplayRatioForHdrTransition(
                            srcGainmap.getMinDisplayRatioForHdrTransition());
                    srcGainmap = res;
                }
                // Sets the gainmap on the source bitmap itself before copying, so the caller's
                // bitmap is changed as well.
                srcBitmap.setGainmap(srcGainmap);
            }
        }

        // Returns an immutable HARDWARE copy. The source stays with the caller, and
        // decodeGainmapBitmap recycles it.
        return srcBitmap.copy(Bitmap.Config.HARDWARE, /* isMutable= */ false);
    }

    public static JobScheduler forWorkNamespace(JobScheduler js) {
        // Scopes the scheduler to a fixed namespace, so jobs seen or scheduled through the result
        // are kept apart from jobs in other namespaces.
        JobScheduler value = js.forNamespace("androidx.work.systemjobscheduler");
        return value;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }

    static public void getBoundsInWindow(
            AccessibilityNodeInfo node,
            Rect outBounds
    ) {
        node.getBoundsInWindow(outBounds);
    }

    static public CharSequence getContainerTitle(AccessibilityNodeInfo node) {
        return node.getContainerTitle();
    }

    public static int getDeviceId(final Context context) {
        return context.getDeviceId();
    }

    /**
     * Makes the same platform call as getDeviceId.
     */
    public static int deviceIdOf(Context context) {
        return context.getDeviceId();
    }

    /**
     * Device id, input source and axis are passed through, so the limit can differ by device and
     * axis.
     */
    static public int getScaledMaxFlingVelocity(ViewConfiguration config, int deviceId, int source,
            int axis) {
        return config.getScaledMaximumFlingVelocity(deviceId, source, axis);
    }

    static public int getScaledMinFlingVelocity(ViewConfiguration config, int deviceId, int source,
            int axis) {
        return config.getScaledMinimumFlingVelocity(deviceId, source, axis);
    }

    public static boolean isAccessibilityDataSensitive(
            AccessibilityNodeInfo node
    ) {
        return node.isAccessibilityDataSensitive();
    }

    public static final boolean isCaptureProcessProgressAvailable(CameraExtensionCharacteristics characteristics, int extension) {
        return characteristics.isCaptureProcessProgressAvailable(extension);
    }

    public static final boolean isPostviewAvailable(CameraExtensionCharacteristics characteristics, int extension) {
        return characteristics.isPostviewAvailable(extension);
    }

    /**
     * Reads CONTROL_AVAILABLE_SETTINGS_OVERRIDES through a cast to CharacteristicsReader, so the
     * argument must also be of that type or a ClassCastException follows. Returns true only when
     * the array exists and contains 1, the zoom override value that putSettingsOverride writes.
     */
    public static final boolean supportsSettingsOverride(ProductCardContract characteristics) {
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
        int[] availableOverrides = (int[]) ((CharacteristicsReader) characteristics).get(key);
        return availableOverrides != null && CollectionUtil.contains(availableOverrides, 1);
    }

    public static final void onReadoutStarted(
            CameraCaptureSession.CaptureCallback callback,
            CameraCaptureSession session, CaptureRequest request,
            long timestamp,
            long frameNumber) {
        callback.onReadoutStarted(session, request, timestamp, frameNumber);
    }

    public static final void setColorSpace(SessionConfiguration configuration, ColorSpace.Named value) {
        configuration.setColorSpace(value);
    }

    public static void setLineHeight(TextView view, int unit, float lineHeight) {
        view.setLineHeight(unit, lineHeight);
    }

    public static final void setPostviewOutputConfiguration(ExtensionSessionConfiguration configuration, OutputConfiguration value) {
        configuration.setPostviewOutputConfiguration(value);
    }

    /**
     * Puts the zoom override into a request settings map under CONTROL_SETTINGS_OVERRIDE; an
     * existing entry for that key is replaced in its current position.
     */
    public static final void putSettingsOverride(LinkedHashMap map) {
        CaptureRequest.Key key = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
        Integer SETTINGS_OVERRIDE_ZOOM = 1;
        map.put(key, SETTINGS_OVERRIDE_ZOOM);
    }

    /**
     * Compares the whole name against each entry in turn. "UNKNOWN" and any name that matches
     * nothing give null.
     */
    public static final ColorSpace.Named parseColorSpace(String colorSpace) {
        if (Equality.areEqual(colorSpace, "UNKNOWN")) {
            return null;
        }
        if (Equality.areEqual(colorSpace, "SRGB")) {
            return ColorSpace.Named.SRGB;
        }
        if (Equality.areEqual(colorSpace, "LINEAR_SRGB")) {
            return ColorSpace.Named.LINEAR_SRGB;
        }
        if (Equality.areEqual(colorSpace, "EXTENDED_SRGB")) {
            return ColorSpace.Named.EXTENDED_SRGB;
        }
        if (Equality.areEqual(colorSpace, "LINEAR_EXTENDED_SRGB")) {
            return ColorSpace.Named.LINEAR_EXTENDED_SRGB;
        }
        if (Equality.areEqual(colorSpace, "BT709")) {
            return ColorSpace.Named.BT709;
        }
        if (Equality.areEqual(colorSpace, "BT2020")) {
            return ColorSpace.Named.BT2020;
        }
        if (Equality.areEqual(colorSpace, "DCI_P3")) {
            return ColorSpace.Named.DCI_P3;
        }
        if (Equality.areEqual(colorSpace, "DISPLAY_P3")) {
            return ColorSpace.Named.DISPLAY_P3;
        }
        if (Equality.areEqual(colorSpace, "NTSC_1953")) {
            return ColorSpace.Named.NTSC_1953;
        }
        if (Equality.areEqual(colorSpace, "SMPTE_C")) {
            return ColorSpace.Named.SMPTE_C;
        }
        if (Equality.areEqual(colorSpace, "ADOBE_RGB")) {
            return ColorSpace.Named.ADOBE_RGB;
        }
        if (Equality.areEqual(colorSpace, "PRO_PHOTO_RGB")) {
            return ColorSpace.Named.PRO_PHOTO_RGB;
        }
        if (Equality.areEqual(colorSpace, "ACES")) {
            return ColorSpace.Named.ACES;
        }
        if (Equality.areEqual(colorSpace, "ACESCG")) {
            return ColorSpace.Named.ACESCG;
        }
        if (Equality.areEqual(colorSpace, "CIE_XYZ")) {
            return ColorSpace.Named.CIE_XYZ;
        }
        if (Equality.areEqual(colorSpace, "CIE_LAB")) {
            return ColorSpace.Named.CIE_LAB;
        }
        // The two names below are checked only from API 34 on. Below that they give null like an
        // unknown name, so "BT2020_PQ" on API 33 returns null.
        if (Build.VERSION.SDK_INT < 34) {
            return null;
        }
        if (Equality.areEqual(colorSpace, "BT2020_HLG")) {
            return ComponentDispatcher.bt2020Hlg();
        }
        if (Equality.areEqual(colorSpace, "BT2020_PQ")) {
            return ComponentDispatcher.bt2020Pq();
        }
        return null;
    }

}
