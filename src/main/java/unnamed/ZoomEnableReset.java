package unnamed;

/**
 * Runs half a second after a zoom (DrugstoresMapFragment.setZoom): 0 makes the zoom-in button
 * usable again, 1 the zoom-out button. Nothing happens once the map's view is gone.
 */
public final class ZoomEnableReset implements Runnable {
    public final DrugstoresMapFragment fragment;
    public final int button;

    public ZoomEnableReset(DrugstoresMapFragment fragment, int button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void run() {
        FragmentDrugstoresMapBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        if (button == 0) {
            binding.mapZoomIn.setEnabled(true);
        } else {
            binding.mapZoomOut.setEnabled(true);
        }
    }
}
