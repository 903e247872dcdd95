package unnamed;

import android.view.View;

import com.yandex.mapkit.mapview.MapView;

/**
 * One listener serves both zoom buttons of the delivery address map. Mode 0 zooms in with
 * zoomLimit as a ceiling; any other mode zooms out with zoomLimit as a floor.
 */
public final class ZoomClickListener implements View.OnClickListener {
    public final DeliveryAddressMapFragment fragment;
    public final float zoomLimit;
    public final int mode;

    public ZoomClickListener(DeliveryAddressMapFragment fragment, float limit, int mode) {
        this.fragment = fragment;
        this.zoomLimit = limit;
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryAddressMapFragment fragment = this.fragment;
        AddressMapBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        float limit = this.zoomLimit;
        float currentZoom = ((MapView) binding.map).getMapWindow().getMap().getCameraPosition().getZoom();
        if (mode == 0) {
            float nextZoom = currentZoom + 1.0f;
            // The step is clamped to the ceiling; at the ceiling nothing is requested.
            if (nextZoom < limit) {
                fragment.zoomCamera(nextZoom);
            } else if (currentZoom != limit) {
                fragment.zoomCamera(limit);
            }
            return;
        }
        float nextZoom = currentZoom - 1.0f;
        if (nextZoom >= limit) {
            fragment.zoomCamera(nextZoom);
        } else if (currentZoom != limit) {
            fragment.zoomCamera(limit);
        }
    }
}
