/*
 * Static factories for a CameraIdentifier. One builds it from one or two physical cameras plus the
 * primary camera's config lock; the other builds it from a single logical camera id with no
 * physical id and no lock.
 */
package unnamed;
import kotlin.collections.builders.ListBuilder;

import java.util.ArrayList;
import java.util.Objects;

public abstract class CameraKeys {

    public static final CameraIdentifier ofPair(PhysicalCameraInfo primary, PhysicalCameraInfo secondary) {
        ListBuilder keyBuilder = BarcodeUtils.newListBuilder();
        // Each entry pairs the camera's id with its physical id, and a null camera id throws
        // NullPointerException. The secondary entry is optional, so the list holds one or two
        // pairs.
        keyBuilder.add(new CameraIdPair(Objects.requireNonNull(primary.camera.getCameraId()), primary.physicalId));
        if (secondary != null) {
            keyBuilder.add(new CameraIdPair(Objects.requireNonNull(secondary.camera.getCameraId()), secondary.physicalId));
        }

        ListBuilder cameraIds = BarcodeUtils.build(keyBuilder);
        // Only the primary camera's config supplies the identifier, and the cast throws
        // ClassCastException if that config is another type.
        Identifier identifier = ((ConfigHolder6) primary.config).lock;
        return new CameraIdentifier(cameraIds, identifier);
    }

    public static CameraIdentifier ofSingle(String logicalCameraId) {
        CameraIdPair[] firstElement = {
                new CameraIdPair(logicalCameraId, null)
        };
        ArrayList cameraKeyStr = BarcodeUtils.listOf(firstElement);
        return new CameraIdentifier(cameraKeyStr, null);
    }
}
