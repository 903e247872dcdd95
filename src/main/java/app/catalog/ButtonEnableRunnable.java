package app.catalog;

import app.ui.binding.MapBinding;
import x8.g_2;

/**
 * Re-enables one text view of the fragment's map binding. Mode 0 enables ratingText; any other
 * mode enables reviewText.
 */
public final class ButtonEnableRunnable implements Runnable {
    public final int mode;
    public final DrugstoreMapFragment mapFragment;

    public ButtonEnableRunnable(DrugstoreMapFragment fragment, int mode) {
        this.mode = mode;
        this.mapFragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        DrugstoreMapFragment drugstoreMapFragment = this.mapFragment;
        // The binding is read when run() executes, not when the runnable is built, so it acts on
        // whatever binding the fragment holds at that moment.
        switch (mode) {
            case 0:
                final Double ratingLatitude = DrugstoreMapFragment.pendingLatitude;
                g_2.g(drugstoreMapFragment, "this$0");
                MapBinding ratingBinding = drugstoreMapFragment.binding;
                g_2.d(ratingBinding);
                ratingBinding.ratingText.setEnabled(true);
                return;
            default:
                final Double reviewLatitude = DrugstoreMapFragment.pendingLatitude;
                g_2.g(drugstoreMapFragment, "this$0");
                MapBinding reviewBinding = drugstoreMapFragment.binding;
                g_2.d(reviewBinding);
                reviewBinding.reviewText.setEnabled(true);
                return;
        }
    }
}
