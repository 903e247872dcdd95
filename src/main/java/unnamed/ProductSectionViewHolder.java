/*
 * Backs one drugstore card in DrugstoreAdapter's list, built from a DrugstoreInfoContentBinding.
 * The constructor pulls each view out of the binding and records the price view's starting text
 * colours and background tint. It then wires two nested lists, each given the owning adapter's
 * context and starting from empty lists. One is the card's RecyclerView, backed by a
 * DeliveryStockAdapter that also gets a MultiRoleHolder (this holder, 9, the adapter) and
 * adapter.host. The other is the slider's RecyclerView, a wrapping flexbox backed by a
 * TemplateAdapter. Each view is finally stored again under a second set of field names.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.global.CustomLinearLayoutManager;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public final class ProductSectionViewHolder extends RecyclerView.ViewHolder {
    public final TextView countView;
    public final Button moreButton;
    public final DrugstoreAdapter owner;
    public final LinearLayoutCompat sliderLayout;
    public final LinearLayoutCompat rootLayout;
    public final TextView ratingView;
    public final TextView priceView;
    /**
     * Read in the constructor before any other code can touch the price view, so these hold the
     * colours and tint it has right after inflation.
     */
    public final ColorStateList priceTextColors;
    public final ColorStateList priceTintList;
    public final TextView firmView;
    public final AppCompatImageView imageView;
    public final ShapeableImageView thumbnailView;
    public final LinearLayoutCompat labelLayout;
    public final TextView labelView;
    public final LinearLayoutCompat badgeLayout;
    public final LinearLayoutCompat titleLayout;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final DeliveryStockAdapter primaryAdapter;
    public final TemplateAdapter secondAdapter;
    /**
     * Neither sectionListener nor container is assigned in the constructor, so both stay null
     * until something outside sets them.
     */
    public ClickItem sectionListener;
    public LinearLayoutCompat container;
    public final LinearLayoutCompat giftLayout;
    public final TextView saleView;
    public final TextView salePriceView;
    public final View divider;

    /**
     * The binding's root must be a LinearLayoutCompat, because both the super call and the
     * rootLayout field cast it, and a root of another type fails with ClassCastException. The
     * binding must also contain a nested slider binding.
     */
    public ProductSectionViewHolder(DrugstoreAdapter adapter, DrugstoreInfoContentBinding binding) {
        super((LinearLayoutCompat) binding.root);
        LinearLayoutCompat rootLayout = (LinearLayoutCompat) binding.root;
        this.rootLayout = rootLayout;
        this.owner = adapter;
        imageView = (AppCompatImageView) binding.imageView;
        labelLayout = (LinearLayoutCompat) binding.labelLayout;
        labelView = (TextView) binding.labelView;
        giftLayout = (LinearLayoutCompat) binding.giftLayout;
        firmView = (TextView) binding.firmView;
        saleView = (TextView) binding.saleView;
        salePriceView = (TextView) binding.salePriceView;
        countView = (TextView) binding.countView;
        divider = (View) binding.divider;
        recyclerView = (RecyclerView) binding.recyclerView;
        moreButton = (Button) binding.moreButton;
        badgeLayout = (LinearLayoutCompat) binding.badgeLayout;
        thumbnailView = (ShapeableImageView) binding.thumbnailView;
        SliderBinding sliderBinding = (SliderBinding) binding.sliderBinding;

        sliderLayout = (LinearLayoutCompat) sliderBinding.root;

        // The slider's RecyclerView is held only in this local; it receives the flexbox layout
        // manager and the TemplateAdapter further down.
        RecyclerView sliderRecycler = (RecyclerView) sliderBinding.recyclerView;

        ratingView = (TextView) binding.ratingView;
        titleLayout = (LinearLayoutCompat) binding.titleLayout;

        titleView = (TextView) binding.titleView;

        TextView priceView = (TextView) binding.priceView;

        this.priceView = priceView;
        this.priceTextColors = priceView.getTextColors();
        this.priceTintList = this.priceView.getBackgroundTintList();
        Context context = adapter.context;
        this.primaryAdapter = new DeliveryStockAdapter(new ArrayList(), new ArrayList(), new ArrayList(),
                new MultiRoleHolder(this, 9, adapter), context, adapter.host);
        this.secondAdapter = new TemplateAdapter(new ArrayList(), new FactoryHolder2(8), context, 6);
        this.recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, 1));
        recyclerView.setAdapter(primaryAdapter);
        // With nested scrolling turned off, the inner list does not run its own nested scroll
        // inside the outer RecyclerView. The slider list is set up the same way below.
        recyclerView.setNestedScrollingEnabled(false);
        FlexboxLayoutManager flexbox = new FlexboxLayoutManager(context);
        // Flex direction 0 is FlexDirection.ROW and wrap 1 is FlexWrap.WRAP, so slider items run
        // along a row and move to a new line when the row is full.
        flexbox.setFlexDirection(0);
        flexbox.setFlexWrap(1);
        sliderRecycler.setLayoutManager(flexbox);
        sliderRecycler.setAdapter(secondAdapter);
        sliderRecycler.setNestedScrollingEnabled(false);
        // Several of these second names are typed as plain View, such as statusView for ratingView
        // and requestButton for moreButton. Code that reads them needs a cast to use TextView or
        // Button methods.
        this.adapter = adapter;
        this.root = rootLayout;
        this.layout = titleLayout;
        this.favoriteIcon = imageView;
        this.address = titleView;
        this.label = priceView;
        this.defaultLabelColor = priceTextColors;
        this.defaultLabelTint = priceTintList;
        this.statusView = ratingView;
        this.extraBadge = saleView;
        this.contactsWrapper = giftLayout;
        this.workTime = labelView;
        this.phone = firmView;
        this.distanceWrapper = labelLayout;
        this.distanceText = countView;
        this.secondaryInfo = salePriceView;
        this.imageWrapper = badgeLayout;
        this.image = thumbnailView;
        this.photosList = sliderLayout;
        this.photosAdapter = secondAdapter;
        this.productsList = recyclerView;
        this.productsAdapter = primaryAdapter;
        this.requestButton = moreButton;
    }

    /**
     * The names under which DrugstoreAdapter binds the card: the same views and nested adapters
     * (label is the price view whose default colours the constructor records; photos are the
     * flexbox slider, products the vertical stock list).
     */
    public final DrugstoreAdapter adapter;
    public final LinearLayoutCompat layout;
    public final View root, statusView, extraBadge, contactsWrapper, distanceWrapper, secondaryInfo,
            imageWrapper, photosList, productsList, requestButton;
    public final AppCompatImageView favoriteIcon;
    public final TextView address, label, workTime, phone, distanceText;
    public final ColorStateList defaultLabelColor, defaultLabelTint;
    public final ShapeableImageView image;
    public final TemplateAdapter photosAdapter;
    public final DeliveryStockAdapter productsAdapter;
}
