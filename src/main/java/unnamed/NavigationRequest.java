/*
 * Abstract request holding a source ql and a target that starts equal to it. It also carries a
 * pending flag starting TRUE, a handled flag starting false, and the request code, arguments and
 * flags; subclasses supply handled() and handle().
 */
package unnamed;

import android.os.Bundle;

public abstract class NavigationRequest {
    public final ql source;
    public final ql target;
    public Boolean pending;
    public boolean handled;
    public final int requestCode;
    public final Bundle arguments;
    public final int flags;

    public NavigationRequest(ql source, int requestCode, Bundle arguments, int flags) {
        this.source = source;
        Boolean initial = Boolean.TRUE;
        target = source;
        pending = initial;
        this.handled = false;
        this.requestCode = requestCode;
        this.arguments = arguments;
        this.flags = flags;
    }

    public abstract boolean handled();

    public abstract void handle(vf0 result);
}
