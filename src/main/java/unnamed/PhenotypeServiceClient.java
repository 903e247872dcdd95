/*
 * Connection client for the Play services phenotype binder service: ClientBase does the
 * connecting, while these overrides supply the descriptor, start action, a version number, the
 * feature list and the IBinder-to-interface conversion.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeServiceClient extends ClientBase {
    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Must match getServiceDescriptor.
        String str = "com.google.android.gms.phenotype.internal.IPhenotypeService";
        // A binder in this process returns its own interface here; a remote one returns null.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(str);
        // Reuses a local BinderSession, otherwise wraps the binder under this descriptor.
        return queryLocalInterface instanceof BinderSession ? (BinderSession) queryLocalInterface : new BinderSession(iBinder, str, 5);
    }

    @Override
    public final RolloutInfo[] getApiFeatures() {
        return FeatureHolder.features;
    }

    @Override
    public final int getMinApkVersion() {
        return 9410000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    public PhenotypeServiceClient(Context context, Looper looper, int i, ClientConfig clientConfig, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, clientConfig, connectionCallbacks, connectionFailedListener);
    }
}
