/*
 * Camera event holding the id of a camera that became available; toString formats that id through
 * CameraIds.
 */
package unnamed;
import app.core.UrlBuilder;

public final class CameraAvailable
extends CameraEvent {
    public final String cameraId;

    public CameraAvailable(String string) {
        this.cameraId = string;
    }

    public final String toString() {
        return UrlBuilder.concat("CameraAvailable(camera=", CameraIds.format(this.cameraId), ")");
    }
    
}
