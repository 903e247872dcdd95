package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * The asynchronous geocoder answer (Android 13+) of FirstLaunchFragment.handleLocation. The
 * geocoder calls back off the main thread, so the answer is posted to it: the addresses as
 * TaskRunnable3 kind 1 (city lookup), an error as kind 0 (failure message).
 */
public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final int kind;
    public final FirstLaunchFragment fragment;

    public GeocodeCallback(int kind, FirstLaunchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable3(fragment, 1, addresses));
    }

    @Override
    public void onError(String errorMessage) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable3(fragment, 0, errorMessage));
    }
}
