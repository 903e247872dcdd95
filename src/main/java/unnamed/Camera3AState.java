/*
 * Holds one snapshot of exposure, focus and white-balance settings: their modes, the flash mode,
 * region lists and lock flags. equals compares these fields one by one through Equality.areEqual,
 * hashCode mixes the same fields, and toString prints them. The fields are final, but the lists
 * are kept as the references passed in.
 */
package unnamed;

import java.util.List;

/**
 * Immutable state of all relevant 3A algorithms.
 */
public final class Camera3AState {

    public final AutoExposureMode aeMode;
    public final AutoFocusMode afMode;
    public final AutoWhiteBalanceMode awbMode;
    public final CameraFlashMode flashMode;

    public final List aeRegions;
    public final List afRegions;
    public final List awbRegions;

    public final Boolean aeLock;
    public final Boolean afLock;
    public final Boolean awbLock;

    public Camera3AState(AutoExposureMode aeMode, AutoFocusMode afMode, AutoWhiteBalanceMode awbMode, CameraControlMode controlMode, CameraFlashMode flashMode, List aeRegions, List afRegions, List awbRegions, Boolean aeLock, Boolean afLock, Boolean awbLock) {
        this.aeMode = aeMode;
        this.afMode = afMode;
        this.awbMode = awbMode;
        this.flashMode = flashMode;
        this.aeRegions = aeRegions;
        this.afRegions = afRegions;
        this.awbRegions = awbRegions;
        this.aeLock = aeLock;
        this.afLock = afLock;
        this.awbLock = awbLock;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true at once, and instanceof is false for null, so null or any other
        // type is unequal.
        if (this == o) return true;
        if (!(o instanceof Camera3AState)) {
            return false;
        }
        Camera3AState other = (Camera3AState) o;
        if (!Equality.areEqual(this.aeMode, other.aeMode)) {
            return false;
        }
        if (!Equality.areEqual(this.afMode, other.afMode)) {
            return false;
        }
        if (!Equality.areEqual(this.awbMode, other.awbMode)) {
            return false;
        }
        if (!Equality.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Equality.areEqual(this.flashMode, other.flashMode)) {
            return false;
        }
        if (!Equality.areEqual(this.aeRegions, other.aeRegions)) {
            return false;
        }
        if (!Equality.areEqual(this.afRegions, other.afRegions)) {
            return false;
        }
        if (!Equality.areEqual(this.awbRegions, other.awbRegions)) {
            return false;
        }
        if (!Equality.areEqual(this.aeLock, other.aeLock)) {
            return false;
        }
        if (!Equality.areEqual(this.afLock, other.afLock)) {
            return false;
        }
        if (!Equality.areEqual(this.awbLock, other.awbLock)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AutoExposureMode aeMode = this.aeMode;
        int i = 0;
        // Uses the 31-multiplier scheme: a null field adds 0, and each mode adds Integer.hashCode
        // of its value field, which is that int itself. Each slot is multiplied by 31 once for
        // every later slot, including the fixed + 0 slot. With aeMode.value = 1 and every other
        // field null, the result is 31^10, wrapped by int overflow.
        int hashCode = (((aeMode != null ? Integer.hashCode(aeMode.value) : 0) * 31) + (this.afMode != null ? Integer.hashCode(this.afMode.value) : 0)) * 31;
        AutoWhiteBalanceMode awbMode = this.awbMode;
        int hashCode2 = (((((hashCode + (awbMode != null ? Integer.hashCode(awbMode.value) : 0)) * 31) + 0) * 31) + (this.flashMode != null ? Integer.hashCode(this.flashMode.value) : 0)) * 31;
        List list = this.aeRegions;
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        List list2 = this.afRegions;
        int hashCode4 = (hashCode3 + (list2 != null ? list2.hashCode() : 0)) * 31;
        List list3 = this.awbRegions;
        int hashCode5 = (hashCode4 + (list3 != null ? list3.hashCode() : 0)) * 31;
        Boolean bool = this.aeLock;
        int hashCode6 = (hashCode5 + (bool != null ? bool.hashCode() : 0)) * 31;
        Boolean bool2 = this.afLock;
        int hashCode7 = (hashCode6 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.awbLock;
        if (bool3 != null) {
            i = bool3.hashCode();
        }
        // awbLock is added after the last multiply, so it enters the hash unscaled, and a null
        // awbLock leaves i at 0.
        return hashCode7 + i;
    }

    @Override
    public final String toString() {
        return "State3A(aeMode=" + this.aeMode + ", afMode=" + this.afMode + "" + this.awbMode + ", controlMode=" + ((Object) null) + ", flashMode=" + this.flashMode + ", aeRegions=" + this.aeRegions + ", afRegions=" + this.afRegions + ", awbRegions=" + this.awbRegions + ", aeLock=" + this.aeLock + ", afLock=" + this.afLock + "" + this.awbLock + ")";
    }
}
