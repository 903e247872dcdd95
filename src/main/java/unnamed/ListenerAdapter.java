/*
 * Coroutine callback that feeds camera events into a ConfigChecker, with the mode fixed at
 * construction. Mode 0 forwards CameraAvailable and CameraUnavailable events only when their
 * camera id matches the checker's config, and returns n34.a without handling other event types.
 * Any other mode ignores its argument and forwards CameraClosed.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;
public final class ListenerAdapter implements CoroutineFrame {
    public final int mode;
    public final ConfigChecker owner;

    public ListenerAdapter(ConfigChecker checker, int i) {
        this.mode = i;
        this.owner = checker;
    }

    @Override // unnamed.CoroutineFrame
    public final Object invoke(Object obj, Continuation continuation) {
        n34 done = n34.a;
        ConfigChecker checker = this.owner;
        switch (this.mode) {
            case 0:
                CameraEvent event = (CameraEvent) obj;
                CameraConfig config = checker.config;
                if (event instanceof CameraAvailable) {
                    CameraAvailable cameraAvailable = (CameraAvailable) event;
                    // A mismatched id is not forwarded: the branch calls s.j with Check failed.
                    // and returns null instead of n34.a, so callers get a different result than on
                    // success.
                    if (cameraAvailable.cameraId.equals(config.cameraId)) {
                        checker.handleEvent(event);
                    } else {
                        s.j("Check failed.");
                        return null;
                    }
                } else if (event instanceof CameraUnavailable) {
                    CameraUnavailable cameraUnavailable = (CameraUnavailable) event;
                    // Same check as for CameraAvailable, but the ids are compared through jv1.c
                    // rather than equals.
                    if (jv1.c(cameraUnavailable.cameraId, config.cameraId)) {
                        checker.handleEvent(event);
                    } else {
                        s.j("Check failed.");
                        return null;
                    }
                }
                return done;
            default:
                n34 unit = (n34) obj;
                int flags = ConfigChecker.flags;
                checker.handleEvent(CameraClosed.INSTANCE);
                return done;
        }
    }
}
