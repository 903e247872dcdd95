/*
 * Adapts a camera2 CaptureFailure to FailureDetails, copying its reason and image-captured flag at
 * construction and exposing the raw object through unwrap.
 */
package unnamed;

import android.hardware.camera2.CaptureFailure;

public final class CaptureFailureInfo implements FailureDetails {
  public final CaptureFailure failure;
  public final int reason;
  public final boolean imageCaptured;

  public CaptureFailureInfo(ConfigSnapshot configSnapshot, CaptureFailure captureFailure) {
    // A null snapshot fails fast here with NullPointerException; the snapshot is not stored.
    configSnapshot.getClass();

    failure = captureFailure;
    captureFailure.getFrameNumber();
    reason = captureFailure.getReason();
    imageCaptured = captureFailure.wasImageCaptured();
  }

  @Override
  public final boolean wasImageCaptured() {
    return imageCaptured;
  }

  @Override
  public final int getReason() {
    return reason;
  }

  @Override
  public final Object unwrap(Class cls) {
    // Only an exact CaptureFailure.class request returns the object; any other class, even
    // Object.class, gets null.
    if (cls.equals(CaptureFailure.class)) {
      return failure;
    }

    return null;
  }
}
