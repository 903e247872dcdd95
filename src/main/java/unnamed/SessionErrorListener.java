/*
 * Reacts to a session configuration error for a camera use case, with kind choosing the target's
 * type. Kind 0 rebuilds the image capture pipeline while its picture request queue is paused. Kind
 * 1 rebuilds the preview pipeline, and kind 2 forwards the event to each listener in the holder's
 * errorListeners. Any other kind resets its target's pipeline. Kinds 0 and 1 act only while a
 * camera is attached, and the default kind acts only while its active flag is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class SessionErrorListener implements Listener2 {
    public final int kind;
    public final Object target;

    public SessionErrorListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(final CaptureSessionConfig captureSessionConfig) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                final LottieAnimationView2 lottieAnimationView2 = (LottieAnimationView2) target;
                if (lottieAnimationView2.active) {
                    Logger2.warn("VideoCapture", "SessionConfig onError: error = ".concat("SESSION_ERROR_SURFACE_NEEDS_RESET"));
                    final pi streamSpec = lottieAnimationView2.streamSpec;
                    // Throws NullPointerException if no stream spec was stored, before any reset
                    // work starts.
                    Objects.requireNonNull(streamSpec);
                    lottieAnimationView2.resetPipeline(streamSpec);
                    lottieAnimationView2.notifyReset();
                }
                return;
            }
            case 2: {
                final ArrayList n = ((SessionConfigHolder) target).errorListeners;
                // The list size is read once, so listeners appended during dispatch are not called
                // for this event.
                for (int size = n.size(), i = 0; i < size; ++i) {
                    ((Listener2) n.get(i)).onEvent(captureSessionConfig);
                }
                return;
            }
            case 1: {
                final PreviewUseCase preview = (PreviewUseCase) target;
                if (preview.getAttachedCamera() != null) {
                    Logger2.warn("Preview", "SessionConfig onError: error = ".concat("SESSION_ERROR_SURFACE_NEEDS_RESET"));
                    final PreviewConfig previewConfig = (PreviewConfig) ((CameraUseCase) preview).currentConfig;
                    final pi streamSpec = preview.streamSpec;
                    Objects.requireNonNull(streamSpec);
                    // Rebuilds from the current config and the stored stream spec rather than from
                    // new values.
                    preview.rebuildPipeline(previewConfig, streamSpec);
                    preview.notifyReset();
                }
                return;
            }
            case 0: {
                final ImageCaptureUseCase imageCapture = (ImageCaptureUseCase) target;
                if (imageCapture.getAttachedCamera() != null) {
                    final PictureRequestQueue c = imageCapture.requestQueue;
                    c.getClass();
                    CameraInit.checkMainThread();
                    // The queue stays paused from before clearPipeline until after
                    // updateSessionConfig and notifyReset.
                    c.paused = true;
                    imageCapture.clearPipeline(true);
                    final Object[] array = new Object[1];
                    final String g = imageCapture.getCameraId();
                    final ImageCaptureConfig config = (ImageCaptureConfig) ((CameraUseCase) imageCapture).currentConfig;
                    final pi s = imageCapture.streamSpec;
                    s.getClass();
                    imageCapture.sessionConfigBuilder = imageCapture.createPipeline(g, config, s);
                    array[0] = imageCapture.sessionConfigBuilder.build();
                    final ArrayList c2 = new ArrayList(1);
                    final Object o = array[0];
                    Objects.requireNonNull(o);
                    c2.add(o);
                    // The single new session config is passed as an unmodifiable one-element list.
                    imageCapture.updateSessionConfig(Collections.unmodifiableList(c2));
                    imageCapture.notifyReset();
                    final PictureRequestQueue c3 = imageCapture.requestQueue;
                    c3.getClass();
                    CameraInit.checkMainThread();
                    c3.paused = false;
                    // resume is called only after paused has been set back to false.
                    c3.resume();
                }
                return;
            }
        }
    }
}
