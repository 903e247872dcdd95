package app.cart;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PharmacyListBinding;

/**
 * Caches every view of the row once at creation, so binding code doesn't have to look them up
 * again.
 */
public final class PharmacyViewHolder extends RecyclerView.ViewHolder {
    public final PharmacyAdapter owner;
    public final ConstraintLayout chooseContent;
    public final AppCompatImageView distanceIcon;
    public final TextView distanceView;
    /**
     * Kept whole because the favourite response listeners update the star through it. starIcon
     * refers to that same view.
     */
    public final PharmacyListBinding binding;
    public final TextView addressView;
    public final TextView workingHoursView;
    public final TextView phonesView;
    public final TextView labelView;
    public final TextView drugstoreLabel;
    public final AppCompatImageView starIcon;
    public final RecyclerView stockList;
    public final ConstraintLayout starWrapper;

    public PharmacyViewHolder(PharmacyAdapter adapter, PharmacyListBinding binding) {
        x8.g_2.g(binding, "binding");
        super(binding.root);
        this.owner = adapter;
        this.binding = binding;
        TextView address = binding.pharmacyAddress;
        x8.g_2.f(address, "pharmacyAddress");
        this.addressView = address;
        TextView working = binding.pharmacyWorking;
        x8.g_2.f(working, "pharmacyWorking");
        this.workingHoursView = working;
        TextView phones = binding.pharmacyPhones;
        x8.g_2.f(phones, "pharmacyPhones");
        this.phonesView = phones;
        TextView drugstore = binding.labelDrugstore;
        x8.g_2.f(drugstore, "labelDrugstore");
        this.drugstoreLabel = drugstore;
        x8.g_2.f(binding.clTemplate, "clTemplate");
        ConstraintLayout choose = binding.chooseContent;
        x8.g_2.f(choose, "chooseContent");
        this.chooseContent = choose;
        TextView distance = binding.pharmacyDist;
        x8.g_2.f(distance, "pharmacyDist");
        this.distanceView = distance;
        AppCompatImageView distanceImage = binding.pharmacyDistImage;
        x8.g_2.f(distanceImage, "pharmacyDistImage");
        this.distanceIcon = distanceImage;
        AppCompatImageView star = binding.star;
        x8.g_2.f(star, "star");
        this.starIcon = star;
        ConstraintLayout starLayout = binding.starWrapper;
        x8.g_2.f(starLayout, "starWrapper");
        this.starWrapper = starLayout;
        RecyclerView stock = binding.productStockWrapper;
        x8.g_2.f(stock, "productStockWrapper");
        this.stockList = stock;
        TextView label = binding.pharmacyLabel;
        x8.g_2.f(label, "pharmacyLabel");
        this.labelView = label;
    }
}
