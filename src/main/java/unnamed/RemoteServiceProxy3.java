/*
 * BinderSession subclass that adds nothing and passes its binder, string and int straight to the
 * superclass.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy3 extends BinderSession {
    public RemoteServiceProxy3(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
