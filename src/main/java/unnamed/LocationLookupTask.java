package unnamed;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The body of the coroutine that DeliveryAddressMapFragment.setupUserLocation starts once location
 * permission is there and no address coordinates were given: the camera goes to the device's
 * position from the user location layer; while that position is not known the camera stays.
 */
public final class LocationLookupTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DeliveryAddressMapFragment fragment;

    public LocationLookupTask(DeliveryAddressMapFragment fragment, Continuation<? super Unit> completion) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        DeliveryAddressMapFragment f = fragment;
        CameraPosition position = f.userLocationLayer != null ? f.userLocationLayer.cameraPosition() : null;
        if (position != null) {
            Point target = position.getTarget();
            Float angle = 0.0F;
            f.moveCamera(target.getLatitude(), target.getLongitude(), f.defaultZoom, angle, angle);
        }
        return Unit.INSTANCE;
    }
}
