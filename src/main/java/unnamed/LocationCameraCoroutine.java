package unnamed;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The body of the coroutine that DrugstoresMapFragment.moveToUserLocation starts once location
 * permission is there: the camera goes to the user's position from the user location layer. When
 * that position is not known yet, only a move the user asked for (fromUser) goes to the default
 * coordinates; otherwise the camera stays.
 */
public final class LocationCameraCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DrugstoresMapFragment fragment;
    public final boolean fromUser;

    public LocationCameraCoroutine(DrugstoresMapFragment fragment, boolean fromUser, Continuation<? super Unit> completion) {
        this.fragment = fragment;
        this.fromUser = fromUser;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        DrugstoresMapFragment f = fragment;
        CameraPosition position = f.userLocationLayer != null ? f.userLocationLayer.cameraPosition() : null;
        if (position != null) {
            Point target = position.getTarget();
            f.moveCamera(target.getLatitude(), target.getLongitude(), f.defaultZoom, 0f, 0f);
        } else if (fromUser) {
            f.moveCamera(AppConstants.defaultLatitude, AppConstants.defaultLongitude, f.defaultZoom, 0f, 0f);
        }
        return Unit.INSTANCE;
    }
}
