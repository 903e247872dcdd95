package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * The asynchronous geocoder answer (Android 13+) of CitySearchFragment.handleLocation. The
 * geocoder calls back off the main thread, so the answer is posted to it: the addresses go to the
 * city check, an error to the location failure message.
 */
public final class GeocodeResultListener implements Geocoder.GeocodeListener {
    public final int kind;
    public final CitySearchFragment fragment;

    public GeocodeResultListener(int kind, CitySearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                fragment.requestCityCheck(addresses);
            } catch (Exception e) {
                fragment.showLocationError(e.toString());
            }
        });
    }

    @Override
    public void onError(String errorMessage) {
        new Handler(Looper.getMainLooper()).post(() -> fragment.showLocationError(errorMessage));
    }
}
