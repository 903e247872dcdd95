/*
 * Immutable value holding one set of camera feature choices: mode, bit depth, video capture,
 * stabilization, high speed, feature-combo flags and a target FPS range. equals compares all ten
 * fields, hashCode folds them together in declaration order, and toString prints them by name.
 * Because every field is final, copyWith produces a changed copy rather than mutating an instance.
 */
package unnamed;

import android.util.Range;

public final class FeatureSettings {

    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean hasVideoCapture;
    public final CameraFlashMode videoStabilization;
    public final boolean videoStabilizationEnabled;
    public final boolean isHighSpeedOn;
    public final boolean isFeatureComboInvocation;
    /**
     * The one flag that copyWith replaces on every call.
     */
    public final boolean requiresFeatureComboQuery;
    public final Range targetFpsRange;
    public final boolean isStrictFpsRequired;

    /**
     * Stores each argument as given without checks; a null videoStabilization or targetFpsRange is
     * accepted here but makes hashCode throw NullPointerException.
     */
    public FeatureSettings(
            int cameraMode,
            int requiredMaxBitDepth,
            boolean hasVideoCapture,
            CameraFlashMode videoStabilization,
            boolean videoStabilizationEnabled,
            boolean isHighSpeedOn,
            boolean isFeatureComboInvocation,
            boolean requiresFeatureComboQuery,
            Range targetFpsRange,
            boolean isStrictFpsRequired
    ) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.hasVideoCapture = hasVideoCapture;
        this.videoStabilization = videoStabilization;
        this.videoStabilizationEnabled = videoStabilizationEnabled;
        this.isHighSpeedOn = isHighSpeedOn;
        this.isFeatureComboInvocation = isFeatureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        this.targetFpsRange = targetFpsRange;
        this.isStrictFpsRequired = isStrictFpsRequired;
    }

    /**
     * Copies the given settings with a new requiresFeatureComboQuery value and, unless bit
     * 0x100 of the mask is set, a new target FPS range.
     */
    public static FeatureSettings copyWith(FeatureSettings left, boolean newRequiresFeatureComboQuery, Range newTargetFpsRange, int i) {
        // Every field except requiresFeatureComboQuery and, depending on the mask, targetFpsRange
        // is taken from left unchanged.
        int cameraMode = left.cameraMode;
        int requiredMaxBitDepth = left.requiredMaxBitDepth;
        boolean hasVideoCapture = left.hasVideoCapture;
        CameraFlashMode videoStabilization = left.videoStabilization;
        boolean videoStabilizationEnabled = left.videoStabilizationEnabled;
        boolean isHighSpeedOn = left.isHighSpeedOn;
        boolean isFeatureComboInvocation = left.isFeatureComboInvocation;
        // Only bit 0x100 of i is read: i = 0x100 keeps left.targetFpsRange, while i = 0 or i =
        // 0xFF takes newTargetFpsRange, even when that is null.
        Range targetFpsRange = (i & 0x100) != 0 ? left.targetFpsRange : newTargetFpsRange;
        boolean isStrictFpsRequired = left.isStrictFpsRequired;
        return new FeatureSettings(
                cameraMode,
                requiredMaxBitDepth,
                hasVideoCapture,
                videoStabilization,
                videoStabilizationEnabled,
                isHighSpeedOn,
                isFeatureComboInvocation,
                newRequiresFeatureComboQuery,
                targetFpsRange,
                isStrictFpsRequired);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be a
        // FeatureSettings with every field matching.
        if (this != other) {
            if (other instanceof FeatureSettings) {
                FeatureSettings o = (FeatureSettings) other;
                // Primitive fields and videoStabilization are compared with ==, so
                // videoStabilization must be the same reference; the range goes through jv1.c
                // rather than equals.
                if (
                        this.cameraMode == o.cameraMode
                                && this.requiredMaxBitDepth == o.requiredMaxBitDepth
                                && this.hasVideoCapture == o.hasVideoCapture
                                && this.videoStabilization == o.videoStabilization
                                && this.videoStabilizationEnabled == o.videoStabilizationEnabled
                                && this.isHighSpeedOn == o.isHighSpeedOn
                                && this.isFeatureComboInvocation == o.isFeatureComboInvocation
                                && this.requiresFeatureComboQuery == o.requiresFeatureComboQuery
                                && jv1.c(this.targetFpsRange, o.targetFpsRange)
                                && this.isStrictFpsRequired == o.isStrictFpsRequired
                ) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from cameraMode times 31 and folds in requiredMaxBitDepth, hasVideoCapture,
        // videoStabilization, the remaining booleans, the range and finally isStrictFpsRequired,
        // each step with multiplier 31. A field added to equals must be added here too, so that
        // equal objects keep equal hashes.
        return Boolean.hashCode(this.isStrictFpsRequired)
                + (this.targetFpsRange.hashCode() + StringUtils2.hashWithBoolean(
                StringUtils2.hashWithBoolean(
                        StringUtils2.hashWithBoolean(
                                StringUtils2.hashWithBoolean(
                                        (this.videoStabilization.hashCode() + StringUtils2.hashWithBoolean(
                                                StringConcat.hashWithInt(
                                                        this.requiredMaxBitDepth,
                                                        Integer.hashCode(this.cameraMode) * 31,
                                                        31),
                                                31,
                                                this.hasVideoCapture))
                                                * 31,
                                        31,
                                        this.videoStabilizationEnabled),
                                31,
                                this.isHighSpeedOn),
                        31,
                        this.isFeatureComboInvocation),
                31,
                this.requiresFeatureComboQuery)
        ) * 31;
    }

    @Override
    public final String toString() {
        // The first two labels and both int fields go through builderWithInts together with the
        // hasVideoCapture label; the remaining fields are appended in declaration order.
        StringBuilder s = StringUtils2.builderWithInts(this.cameraMode, this.requiredMaxBitDepth,
                "FeatureSettings(cameraMode=", ", requiredMaxBitDepth=", ", hasVideoCapture=");
        s.append(this.hasVideoCapture);
        s.append(", videoStabilization=");
        s.append(this.videoStabilization);
        s.append("");
        s.append(this.videoStabilizationEnabled);
        s.append(", isHighSpeedOn=");
        s.append(this.isHighSpeedOn);
        s.append(", isFeatureComboInvocation=");
        s.append(this.isFeatureComboInvocation);
        s.append(", requiresFeatureComboQuery=");
        s.append(this.requiresFeatureComboQuery);
        s.append(", targetFpsRange=");
        s.append(this.targetFpsRange);
        s.append(", isStrictFpsRequired=");
        s.append(this.isStrictFpsRequired);
        s.append(")");
        return s.toString();
    }
}
