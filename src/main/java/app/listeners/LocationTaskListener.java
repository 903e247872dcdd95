/*
 * Completion callback for a Google Play services location task that stores a successful fix in
 * static fields. Mode 0 fills MainActivity.latitude and longitude, and every other mode fills
 * StartChooseMain. Each path first asserts that the callback argument is not null, then checks
 * success on that argument and reads the Location from the task supplied at construction.
 */
package app.listeners;

import unnamed.LoadingIndicator;
import android.location.Location;

import com.obnerix.android.MainActivity;
import com.obnerix.android.StartChooseMain;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;


import kotlin.jvm.internal.Intrinsics;

public final class LocationTaskListener implements OnCompleteListener<Location> {
    /**
     * Source of the result: getResult() is called on this task, not on the callback argument.
     */
    private final Task<Location> task;
    private final int mode;
    public LocationTaskListener(final Task<Location> task, final int mode){
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void onComplete(final Task<Location> it) {
        // The location is read from the stored task, not from the callback argument. it is only
        // null-checked and queried through isSuccessful().
        final Task<Location> task_ = this.task;
        switch (mode){
            case 0:
                final String s_ = MainActivity.currentSection;
                // Kotlin's parameter check throws immediately when the callback argument is null,
                // before any state changes.
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.isSuccessful()) {
                    Location location = task_.getResult();
                    // A null Location means no fix was available, so the previously stored
                    // coordinates are kept.
                    if (location != null) {
                        MainActivity.latitude = location.getLatitude();
                        MainActivity.longitude = location.getLongitude( );
                    }
                }
                return;
            case 1:
                LoadingIndicator rh_ = StartChooseMain.progressHelper;
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.isSuccessful()) {
                    Location location = task_.getResult();
                    if (location != null) {
                        StartChooseMain.latitude = location.getLatitude();
                        StartChooseMain.longitude = location.getLongitude();
                    }
                }
                return;
        }
        // Every mode other than 0 and 1 falls through to this code, which performs the same
        // updates as mode 1.
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSuccessful()) {
            Location location = task_.getResult();
            if (location != null) {
                LoadingIndicator rh_ = StartChooseMain.progressHelper;
                StartChooseMain.latitude = location.getLatitude();
                StartChooseMain.longitude = location.getLongitude();
            }
        }
    }
}
