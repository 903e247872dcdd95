/*
 * Runnable that removes a camera state observer from the owner's data source. Any RuntimeException
 * thrown during removal is logged, not propagated.
 */
package unnamed;

public final class CameraStateRemover implements Runnable {
    public final String cameraId;
    public final CameraStateObserver observer;
    public final ProductList owner;
    public final int kind;
    public CameraStateRemover(ProductList owner, CameraStateObserver observer, String cameraId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.observer = observer;
        this.cameraId = cameraId;
    }

    @Override

    public final void run() {
        // Kind 0 and every other kind do the same removal. They differ only in the log text, which
        // has a colon before the id for kind 0 and none otherwise.
        switch(this.kind) {
            case 0:
                try {
                    Object owner = this.owner;
                    ((ProductList)owner).getDataSource().getCameraState().removeObserver(this.observer);
                } catch(RuntimeException e) {
                    // The camera id is used only here, so that a failed removal is reported
                    // against the camera it concerns.
                    String cameraId2 = this.cameraId;
                   Logger2.error("CameraPresencePrvdr", "Failed to remove state observer for camera: " + cameraId2, ((Throwable)e));
                }

                return;
            default:
                break;
        }

        try {
            Object owner = this.owner;
        ((ProductList)owner).getDataSource().getCameraState().removeObserver(this.observer);
        } catch(RuntimeException e) {
            String cameraId2 = this.cameraId;
            Logger2.error("CameraPresencePrvdr", "Failed to remove state observer for camera " + cameraId2, ((Throwable)e));
        }

    }
}
