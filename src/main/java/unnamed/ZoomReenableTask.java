package unnamed;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Enables a zoom button of the delivery address map again after zoomCamera disabled it. Mode 0
 * enables the zoom-in button; any other mode the zoom-out button.
 */
public final class ZoomReenableTask implements Runnable {
    public final DeliveryAddressMapFragment fragment;
    public final int mode;

    public ZoomReenableTask(DeliveryAddressMapFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The binding is read when the task runs; after onDestroyView there is nothing to enable.
        AddressMapBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        if (mode == 0) {
            ((AppCompatImageView) binding.mapZoomIn).setEnabled(true);
        } else {
            ((AppCompatImageView) binding.mapZoomOut).setEnabled(true);
        }
    }
}
