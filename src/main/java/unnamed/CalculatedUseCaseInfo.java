/*
 * Bundles one calculation result as ten final fields: the app use case set, four camera use case
 * lists (all, attach, keep, detach), a stream sharing session, an extension listener, the use case
 * config map and two stream spec results. The constructor stores each reference as passed without
 * copying, so later changes to the passed collections show through. equals, hashCode and toString
 * all walk the fields in constructor order, which gives the class value semantics.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class CalculatedUseCaseInfo {
    public final LinkedHashSet appUseCases;
    public final ArrayList cameraUseCases;
    public final ArrayList cameraUseCasesToAttach;
    public final ArrayList cameraUseCasesToDetach;
    public final ArrayList cameraUseCasesToKeep;
    public final Listener placeholderForExtensions;
    public final StreamSpecQueryResult primaryStreamSpecResult;
    public final StreamSpecQueryResult secondaryStreamSpecResult;
    public final CameraSession streamSharing;
    public final HashMap useCaseConfigs;

    /**
     * Argument order differs from field declaration order: the fourth list goes to
     * cameraUseCasesToKeep and the fifth to cameraUseCasesToDetach, so callers must pass keep
     * before detach.
     */
    public CalculatedUseCaseInfo(LinkedHashSet linkedHashSet, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, CameraSession cameraSession, Listener listener, HashMap hashMap, StreamSpecQueryResult streamSpecQueryResult, StreamSpecQueryResult streamSpecQueryResult2) {
        this.appUseCases = linkedHashSet;
        this.cameraUseCases = arrayList;
        this.cameraUseCasesToAttach = arrayList2;
        this.cameraUseCasesToKeep = arrayList3;
        this.cameraUseCasesToDetach = arrayList4;
        this.streamSharing = cameraSession;
        this.placeholderForExtensions = listener;
        this.useCaseConfigs = hashMap;
        this.primaryStreamSpecResult = streamSpecQueryResult;
        this.secondaryStreamSpecResult = streamSpecQueryResult2;
    }

    /**
     * Two instances are equal when all ten fields are equal; the set, the lists and the map are
     * dereferenced directly and must be non-null, while the session, the listener and both stream
     * spec results may be null and then match only another null.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CalculatedUseCaseInfo)) {
                return false;
            }
            CalculatedUseCaseInfo calculatedUseCaseInfo = (CalculatedUseCaseInfo) obj;
            // The collection checks come first; List.equals compares in order, so the same use
            // cases in a different order are not equal, while the LinkedHashSet compares by
            // membership only.
            if (!this.appUseCases.equals(calculatedUseCaseInfo.appUseCases) || !this.cameraUseCases.equals(calculatedUseCaseInfo.cameraUseCases) || !this.cameraUseCasesToAttach.equals(calculatedUseCaseInfo.cameraUseCasesToAttach) || !this.cameraUseCasesToKeep.equals(calculatedUseCaseInfo.cameraUseCasesToKeep) || !this.cameraUseCasesToDetach.equals(calculatedUseCaseInfo.cameraUseCasesToDetach)) {
                return false;
            }
            CameraSession cameraSession = this.streamSharing;
            if (cameraSession == null) {
                if (calculatedUseCaseInfo.streamSharing != null) {
                    return false;
                }
            } else if (!cameraSession.equals(calculatedUseCaseInfo.streamSharing)) {
                return false;
            }
            Listener listener = this.placeholderForExtensions;
            if (listener == null) {
                if (calculatedUseCaseInfo.placeholderForExtensions != null) {
                    return false;
                }
            } else if (!listener.equals(calculatedUseCaseInfo.placeholderForExtensions)) {
                return false;
            }
            if (!this.useCaseConfigs.equals(calculatedUseCaseInfo.useCaseConfigs)) {
                return false;
            }
            StreamSpecQueryResult streamSpecQueryResult = this.primaryStreamSpecResult;
            StreamSpecQueryResult streamSpecQueryResult2 = calculatedUseCaseInfo.primaryStreamSpecResult;
            if (streamSpecQueryResult != null ? !streamSpecQueryResult.equals(streamSpecQueryResult2) : streamSpecQueryResult2 != null) {
                return false;
            }
            StreamSpecQueryResult streamSpecQueryResult3 = this.secondaryStreamSpecResult;
            StreamSpecQueryResult streamSpecQueryResult4 = calculatedUseCaseInfo.secondaryStreamSpecResult;
            if (streamSpecQueryResult3 == null) {
                if (streamSpecQueryResult4 != null) {
                    return false;
                }
            } else if (!streamSpecQueryResult3.equals(streamSpecQueryResult4)) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Combines the fields with the multiply-by-31 scheme in constructor order, using 0 for a null
     * session, listener or secondary result; it reads the same ten fields as equals, so equal
     * instances get equal hashes.
     */
    public final int hashCode() {
        // Example: if every field hashed to 0 the result is 0; a cameraUseCasesToDetach hash of 1
        // with all others 0 is multiplied by 31 five times on the way down, ending at 28629151.
        int iHashCode = (((((((((this.appUseCases.hashCode() * 31) + this.cameraUseCases.hashCode()) * 31) + this.cameraUseCasesToAttach.hashCode()) * 31) + this.cameraUseCasesToKeep.hashCode()) * 31) + this.cameraUseCasesToDetach.hashCode()) * 31);
        CameraSession cameraSession = this.streamSharing;
        int iHashCode2 = (iHashCode + (cameraSession == null ? 0 : cameraSession.hashCode())) * 31;
        Listener listener = this.placeholderForExtensions;
        int iHashCode3 = (((((iHashCode2 + (listener == null ? 0 : listener.hashCode())) * 31) + this.useCaseConfigs.hashCode()) * 31) + this.primaryStreamSpecResult.hashCode()) * 31;
        StreamSpecQueryResult secondary = this.secondaryStreamSpecResult;
        return iHashCode3 + (secondary == null ? 0 : secondary.hashCode());
    }

    /**
     * Prints the fields in constructor order, so keep is listed before detach; null fields print
     * as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("CalculatedUseCaseInfo(appUseCases=");
        sb.append(this.appUseCases);
        sb.append(", cameraUseCases=");
        sb.append(this.cameraUseCases);
        sb.append(", cameraUseCasesToAttach=");
        sb.append(this.cameraUseCasesToAttach);
        sb.append(", cameraUseCasesToKeep=");
        sb.append(this.cameraUseCasesToKeep);
        sb.append(", cameraUseCasesToDetach=");
        sb.append(this.cameraUseCasesToDetach);
        sb.append(", streamSharing=");
        sb.append(this.streamSharing);
        sb.append(", placeholderForExtensions=");
        sb.append(this.placeholderForExtensions);
        sb.append(", useCaseConfigs=");
        sb.append(this.useCaseConfigs);
        sb.append(", primaryStreamSpecResult=");
        sb.append(this.primaryStreamSpecResult);
        sb.append(", secondaryStreamSpecResult=");
        sb.append(this.secondaryStreamSpecResult);
        sb.append(")");
        return sb.toString();
    }
}
