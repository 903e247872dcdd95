package app.catalog;

import l1.k_2;
import l1.l_2;
import l1.m_2;

/**
 * Library kinds of ResponseLogger (lead decision 22:35): the listener-forwarding method of the
 * unserved library interface l_2 (types 23 to 26, which no caller in the app passes), moved here
 * verbatim with that interface. A library copy: stays out of the build.
 */
final class ResponseLoggerLibraryKinds {
    /**
     * Types 23 to 26 each forward to their own listener method. Every other type, including
     * error-logging ones, ends in c().
     */
    @Override
    public final void a(k_2 listener, m_2 source) {
        switch (this.type) {
            case 23:
                listener.e(source);
                return;
            case 24:
                listener.d(source);
                return;
            case 25:
                listener.a(source);
                return;
            case 26:
                listener.b();
                return;
            default:
                listener.c();
                return;
        }
    }

}
