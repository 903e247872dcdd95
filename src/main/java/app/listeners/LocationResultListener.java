package app.listeners;

import android.location.Location;

import com.obnerix.android.MainActivity;
import com.obnerix.android.StartChooseMain;

import app.callbacks2.RequestHolder;

/**
 * Copies the stored task's location into static coordinates: mode 0 writes MainActivity, every
 * other mode writes StartChooseMain.
 */
public final class LocationResultListener implements y5.b_2 {
    private final int mode;
    private final y5.e task;
    public LocationResultListener(final y5.e task, final int mode){
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void onComplete(final y5.e e) {
        // The location comes from the stored task; the argument e is only consulted through e(),
        // and a null e throws NullPointerException.
        final y5.e task_ = this.task;
        switch (mode){
            case 0:
                final String s_ = MainActivity.searchText;
                if (e.e()) {
                    Location location = (Location) task_.c();
                    // A null location keeps the previous coordinates.
                    if (location != null) {
                        MainActivity.latitude = location.getLatitude();
                        MainActivity.longitude = location.getLongitude();
                    }
                }
                return;
            case 1:
                RequestHolder rh_ = StartChooseMain.progressHelper;
                if (e.e()) {
                    Location location = (Location) task_.c();
                    if (location != null) {
                        StartChooseMain.latitude =location.getLatitude();
                        StartChooseMain.longitude = location.getLongitude();
                    }
                }
                return;
        }
        // Modes other than 0 and 1 behave exactly like mode 1.
        if (e.e()) {
            Location location = (Location) task_.c();
            if (location != null) {
                RequestHolder rh_ = StartChooseMain.progressHelper;
                StartChooseMain.latitude = location.getLatitude();
                StartChooseMain.longitude = location.getLongitude();
            }
        }
    }
}
