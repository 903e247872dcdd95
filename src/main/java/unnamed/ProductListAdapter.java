/*
 * Fills recycled product-card views from a list of Product rows for a RecyclerView.
 * onCreateViewHolder notifies the listener and inflates a card. onBindViewHolder first resets the
 * card's optional views, then reapplies text, images, price status, icons, animation and click
 * handlers from the product and the adapter's mode. Banner slots depend on the row position and on
 * static state that every adapter instance shares. bindProduct hands the banner area to the
 * listener, and applyOldPrice rewrites whatever text priceView holds at the moment it is called.
 */
package unnamed;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;
import androidx.recyclerview.widget.RecyclerView;


import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.TextUtils;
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

import com.airbnb.lottie.LottieAnimationView;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Adapter that binds Product rows into product cards. Every bannerInterval-th row also hosts a
 * banner card, and the last row may get an extra text view. Layout and actions depend on mode (0
 * to 5).
 */
public final class ProductListAdapter extends RecyclerView.Adapter {
    public final FragmentManager itemFormatter;
    /**
     * Supplies the labels, the enabled flag and the last-row text, and receives the banner bind
     * callbacks from bindProduct.
     */
    public final ItemEventListener listener;
    /**
     * Held as passed, not copied, so changes to the caller's list change both getItemCount and the
     * last-row checks in binding.
     */
    public final ArrayList items;
    /**
     * Chooses the branch for the name view, rating, price status, action icons and old-price
     * display. Values outside 0 to 5 skip the mode-specific branches.
     */
    public final int mode;
    public final Context context;
    /**
     * Static, so it is shared by all adapters. A value of zero or less turns banner slots off,
     * because bannerIndex then stays -1.
     */
    public static int bannerInterval = 4;
    /**
     * Keys of banner slots already requested through bindProduct with no cached data. A later bind
     * of the same slot only reshows the card instead of asking the listener again.
     */
    public static final LinkedHashSet requestedBannerKeys = new LinkedHashSet();
    /**
     * Keyed by Analytics.buildKey(position, modeKey). Values are read as CachedPrice and replayed
     * through onItemUpdated when a banner slot is bound.
     */
    public static final LinkedHashMap cachedBanners = new LinkedHashMap();
    /**
     * An uncached banner whose ordinal plus one exceeds this count is hidden. At 0, only cached
     * banners appear.
     */
    public static int minVisibleCount = 0;

