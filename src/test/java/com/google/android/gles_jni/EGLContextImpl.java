/*
 * Test stand-in for the device's EGL context (the framework's class binds a GL through JNI, which
 * this machine doesn't have). EGL10 makes its EGL_NO_CONTEXT from it, so a test that hands the app
 * a device's EGL (MainHost.gpu) needs it. It comes before the framework jar on the test class path.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
