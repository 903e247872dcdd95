/*
 * Caches the views of one favourite-pharmacy row for a RecyclerView. The constructor takes the
 * row's layout binding and uses its root as the item view. It checks each text view for null
 * before storing it, and keeps the address, working-hours, phone, distance and label views in
 * final fields for the adapter to fill. No state is shared beyond the adapter reference and the
 * binding.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.MultiViewAdapter;
import app.ui.binding.FullLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritePharmacyHolder extends RecyclerView.ViewHolder {

    /**
     * Adapter that created this holder, stored as passed without a null check.
     */
    public final MultiViewAdapter adapter;
    /**
     * The binding is kept so the adapter can reach views that have no field of their own here.
     */
    public final FullLayoutBinding binding;
    public final TextView addressView;
    public final TextView workingView;
    public final TextView phoneView;
    public final TextView distanceView;
    public final TextView labelView;

    /** The same as workingView, under the name that the adapter reads. */
    public final TextView workTimeView;

    /**
     * Only the binding is checked, and the check throws with the name binding in its message. A
     * null adapter is accepted.
     */
    public FavoritePharmacyHolder(MultiViewAdapter adapter, FullLayoutBinding bindingHolder) {
        // The binding's root must be a ConstraintLayout, or this cast throws ClassCastException
        // before any check below runs.
        super((ConstraintLayout) bindingHolder.root);
        // A null binding already fails in the super call, because its root is read there first, so
        // this check only matters for the error's form.
        Intrinsics.checkNotNullParameter(bindingHolder, "binding");
        this.adapter = adapter;
        this.binding = bindingHolder;
        Intrinsics.checkNotNullExpressionValue((TextView) bindingHolder.pharmacyTitleFavorite, "pharmacyTitleFavorite");
        Intrinsics.checkNotNullExpressionValue((TextView) bindingHolder.pharmacyAddressFavorite, "pharmacyAddressFavorite");
        // Each view is verified just before it is stored, so a layout without that view stops
        // construction with a message naming the binding field.
        this.addressView = (TextView) bindingHolder.pharmacyAddressFavorite;
        Intrinsics.checkNotNullExpressionValue((TextView) bindingHolder.pharmacyWorkingFavorite, "pharmacyWorkingFavorite");
        this.workingView = (TextView) bindingHolder.pharmacyWorkingFavorite;
        Intrinsics.checkNotNullExpressionValue((TextView) bindingHolder.pharmacyPhoneFavorite, "pharmacyPhoneFavorite");
        this.phoneView = (TextView) bindingHolder.pharmacyPhoneFavorite;
        Intrinsics.checkNotNullExpressionValue((TextView) bindingHolder.pharmacyDistanceFavorite, "pharmacyDistanceFavorite");
        this.distanceView = (TextView) bindingHolder.pharmacyDistanceFavorite;
        Intrinsics.checkNotNullExpressionValue((TextView) bindingHolder.pharmacyLabel, "pharmacyLabel");
        this.labelView = (TextView) bindingHolder.pharmacyLabel;
        this.workTimeView = this.workingView;
    }
}
