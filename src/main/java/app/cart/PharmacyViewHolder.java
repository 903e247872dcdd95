/*
 * Row holder for PharmacyAdapter that caches the views of one pharmacy entry from a
 * PharmacyListBinding. These include the address, hours, phones, labels, distance text and icon,
 * favorite star and its wrapper, and a nested stock RecyclerView. It also keeps the binding
 * itself, which FavoriteResponseListener uses to swap the star image. Each view is null-checked
 * once in the constructor. Several are then stored a second time under alternate field names that
 * PharmacyAdapter reads.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PharmacyListBinding;

public final class PharmacyViewHolder extends RecyclerView.ViewHolder {
    public final PharmacyAdapter owner;
    public final ConstraintLayout chooseContent;
    public final AppCompatImageView distanceIcon;
    public final TextView distanceView;
    public final PharmacyListBinding binding;
    public final TextView addressView;
    public final TextView workingHoursView;
    public final TextView phonesView;
    public final TextView labelView;
    public final TextView drugstoreLabel;
    public final AppCompatImageView starIcon;
    public final RecyclerView stockList;
    public final ConstraintLayout starWrapper;
    /** The same adapter and views under the names that PharmacyAdapter's binding reads. */
    public final PharmacyAdapter adapter;
    public final TextView workingView;
    public final AppCompatImageView starImage;
    public final TextView pharmacyLabel;
    public final android.view.View templateView;

    public PharmacyViewHolder(PharmacyAdapter adapter, PharmacyListBinding binding) {
        // binding.root is read here, so a null binding throws before the parameter check.
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = adapter;
        this.binding = binding;
        TextView address = binding.pharmacyAddress;
        Intrinsics.checkNotNullExpressionValue(address, "pharmacyAddress");
        this.addressView = address;
        TextView working = binding.pharmacyWorking;
        Intrinsics.checkNotNullExpressionValue(working, "pharmacyWorking");
        this.workingHoursView = working;
        TextView phones = binding.pharmacyPhones;
        Intrinsics.checkNotNullExpressionValue(phones, "pharmacyPhones");
        this.phonesView = phones;
        TextView drugstore = binding.labelDrugstore;
        Intrinsics.checkNotNullExpressionValue(drugstore, "labelDrugstore");
        this.drugstoreLabel = drugstore;
        // clTemplate is only null-checked here. It is stored at the end as templateView.
        Intrinsics.checkNotNullExpressionValue(binding.clTemplate, "clTemplate");
        ConstraintLayout choose = binding.chooseContent;
        Intrinsics.checkNotNullExpressionValue(choose, "chooseContent");
        this.chooseContent = choose;
        TextView distance = binding.pharmacyDist;
        Intrinsics.checkNotNullExpressionValue(distance, "pharmacyDist");
        this.distanceView = distance;
        AppCompatImageView distanceImage = binding.pharmacyDistImage;
        Intrinsics.checkNotNullExpressionValue(distanceImage, "pharmacyDistImage");
        this.distanceIcon = distanceImage;
        AppCompatImageView star = binding.star;
        Intrinsics.checkNotNullExpressionValue(star, "star");
        this.starIcon = star;
        ConstraintLayout starLayout = binding.starWrapper;
        Intrinsics.checkNotNullExpressionValue(starLayout, "starWrapper");
        this.starWrapper = starLayout;
        RecyclerView stock = binding.productStockWrapper;
        Intrinsics.checkNotNullExpressionValue(stock, "productStockWrapper");
        this.stockList = stock;
        TextView label = binding.pharmacyLabel;
        Intrinsics.checkNotNullExpressionValue(label, "pharmacyLabel");
        this.labelView = label;
        // These fields share the same objects as owner, workingHoursView, starIcon and labelView.
        // Replacing a view in one field does not update its alias.
        this.adapter = adapter;
        this.workingView = working;
        this.starImage = star;
        this.pharmacyLabel = label;
        this.templateView = binding.clTemplate;
    }
}
