/*
 * Holds an int kind and one shared instance built with kind 3, which sExecutor also refers to.
 * getKeyManager does not use kind and simply hands the context to QueueProvider.getInstance.
 */
package app.core2;



import android.content.Context;

import app.callbacks2.QueueProvider;




public class CredentialBridge {
    public final int kind;
    public static final CredentialBridge instance = new CredentialBridge(3);
    public static final Object lock = new Object();
    public static final CredentialBridge sExecutor = instance;

    public CredentialBridge(int kind) {
        this.kind = kind;
    }
    /** The shared queue holder: every caller gets the one QueueProvider instance. */
    public QueueProvider getKeyManager(Context context) {
        return QueueProvider.getInstance(context);
    }

}
