/*
 * Re-enables one of two text views on a DrugstoreMapFragment's map binding when run, choosing the
 * view by the mode given at construction.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.MapBinding;

/**
 * Pairs a fragment with a mode so the pair can be posted as a Runnable; mode 0 targets ratingText
 * and every other value targets reviewText.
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
        // Both branches need the fragment's binding to be set; Intrinsics.checkNotNull throws a
        // NullPointerException when it is null, for example once the fragment's view is gone.
        switch (mode) {
            case 0:
                final Double ratingLatitude = DrugstoreMapFragment.pendingLatitude;
                Intrinsics.checkNotNullParameter(drugstoreMapFragment, "this$0");
                MapBinding ratingBinding = drugstoreMapFragment.binding;
                Intrinsics.checkNotNull(ratingBinding);
                ratingBinding.ratingText.setEnabled(true);
                return;
            default:
                final Double reviewLatitude = DrugstoreMapFragment.pendingLatitude;
                Intrinsics.checkNotNullParameter(drugstoreMapFragment, "this$0");
                MapBinding reviewBinding = drugstoreMapFragment.binding;
                Intrinsics.checkNotNull(reviewBinding);
                reviewBinding.reviewText.setEnabled(true);
                return;
        }
    }
}
