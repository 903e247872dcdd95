/*
 * One RecyclerView adapter drives six kinds of list rows, and kind picks the layout inflated in
 * onCreateViewHolder, the model type cast in onBindViewHolder, and the codes passed to
 * RowClickListener and TouchActionListener. Every created holder keeps a back reference to this
 * adapter and reads context and items through it. Kinds 0 to 3 draw simple text and image rows
 * with hand-built view lookups. Kind 5 renders a sale product card with availability text, badge,
 * note, label and a struck-out previous price.
 */
package app.cart;
import com.bumptech.glide.Glide;
import app.ui.binding2.ViewBindingHolder;
import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;
import app.helpers.AppUtilsKt;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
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

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import app.catalog.FragmentHolder;
import app.catalog.MultiCallback;
import app.list.SubcategoryAdapter;
import app.model.NamedCode;
import app.model.NamedFlag;
import app.model.NamedOptions;
import app.model.NamedValue;
import app.model.Product;
import app.model.SearchOptions;
import app.notification.NotificationParams;
import app.ui.binding.CameraZoomController;
import app.ui.binding.ImageRowBinding;
import app.ui.binding.ProfileBinding2;
import app.ui.binding.SearchItemBinding;
import com.obnerix.android.R;
import android.text.Spanned;

/**
 * One adapter for six row layouts. kind is fixed by the constructor overload: 0 and 1 take a
 * FragmentHolder, 2 NotificationParams, 3 and 5 MultiCallback, 4 OnItemSelectListener. The overloads with a
 * trailing byte pick 0 and 5. items must hold the model type that is bound for that kind.
 */
public final class MultiTypeCartAdapter extends SubcategoryAdapter {
    /**
     * The constructor stores the caller's list reference; getItemCount and every bind read it
     * live, so later changes to it show only after the matching notify call.
     */
    public final ArrayList items;
    /**
     * Host passed to the constructor; its runtime type follows kind.
     */
    public final Object owner;
    public final Context context;
    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the most recently inflated
     * binding; each holder keeps its own reference.
     */
    public Object binding;
    /**
     * Fixed by the constructor. The switches in all four overrides branch on it, and any value
     * other than 0 to 4 falls into the kind 5 default branches.
     */
    public final int kind;

