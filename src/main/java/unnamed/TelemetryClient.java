/*
 * Configures a ClientBase connection to a remote client telemetry service. It names the service
 * descriptor and start action, fixes a minimum APK version, lists the API features and turns on
 * dynamic lookup. Request extras carry the options value under "api" when that value is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends ClientBase {

	public final StringKey options;

	public TelemetryClient(Context context, Looper looper, ComponentRuntime componentRuntime,
	StringKey options, ConnectionCallbacks connectionCallbacks,
	                       ConnectionFailedListener connectionFailedListener) {
		super(context, looper, 270, componentRuntime, connectionCallbacks, connectionFailedListener);
		this.options = options;
	}

	@Override
	public final IInterface createServiceInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		// An in-process implementation of the proxy type is reused; otherwise the binder is
		// wrapped in a new proxy with the same descriptor.
		IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
		if (queryLocalInterface instanceof RemoteServiceProxy) {
			return (RemoteServiceProxy) queryLocalInterface;
		}
		return new RemoteServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
	}

	@Override
	public final Bundle getServiceRequestExtras() {
		String str;
		StringKey settings = this.options;
		// A null options object throws NullPointerException here.
		settings.getClass();
		Bundle bundle = new Bundle();
		str = settings.value;
		// With a null value, the bundle goes out without an "api" entry.
		if (str != null) {
			bundle.putString("api", str);
		}
		return bundle;
	}

	@Override
	public final int getMinApkVersion() {
		return 203400000;
	}

	@Override
	public final String getServiceDescriptor() {
		return "com.google.android.gms.common.internal.service.IClientTelemetryService";
	}

	@Override
	public final RolloutInfo[] getApiFeatures() {
		return TelemetryFeatures.FEATURES;
	}

	@Override
	public final String getStartServiceAction() {
		return "com.google.android.gms.common.telemetry.service.START";
	}

	@Override
	public final boolean usesDynamicLookup() {
		return true;
	}
}