    public ProductListAdapter(ArrayList items, ItemEventListener itemEventListener, FragmentActivity hostActivity, Context context, FragmentManager formatter, FragmentManager itemFormatter, int mode) {
        super();
        this.items = items;
        this.listener = itemEventListener;
        this.context = context;
        this.itemFormatter = itemFormatter;
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The items must be Product and the holder a ProductViewHolder2, or the casts throw.
        Product product = (Product) this.items.get(position);
        String imageUrl = product.imagePath;
        View thumbnailIcon = ((ProductViewHolder2) holder).thumbnailIcon;
        AppCompatImageView iconImage = ((ProductViewHolder2) holder).iconImage;
        TextView hoursText = ((ProductViewHolder2) holder).hoursText;
        TextView addressText = ((ProductViewHolder2) holder).addressText;
        AppCompatImageView favoriteIcon = ((ProductViewHolder2) holder).favoriteIcon;
        TextView badgeText = ((ProductViewHolder2) holder).badgeText;
        LottieAnimationView animationView = ((ProductViewHolder2) holder).animationView;
        LottieAnimationView animationDrawable = animationView;
        AppCompatImageView shareIcon = ((ProductViewHolder2) holder).shareIcon;
        boolean isPickupAvailable = product.recepture;
        String fallbackImageUrl = product.rlsImagePath;
        String name = product.name;
        String subtitle = product.firm;
        Integer rating = product.avgRating;
        Double price = product.price;
        String address = product.label;
        String addressBackgroundColor = product.labelColor;
        String hours = product.labelKit;
        String hoursBackgroundColor = product.labelKitColor;
        String brandTemplate = product.messageGift;
        String priceValue = product.giftPriceString;
        String nameTemplate = product.labelGift;
        String favoriteIconUrl = product.thumbnailCard;
        boolean favorite = product.favorite;
        Integer distanceValue = product.saleNumber;
        String distance = product.saleTitle;
        boolean hasAnimation = product.isVideo;
        boolean animationEnabled = product.autoplay;
        boolean showPhones = product.segmentSale;
        String labelValue = product.segmentDate;
        String productType = product.type;
        String metroLink = product.adLabelHint;
        ProductListAdapter adapter = ((ProductViewHolder2) holder).adapter;
        ProductCardBinding binding = ((ProductViewHolder2) holder).binding;
        ViewGroup rootLayout = binding.rootLayout;
        View personalDiscountWrapper = binding.personalDiscountWrapper;
        LinearLayoutCompat bannerItemContainer = (LinearLayoutCompat) binding.bannerView.components;
        View bannerItem = binding.bannerCardView;
        // Walks the children from last to first so that removeViewAt does not shift indexes still
        // to be visited. It removes extra views tagged "product_erid_view" that an earlier bind of
        // this recycled holder added.
        int childIndex = rootLayout.getChildCount() - 1;
        while (true) {
            if (-1 >= childIndex) {
                break;
            }
            if (Intrinsics.areEqual(rootLayout.getChildAt(childIndex).getTag(), "product_erid_view")) {
                rootLayout.removeViewAt(childIndex);
            }
            childIndex--;
        }
        ((ProductViewHolder2) holder).headerRow.setVisibility(8);
        // Resets the card because holders are recycled. Any view that no branch below touches
        // keeps these defaults. The Android visibility values are 0 VISIBLE, 4 INVISIBLE and 8
        // GONE.
        bannerItemContainer.setTag(null);
        badgeText.setVisibility(0);
        ((ProductViewHolder2) holder).priceText.setVisibility(0);
        ((ProductViewHolder2) holder).oldPriceText.setVisibility(8);
        binding.personalDiscountArrow.setVisibility(8);
        personalDiscountWrapper.setVisibility(8);
        thumbnailIcon.setVisibility(8);
        ((ProductViewHolder2) holder).actionButton.setVisibility(8);
        shareIcon.setVisibility(8);
        ((ProductViewHolder2) holder).statusIcon.setVisibility(8);
        ((ProductViewHolder2) holder).separator.setVisibility(8);
        favoriteIcon.setVisibility(8);
        Context context = adapter.context;
        ArrayList items = adapter.items;
        ItemEventListener listener = adapter.listener;
        int mode = adapter.mode;
        // Restores the theme tint so that a previous product's custom label color does not carry
        // over. A valid color string further down replaces it.
        addressText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorMainTheme));
        hoursText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorMainTheme));
        // Every bannerInterval-th row hosts a banner; bannerIndex is that banner's ordinal, or -1.
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        int bannerIndex;
        // Example with interval 4: position 3 becomes 4, which divides evenly, giving bannerIndex
        // 0. Position 7 gives 1, and position 5 gives -1. NO_POSITION (-1) also gives -1.
        if (bindingAdapterPosition != -1) {
            int interval = ProductListAdapter.bannerInterval;
            if (interval > 0) {
                bindingAdapterPosition++;
                if (bindingAdapterPosition % interval == 0) {
                    bannerIndex = bindingAdapterPosition / interval - 1;
                } else {
                    bannerIndex = -1;
                }
            } else {
                bannerIndex = -1;
            }
        } else {
            bannerIndex = -1;
        }
        boolean isBannerSlot = bannerIndex >= 0;
        String label2 = listener.getLabel2();
        // If the listener's label is blank, the key part is "mode_" plus the mode, for example
        // "mode_3". It is combined with the position to form the cache and request keys.
        String modeKey = StringsKt.isBlank(label2) ? "mode_" + mode : label2;
        boolean hasBanner;
        if (isBannerSlot) {
            Object cached = cachedBanners.get(Analytics.buildKey(holder.getBindingAdapterPosition(), modeKey));
            // There are three cases. A cached banner is replayed. An uncached banner past
            // minVisibleCount is hidden. Otherwise the banner is requested once. With
            // minVisibleCount 2, ordinals 0 and 1 are requested and ordinal 2 is hidden.
            if (cached != null) {
                adapter.bindProduct(binding, holder.getBindingAdapterPosition(), bannerIndex, (CachedPrice) cached);
                hasBanner = true;
            } else if (bannerIndex + 1 > minVisibleCount) {
                bannerItem.setVisibility(8);
                hasBanner = false;
            } else {
                String bannerKey = Analytics.buildKey(holder.getBindingAdapterPosition(), modeKey);
                Set requestedKeys = requestedBannerKeys;
                // Already requested: the banner container is tagged with the position and shown
                // without calling the listener again.
                if (requestedKeys.contains(bannerKey)) {
                    bannerItemContainer.setTag(Integer.valueOf(holder.getBindingAdapterPosition()));
                    bannerItem.setVisibility(0);
                } else {
                    // The key is recorded before bindProduct so that later binds of this slot take
                    // the branch above.
                    requestedKeys.add(Analytics.buildKey(holder.getBindingAdapterPosition(), modeKey));
                    adapter.bindProduct(binding, holder.getBindingAdapterPosition(), bannerIndex, null);
                }
                hasBanner = true;
            }
        } else {
            if (mode == 5) {
                bannerItem.setVisibility(8);
            }
            hasBanner = false;
        }
        // Only on the last row, when the listener is not enabled and getName() is non-empty. The
        // added view carries the tag that the removal loop at the top looks for.
        if (!listener.isEnabled() && holder.getBindingAdapterPosition() == items.size() - 1) {
            String eridText = listener.getName();
            if (eridText != null && eridText.length() != 0) {
                TextView eridView = new TextView(context);
                WeightedLayoutParams layoutParams = new WeightedLayoutParams(-1, -2);
                layoutParams.setMargins(AppUtilsKt.dpToPx(16, context), 0, AppUtilsKt.dpToPx(16, context), AppUtilsKt.dpToPx(16, context));
                eridView.setLayoutParams(layoutParams);
                eridView.setTag("product_erid_view");
                eridView.setText(eridText);
                eridView.setTextSize(13.0f);
                eridView.setTextColor(context.getColor(R.color.colorTextMediumDark));
                eridView.setEllipsize(TextUtils.TruncateAt.END);
                eridView.setPadding(AppUtilsKt.dpToPx(12, context), AppUtilsKt.dpToPx(8, context), AppUtilsKt.dpToPx(12, context), AppUtilsKt.dpToPx(8, context));
                eridView.setBackground(context.getDrawable(R.drawable.button_round_medium_fill));
                eridView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorGreyLighter));
                eridView.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                ((ProductViewHolder2) holder).rootLayout.addView(eridView);
            }
        }
        // Mode 4 shows the compact name view and every other mode shows the regular one. The
        // unused view is hidden, so a recycled card never shows both.
        if (mode == 4) {
            ((ProductViewHolder2) holder).compactNameText.setText(name);
            ((ProductViewHolder2) holder).compactNameText.setVisibility(0);
            ((ProductViewHolder2) holder).nameText.setVisibility(8);
        } else {
            ((ProductViewHolder2) holder).nameText.setText(name);
            ((ProductViewHolder2) holder).nameText.setVisibility(0);
            ((ProductViewHolder2) holder).compactNameText.setVisibility(8);
        }
        if (subtitle == null || subtitle.equals("")) {
            ((ProductViewHolder2) holder).tertiaryText.setVisibility(8);
        } else {
            ((ProductViewHolder2) holder).tertiaryText.setText(subtitle);
            ((ProductViewHolder2) holder).tertiaryText.setVisibility(0);
        }
        // Mode 4 hides the rating row, and mode 5 hides it for "discountKit" products. Other modes
        // set the rating without changing the row's visibility.
        if (mode != 4) {
            if (mode == 5) {
                if (productType.equals("discountKit")) {
                    ((ProductViewHolder2) holder).ratingRow.setVisibility(8);
                } else {
                    ((ProductViewHolder2) holder).ratingRow.setVisibility(0);
                    ((ProductViewHolder2) holder).ratingBar.setRating(rating.intValue());
                }
            } else {
                ((ProductViewHolder2) holder).ratingBar.setRating(rating.intValue());
            }
        } else {
            ((ProductViewHolder2) holder).ratingRow.setVisibility(8);
        }
        // In modes 1 and 2, when a pickup-available product meets a selected pickup option, the
        // pickup text wins over stock. Otherwise a null or zero quantity shows the out-of-stock
        // text in the warning color. A non-zero price shows "от " plus the formatted price, and a
        // zero price shows the order text.
        if (mode == 1 || mode == 2) {
            if (isPickupAvailable && AppUtilsKt.isPickupSelected(context)) {
                adapter.setStatusText(badgeText, "Доступно при самовывозе", R.color.colorText);
            } else {
                Integer stock = product.quantity;
                // Reduces to quantity being non-null and non-zero. For example, quantity 3 with
                // price 120.0 formats "120.0" into the "от " text.
                if ((stock == null || stock.intValue() != 0) && product.quantity != null) {
                    if (!Intrinsics.areEqual(price, 0.0d)) {
                        adapter.setStatusText(badgeText, "от ".concat(AppUtilsKt.formatPrice(String.valueOf(price.doubleValue()), true)), R.color.colorTextDark);
                        adapter.applyOldPrice(product, binding);
                    } else {
                        adapter.setStatusText(badgeText, "Под заказ", R.color.colorText);
                    }
                } else {
                    adapter.setStatusText(badgeText, "Нет в наличии", R.color.colorWarning);
                }
            }
        } else if (mode == 4) {
            // Mode 4 follows the same stock rules, but writes the price into priceText instead of
            // badgeText. It also hides priceView and shows the wrapper that applyOldPrice fills in
            // this mode.
            if (!isPickupAvailable || !AppUtilsKt.isPickupSelected(context)) {
                Integer stock = product.quantity;
                if ((stock == null || stock.intValue() != 0) && product.quantity != null) {
                    if (!Intrinsics.areEqual(price, 0.0d)) {
                        adapter.setStatusText(((ProductViewHolder2) holder).priceText, "от ".concat(AppUtilsKt.formatPrice(String.valueOf(price.doubleValue()), true)), R.color.colorTextDark);
                        adapter.applyOldPrice(product, binding);
                        binding.priceView.setVisibility(8);
                        personalDiscountWrapper.setVisibility(0);
                    } else {
                        adapter.setStatusText(badgeText, "Под заказ", R.color.colorText);
                    }
                } else {
                    adapter.setStatusText(badgeText, "Нет в наличии", R.color.colorWarning);
                }
            } else {
                adapter.setStatusText(badgeText, "Доступно при самовывозе", R.color.colorText);
            }
        } else if (mode == 0 || mode == 3 || mode == 5) {
            if (isPickupAvailable && AppUtilsKt.isPickupSelected(context)) {
                adapter.setStatusText(badgeText, "Доступно при самовывозе", R.color.colorText);
            } else if (!Intrinsics.areEqual(price, 0.0d)) {
                adapter.setStatusText(badgeText, "от ".concat(AppUtilsKt.formatPrice(String.valueOf(price.doubleValue()), true)), R.color.colorTextDark);
                adapter.applyOldPrice(product, binding);
            } else {
                adapter.setStatusText(badgeText, "Под заказ", R.color.colorText);
            }
        }
        // Tries imagePath, then rlsImagePath. With neither, the Glide request is cleared so a
        // pending load for a previous product cannot land in this recycled view, and the
        // placeholder is shown.
        if (imageUrl != null) {
            Glide.with(context).load(imageUrl).into(iconImage);
        } else if (fallbackImageUrl != null) {
            Glide.with(context).load(fallbackImageUrl).into(iconImage);
        } else {
            RequestManager requestManager = Glide.with(iconImage);
            requestManager.clear(iconImage);
            iconImage.setImageResource(R.drawable.no_image);
        }
        // Shown only when saleNumber is non-null and saleTitle is not "".
        if (distanceValue != null && !Intrinsics.areEqual(distance, "")) {
            ((ProductViewHolder2) holder).distanceText.setVisibility(0);
            ((ProductViewHolder2) holder).distanceText.setText(distance);
        } else {
            ((ProductViewHolder2) holder).distanceText.setVisibility(8);
        }
        // Clearing the request on the else branch stops an earlier product's icon load from
        // reappearing after the icon is hidden.
        if (favoriteIconUrl != null) {
            favoriteIcon.setVisibility(0);
            Glide.with(context).load(favoriteIconUrl).into(favoriteIcon);
        } else {
            RequestManager requestManager = Glide.with(context);
            requestManager.clear(favoriteIcon);
            favoriteIcon.setVisibility(8);
        }
        // The literal string "null" is treated as absent, like null and "".
        if (address == null || address.equals("null") || address.equals("")) {
            addressText.setVisibility(8);
        } else {
            addressText.setVisibility(0);
            addressText.setText(address);
        }
        // When parsing fails, the failure is only logged, and the tint stays at the theme color
        // set during the reset.
        if (addressBackgroundColor != null && !addressBackgroundColor.equals("null") && !addressBackgroundColor.equals("")) {
            try {
                addressText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(addressBackgroundColor)));
            } catch (Exception unused) {
                Log.i("ExampleAppError", addressBackgroundColor.concat(" is not a color"));
            }
        }
        if (hours == null || hours.equals("null") || hours.equals("")) {
            hoursText.setVisibility(8);
        } else {
            hoursText.setVisibility(0);
            hoursText.setText(hours);
        }
        if (hoursBackgroundColor != null && !hoursBackgroundColor.equals("null") && !hoursBackgroundColor.equals("")) {
            try {
                hoursText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(hoursBackgroundColor)));
            } catch (Exception unused2) {
                Log.i("ExampleAppError", hoursBackgroundColor.concat(" is not a color"));
            }
        }
        // Every "%price%" is replaced with giftPriceString; String.valueOf turns a null one into
        // "null". For example, "from %price%" with "500" becomes "from 500".
        if (Intrinsics.areEqual(brandTemplate, "") || Intrinsics.areEqual(brandTemplate, "null") || brandTemplate == null) {
            ((ProductViewHolder2) holder).brandText.setVisibility(8);
        } else {
            ((ProductViewHolder2) holder).brandText.setText(StringsKt.replace(brandTemplate, "%price%", String.valueOf(priceValue), false));
            ((ProductViewHolder2) holder).brandText.setVisibility(0);
        }
        if (Intrinsics.areEqual(nameTemplate, "") || Intrinsics.areEqual(nameTemplate, "null") || nameTemplate == null) {
            ((ProductViewHolder2) holder).nameTemplateText.setVisibility(8);
        } else {
            ((ProductViewHolder2) holder).nameTemplateText.setText(StringsKt.replace(nameTemplate, "%price%", String.valueOf(priceValue), false));
            ((ProductViewHolder2) holder).nameTemplateText.setVisibility(0);
        }
        String workingValue = product.limitCount;
        if (Intrinsics.areEqual(workingValue, "") || Intrinsics.areEqual(workingValue, "null") || workingValue == null) {
            ((ProductViewHolder2) holder).workingText.setVisibility(8);
        } else {
            ((ProductViewHolder2) holder).workingText.setText(workingValue);
            ((ProductViewHolder2) holder).workingText.setVisibility(0);
        }
        // Modes 0, 1 and 5 share one rule. "discountKit" products show the status icon and
        // separator, and shareIcon turns INVISIBLE so it keeps its space. Other products get a
        // thumbnail click handler and a favorite icon matching the product's flag.
        if (mode == 0 || mode == 1) {
            if (productType.equals("discountKit")) {
                thumbnailIcon.setVisibility(8);
                shareIcon.setVisibility(4);
                ((ProductViewHolder2) holder).statusIcon.setVisibility(0);
                ((ProductViewHolder2) holder).separator.setVisibility(0);
            } else {
                thumbnailIcon.setVisibility(0);
                thumbnailIcon.setOnClickListener(new CardClickListener(adapter, product, 0));
                shareIcon.setVisibility(0);
                ((ProductViewHolder2) holder).statusIcon.setVisibility(8);
                ((ProductViewHolder2) holder).separator.setVisibility(8);
                if (favorite) {
                    shareIcon.setImageResource(R.drawable.favorite);
                } else {
                    shareIcon.setImageResource(R.drawable.favorite_inactive);
                }
                shareIcon.setOnClickListener(new FavoriteClickListener((ProductViewHolder2) holder, adapter, product, 0));
            }
        } else if (mode == 2) {
            // Modes 2 and 3 also show shareIcon, with the defer image or the favorite state image.
            // They differ from mode 0 only in the last FavoriteClickListener argument.
            shareIcon.setVisibility(0);
            shareIcon.setImageResource(R.drawable.defer);
            shareIcon.setOnClickListener(new FavoriteClickListener((ProductViewHolder2) holder, adapter, product, 1));
        } else if (mode == 3) {
            shareIcon.setVisibility(0);
            if (favorite) {
                shareIcon.setImageResource(R.drawable.favorite);
            } else {
                shareIcon.setImageResource(R.drawable.favorite_inactive);
            }
            shareIcon.setOnClickListener(new FavoriteClickListener((ProductViewHolder2) holder, adapter, product, 2));
        } else if (mode == 4) {
            // Mode 4 replaces the icons with the action button, whose CardClickListener gets 1
            // instead of 0.
            thumbnailIcon.setVisibility(8);
            ((ProductViewHolder2) holder).actionButton.setVisibility(0);
            ((ProductViewHolder2) holder).actionButton.setOnClickListener(new CardClickListener(adapter, product, 1));
            shareIcon.setVisibility(8);
        } else if (mode == 5) {
            if (productType.equals("discountKit")) {
                thumbnailIcon.setVisibility(8);
                shareIcon.setVisibility(4);
                ((ProductViewHolder2) holder).statusIcon.setVisibility(0);
                ((ProductViewHolder2) holder).separator.setVisibility(0);
            } else {
                thumbnailIcon.setVisibility(0);
                thumbnailIcon.setOnClickListener(new CardClickListener(adapter, product, 0));
                shareIcon.setVisibility(0);
                ((ProductViewHolder2) holder).statusIcon.setVisibility(8);
                ((ProductViewHolder2) holder).separator.setVisibility(8);
                if (favorite) {
                    shareIcon.setImageResource(R.drawable.favorite);
                } else {
                    shareIcon.setImageResource(R.drawable.favorite_inactive);
                }
                shareIcon.setOnClickListener(new FavoriteClickListener((ProductViewHolder2) holder, adapter, product, 0));
            }
        }
        if (showPhones) {
            ((ProductViewHolder2) holder).phonesRow.setVisibility(0);
        } else {
            ((ProductViewHolder2) holder).phonesRow.setVisibility(8);
        }
        if (labelValue == null || labelValue.equals("")) {
            ((ProductViewHolder2) holder).labelRow.setVisibility(8);
        } else {
            ((ProductViewHolder2) holder).labelText.setText(labelValue);
            ((ProductViewHolder2) holder).labelRow.setVisibility(0);
        }
        // The last row without a banner keeps the divider's space but hides it. All other rows
        // show the divider.
        if (holder.getBindingAdapterPosition() + 1 == items.size() && !hasBanner) {
            ((ProductViewHolder2) holder).divider.setVisibility(4);
        } else {
            ((ProductViewHolder2) holder).divider.setVisibility(0);
        }
        java.util.HashMap animationResources = AppConstants.iconResourceMap;
        // The resource is looked up by the global animationStyle, and null means no animation. The
        // view is hidden, made transparent and stopped before the check so that a recycled card
        // never keeps a running animation.
        Integer animationRes = (Integer) animationResources.get(Integer.valueOf(AppConstants.animationStyle));
        ((ProductViewHolder2) holder).footerRow.setVisibility(8);
        animationView.setVisibility(8);
        animationView.setAlpha(0.0f);
        animationView.cancelAnimation();
        // Runs only for products flagged as video with autoplay, and only when a resource exists.
        // Style 1 sizes the view to 145dp square, styles 2 and 3 to 140dp, and other styles keep
        // the current layout params.
        if (hasAnimation && animationEnabled && animationRes != null) {
            ((ProductViewHolder2) holder).footerRow.setVisibility(0);
            ViewGroup.LayoutParams animationLayoutParams = animationView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) animationLayoutParams;
            int animationStyle = AppConstants.animationStyle;
            if (animationStyle == 1) {
                marginLayoutParams.width = AppUtilsKt.dpToPx(145, context);
                marginLayoutParams.height = AppUtilsKt.dpToPx(145, context);
                marginLayoutParams.topMargin = AppUtilsKt.dpToPx(0, context);
                animationView.setLayoutParams(marginLayoutParams);
            } else if (animationStyle != 2) {
                if (animationStyle == 3) {
                    marginLayoutParams.width = AppUtilsKt.dpToPx(140, context);
                    marginLayoutParams.height = AppUtilsKt.dpToPx(140, context);
                    marginLayoutParams.topMargin = AppUtilsKt.dpToPx(0, context);
                    animationView.setLayoutParams(marginLayoutParams);
                }
            } else {
                marginLayoutParams.width = AppUtilsKt.dpToPx(140, context);
                marginLayoutParams.height = AppUtilsKt.dpToPx(140, context);
                marginLayoutParams.topMargin = AppUtilsKt.dpToPx(0, context);
                animationView.setLayoutParams(marginLayoutParams);
            }
            Integer animationResId = (Integer) animationResources.get(Integer.valueOf(AppConstants.animationStyle));
            if (animationResId != null) {
                animationView.setAnimation(animationResId.intValue());
                animationView.setVisibility(0);
                // Fades in from the alpha 0 set above over 500 ms.
                animationView.animate().alpha(1.0f).setDuration(500L).withStartAction(new ActionRunnable(17, animationView)).start();
                LottieFadeOutListener lottieFadeOutListener = new LottieFadeOutListener(animationView, adapter, product, (ProductViewHolder2) holder);
                // Drop listeners left from an earlier bind so only this item's listener remains.
                animationDrawable.removeAllAnimatorListeners();
                animationDrawable.addAnimatorListener(lottieFadeOutListener);
            }
        } else {
            ((ProductViewHolder2) holder).footerRow.setVisibility(8);
            animationView.setVisibility(8);
            animationView.setAlpha(0.0f);
            animationView.cancelAnimation();
            // Removing the listeners here stops a recycled view from keeping a fade-out listener
            // bound to an earlier product.
            animationDrawable.removeAllAnimatorListeners();
        }
        if (metroLink == null || metroLink.equals("")) {
            ((ProductViewHolder2) holder).metroText.setVisibility(8);
        } else {
            ((ProductViewHolder2) holder).metroText.setVisibility(0);
            ((ProductViewHolder2) holder).metroText.setOnClickListener(new ActionClickListener(metroLink, 8, adapter));
        }
        ((ProductViewHolder2) holder).clickArea.setOnClickListener(new CardClickListener(adapter, product, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Runs once per created holder, not per bind, so the listener hears only when RecyclerView
        // inflates a new card.
        this.listener.onRefresh();
        ProductCardBinding binding = ProductCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ProductViewHolder2(this, binding);
    }

    /**
     * Here position is the banner ordinal and adapterPosition is the row. The container is tagged
     * with the row and the banner card is shown. Cached data is then passed to onItemUpdated,
     * while null asks the listener to build the banner through onItemChanged.
     */
    public final void bindProduct(ProductCardBinding binding, int adapterPosition, int position, CachedPrice cachedPrice) {
        ComponentRuntime componentRuntime = binding.bannerView;
        ((LinearLayoutCompat) componentRuntime.components).setTag(Integer.valueOf(adapterPosition));
        binding.bannerCardView.setVisibility(0);
        if (cachedPrice != null) {
            this.listener.onItemUpdated(cachedPrice.data, cachedPrice.index, componentRuntime);
        } else {
            this.listener.onItemChanged(position, componentRuntime, adapterPosition);
        }
    }

    /**
     * colorRes is a color resource id, resolved through the adapter's context.
     */
    public final void setStatusText(TextView textView, String text, int colorRes) {
        textView.setText(text);
        textView.setTextColor(this.context.getColor(colorRes));
    }

    /**
     * A null or zero salePrice changes nothing, except that mode 4 hides its sale views. A
     * pickup-available product with pickup selected also only hides them in mode 4. Mode 4
     * otherwise shows "от " plus salePrice next to the arrow.
     */
    public final void applyOldPrice(Product product, ProductCardBinding binding) {
        TextView priceView = binding.priceView;
        View personalDiscountArrow = binding.personalDiscountArrow;
        TextView personalSalePriceView = binding.personalSalePriceView;
        Double oldPrice = product.salePrice;
        boolean isPickupAvailable = product.recepture;
        int warningColor = R.color.colorWarning;
        int mode = this.mode;
        if (oldPrice == null || Intrinsics.areEqual(oldPrice, 0.0d)) {
            if (mode == 4) {
                personalSalePriceView.setVisibility(8);
                personalDiscountArrow.setVisibility(8);
                return;
            }
            return;
        }
        Context context = this.context;
        if (!isPickupAvailable || !AppUtilsKt.isPickupSelected(context)) {
            if (mode == 4) {
                personalSalePriceView.setText("от ".concat(AppUtilsKt.formatPrice(String.valueOf(oldPrice.doubleValue()), true)));
                personalSalePriceView.setVisibility(0);
                personalDiscountArrow.setVisibility(0);
                return;
            }
            // Other modes put the old-price text before priceView's current text. The old-price
            // part gets the warning color. The range from one past its length to the end is struck
            // through and shrunk to 75%, so with a length of 9 the span starts at 10. 33 is
            // SPAN_INCLUSIVE_EXCLUSIVE.
            String oldPriceText = "от ".concat(AppUtilsKt.formatPrice(String.valueOf(oldPrice.doubleValue()), true));
            String join = AppUtils.join(oldPriceText, " ", priceView.getText().toString());
            SpannableString spannableString = new SpannableString(join);
            spannableString.setSpan(new StrikethroughSpan(), oldPriceText.length() + 1, join.length(), 33);
            spannableString.setSpan(new RelativeSizeSpan(0.75f), oldPriceText.length() + 1, join.length(), 33);
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(warningColor)), 0, oldPriceText.length(), 33);
            priceView.setText(spannableString);
            return;
        }
        if (mode == 4) {
            personalSalePriceView.setVisibility(8);
            personalDiscountArrow.setVisibility(8);
        }
    }
}
