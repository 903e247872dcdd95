/*
 * Test stand-in for the device's EGL entry point (a GPU through JNI, which this machine doesn't
 * have: the framework's class loads a native library). It answers that there is no EGL, so the
 * app takes its own paths for a device without one (AppUtils.canUseEgl: the delivery address form
 * without a map), unless a test hands it a device's EGL (MainHost.gpu). It comes before the
 * framework jar on the test class path.
 */
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    /** The device's EGL, which a test sets; none by default. */
    public static EGL egl;

    public static EGL getEGL() {
        return egl;
    }

    public abstract GL getGL();
}
