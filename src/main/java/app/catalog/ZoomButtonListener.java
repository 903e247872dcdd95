/*
 * Handles the zoom-in and zoom-out buttons for two map screens. Mode 0 zooms in and any other mode
 * zooms out, one level per tap. zoomLimit is the highest zoom allowed when zooming in and the
 * lowest when zooming out. The constructor used decides which map is driven: a non-null
 * drugstoresMap routes every click to zoomDrugstoresMap, and otherwise the DrugstoreMapFragment's
 * camera is changed.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.yandex.mapkit.mapview.MapView;

import app.ui.binding.MapBinding;

public final class ZoomButtonListener implements View.OnClickListener {
    public final int mode;
    public final DrugstoreMapFragment mapFragment;
    /**
     * Used as the ceiling for the zoom-in mode and as the floor for the zoom-out mode.
     */
    public final float zoomLimit;

    public ZoomButtonListener(DrugstoreMapFragment fragment, float limit, int mode) {
        this.mode = mode;
        this.mapFragment = fragment;
        this.zoomLimit = limit;
    }

    /** The same buttons on the drugstores screen's map page (unnamed.DrugstoresMapFragment). */
    public unnamed.DrugstoresMapFragment drugstoresMap;

    public ZoomButtonListener(unnamed.DrugstoresMapFragment fragment, float limit, int mode) {
        this.mode = mode;
        this.mapFragment = null;
        this.zoomLimit = limit;
        this.drugstoresMap = fragment;
    }

    /** One step in or out on the drugstores map, clamped to the limit as on the other map. */
    private void zoomDrugstoresMap() {
        if (drugstoresMap.binding == null) {
            return;
        }
        // Zoom is read from the map's current camera on each tap, so earlier taps or gestures are
        // taken into account.
        float current = drugstoresMap.binding.map.getMapWindow().getMap().getCameraPosition().getZoom();
        // With limit 17, zooming in from 16.5 gives 17 and from 15 gives 16. With limit 3, zooming
        // out from 3.5 gives 3.
        float next = mode == 0 ? Math.min(current + 1.0f, zoomLimit) : Math.max(current - 1.0f, zoomLimit);
        // No call is made when the value is already at the limit.
        if (next != current) {
            drugstoresMap.setZoom(next);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (drugstoresMap != null) {
            zoomDrugstoresMap();
            return;
        }
        int mode = this.mode;
        final float limit = this.zoomLimit;
        DrugstoreMapFragment drugstoreMapFragment = this.mapFragment;
        switch (mode) {
            case 0:
                final Double zoomInLatitude = DrugstoreMapFragment.pendingLatitude;
                Intrinsics.checkNotNullParameter(drugstoreMapFragment, "this$0");
                MapBinding zoomInBinding = drugstoreMapFragment.binding;
                Intrinsics.checkNotNull(zoomInBinding);
                float currentZoomIn = ((MapView) zoomInBinding.headerView).getMap().getCameraPosition().getZoom();
                float nextZoomIn = currentZoomIn + 1.0f;
                // The step is clamped to the limit. With limit 17, 15.5 goes to 16.5, and 16.5
                // goes to 17. At exactly 17 nothing is called.
                if (nextZoomIn >= limit) {
                    if (currentZoomIn != limit) {
                        drugstoreMapFragment.zoomCamera(limit);
                        return;
                    }
                    return;
                } else {
                    drugstoreMapFragment.zoomCamera(nextZoomIn);
                    return;
                }
            default:
                final Double zoomOutLatitude = DrugstoreMapFragment.pendingLatitude;
                Intrinsics.checkNotNullParameter(drugstoreMapFragment, "this$0");
                MapBinding zoomOutBinding = drugstoreMapFragment.binding;
                Intrinsics.checkNotNull(zoomOutBinding);
                float currentZoomOut = ((MapView) zoomOutBinding.headerView).getMap().getCameraPosition().getZoom();
                float nextZoomOut = currentZoomOut - 1.0f;
                // With limit 3, 4.5 goes to 3.5, and 3.5 is clamped to 3. At exactly 3 nothing is
                // called.
                if (nextZoomOut < limit) {
                    if (currentZoomOut != limit) {
                        drugstoreMapFragment.zoomCamera(limit);
                        return;
                    }
                    return;
                } else {
                    drugstoreMapFragment.zoomCamera(nextZoomOut);
                    return;
                }
        }
    }
}
