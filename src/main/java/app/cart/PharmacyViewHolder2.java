/*
 * Holds the views of one drugstore search row for MultiTypeAdapter. The constructor takes each
 * view from a SearchBinding and stores it twice: once under a descriptive name and once under the
 * alias that the adapter's bind code reads. Both names refer to the same view objects, so a change
 * made through one name shows through the other.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.SearchBinding;

public final class PharmacyViewHolder2 extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;

    public final SearchBinding binding;

    public final TextView addressView;

    public final TextView workingView;

    public final TextView phonesView;

    public final TextView drugstoreLabel;

    public final TextView distanceView;

    public final AppCompatImageView distanceImage;

    public final ConstraintLayout starWrapper;

    public final TextView pharmacyLabel;

    // The same views under the names that MultiTypeAdapter's bind reads.
    public final MultiTypeAdapter owner;
    public final TextView addressText;
    public final TextView workTimeText;
    public final TextView phoneText;
    public final View badgeView;
    public final View distanceLayout;
    public final TextView distanceText;
    public final TextView labelText;
    /** The drugstore label; a tap opens the order form (ItemClickListener mode 0). */
    public final TextView infoView;

    /**
     * Each binding field is cast to the view type it is stored as. A field holding a different
     * view class throws ClassCastException while the holder is constructed.
     */
    public PharmacyViewHolder2(MultiTypeAdapter multiTypeAdapter, SearchBinding searchBinding) {
        super((ConstraintLayout) searchBinding.root);
        this.adapter = multiTypeAdapter;
        this.binding = searchBinding;
        TextView textView = (TextView) searchBinding.pharmacyAddress;
        this.addressView = textView;
        TextView textView2 = (TextView) searchBinding.pharmacyWorking;
        this.workingView = textView2;
        TextView textView3 = (TextView) searchBinding.pharmacyPhones;
        this.phonesView = textView3;
        TextView textView4 = (TextView) searchBinding.labelDrugstore;
        this.drugstoreLabel = textView4;
        TextView textView5 = (TextView) searchBinding.pharmacyDist;
        this.distanceView = textView5;
        AppCompatImageView appCompatImageView = (AppCompatImageView) searchBinding.pharmacyDistImage;
        this.distanceImage = appCompatImageView;
        ConstraintLayout constraintLayout = (ConstraintLayout) searchBinding.starWrapper;
        this.starWrapper = constraintLayout;
        TextView textView6 = (TextView) searchBinding.pharmacyLabel;
        this.pharmacyLabel = textView6;
        this.owner = multiTypeAdapter;
        this.addressText = textView;
        this.workTimeText = textView2;
        this.phoneText = textView3;
        // badgeView is the only view with no second name.
        this.badgeView = (View) searchBinding.badgeView;
        // distanceLayout refers to the distance image, not to a container, so anything done to
        // distanceLayout acts on that image alone.
        this.distanceLayout = appCompatImageView;
        this.distanceText = textView5;
        this.labelText = textView6;
        this.infoView = textView4;
    }
}
