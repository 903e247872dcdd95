/*
 * Runs one of two rebuilds when a is invoked, chosen by the mode given at construction. Mode 0
 * casts the target to xr1 and the argument to as1, releases that control's pending listener and
 * closeable, rebuilds through J and publishes the single resulting config through H. Any other
 * mode casts the target to if2 and the argument to a Size, rebuilds through K for that size and
 * publishes the result through H. Both paths end with s(), and a mode that does not match the
 * stored types fails with ClassCastException.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class DeferredAction implements gh3 {
    public final int mode;

    public final t44 target;

    public final Object argument;

    public DeferredAction(t44 target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a(ih3 sessionConfig) {
        int mode = this.mode;
        Object argument = this.argument;
        t44 target = this.target;
        switch (mode) {
            case 0 :
                {
                    xr1 control = (xr1) target;
                    as1 imageProxy = (as1) argument;

                    // While control.e() returns null nothing is released or rebuilt, and the
                    // session config is not used in this branch.
                    if (control.e() == null) {
                        return;
                    }

                    vf6.a();

                    fh3 pendingListener = control.D;
                    if (pendingListener != null) {
                        pendingListener.b();
                        control.D = null;
                    }

                    gp0 closeable = control.C;
                    if (closeable != null) {
                        closeable.a();
                        control.C = null;
                    }

                    imageProxy.c();
                    control.g();

                    cs1 imageInfo = (cs1) control.i;
                    pi surfaceOutput = control.j;
                    surfaceOutput.getClass();

                    // rebuild the pipeline and publish its single session config
                    Object builtConfig = (control.B = control.J(imageInfo, surfaceOutput)).c();

                    ArrayList configs = new ArrayList(1);
                    Objects.requireNonNull(builtConfig);
                    configs.add(builtConfig);

                    control.H(Collections.unmodifiableList(configs));
                    control.s();

                    return;
                }

            default :
                {
                    if2 processingAction = (if2) target;
                    Size size = (Size) argument;
                    sessionConfig.getClass();

                    processingAction.H(hc0.d(processingAction.K(size).c()));
                    processingAction.s();

                    return;
                }
        }
    }
}
