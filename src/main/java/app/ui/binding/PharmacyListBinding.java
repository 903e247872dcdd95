/*
 * Holds the sixteen parts of one pharmacy row as final public fields. A constructor fills them
 * once, storing each argument unchanged and checking none, so a null argument becomes a null
 * field. Nothing here inflates or finds views; the caller supplies the whole set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ListBinding;

/** View binding of a pharmacy row of PharmacyAdapter (address, hours, phones, distance, star, stock lists). */
public final class PharmacyListBinding {
    public final LinearLayoutCompat root;
    public final ConstraintLayout chooseContent;
    public final LinearLayoutCompat clTemplate;
    /**
     * This field holds a ListBinding rather than a view. The views of that nested part are reached
     * through its own fields, not directly from this row.
     */
    public final ListBinding additionStock;
    public final LinearLayoutCompat additionStockWrapper;
    public final TextView labelDrugstore;
    public final TextView pharmacyAddress;
    public final TextView pharmacyDist;
    public final AppCompatImageView pharmacyDistImage;
    public final TextView pharmacyLabel;
    public final TextView pharmacyPhones;
    public final TextView pharmacyWorking;
    public final View divider;
    public final RecyclerView productStockWrapper;
    public final AppCompatImageView star;
    public final ConstraintLayout starWrapper;

    /**
     * Argument order matches the field order. With six TextViews, three LinearLayoutCompats and
     * two image views among them, a swap between same-typed neighbours compiles and mis-binds
     * without any error.
     */
    public PharmacyListBinding(LinearLayoutCompat root, ConstraintLayout chooseContent, LinearLayoutCompat clTemplate,
            ListBinding additionStock, LinearLayoutCompat additionStockWrapper, TextView labelDrugstore,
            TextView pharmacyAddress, TextView pharmacyDist, AppCompatImageView pharmacyDistImage, TextView pharmacyLabel,
            TextView pharmacyPhones, TextView pharmacyWorking, View divider, RecyclerView productStockWrapper,
            AppCompatImageView star, ConstraintLayout starWrapper) {
        this.root = root;
        this.chooseContent = chooseContent;
        this.clTemplate = clTemplate;
        this.additionStock = additionStock;
        this.additionStockWrapper = additionStockWrapper;
        this.labelDrugstore = labelDrugstore;
        this.pharmacyAddress = pharmacyAddress;
        this.pharmacyDist = pharmacyDist;
        this.pharmacyDistImage = pharmacyDistImage;
        this.pharmacyLabel = pharmacyLabel;
        this.pharmacyPhones = pharmacyPhones;
        this.pharmacyWorking = pharmacyWorking;
        this.divider = divider;
        this.productStockWrapper = productStockWrapper;
        this.star = star;
        this.starWrapper = starWrapper;
    }
}
