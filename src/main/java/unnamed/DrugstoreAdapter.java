/*
 * Binds one store section of a list per row, using the held ClickItem list for data and the
 * ProductSectionViewHolder built in onCreateViewHolder for views. Each bind first resets what a
 * recycled holder may still show: label colours, the Glide load and the image and photo views. It
 * then shows or hides each part of the row based on which item fields hold data. The product list,
 * request button, optional expiry warning and click listeners are set up from the same item.
 * Product rows go to a DeliveryStockAdapter after its static fields are cleared, and photos go to
 * a TemplateAdapter.
 */
package unnamed;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * RecyclerView adapter whose row count is the size of items; every row is a
 * ProductSectionViewHolder.
 */
public final class DrugstoreAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final FragmentActivity host;
    public final ArrayList items;
    public final ResourceHub callbacks;
    /**
     * When true, the first row (position 0) carries the expiry warning block above its content.
     */
    public final boolean showExpiryWarning;

    public DrugstoreAdapter(ArrayList<ClickItem> items, ResourceHub callbacks, FragmentActivity host, Context context, boolean showExpiryWarning) {
        this.items = items;
        this.callbacks = callbacks;
        this.host = host;
        this.context = context;
        this.showExpiryWarning = showExpiryWarning;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Binds row position by reading the ClickItem at that index and setting each view of the
     * holder. The holder reads items and context from holder.adapter, which is this adapter when
     * the holder comes from onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductSectionViewHolder holder = (ProductSectionViewHolder) viewHolder;
        TemplateAdapter photosAdapter = holder.photosAdapter;
        View photosList = holder.photosList;
        ClickItem item = (ClickItem) this.items.get(position);
        View root = holder.root;
        View productsList = holder.productsList;
        AppCompatImageView favoriteIcon = holder.favoriteIcon;
        View distanceWrapper = holder.distanceWrapper;
        TextView workTimeView = holder.workTime;
        TextView addressView = holder.address;
        View imageWrapper = holder.imageWrapper;
        View requestButton = holder.requestButton;
        TextView phoneView = holder.phone;
        DeliveryStockAdapter productsAdapter = holder.productsAdapter;
        ShapeableImageView image = holder.image;
        DrugstoreAdapter adapter = holder.adapter;
        ArrayList extraProducts = item.extraProducts;
        ArrayList products = item.products;
        holder.sectionListener = item;
        TextView label = holder.label;
        // Holders are recycled, so the label first goes back to its default colours; otherwise a
        // colour parsed for an earlier item would stay on an item without one.
        label.setTextColor(holder.defaultLabelColor);
        label.setBackgroundTintList(holder.defaultLabelTint);
        String address = item.address;
        String workTime = item.workTime;
        String phone = item.phone;
        Double distance = item.distance;
        String labelText = item.labelText;
        String labelColor = item.labelColor;
        boolean favorite = item.favorite;
        boolean showStatus = item.showStatus;
        boolean showExtraBadge = item.showExtraBadge;
        ArrayList photos = item.photos;
        String imageUrl = item.imageUrl;
        String loadableImageUrl;
        // A null, blank or literal "null" URL counts as no image; only loadableImageUrl decides
        // whether Glide loads, while setLists below still receives the raw imageUrl.
        if (imageUrl != null && !StringsKt.isBlank(imageUrl) && !imageUrl.equals("null")) {
            loadableImageUrl = imageUrl;
        } else {
            loadableImageUrl = null;
        }
        if (!address.equals("")) {
            // Semicolons in the stored address become comma-space separators, so "a;b" is shown as
            // "a, b".
            addressView.setText(StringsKt.replace(address, ";", ", ", false));
            addressView.setVisibility(0);
        } else {
            addressView.setVisibility(8);
        }
        // Set when the work-time or phone line is shown; the address does not count toward it.
        boolean hasContacts;
        if (!workTime.equals("")) {
            workTimeView.setVisibility(0);
            workTimeView.setText("\u0412\u0440\u0435\u043c\u044f \u0440\u0430\u0431\u043e\u0442\u044b: ".concat(workTime));
            hasContacts = true;
        } else {
            workTimeView.setVisibility(8);
            hasContacts = false;
        }
        // "(000)0000000" is an empty phone placeholder
        if (!phone.equals("") && !phone.equals("(000)0000000")) {
            phoneView.setVisibility(0);
            phoneView.setText("\u0422\u0435\u043b\u0435\u0444\u043e\u043d: ".concat(phone));
            hasContacts = true;
        } else {
            phoneView.setVisibility(8);
        }
        // The contacts block is hidden when both work time and phone are hidden, so no empty frame
        // is left.
        View contactsWrapper = holder.contactsWrapper;
        if (hasContacts) {
            contactsWrapper.setVisibility(0);
        } else {
            contactsWrapper.setVisibility(8);
        }
        // A null or exactly zero distance hides the distance block.
        if (distance != null && !Intrinsics.areEqual(distance, 0.0)) {
            distanceWrapper.setVisibility(0);
            // distance comes in meters, shown in kilometers
            double kilometers = Math.rint(distance) / 1000.0;
            // Values above 99 km show a fixed text; other values use two decimals in the Russian
            // locale, which uses a comma. For example 2450.4 m rounds to 2450, giving 2.45 km and
            // "2,45" plus the unit suffix.
            holder.distanceText.setText(kilometers > 99.0 ? ">99 \u043a\u043c."
                    : String.format(Locale.forLanguageTag("ru"), "%.2f",
                    Arrays.copyOf(new Object[]{Double.valueOf(kilometers)}, 1)).concat(" \u043a\u043c."));
        } else {
            distanceWrapper.setVisibility(8);
        }
        if (labelText != null && !labelText.equals("")) {
            label.setVisibility(0);
            label.setText(labelText);
        } else {
            label.setVisibility(8);
        }
        // An invalid colour string makes Color.parseColor throw; the catch only logs, so the label
        // keeps the defaults set above.
        if (labelColor != null && !labelColor.equals("")) {
            try {
                label.setTextColor(ColorStateList.valueOf(Color.parseColor(labelColor)));
                label.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelColor)));
            } catch (Exception e) {
                Log.i("ShopError", labelColor.concat(" is not a color"));
            }
        }
        // The divider is hidden when the next index equals the item count, which is the last row.
        int nextPosition = holder.getAdapterPosition() + 1;
        ArrayList adapterItems = adapter.items;
        Context context = adapter.context;
        int size = adapterItems.size();
        View divider = holder.divider;
        if (nextPosition == size) {
            divider.setVisibility(8);
        } else {
            divider.setVisibility(0);
        }
        if (favorite) {
            favoriteIcon.setImageResource(R.drawable.favorite);
        } else {
            favoriteIcon.setImageResource(R.drawable.favorite_inactive);
        }
        // The click handler is rebuilt on every bind so it refers to the item now in this holder.
        favoriteIcon.setOnClickListener(new ActionClickListener3(3, holder, adapter, item));
        holder.secondaryInfo.setVisibility(8);
        if (products.isEmpty() && extraProducts.isEmpty()) {
            productsList.setVisibility(8);
        } else {
            // These static fields are shared by every DeliveryStockAdapter; they are cleared on
            // each bind of a section that has products, before setLists runs.
            DeliveryStockAdapter.maxQuantity = null;
            DeliveryStockAdapter.priceSecond = null;
            DeliveryStockAdapter.priceThird = null;
            DeliveryStockAdapter.configured = false;
            productsAdapter.setLists(products, extraProducts, photos, imageUrl);
            productsAdapter.notifyDataSetChanged();
            productsList.setVisibility(0);
        }
        // Only a section with no products of either kind that allows requests gets the request
        // button and the taller 105 dp minimum height; all others use 60 dp.
        if (products.isEmpty() && extraProducts.isEmpty() && item.canRequest) {
            root.setMinimumHeight(AppUtils.dpToPx(105, context));
            requestButton.setVisibility(0);
            requestButton.setOnClickListener(new ActionClickListener6(adapter, item, 0));
        } else {
            root.setMinimumHeight(AppUtils.dpToPx(60, context));
            requestButton.setVisibility(8);
        }
        // The warning container is created once per holder and inserted at index 0 of its layout.
        // Later binds, including binds of this holder at other positions, only toggle its
        // visibility.
        boolean showExpiry = adapter.showExpiryWarning && position == 0;
        if (showExpiry && holder.container == null) {
            LinearLayoutCompat container = new LinearLayoutCompat(context);
            container.setOrientation(1);
            container.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
            holder.layout.addView(container, 0);
            View warning = LayoutInflater.from(context).inflate(R.layout.template_expiry_warning, null, false);
            int id = R.id.expiry_divider;
            // Each check stops the bind through Dispatcher.fail and return if the inflated warning
            // lacks a required child, so the rest of the row is left unbound.
            if (ViewBindings.findChildViewById(warning, R.id.expiry_divider) == null) {
                Dispatcher.fail("Missing required view with ID: ".concat(warning.getResources().getResourceName(id)));
                return;
            }
            id = R.id.expiry_icon;
            if (ViewBindings.findChildViewById(warning, R.id.expiry_icon) == null) {
                Dispatcher.fail("Missing required view with ID: ".concat(warning.getResources().getResourceName(id)));
                return;
            }
            id = R.id.expiry_text;
            if (ViewBindings.findChildViewById(warning, R.id.expiry_text) == null) {
                Dispatcher.fail("Missing required view with ID: ".concat(warning.getResources().getResourceName(id)));
                return;
            }
            id = R.id.expiry_wrapper;
            if (ViewBindings.findChildViewById(warning, R.id.expiry_wrapper) == null) {
                Dispatcher.fail("Missing required view with ID: ".concat(warning.getResources().getResourceName(id)));
                return;
            }
            container.addView((LinearLayoutCompat) warning);
            holder.container = container;
        }
        // A holder that never showed the warning has a null container and nothing to toggle.
        View expiryContainer = holder.container;
        if (expiryContainer != null) {
            expiryContainer.setVisibility(showExpiry ? 0 : 8);
        }
        View statusView = holder.statusView;
        if (showStatus) {
            statusView.setVisibility(0);
        } else {
            statusView.setVisibility(8);
        }
        // Clearing the Glide target cancels any load still running for the item this view showed
        // before, so a late image cannot land on this row.
        Glide.with(image).clear(image);
        imageWrapper.setVisibility(8);
        image.setVisibility(8);
        photosList.setVisibility(8);
        Integer mediaId = item.mediaId;
        // A single image takes priority; the photo list is shown only when there is a mediaId, no
        // loadable URL and at least one photo. With no mediaId, both stay hidden.
        if (mediaId != null && loadableImageUrl != null) {
            image.setImageDrawable(null);
            image.setVisibility(0);
            imageWrapper.setVisibility(0);
            Glide.with(image).load(loadableImageUrl).listener(new ImageLoadListener(holder, item)).into(image);
        } else if (mediaId != null && !photos.isEmpty()) {
            photosAdapter.items = photos;
            photosAdapter.notifyDataSetChanged();
            photosList.setVisibility(0);
            imageWrapper.setVisibility(0);
        }
        holder.extraBadge.setVisibility(showExtraBadge ? 0 : 8);
        // The same click class is used with 0 for the request button and 1 for the whole row.
        holder.itemView.setOnClickListener(new ActionClickListener6(adapter, item, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the row layout and passes this adapter to the holder, which onBindViewHolder
        // later reads as holder.adapter.
        return new ProductSectionViewHolder(this, DrugstoreInfoContentBinding.bind(LayoutInflater.from(this.context).inflate(R.layout.template_drugstore_item, viewGroup, false)));
    }
}
