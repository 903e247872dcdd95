/*
 * Completion callback for a Huawei location task that copies a successful fix into static
 * coordinates. Mode 0 writes to MainActivity.latitude and longitude, and every other mode writes
 * to StartChooseMain. Success is read from the callback argument, but the Location itself comes
 * from the task given to the constructor.
 */
package app.listeners;

import unnamed.LoadingIndicator;
import android.location.Location;

import com.obnerix.android.MainActivity;
import com.obnerix.android.StartChooseMain;


import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

public final class LocationResultListener implements OnCompleteListener<Location> {
    private final int mode;
    /**
     * The task whose getResult() supplies the coordinates, held separately from the one passed to
     * onComplete.
     */
    private final Task<Location> task;
    public LocationResultListener(final Task<Location> task, final int mode){
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void onComplete(final Task<Location> e) {
        // The location comes from the stored task; the argument e is only consulted through isSuccessful(),
        // and a null e throws NullPointerException.
        final Task<Location> task_ = this.task;
        switch (mode){
            case 0:
                final String s_ = MainActivity.currentSection;
                // A successful task can still yield a null location when no fix is available. In
                // that case the previous coordinates stay as they are.
                if (e.isSuccessful()) {
                    Location location = task_.getResult();
                    if (location != null) {
                        MainActivity.latitude = location.getLatitude();
                        MainActivity.longitude = location.getLongitude();
                    }
                }
                return;
            case 1:
                LoadingIndicator rh_ = StartChooseMain.progressHelper;
                if (e.isSuccessful()) {
                    Location location = task_.getResult();
                    if (location != null) {
                        StartChooseMain.latitude =location.getLatitude();
                        StartChooseMain.longitude = location.getLongitude();
                    }
                }
                return;
        }
        // Modes other than 0 and 1 behave exactly like mode 1 and update StartChooseMain.
        if (e.isSuccessful()) {
            Location location = task_.getResult();
            if (location != null) {
                LoadingIndicator rh_ = StartChooseMain.progressHelper;
                StartChooseMain.latitude = location.getLatitude();
                StartChooseMain.longitude = location.getLongitude();
            }
        }
    }
}
