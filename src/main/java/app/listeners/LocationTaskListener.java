package app.listeners;

import android.location.Location;

import com.obnerix.android.MainActivity;
import com.obnerix.android.StartChooseMain;
import com.google.android.gms.tasks.zzw;

import app.callbacks2.RequestHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies a completed task's location into static coordinates: mode 0 writes MainActivity, every
 * other mode writes StartChooseMain.
 */
public final class LocationTaskListener implements G3.d_2 {
    private final zzw task;
    private final int mode;
    public LocationTaskListener(final zzw task, final int mode){
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void onComplete(final G3.i_2 it) {
        // The location is read from the stored task, not from the callback argument. it is only
        // null-checked and queried through h().
        final zzw task_ = this.task;
        switch (mode){
            case 0:
                final String s_ = MainActivity.searchText;
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.h()) {
                    Location location = (Location) task_.f();
                    // A null location leaves the previous coordinates untouched.
                    if (location != null) {
                        MainActivity.latitude = location.getLatitude();
                        MainActivity.longitude = location.getLongitude( );
                    }
                }
                return;
            case 1:
                RequestHolder rh_ = StartChooseMain.progressHelper;
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.h()) {
                    Location location = (Location) task_.f();
                    if (location != null) {
                        StartChooseMain.latitude = location.getLatitude();
                        StartChooseMain.longitude = location.getLongitude();
                    }
                }
                return;
        }
        // Modes other than 0 and 1 behave exactly like mode 1.
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.h()) {
            Location location = (Location) task_.f();
            if (location != null) {
                RequestHolder rh_ = StartChooseMain.progressHelper;
                StartChooseMain.latitude = location.getLatitude();
                StartChooseMain.longitude = location.getLongitude();
            }
        }
    }
}
