package app.cart;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContentBinding;

/**
 * Row of PharmacyAdapter's favourite pharmacies (mode 1, layout template_product_card_stock). The
 * binding is built with ContentBinding's ten-view constructor, whose generic fields hold, in the
 * layout's id order: the distance container and its icon, the address, distance, label, phones and
 * working-hours texts, the star and the star's wrapper.
 */
public final class ProductCardHolder2 extends RecyclerView.ViewHolder {
    public final PharmacyAdapter adapter;
    public final ContentBinding binding;
    public final View distanceContainer;
    public final TextView addressView;
    public final TextView distanceView;
    public final TextView pharmacyLabel;
    public final TextView phonesView;
    public final TextView workingView;
    public final AppCompatImageView starImage;
    public final ConstraintLayout starWrapper;

    public ProductCardHolder2(PharmacyAdapter adapter, ContentBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
        this.distanceContainer = binding.headerView;
        this.addressView = binding.titleText;
        this.distanceView = binding.subtitleText;
        this.pharmacyLabel = (TextView) binding.pager;
        this.phonesView = (TextView) binding.tabLayout;
        this.workingView = (TextView) binding.priceText;
        this.starImage = (AppCompatImageView) binding.extraView;
        this.starWrapper = (ConstraintLayout) binding.contentLayout;
    }
}
