/*
 * Play services client for the SMS Retriever API. It names the remote service interface and its
 * start action, and turns the bound binder into a service object. The constructor passes all of
 * its arguments straight to GmsClient.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SmsRetrieverClient extends GmsClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives no service.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // A local object is used directly when the service runs in this process; otherwise the
        // binder is wrapped in a SmsRetrieverService proxy.
        return queryLocalInterface instanceof SmsRetrieverService ? (SmsRetrieverService) queryLocalInterface : new SmsRetrieverService(iBinder);
    }

    @Override
    public final RolloutInfo[] g() {
        return SmsRetrieverFeatures.features;
    }

    @Override
    public final int k() {
        return 12451000;
    }

    @Override
    public final String o() {
        // The same descriptor that queryLocalInterface uses above.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String q() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final boolean w() {
        return true;
    }

    public SmsRetrieverClient(Context context, Looper looper, int i, BannerViewBinding bannerViewBinding, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, bannerViewBinding, connectionCallbacks, connectionFailedListener);
    }
}