    /**
     * Kind 4: items must be SearchOptions, drawn as GalleryHolder rows; a null list fails the
     * Kotlin null check at once.
     */
    public MultiTypeCartAdapter(ArrayList arrayList, OnItemSelectListener optionsHost, Context context) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.items = arrayList;
        this.owner = optionsHost;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Every kind counts items the same way, so the branches return the same value.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.kind) {
            // Kind 5 returns the position as the view type, so RecyclerView never reuses a holder
            // made for one position at another; onCreateViewHolder ignores the type.
            case 5:
                return i;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        switch (this.kind) {
            case 0: {
                CartRowViewHolder cartRowViewHolder = (CartRowViewHolder) baseViewHolder;
                Object obj = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                // Kind 0 rows are NamedFlag items; enabled chooses between two icon drawables.
                NamedFlag namedFlag = (NamedFlag) obj;
                SearchItemBinding searchItemBinding = cartRowViewHolder.binding;
                searchItemBinding.labelText.setText(AppUtilsKt.capitalizeFirst(namedFlag.name));
                AppCompatImageView appCompatImageView = searchItemBinding.iconImage;
                if (namedFlag.enabled) {
                    appCompatImageView.setImageResource(2131165539);
                } else {
                    appCompatImageView.setImageResource(2131165529);
                }
                MultiTypeCartAdapter multiTypeCartAdapter = cartRowViewHolder.adapter;
                View view = cartRowViewHolder.itemView;
                // Click code 17 and touch kind 0 tell the shared listener classes which row kind
                // fired; each kind passes its own codes.
                view.setOnClickListener(new RowClickListener(multiTypeCartAdapter, 17, namedFlag));
                view.setOnTouchListener(new TouchActionListener(0, multiTypeCartAdapter));
                // The last row has no divider
                View dividerView = searchItemBinding.dividerView;
                // Example: with 4 items, only the row at adapter position 3 hides its divider; a
                // one-item list hides it on its only row.
                if (cartRowViewHolder.getAdapterPosition() == multiTypeCartAdapter.items.size() - 1) {
                    dividerView.setVisibility(8);
                } else {
                    dividerView.setVisibility(0);
                }
                return;
            }
            case 1: {
                CartFooterViewHolder cartFooterViewHolder = (CartFooterViewHolder) baseViewHolder;
                Object obj2 = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                NamedCode namedCode = (NamedCode) obj2;
                CameraZoomController cameraZoomController = cartFooterViewHolder.binding;
                ((TextView) cameraZoomController.pending).setText(AppUtilsKt.capitalizeFirst(namedCode.name));
                View container = (LinearLayoutCompat) cameraZoomController.callback;
                MultiTypeCartAdapter multiTypeCartAdapter = cartFooterViewHolder.adapter;
                String str2 = namedCode.code;
                // A null or empty code hides the whole image container; otherwise the code is
                // loaded as an image URL into the cache view and the container is shown.
                if (!(str2 == null || str2.equals(""))) {
                    Glide.with(multiTypeCartAdapter.context).load(str2).centerCrop().dontAnimate()
                            .into((AppCompatImageView) cameraZoomController.cache);
                    container.setVisibility(0);
                } else {
                    container.setVisibility(8);
                }
                View view4 = cartFooterViewHolder.itemView;
                view4.setOnClickListener(new RowClickListener(multiTypeCartAdapter, 18, namedCode));
                view4.setOnTouchListener(new TouchActionListener(1, multiTypeCartAdapter));
                return;
            }
            case 2: {
                CartSummaryViewHolder cartSummaryViewHolder = (CartSummaryViewHolder) baseViewHolder;
                Object obj3 = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                NamedOptions namedOptions = (NamedOptions) obj3;
                ((TextView) cartSummaryViewHolder.binding.second).setText(AppUtilsKt.capitalizeFirst(namedOptions.name));
                MultiTypeCartAdapter multiTypeCartAdapter = cartSummaryViewHolder.adapter;
                View view5 = cartSummaryViewHolder.itemView;
                view5.setOnClickListener(new RowClickListener(multiTypeCartAdapter, 19, namedOptions));
                view5.setOnTouchListener(new TouchActionListener(2, multiTypeCartAdapter));
                return;
            }
            case 3: {
                OrderFooterViewHolder orderFooterViewHolder = (OrderFooterViewHolder) baseViewHolder;
                Object obj4 = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                NamedValue namedValue = (NamedValue) obj4;
                ImageRowBinding imageRowBinding = orderFooterViewHolder.binding;
                imageRowBinding.labelText.setText(AppUtilsKt.capitalizeFirst(namedValue.name));
                MultiTypeCartAdapter multiTypeCartAdapter2 = orderFooterViewHolder.adapter;
                String str4 = namedValue.value;
                // A null or empty value skips loading and clears iconView.
                if (!(str4 == null || str4.equals(""))) {
                    Glide.with(multiTypeCartAdapter2.context).load(str4).centerCrop().dontAnimate()
                            .into(imageRowBinding.iconView);
                } else {
                    // Clearing matters because holders are reused; without it, a recycled row
                    // would keep the previous row's image.
                    Glide.with(multiTypeCartAdapter2.context).clear(imageRowBinding.iconView);
                }
                View view6 = orderFooterViewHolder.itemView;
                view6.setOnClickListener(new RowClickListener(multiTypeCartAdapter2, 20, namedValue));
                view6.setOnTouchListener(new TouchActionListener(3, multiTypeCartAdapter2));
                return;
            }
            case 4: {
                GalleryHolder galleryHolder = (GalleryHolder) baseViewHolder;
                Object obj5 = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue(obj5, "get(...)");
                SearchOptions searchOptions = (SearchOptions) obj5;
                app.ui.binding.FourViewBinding itemBinding = galleryHolder.binding;
                ((TextView) itemBinding.e_2).setText(searchOptions.title);
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) itemBinding.d;
                if (searchOptions.selected) {
                    appCompatImageButton.setImageResource(2131689495);
                } else {
                    appCompatImageButton.setImageResource(2131689477);
                }
                // Unlike the other kinds, this listener gets the holder and its owner, and no
                // touch listener is attached.
                galleryHolder.itemView.setOnClickListener(new RowClickListener(galleryHolder, 21, galleryHolder.owner));
                return;
            }
            default: {
                SaleProductViewHolder saleProductViewHolder = (SaleProductViewHolder) baseViewHolder;
                Object obj6 = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue(obj6, "get(...)");
                // Wraps the Product so that all fields read below come from SaleProductCard.
                SaleProductCard product = new SaleProductCard((Product) obj6);
                saleProductViewHolder.titleView.setText(product.title);
                saleProductViewHolder.subtitleView.setText(product.subtitle);
                TextView textView5 = saleProductViewHolder.availabilityText;
                MultiTypeCartAdapter multiTypeCartAdapter3 = saleProductViewHolder.adapter;
                // Only an available product with a stored delivery type shows the pickup text;
                // every other case lets deliveryText drive the line.
                if (!product.available || !AppUtilsKt.hasDeliveryType(multiTypeCartAdapter3.context)) {
                    String deliveryText = product.deliveryText;
                    // The literal "null", an empty string and "0" all count as no price. Example:
                    // "250" shows "от " plus formatPrice("250", true), while "0" shows the
                    // on-order text in price_text color.
                    if (!Intrinsics.areEqual(deliveryText, "null") && !Intrinsics.areEqual(deliveryText, "") && !Intrinsics.areEqual(deliveryText, "0")) {
                        textView5.setText("от " + AppUtilsKt.formatPrice(String.valueOf(deliveryText), true));
                    } else {
                        textView5.setText("под заказ");
                        textView5.setTextColor(ContextCompat.getColor(multiTypeCartAdapter3.context, R.color.price_text));
                    }
                } else {
                    textView5.setText("Доступно при самовывозе");
                    textView5.setTextColor(ContextCompat.getColor(multiTypeCartAdapter3.context, R.color.price_text));
                }
                String str6 = product.image1Url;
                AppCompatImageView appCompatImageView2 = saleProductViewHolder.imageView;
                // image1Url and image2Url are loaded into the same view; when both are set, the
                // second load replaces the first.
                if (str6 != null) {
                    Glide.with(multiTypeCartAdapter3.context).load(str6).centerCrop()
                            .dontAnimate().into(appCompatImageView2);
                }
                String str7 = product.image2Url;
                if (str7 != null) {
                    Glide.with(multiTypeCartAdapter3.context).load(str7).centerCrop()
                            .dontAnimate().into(appCompatImageView2);
                }
                TextView textView6 = saleProductViewHolder.badgeText;
                // The badge is only ever made visible here, showing badgeText, and only when
                // badgeId is set.
                if (product.badgeId != null) {
                    textView6.setVisibility(0);
                    textView6.setText(product.badgeText);
                }
                if (product.badgeImageUrl != null) {
                    AppCompatImageView appCompatImageView3 = saleProductViewHolder.badgeImage;
                    appCompatImageView3.setVisibility(0);
                    Glide.with(multiTypeCartAdapter3.context).load(product.badgeImageUrl).centerCrop()
                            .dontAnimate().into(appCompatImageView3);
                }
                TextView textView7 = saleProductViewHolder.noteText;
                String str9 = product.note;
                // The note is hidden when it is null, the string "null" or empty.
                if (str9 == null || str9.equals("null") || Intrinsics.areEqual(product.note, "")) {
                    textView7.setVisibility(8);
                } else {
                    textView7.setVisibility(0);
                    textView7.setText(product.note);
                }
                String str10 = product.labelColor;
                if (str10 != null && !str10.equals("null") && !Intrinsics.areEqual(product.labelColor, "")) {
                    // A valid labelColor tints the note background; a string that Color.parseColor
                    // rejects is logged and the tint is left as it was.
                    try {
                        int parseColor = Color.parseColor(product.labelColor);
                        textView7.setBackgroundTintList(ColorStateList.valueOf(parseColor));
                        // A gone badge becomes invisible so it keeps its layout space once a label
                        // color applies; a visible badge stays visible.
                        if (textView6.getVisibility() == 8) {
                            textView6.setVisibility(4);
                        }
                    } catch (Exception unused) {
                        Log.i("AppError", product.labelColor + " is not a color");
                    }
                }
                TextView textView8 = saleProductViewHolder.labelText;
                String str11 = product.label;
                // The label follows the same rule as the note: it is hidden for null, "null" or
                // empty.
                if (str11 == null || str11.equals("null") || Intrinsics.areEqual(product.label, "")) {
                    textView8.setVisibility(8);
                } else {
                    textView8.setVisibility(0);
                    textView8.setText(product.label);
                }
                String str12 = product.labelTextColor;
                if (str12 != null && !str12.equals("null") && !Intrinsics.areEqual(product.labelTextColor, "")) {
                    try {
                        // The one parsed labelTextColor sets both the label's text color and its
                        // background tint, with the same badge-space rule as above.
                        int parseColor2 = Color.parseColor(product.labelTextColor);
                        textView8.setTextColor(parseColor2);
                        textView8.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(product.labelTextColor)));
                        if (textView6.getVisibility() == 8) {
                            textView6.setVisibility(4);
                        }
                    } catch (Exception unused2) {
                        Log.i("AppError", product.labelTextColor + " is not a color");
                    }
                }
                String oldPriceText = String.valueOf(product.oldPrice);
                // The old price shows only when it is present, the product is not in the pickup
                // state, and it parses to a non-zero float. A non-numeric value makes parseFloat
                // throw NumberFormatException.
                if (!oldPriceText.equals("null") && ((!product.available || !AppUtilsKt.hasDeliveryType(multiTypeCartAdapter3.context)) && Float.parseFloat(String.valueOf(product.oldPrice)) != 0.0f)) {
                    ProfileBinding2 profileBinding2 = saleProductViewHolder.binding;
                    ((TextView) profileBinding2.dividerTwo).setVisibility(0);
                    String discountText = "от " + AppUtilsKt.formatPrice(String.valueOf(product.oldPrice), true);
                    TextView textView9 = (TextView) profileBinding2.dividerTwo;
                    textView9.setText(discountText);
                    textView9.setTextColor(Color.parseColor("#ff0000"));
                    TextView textView10 = profileBinding2.valueText;
                    // Reads whatever valueText already shows; this method never sets valueText
                    // itself, so its text comes from the layout or an earlier bind.
                    String obj8 = textView10.getText().toString();
                    // Strike out the previous price, keeping its three-character prefix
                    SpannableString spannableString = new SpannableString(obj8);
                    // The spans run from index 3 to the end, so the text must be at least 3
                    // characters long or setSpan throws. Example: "от 990" is 6 characters, so the
                    // spans cover "990".
                    spannableString.setSpan(new StrikethroughSpan(), 3, obj8.length(), 33);
                    spannableString.setSpan(new RelativeSizeSpan(0.75f), 3, obj8.length(), 33);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(multiTypeCartAdapter3.context, R.color.highlight_text)), 3, obj8.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView10.setText(spannableString);
                }
                View view7 = saleProductViewHolder.itemView;
                // Passes code 24 with the holder and adapter; no touch listener is set for this
                // kind.
                view7.setOnClickListener(new RowClickListener(saleProductViewHolder, 24, multiTypeCartAdapter3));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Kinds 0 to 3 inflate a layout and look up each child by id, building the binding
                // by hand.
                View view = LayoutInflater.from(this.context).inflate(2131493195, viewGroup, false);
                // missingId is the resource id named in the exception if a lookup fails; each
                // branch moves it to the next view's id around that lookup.
                int missingId = 2131297918;
                View dividerView = ViewBindings.findChildViewById(view, R.id.cart_search_row_divider_view);
                if (dividerView != null) {
                    missingId = 2131297919;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cart_search_row_image);
                    if (appCompatImageView != null) {
                        // The inflated root itself must be a ConstraintLayout; the cast throws
                        // ClassCastException otherwise.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cart_search_row_text);
                        if (textView != null) {
                            this.binding = new SearchItemBinding(constraintLayout, dividerView, appCompatImageView, textView);
                            SearchItemBinding searchItemBinding = (SearchItemBinding) this.binding;
                            Intrinsics.checkNotNull(searchItemBinding);
                            return new CartRowViewHolder(this, searchItemBinding);
                        }
                        missingId = 2131297923;
                    }
                }
                // Reached when any required child is missing; the message carries the resource
                // name of missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(this.context).inflate(2131493196, viewGroup, false);
                int missingId = 2131297920;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cart_footer_image);
                if (appCompatImageView != null) {
                    missingId = 2131297921;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.cart_footer_row);
                    if (linearLayoutCompat != null) {
                        LinearLayoutCompat rootLayout = (LinearLayoutCompat) view;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cart_search_row_text);
                        if (textView != null) {
                            // onBindViewHolder reads the image, row container and text back
                            // through cache, callback and pending, casting each to these view
                            // types.
                            this.binding = new CameraZoomController(rootLayout, appCompatImageView, linearLayoutCompat, textView);
                            CameraZoomController cameraZoomController = (CameraZoomController) this.binding;
                            Intrinsics.checkNotNull(cameraZoomController);
                            return new CartFooterViewHolder(this, cameraZoomController);
                        }
                        missingId = 2131297923;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(this.context).inflate(2131493197, viewGroup, false);
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cart_search_row_text);
                if (textView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297923)));
                }
                // Kind 2 wraps the root and its text in the shared ViewBindingHolder with code 14,
                // and bind reads the text as second.
                this.binding = new ViewBindingHolder(linearLayoutCompat, 14, textView);
                ViewBindingHolder summaryBinding = (ViewBindingHolder) this.binding;
                Intrinsics.checkNotNull(summaryBinding);
                return new CartSummaryViewHolder(this, summaryBinding);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(this.context).inflate(2131493198, viewGroup, false);
                int missingId = 2131297920;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cart_footer_image);
                if (appCompatImageView != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cart_search_row_text);
                    if (textView != null) {
                        this.binding = new ImageRowBinding(linearLayoutCompat, appCompatImageView, textView);
                        ImageRowBinding imageRowBinding = (ImageRowBinding) this.binding;
                        Intrinsics.checkNotNull(imageRowBinding);
                        return new OrderFooterViewHolder(this, imageRowBinding);
                    }
                    missingId = 2131297923;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 4: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Kinds 4 and 5 use the binding classes' own inflate helpers instead of manual
                // lookups.
                this.binding = app.ui.binding.FourViewBinding.inflateNoticeRow(LayoutInflater.from(this.context), viewGroup);
                app.ui.binding.FourViewBinding itemBinding = (app.ui.binding.FourViewBinding) this.binding;
                Intrinsics.checkNotNull(itemBinding);
                return new GalleryHolder(this, itemBinding);
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                this.binding = ProfileBinding2.inflate(LayoutInflater.from(this.context), viewGroup);
                ProfileBinding2 profileBinding2 = (ProfileBinding2) this.binding;
                Intrinsics.checkNotNull(profileBinding2);
                return new SaleProductViewHolder(this, profileBinding2);
            }
        }
    }

    /**
     * Kind 2: items must be NamedOptions; the host is kept as owner.
     */
    public MultiTypeCartAdapter(ArrayList arrayList, NotificationParams notificationParams, Context context) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.items = arrayList;
        this.owner = notificationParams;
        this.context = context;
    }

    /**
     * Kind 3: items must be NamedValue rows with optional image URLs.
     */
    public MultiTypeCartAdapter(ArrayList arrayList, MultiCallback multiCallback, Context context) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.items = arrayList;
        this.owner = multiCallback;
        this.context = context;
    }

    /**
     * The byte argument only selects this overload over the kind 1 one; its value is never read.
     */
    public MultiTypeCartAdapter(ArrayList arrayList, FragmentHolder fragmentHolder, Context context, byte b) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.items = arrayList;
        this.owner = fragmentHolder;
        this.context = context;
    }

    public MultiTypeCartAdapter(ArrayList arrayList, FragmentHolder fragmentHolder, Context context) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.items = arrayList;
        this.owner = fragmentHolder;
        this.context = context;
    }

    /**
     * The byte only separates this kind 5 overload from the kind 3 one with the same first three
     * parameters.
     */
    public MultiTypeCartAdapter(ArrayList arrayList, MultiCallback multiCallback, Context context, byte b) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.items = arrayList;
        this.owner = multiCallback;
        this.context = context;
    }
}
