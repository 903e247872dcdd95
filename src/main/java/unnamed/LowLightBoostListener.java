/*
 * Watches each camera capture result and copies the reported low-light boost state into the
 * controller's mode. It does this only while the controller has a device, is enabled and is not
 * active.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.os.Build;

public final class LowLightBoostListener implements CaptureResultListener {
    public final LowLightBoostController owner;

    public LowLightBoostListener(final LowLightBoostController owner) {
        this.owner = owner;
    }

    @Override
    public final void onCaptureResult(final ConfigSnapshot request, long timestampNs, final FrameInfo2 result) {
        // CONTROL_LOW_LIGHT_BOOST_STATE exists only from API 35, so older devices skip the lookup
        // entirely.
        if (Build.VERSION.SDK_INT >= 35 && this.owner.device != null && this.owner.enabled && !this.owner.active) {
            final ResultMetadata metadata = result.metadata;
            final CaptureResult.Key<Integer> statusKey = CaptureResult.CONTROL_LOW_LIGHT_BOOST_STATE;

            Number applyBoost = (Integer) metadata.values.get(statusKey);
            if (applyBoost != null) {
                final LowLightBoostController controller = this.owner;
                final int boostState = applyBoost.intValue();
                // State 1 (ACTIVE) maps to mode 1, and any other value such as 0 (INACTIVE) maps
                // to mode 0; results without the key are skipped above.
                controller.applyMode(controller.current, boostState != 1 ? 0 : 1);
            }
        }
    }
}
