/*
 * Drives a RecyclerView that renders one of four kinds of row, chosen once at construction by
 * viewType: account orders (0), image-and-title options (1), banner product cards (2), and kit
 * options (any other value). onCreateViewHolder and onBindViewHolder both switch on that same
 * field, so the holder class created in one always matches the cast in the other. maxItemHeight is
 * mutable shared state whose meaning changes by mode: a fixed row height, a per-row layout code,
 * the tallest banner measured so far, or the index of the highlighted kit row. Clicks are handled
 * by listener objects built with this adapter and the bound item.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import app.helpers.AppUtilsKt;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obnerix.android.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public final class OrderItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Rows to render. Each mode casts elements to its own model type (OrderItem2, FilterOption,
     * BannerProduct or KitOption), so a list with another element type fails with
     * ClassCastException at bind time.
     */
    public final List items;
    // Selects which kind of list this adapter renders
    public final int viewType;
    /**
     * Typed as Object because the three constructors accept different listener types:
     * FilterOptionListener, SharedHandler or any object.
     */
    public final Object source;
    /**
     * Meaning depends on viewType. Mode 0 uses it as the height applied to every row. Mode 1
     * returns it from getItemViewType, so it picks the row layout. Mode 2 raises it to the tallest
     * measured banner. Other modes compare it with the holder position to pick the highlighted
     * row.
     */
    public int maxItemHeight;

    /**
     * Fills one drugstore row of an order card. The title goes to labelView and the subtitle to
     * valueView; either is hidden when null or empty. The colour string tints valueView's
     * background, falling back to the theme colour. extraView gets a click listener built with the
     * info, its title and this adapter. onBindViewHolder calls it with each row's title, status
     * and action views.
     */
    public void bindItemText(DrugstoreOrderInfo itemInfo, TextView labelView, TextView valueView, TextView extraView, Context context) {
        String label = itemInfo.title;
        String value = itemInfo.subtitle;
        String valueColor = itemInfo.color;

        if (label != null && !label.equals("")) {
            labelView.setText(label);
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }

        if (value != null && !value.equals("")) {
            valueView.setText(value);
            valueView.setVisibility(View.VISIBLE);
        } else {
            valueView.setVisibility(View.GONE);
        }

        // Color.parseColor throws IllegalArgumentException for strings it cannot parse. For
        // example, "#1E88E5" tints the view with that colour, while "bluish" falls to the catch.
        // There it applies colorMainTheme and logs the bad value instead of crashing the bind.
        if (valueColor != null && !valueColor.equals("")) {
            try {
                valueView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(valueColor)));
            } catch (Exception e) {
                valueView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
                Log.i("ShopError", valueColor + " is not a color");
            }
        } else {
            valueView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
        }

        extraView.setOnClickListener(new ActionClickListener3(1, itemInfo, label, this));
    }

    /**
     * Options-list mode. viewType is forced to 1, and the caller's maxItemHeight becomes the value
     * getItemViewType reports for every row. That value in turn selects the layout and holder
     * class created for the rows.
     */
    public OrderItemAdapter(ArrayList items, FilterOptionListener source, Context context, int maxItemHeight) {
        super();
        this.viewType = 1;
        this.items = items;
        this.source = source;
        this.context = context;
        this.maxItemHeight = maxItemHeight;
    }

    /**
     * General constructor with an explicit mode. maxItemHeight stays 0. In mode 2 that means the
     * first measured banner sets the shared height; in kit mode it means row 0 starts highlighted.
     */
    public OrderItemAdapter(ArrayList items, Object source, Context context, int viewType) {
        super();
        this.viewType = viewType;
        this.items = items;
        this.source = source;
        this.context = context;
    }

    /**
     * Order-list mode. viewType is forced to 0, and maxItemHeight is the fixed height assigned to
     * every order row at bind time.
     */
    public OrderItemAdapter(ArrayList items, SharedHandler source, Context context, int maxItemHeight) {
        super();
        this.viewType = 0;
        this.items = items;
        this.source = source;
        this.context = context;
        this.maxItemHeight = maxItemHeight;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        // Seeded with item_title because the mode-1 image/title paths only update missingId when
        // the image is missing. When the image is found but the title is not, the exception still
        // names the right view.
        int missingId = R.id.item_title;
        RecyclerView.ViewHolder holder = null;
        // The switch uses the adapter-wide mode, not the viewType argument. The argument only
        // matters inside mode 1, where it comes from getItemViewType.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_account_order_item, parentView, false);
                // Each lookup first records its id in missingId, then leaves the labelled block on
                // null. The throw after the block can therefore name exactly which required child
                // the layout lacks.
                bind:
                {
                    missingId = R.id.item_address;
                    TextView addressView = (TextView) ViewBindings.findChildViewById(view, R.id.item_address);
                    if (addressView == null) break bind;
                    missingId = R.id.item_address_label;
                    TextView addressLabelView = (TextView) ViewBindings.findChildViewById(view, R.id.item_address_label);
                    if (addressLabelView == null) break bind;
                    missingId = R.id.item_date;
                    TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.item_date);
                    if (dateView == null) break bind;
                    missingId = R.id.item_delivery;
                    TextView deliveryView = (TextView) ViewBindings.findChildViewById(view, R.id.item_delivery);
                    if (deliveryView == null) break bind;
                    missingId = R.id.item_drugstore_more;
                    TextView moreDrugstoresView = (TextView) ViewBindings.findChildViewById(view, R.id.item_drugstore_more);
                    if (moreDrugstoresView == null) break bind;
                    missingId = R.id.item_drugstore_one;
                    LinearLayoutCompat currentDrugstoreContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.item_drugstore_one);
                    if (currentDrugstoreContainer == null) break bind;
                    missingId = R.id.item_drugstore_one_address;
                    TextView currentDrugstoreNameView = (TextView) ViewBindings.findChildViewById(view, R.id.item_drugstore_one_address);
                    if (currentDrugstoreNameView == null) break bind;
                    missingId = R.id.item_drugstore_one_details;
                    TextView currentDrugstoreDateView = (TextView) ViewBindings.findChildViewById(view, R.id.item_drugstore_one_details);
                    if (currentDrugstoreDateView == null) break bind;
                    missingId = R.id.item_drugstore_one_status;
                    TextView currentDrugstoreTotalView = (TextView) ViewBindings.findChildViewById(view, R.id.item_drugstore_one_status);
                    if (currentDrugstoreTotalView == null) break bind;
                    missingId = R.id.item_drugstore_two;
                    LinearLayoutCompat additionalDrugstoreContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.item_drugstore_two);
                    if (additionalDrugstoreContainer == null) break bind;
                    missingId = R.id.item_drugstore_two_address;
                    TextView additionalDrugstoreNameView = (TextView) ViewBindings.findChildViewById(view, R.id.item_drugstore_two_address);
                    if (additionalDrugstoreNameView == null) break bind;
                    missingId = R.id.item_drugstore_two_details;
                    TextView additionalDrugstoreDateView = (TextView) ViewBindings.findChildViewById(view, R.id.item_drugstore_two_details);
                    if (additionalDrugstoreDateView == null) break bind;
                    missingId = R.id.item_drugstore_two_status;
                    TextView additionalDrugstoreTotalView = (TextView) ViewBindings.findChildViewById(view, R.id.item_drugstore_two_status);
                    if (additionalDrugstoreTotalView == null) break bind;
                    missingId = R.id.item_payment;
                    TextView paymentView = (TextView) ViewBindings.findChildViewById(view, R.id.item_payment);
                    if (paymentView == null) break bind;
                    missingId = R.id.item_payment_label;
                    TextView paymentLabelView = (TextView) ViewBindings.findChildViewById(view, R.id.item_payment_label);
                    if (paymentLabelView == null) break bind;
                    missingId = R.id.item_pick_time;
                    TextView pickTimeView = (TextView) ViewBindings.findChildViewById(view, R.id.item_pick_time);
                    if (pickTimeView == null) break bind;
                    missingId = R.id.item_pickup;
                    TextView pickupView = (TextView) ViewBindings.findChildViewById(view, R.id.item_pickup);
                    if (pickupView == null) break bind;
                    missingId = R.id.item_price;
                    TextView totalValueView = (TextView) ViewBindings.findChildViewById(view, R.id.item_price);
                    if (totalValueView == null) break bind;
                    missingId = R.id.item_price_wrapper;
                    LinearLayoutCompat totalLabelView = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.item_price_wrapper);
                    if (totalLabelView == null) break bind;
                    missingId = R.id.item_products;
                    RecyclerView itemsView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.item_products);
                    if (itemsView == null) break bind;
                    missingId = R.id.item_status;
                    TextView statusView = (TextView) ViewBindings.findChildViewById(view, R.id.item_status);
                    if (statusView == null) break bind;
                    missingId = R.id.item_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                    if (titleView == null) break bind;
                    // The root view is cast to LinearLayoutCompat, so template_account_order_item
                    // must have that root type. Otherwise the cast throws ClassCastException
                    // before the holder is built.
                    AccountOrderItemBinding binding = new AccountOrderItemBinding((LinearLayoutCompat) view,
                            addressView, addressLabelView, dateView, deliveryView, moreDrugstoresView,
                            currentDrugstoreContainer, currentDrugstoreNameView, currentDrugstoreDateView, currentDrugstoreTotalView,
                            additionalDrugstoreContainer, additionalDrugstoreNameView, additionalDrugstoreDateView, additionalDrugstoreTotalView,
                            paymentView, paymentLabelView, pickTimeView, pickupView, totalValueView, totalLabelView, itemsView,
                            statusView, titleView);
                    // The holder receives this adapter, and onBindViewHolder later reads context
                    // and bindItemText through that reference.
                    return new AccountOrderViewHolder(this, binding);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1:
                // The parameter is the value getItemViewType returned, which is maxItemHeight in
                // this mode. 1 inflates template_need_item into a ProductViewHolder. 2 inflates
                // template_gamma_item into a FilterOptionViewHolder2. Any other value uses
                // ImageTitleItemBinding.inflate into a FilterOptionViewHolder.
                if (viewType != 1) {
                    if (viewType != 2) {
                        ImageTitleItemBinding binding = ImageTitleItemBinding.inflate(LayoutInflater.from(context), parentView);
                        holder = new FilterOptionViewHolder(this, binding);
                    } else {
                        View view = LayoutInflater.from(context).inflate(R.layout.template_gamma_item, parentView, false);
                        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.item_image);
                        if (imageView != null) {
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                            if (titleView != null) {
                                // The gamma and need layouts are bound by hand into the same
                                // ImageTitleItemBinding class. Their roots must therefore be
                                // LinearLayoutCompat with item_image and item_title children.
                                ImageTitleItemBinding binding = new ImageTitleItemBinding((LinearLayoutCompat) view, imageView, titleView);
                                return new FilterOptionViewHolder2(this, binding);
                            }
                        } else {
                            missingId = R.id.item_image;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.template_need_item, parentView, false);
                    ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.item_image);
                    if (imageView != null) {
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                        if (titleView != null) {
                            ImageTitleItemBinding binding = new ImageTitleItemBinding((LinearLayoutCompat) view, imageView, titleView);
                            return new ProductViewHolder(this, binding);
                        }
                    } else {
                        missingId = R.id.item_image;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                // Reached only from the branch where the parameter is neither 1 nor 2. Every other
                // path in this case has already returned or thrown.
                return holder;
            case 2: {
                // Banner mode delegates all view lookup to the generated GiftItemViewBinding, so
                // any missing-view error comes from that class rather than from this method.
                GiftItemViewBinding var10 = GiftItemViewBinding.inflate(LayoutInflater.from(context), parentView);
                return new BannerViewHolder(this, var10);
            }
            default: {
                // Kit mode uses the same labelled-block pattern as the order layout. Here the root
                // must be a ConstraintLayout because CartWarningBinding takes that type.
                View view2 = LayoutInflater.from(context).inflate(R.layout.template_single_kit_block_item, parentView, false);
                bind:
                {
                    missingId = R.id.kit_item_count;
                    TextView quantityView = (TextView) ViewBindings.findChildViewById(view2, R.id.kit_item_count);
                    if (quantityView == null) break bind;
                    missingId = R.id.kit_item_drugstores;
                    TextView drugstoresView = (TextView) ViewBindings.findChildViewById(view2, R.id.kit_item_drugstores);
                    if (drugstoresView == null) break bind;
                    missingId = R.id.kit_item_label;
                    TextView labelView = (TextView) ViewBindings.findChildViewById(view2, R.id.kit_item_label);
                    if (labelView == null) break bind;
                    missingId = R.id.kit_item_price;
                    TextView priceView = (TextView) ViewBindings.findChildViewById(view2, R.id.kit_item_price);
                    if (priceView == null) break bind;
                    missingId = R.id.kit_item_wrapper;
                    LinearLayoutCompat containerView = (LinearLayoutCompat) ViewBindings.findChildViewById(view2, R.id.kit_item_wrapper);
                    if (containerView == null) break bind;
                    CartWarningBinding binding = new CartWarningBinding((ConstraintLayout) view2, quantityView, drugstoresView, labelView, priceView, containerView);
                    return new ItemViewHolder2(this, binding);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only banner mode registers a global-layout listener, passing it the RecyclerView and
        // this adapter. Each attach adds a new listener; the other modes register nothing.
        switch (this.viewType) {
            case 2:
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(recyclerView, this, 0));
                return;
            default:
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Throws if items is null; an empty list simply renders no rows.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // In mode 1 every row reports the same type, maxItemHeight, so one holder kind serves the
        // whole list. All other modes use the default type from the superclass.
        switch (this.viewType) {
            case 1:
                return this.maxItemHeight;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                AccountOrderViewHolder viewHolder3 = (AccountOrderViewHolder) viewHolder;
                View itemView = viewHolder3.itemView;
                TextView priceView = viewHolder3.priceView;
                View priceWrapperView = viewHolder3.priceWrapperView;
                View productsView = viewHolder3.productsView;
                MultiTypeAdapter productsAdapter = viewHolder3.productsAdapter;
                View badgeLabelView = viewHolder3.badgeLabelView;
                // Mode 0 requires OrderItem2 elements; the holder's views are read first and then
                // filled from this item's fields.
                OrderItem2 item = (OrderItem2) this.items.get(position);
                View infoLabelView = viewHolder3.infoLabelView;
                TextView moreDrugstoresView = viewHolder3.moreDrugstoresView;
                TextView badgeView = viewHolder3.badgeView;
                TextView infoView = viewHolder3.infoView;
                TextView pickupView = viewHolder3.pickupView;
                TextView countView = viewHolder3.countView;
                TextView dateView = viewHolder3.dateView;
                TextView deliveryView = viewHolder3.deliveryView;
                TextView statusView = viewHolder3.statusView;
                OrderItemAdapter adapter = viewHolder3.adapter;
                Context context = adapter.context;
                // Records on the holder which order it now shows, replacing whatever a recycled
                // holder showed before.
                viewHolder3.itemInfo = item;
                int id = item.number;
                String date = item.date;
                String count = item.count;
                String pickupText = item.method;
                String title = item.title;
                String badge = item.badge;
                double price = item.deliveryPrice;
                int stores = item.drugstoreCount;
                ArrayList storesInfo = item.drugstores;
                String statusText = item.status;
                String bageColor = item.color;
                ArrayList itemsList = item.products;
                double totalPrice = item.totalPrice;
                double oldTotalPrice = item.oldPrice;
                // The heading is the literal "Заказ №" followed by the order number, for example
                // "Заказ №1042" for number 1042.
                viewHolder3.titleView.setText("Заказ №" + id);
                if (date != null && !date.equals("")) {
                    // formatOrderDate can return an empty string, so the row is hidden both for a
                    // missing raw date and for one that formats to nothing.
                    String text = AppUtils.formatOrderDate(date);
                    if (!text.equals("")) {
                        dateView.setText(text);
                        dateView.setVisibility(View.VISIBLE);
                    } else {
                        dateView.setVisibility(View.GONE);
                    }
                } else {
                    dateView.setVisibility(View.GONE);
                }

                if (count != null && !count.equals("")) {
                    countView.setText(count);
                    countView.setVisibility(View.VISIBLE);
                } else {
                    countView.setVisibility(View.GONE);
                }

                // Both views get the same text, but only one is shown. The exact value "Самовывоз"
                // shows pickupView; anything else shows deliveryView. A null or empty method falls
                // back to showing pickupView without setting its text.
                if (pickupText != null && !pickupText.equals("")) {
                    pickupView.setText(pickupText);
                    deliveryView.setText(pickupText);
                    if (!pickupText.equals("Самовывоз")) {
                        pickupView.setVisibility(View.GONE);
                        deliveryView.setVisibility(View.VISIBLE);
                    } else {
                        pickupView.setVisibility(View.VISIBLE);
                        deliveryView.setVisibility(View.GONE);
                    }
                } else {
                    pickupView.setVisibility(View.VISIBLE);
                    deliveryView.setVisibility(View.GONE);
                }

                if (title != null && !title.equals("")) {
                    infoView.setText(title);
                    infoLabelView.setVisibility(View.VISIBLE);
                    infoView.setVisibility(View.VISIBLE);
                } else {
                    infoLabelView.setVisibility(View.GONE);
                    infoView.setVisibility(View.GONE);
                }

                if (badge != null && !badge.equals("")) {
                    badgeView.setText(badge);
                    badgeLabelView.setVisibility(View.VISIBLE);
                    badgeView.setVisibility(View.VISIBLE);
                } else {
                    badgeLabelView.setVisibility(View.GONE);
                    badgeView.setVisibility(View.GONE);
                }

                // Runs after the block above, so it overwrites deliveryView's text. It only does
                // so when the method is exactly "Доставка" and the delivery price is non-zero,
                // producing "Доставка (" + formatted price + ")". A zero price leaves the plain
                // method text.
                if (price != 0.0D && Intrinsics.areEqual(pickupText, "Доставка")) {
                    deliveryView.setText(pickupText + " (" + AppUtils.formatPrice(String.valueOf(price), true) + ")");
                }

                // The count is passed both as the plural quantity and as the format argument of
                // drugstores_from, and the result is prefixed with "+ Еще из ". A count of 0 hides
                // the view.
                if (stores != 0) {
                    String quantityString = context.getResources().getQuantityString(R.plurals.drugstores_from, stores, Integer.valueOf(stores));
                    moreDrugstoresView.setText("+ Еще из ".concat(quantityString));
                    moreDrugstoresView.setVisibility(View.VISIBLE);
                } else {
                    moreDrugstoresView.setVisibility(View.GONE);
                }

                View firstDrugstoreView = viewHolder3.firstDrugstoreView;
                View firstDrugstoreActionView = viewHolder3.firstDrugstoreActionView;
                View secondDrugstoreView = viewHolder3.secondDrugstoreView;
                View secondDrugstoreActionView = viewHolder3.secondDrugstoreActionView;
                // At most two drugstore rows are shown. An empty list hides both. One entry binds
                // and shows only the first row. For two or more, the else branch first hides the
                // second row, then the size >= 2 block binds both and shows all four views.
                // Entries after the second are not displayed.
                if (storesInfo.isEmpty()) {
                    firstDrugstoreView.setVisibility(View.GONE);
                    firstDrugstoreActionView.setVisibility(View.GONE);
                    secondDrugstoreView.setVisibility(View.GONE);
                    secondDrugstoreActionView.setVisibility(View.GONE);
                } else {
                    int size = storesInfo.size();
                    if (size == 1) {
                        adapter.bindItemText((DrugstoreOrderInfo) storesInfo.get(0), viewHolder3.firstDrugstoreTitleView,
                                viewHolder3.firstDrugstoreStatusView, viewHolder3.firstDrugstoreActionView, context);
                        firstDrugstoreView.setVisibility(View.VISIBLE);
                        firstDrugstoreActionView.setVisibility(View.VISIBLE);
                        secondDrugstoreView.setVisibility(View.GONE);
                        secondDrugstoreActionView.setVisibility(View.GONE);
                    } else {
                        secondDrugstoreView.setVisibility(View.GONE);
                        secondDrugstoreActionView.setVisibility(View.GONE);
                    }
                    if (size >= 2) {
                        adapter.bindItemText((DrugstoreOrderInfo) storesInfo.get(0), viewHolder3.firstDrugstoreTitleView,
                                viewHolder3.firstDrugstoreStatusView, viewHolder3.firstDrugstoreActionView, context);
                        adapter.bindItemText((DrugstoreOrderInfo) storesInfo.get(1), viewHolder3.secondDrugstoreTitleView,
                                viewHolder3.secondDrugstoreStatusView, viewHolder3.secondDrugstoreActionView, context);
                        firstDrugstoreView.setVisibility(View.VISIBLE);
                        firstDrugstoreActionView.setVisibility(View.VISIBLE);
                        secondDrugstoreView.setVisibility(View.VISIBLE);
                        secondDrugstoreActionView.setVisibility(View.VISIBLE);
                    }
                }

                if (statusText != null && !statusText.equals("")) {
                    statusView.setText(statusText);
                    statusView.setVisibility(View.VISIBLE);
                } else {
                    statusView.setVisibility(View.GONE);
                }

                // Same parse-or-fallback rule as bindItemText, applied to the status badge; an
                // unparseable colour string is logged and replaced by colorMainTheme.
                if (bageColor != null && !bageColor.equals("")) {
                    try {
                        statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(bageColor)));
                    } catch (Exception e) {
                        statusView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
                        Log.i("ShopError", bageColor + " is not a color");
                    }
                } else {
                    statusView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
                }

                // The nested product adapter keeps its own list. Its items are swapped and fully
                // refreshed only when this order has products; for an empty list the section is
                // hidden and the old list is left in place.
                if (itemsList.isEmpty()) {
                    productsView.setVisibility(View.GONE);
                } else {
                    productsAdapter.items = itemsList;
                    productsAdapter.notifyDataSetChanged();
                    productsView.setVisibility(View.VISIBLE);
                }

                // A total of exactly 0.0 hides the whole price block. A non-zero total with no old
                // price shows plain text; with an old price it shows both in one spanned string.
                if (totalPrice == 0.0D) {
                    priceWrapperView.setVisibility(View.GONE);
                } else {
                    String totalText = AppUtils.formatPrice(String.valueOf(totalPrice), true);
                    if (oldTotalPrice == 0.0D) {
                        priceView.setText(totalText);
                    } else {
                        String fullText = AppUtilsKt.concat(totalText, " ", AppUtils.formatPrice(String.valueOf(oldTotalPrice), true));
                        SpannableString spannable = new SpannableString(fullText);
                        // The index math assumes AppUtilsKt.concat joins its arguments in order.
                        // If totalText is 5 characters, indices 0–4 hold it, index 5 holds the
                        // space, and the old price starts at 6. So spans from totalText.length() +
                        // 1 cover only the old price. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                        spannable.setSpan(new StrikethroughSpan(), totalText.length() + 1, fullText.length(), 33);
                        spannable.setSpan(new RelativeSizeSpan(0.75F), totalText.length() + 1, fullText.length(), 33);
                        // Only the current total, indices 0 to totalText.length(), is coloured
                        // colorWarning; the struck-through old price keeps the default colour.
                        spannable.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorWarning)), 0, totalText.length(), 33);
                        priceView.setText(spannable);
                    }
                    priceWrapperView.setVisibility(View.VISIBLE);
                }

                // The listener code 1 and the item are handed to ActionClickListener2. The height
                // assignment mutates the existing LayoutParams object without calling
                // setLayoutParams.
                itemView.setOnClickListener(new ActionClickListener2(adapter, 1, item));
                itemView.getLayoutParams().height = this.maxItemHeight;
                return;
            }
            case 1: {
                ArrayList list = (ArrayList) this.items;
                // The holder's type is the value getItemViewType returned. It matches the branch
                // chosen in onCreateViewHolder, so each cast below agrees with the holder class
                // created there.
                int holderViewType = viewHolder.getItemViewType();
                if (holderViewType != 1) {
                    if (holderViewType != 2) {
                        // The three branches bind the same FilterOption fields the same way. They
                        // differ only in holder class and in the code 0, 1 or 2 passed to
                        // ActionClickListener8.
                        FilterOptionViewHolder viewHolder2 = (FilterOptionViewHolder) viewHolder;
                        FilterOption option = (FilterOption) list.get(position);
                        OrderItemAdapter adapter = viewHolder2.adapter;
                        TextView titleView = viewHolder2.titleView;
                        AppCompatImageView imageView = viewHolder2.imageView;
                        String title = option.title;
                        String iconUrl = option.imageUrl;
                        if (title != null && !title.equals("")) {
                            titleView.setText(title);
                            titleView.setVisibility(View.VISIBLE);
                        } else {
                            titleView.setVisibility(View.GONE);
                        }
                        // Glide.clear cancels any load still pending for a recycled ImageView, so
                        // an earlier row's image cannot land after the ic_gift placeholder is set.
                        // The same order is used in every image branch of this method.
                        if (iconUrl != null && !iconUrl.equals("")) {
                            Context context = adapter.context;
                            AppUtilsKt.loadImage(context, context, iconUrl).centerCrop().into(imageView);
                        } else {
                            Glide.with(imageView).clear(imageView);
                            imageView.setImageResource(R.drawable.ic_gift);
                        }
                        viewHolder2.itemView.setOnClickListener(new ActionClickListener8(adapter, option, 0));
                    } else {
                        FilterOptionViewHolder2 viewHolder5 = (FilterOptionViewHolder2) viewHolder;
                        FilterOption option = (FilterOption) list.get(position);
                        OrderItemAdapter adapter = viewHolder5.adapter;
                        TextView titleView = viewHolder5.titleView;
                        AppCompatImageView imageView = viewHolder5.imageView;
                        String title = option.title;
                        String iconUrl = option.imageUrl;
                        if (title != null && !title.equals("")) {
                            titleView.setText(title);
                            titleView.setVisibility(View.VISIBLE);
                        } else {
                            titleView.setVisibility(View.GONE);
                        }
                        if (iconUrl != null && !iconUrl.equals("")) {
                            Context context = adapter.context;
                            AppUtilsKt.loadImage(context, context, iconUrl).centerCrop().into(imageView);
                        } else {
                            Glide.with(imageView).clear(imageView);
                            imageView.setImageResource(R.drawable.ic_gift);
                        }
                        viewHolder5.itemView.setOnClickListener(new ActionClickListener8(adapter, option, 1));
                    }
                } else {
                    ProductViewHolder viewHolder6 = (ProductViewHolder) viewHolder;
                    FilterOption option = (FilterOption) list.get(position);
                    OrderItemAdapter adapter = viewHolder6.adapter;
                    TextView titleView = viewHolder6.title;
                    AppCompatImageView imageView = viewHolder6.image;
                    String title = option.title;
                    String iconUrl = option.imageUrl;
                    if (title != null && !title.equals("")) {
                        titleView.setText(title);
                        titleView.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setVisibility(View.GONE);
                    }
                    if (iconUrl != null && !iconUrl.equals("")) {
                        Context context = adapter.context;
                        AppUtilsKt.loadImage(context, context, iconUrl).centerCrop().into(imageView);
                    } else {
                        Glide.with(imageView).clear(imageView);
                        imageView.setImageResource(R.drawable.ic_gift);
                    }
                    viewHolder6.itemView.setOnClickListener(new ActionClickListener8(adapter, option, 2));
                }
                return;
            }
            case 2: {
                BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
                // Mode 2 requires BannerProduct elements. String fields from the model are treated
                // as absent when null, empty or the literal text "null".
                BannerProduct item2 = (BannerProduct) ((ArrayList) this.items).get(position);
                TextView codeView = bannerViewHolder.codeView;
                TextView priceView = bannerViewHolder.priceView;
                TextView subtitleView = bannerViewHolder.subtitleView;
                AppCompatImageView detailsView = bannerViewHolder.imageView;
                View itemView = bannerViewHolder.itemView;
                TextView oldPriceView = bannerViewHolder.oldPriceView;
                OrderItemAdapter adapter = bannerViewHolder.adapter;
                Context context = adapter.context;
                Double oldPrice = item2.oldPrice;
                String code = item2.code;
                String label = item2.label;
                String imageUrl = item2.imageUrl;
                String subtitle = item2.subtitle;
                String color = item2.color;
                TextView labelView = bannerViewHolder.labelView;
                // The label tint is reset to the holder's default on every bind. The colour catch
                // below has no fallback, so without this reset a recycled card would keep the
                // previous banner's tint when the colour is missing or unparseable.
                labelView.setBackgroundTintList(bannerViewHolder.defaultLabelTint);
                String name = item2.name;
                // A null or "null" name becomes an empty string rather than hiding the view, so
                // the name line keeps its place in the card.
                bannerViewHolder.nameView.setText(name == null || name.equals("null") ? "" : name);
                if (subtitle != null && !subtitle.equals("null") && !subtitle.equals("")) {
                    subtitleView.setText(subtitle);
                    subtitleView.setVisibility(View.VISIBLE);
                } else {
                    subtitleView.setVisibility(View.GONE);
                }

                if (imageUrl != null && !imageUrl.equals("null") && !imageUrl.equals("")) {
                    AppUtilsKt.loadImage(context, context, imageUrl).centerCrop().into(detailsView);
                } else {
                    Glide.with(detailsView).clear(detailsView);
                    detailsView.setImageResource(R.drawable.ic_gift);
                }

                if (label != null && !label.equals("null") && !label.equals("")) {
                    labelView.setText(label);
                    labelView.setVisibility(View.VISIBLE);
                } else {
                    labelView.setVisibility(View.GONE);
                }

                if (color != null && !color.equals("null") && !color.equals("")) {
                    try {
                        labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
                    } catch (Exception e) {
                        Log.i("ShopError", color + " is not a color");
                    }
                }

                double price = item2.price;
                // A zero price clears the price text and hides the old price. Otherwise the text
                // is "от " plus the formatted price.
                if (price == 0.0D) {
                    priceView.setText("");
                    oldPriceView.setVisibility(View.GONE);
                } else {
                    String priceText = "от ".concat(AppUtils.formatPrice(String.valueOf(price), true));
                    priceView.setText(priceText);
                    // When a non-null, non-zero old price exists, oldPriceView shows it in
                    // colorWarning. The "от …" text itself is then struck through and shrunk to
                    // 75% over its full length.
                    if (oldPrice != null && !Intrinsics.areEqual(oldPrice, 0.0d)) {
                        oldPriceView.setText(AppUtils.formatPrice(String.valueOf(oldPrice), true));
                        oldPriceView.setTextColor(context.getColor(R.color.colorWarning));
                        oldPriceView.setVisibility(View.VISIBLE);
                        SpannableString spannable = new SpannableString(priceText);
                        spannable.setSpan(new StrikethroughSpan(), 0, priceText.length(), 33);
                        spannable.setSpan(new RelativeSizeSpan(0.75F), 0, priceText.length(), 33);
                        // Leaves the "от " prefix in its normal colour
                        spannable.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorTextPale)), 3, priceText.length(), 33);
                        priceView.setText(spannable);
                    } else {
                        oldPriceView.setVisibility(View.GONE);
                    }
                }

                if (code != null && !Intrinsics.areEqual(code, "null") && !Intrinsics.areEqual(code, "")) {
                    // For example, code "A17" is shown as "#A17"; null, empty or "null" hides the
                    // view.
                    codeView.setText("#" + code);
                    codeView.setVisibility(View.VISIBLE);
                } else {
                    codeView.setVisibility(View.GONE);
                }

                // All banners share the height of the tallest one measured so far
                itemView.measure(0, 0);
                // measure(0, 0) measures the card with an unspecified width and height spec, since
                // 0 is MeasureSpec.UNSPECIFIED with size 0. Its natural height can then be
                // compared with the shared maximum. Only a taller card raises the maximum and
                // resizes itself immediately.
                int height = itemView.getMeasuredHeight();
                if (height > adapter.maxItemHeight) {
                    adapter.maxItemHeight = height;
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    layoutParams.height = adapter.maxItemHeight;
                    itemView.setLayoutParams(layoutParams);
                }

                itemView.setOnClickListener(new ActionClickListener2(adapter, 18, item2));
                // Runs on every bind, so a card shorter than an earlier one is stretched to the
                // current maximum. Cards bound before a taller one appeared keep their old height
                // until they are bound again.
                itemView.getLayoutParams().height = this.maxItemHeight;
                return;
            }
            default: {
                ItemViewHolder2 viewHolder4 = (ItemViewHolder2) viewHolder;
                // Other modes render KitOption rows, and maxItemHeight serves as the selected
                // index. The row whose adapter position equals it gets a colorMainTheme wrapper
                // tint; every other row gets colorWhite.
                KitOption kitItem = (KitOption) ((ArrayList) this.items).get(position);
                TextView priceView = viewHolder4.priceView;
                View itemView = viewHolder4.itemView;
                TextView noteView = viewHolder4.noteView;
                String name = kitItem.name;
                Double price = kitItem.price;
                String stock = kitItem.stock;
                String note = kitItem.note;
                String color = kitItem.color;
                TextView stockView = viewHolder4.stockView;
                // The stock tint is reset on each bind because the colour catch below leaves the
                // tint unchanged on a bad colour string.
                stockView.setBackgroundTintList(viewHolder4.defaultStockTint);
                int adapterPosition = viewHolder4.getAdapterPosition();
                OrderItemAdapter adapter = viewHolder4.adapter;
                int selectedPosition = adapter.maxItemHeight;
                Context context = adapter.context;
                View wrapperView = viewHolder4.wrapperView;
                if (adapterPosition == selectedPosition) {
                    Context context2 = itemView.getContext();
                    wrapperView.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.colorMainTheme)));
                } else {
                    Context context2 = itemView.getContext();
                    wrapperView.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.colorWhite)));
                }

                Integer quantity = kitItem.quantity;
                TextView countView = viewHolder4.countView;
                if (quantity != null) {
                    countView.setText(String.valueOf(quantity));
                } else {
                    countView.setText("");
                }

                // The price line is the name, a space, the formatted price and "/шт.". With a null
                // or "null" name the line starts with the space. A null price clears the whole
                // line, including the name.
                if (price != null) {
                    String itemName = name == null || name.equals("null") ? "" : name;
                    String priceText = AppUtils.formatPrice(String.valueOf(price), true);
                    priceView.setText(new StringBuilder(itemName).append(" ").append(priceText).append("/шт.").toString());
                } else {
                    priceView.setText("");
                }

                // A note is shown when present. Without one, the view stays INVISIBLE, keeping its
                // space, when neither a drugstore nor a delivery address is set according to
                // AppUtils. It is GONE otherwise.
                if (note != null && !note.equals("null") && !note.equals("")) {
                    noteView.setVisibility(View.VISIBLE);
                    noteView.setText(note);
                } else if (!AppUtils.hasDrugstoreSelected(context) && !AppUtils.hasDeliveryAddress(context)) {
                    noteView.setVisibility(View.INVISIBLE);
                } else {
                    noteView.setVisibility(View.GONE);
                }

                if (stock != null && !stock.equals("null") && !stock.equals("")) {
                    stockView.setVisibility(View.VISIBLE);
                    stockView.setText(stock);
                } else {
                    stockView.setVisibility(View.GONE);
                }

                if (color != null && !color.equals("null") && !color.equals("")) {
                    try {
                        stockView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
                    } catch (Exception e) {
                        Log.i("ShopError", color + " is not a color");
                    }
                }

                // The listener is built with code 13, the holder, this adapter and the kit option,
                // which lets it act on the row's position and the shared selected index.
                itemView.setOnClickListener(new ActionClickListener3(13, viewHolder4, adapter, kitItem));
                return;
            }
        }
    }
}
