/* Stand-in for Yandex MapKit (map renderer, not served by the registry): the user location layer (last known device location). */
package com.yandex.mapkit.user_location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.Map;

/** The device position is the last one the system's location service knows; none known gives no camera position. */
public class UserLocationLayer {
    private final Map map;
    private final Context context;
    private boolean visible;
    private boolean headingEnabled;
    private UserLocationObjectListener listener;

    public UserLocationLayer(Map map, Context context) {
        this.map = map;
        this.context = context;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible && listener != null) listener.onObjectAdded(new UserLocationView());
    }

    public boolean isHeadingEnabled() {
        return headingEnabled;
    }

    public void setHeadingEnabled(boolean enabled) {
        headingEnabled = enabled;
    }

    public void setObjectListener(UserLocationObjectListener listener) {
        this.listener = listener;
    }

    /** The SDK keeps only a weak reference to the listener. */
    public void setObjectListener(java.lang.ref.WeakReference<?> listener) {
        this.listener = (UserLocationObjectListener) listener.get();
    }

    public CameraPosition cameraPosition() {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException | NullPointerException e) {
            return null;
        }
        if (best == null) return null;
        CameraPosition p = map.getCameraPosition();
        return new CameraPosition(new Point(best.getLatitude(), best.getLongitude()), p.getZoom(), p.getAzimuth(), p.getTilt());
    }
}
