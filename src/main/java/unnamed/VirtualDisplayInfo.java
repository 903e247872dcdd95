/*
 * Wraps a camera's display info under an ID that joins the camera ID with a random UUID, so two
 * wrappers of one camera get different IDs. Sizes come from the delegate minus the mutable offset,
 * passed through MathHelpers.normalize, and getSize uses a target of 0.
 */
package unnamed;

import java.util.UUID;

public final class VirtualDisplayInfo extends DelegatingDisplayInfo {
   public final String virtualId;
   /**
    * Subtracted from every delegate size; it starts at 0, so sizes match the delegate until it is
    * set.
    */
   public int offset;
   public VirtualDisplayInfo(CameraDescriptor camera) {
      super(camera);
      virtualId = "virtual-" + camera.getCameraId() + "-" + UUID.randomUUID().toString();
   }

   @Override
   public final int scaledSize(int targetSize) {
      return MathHelpers.normalize(this.delegate.scaledSize(targetSize) - offset);
   }

   @Override
   public final int getSize() {
      return scaledSize(0);
   }

   @Override
   public final String getVirtualId() {
      return virtualId;
   }
}
