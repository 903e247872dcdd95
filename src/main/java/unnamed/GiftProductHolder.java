/*
 * Fills one gift-offer row in a RecyclerView from a GiftItem and keeps its choose button in step
 * with the cart and the current selection. bind sets every text, image, badge, price and click
 * listener, then hands the button and row enablement to updateButtonState. updateButtonState reads
 * shared state: the cart database held by the owning AddGiftToCartFragment and the selected id
 * stored on SectionAdapter. bindSelection redraws only that button state, so a selection change
 * need not rebind the whole row. A second constructor builds the holder for a template adapter row
 * that has only an image and a number view.
 */
package unnamed;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.database.CartDatabase;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.R;

public final class GiftProductHolder extends RecyclerView.ViewHolder {

    /**
     * Adapter whose context and selection fields updateButtonState reads, and which receives link
     * and item clicks; it is null for holders built by the template constructor.
     */
    public final SectionAdapter handler;
    /**
     * Row views for the gift layout; bind and updateButtonState read only from this binding, so it
     * must be non-null for them.
     */
    public final CheckRegistrationBinding binding;

    public GiftProductHolder(SectionAdapter sectionAdapter, CheckRegistrationBinding checkRegistrationBinding) {
        super((ConstraintLayout) checkRegistrationBinding.root);
        this.handler = sectionAdapter;
        this.binding = checkRegistrationBinding;
    }

    public final void bind(GiftItem giftItem) {
        // Calling getClass fails at once with NullPointerException on a null item, before any view
        // is touched.
        giftItem.getClass();
        Double salePrice = giftItem.salePrice;
        double price = giftItem.price;
        String priceLabel = giftItem.priceLabel;
        String imageUrl = giftItem.imageUrl;
        CheckRegistrationBinding binding = this.binding;
        TextView priceText = (TextView) binding.priceText;
        View linkDivider = binding.linkDivider;
        TextView giftText = (TextView) binding.giftText;
        View root = (ConstraintLayout) binding.root;
        TextView priceTemplateText = (TextView) binding.priceTemplateText;
        TextView salePriceText = (TextView) binding.salePriceText;
        View linkText = (TextView) binding.linkText;
        TextView noteText = (TextView) binding.noteText;
        AppCompatImageView extraImage = (AppCompatImageView) binding.extraImage;
        AppCompatImageView productImage = (AppCompatImageView) binding.productImage;
        Context context = root.getContext();
        TextView badgeText = binding.badgeText;
        // Both badges get a default tint on every bind, so a recycled row never keeps a colour
        // from the previous item unless a badge colour below replaces it.
        badgeText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorWarning));
        TextView secondBadgeText = (TextView) binding.secondBadgeText;
        secondBadgeText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorMainTheme));
        ((TextView) binding.titleText).setText(FormatUtils.displayText(giftItem.title));
        TextView subtitleText = binding.subtitleText;
        String subTitle = giftItem.subtitle;
        subtitleText.setText(subTitle == null ? "" : subTitle);
        // The subtitle shows only when it is non-blank and not the literal text "null"; the same
        // test is used below for every optional string field.
        subtitleText.setVisibility(subTitle != null && !StringsKt.isBlank(subTitle) && !subTitle.equals("null") ? View.VISIBLE : View.GONE);
        // When there is no usable URL, the pending Glide load is cleared first so that an earlier
        // request for this recycled view cannot finish later and cover the placeholder.
        if (imageUrl != null && !StringsKt.isBlank(imageUrl) && !imageUrl.equals("null")) {
            Glide.with(productImage).load(imageUrl).into(productImage);
        } else {
            RequestManager requests = Glide.with(productImage);
            requests.getClass();
            requests.clear(productImage);
            productImage.setImageResource(2131165380);
        }
        String badge = giftItem.badgeText;
        if (badge == null || StringsKt.isBlank(badge) || badge.equals("null")) {
            badge = null;
        }
        if (badge != null) {
            badgeText.setText(badge);
            badgeText.setVisibility(0);
            String badgeColor = giftItem.badgeColor;
            if (badgeColor == null || StringsKt.isBlank(badgeColor) || badgeColor.equals("null")) {
                badgeColor = null;
            }
            int parsedColor;
            // A bad colour string falls back to the warning colour: "#FF0000" parses, but "12345"
            // makes parseColor throw IllegalArgumentException, which is logged, and the badge is
            // tinted colorWarning.
            try {
                if (badgeColor != null) {
                    parsedColor = Color.parseColor(badgeColor);
                } else {
                    parsedColor = context.getColor(R.color.colorWarning);
                }
            } catch (IllegalArgumentException e) {
                Log.i("AppError", badgeColor + " is not a color");
                parsedColor = context.getColor(R.color.colorWarning);
            }
            badgeText.setBackgroundTintList(ColorStateList.valueOf(parsedColor));
        } else {
            badgeText.setVisibility(8);
        }
        String secondBadge = giftItem.secondBadgeText;
        if (secondBadge == null || StringsKt.isBlank(secondBadge) || secondBadge.equals("null")) {
            secondBadge = null;
        }
        if (secondBadge != null) {
            secondBadgeText.setText(secondBadge);
            secondBadgeText.setVisibility(0);
            String secondBadgeColor = giftItem.secondBadgeColor;
            // If the second badge colour is missing or invalid, the main-theme tint set earlier in
            // bind stays in place.
            if (secondBadgeColor != null) {
                if (StringsKt.isBlank(secondBadgeColor) || secondBadgeColor.equals("null")) {
                    secondBadgeColor = null;
                }
                if (secondBadgeColor != null) {
                    try {
                        secondBadgeText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(secondBadgeColor)));
                    } catch (IllegalArgumentException e) {
                        Log.i("AppError", secondBadgeColor.concat(" is not a color"));
                    }
                }
            }
        } else {
            secondBadgeText.setVisibility(8);
        }
        binding.flagView.setVisibility(giftItem.flagVisible ? 0 : 8);
        String note = giftItem.noteText;
        if (note == null || StringsKt.isBlank(note) || note.equals("null")) {
            note = null;
        }
        // The note shows only when noteData is present and the note text is usable; either one
        // alone hides it.
        if (giftItem.noteData != null && note != null) {
            noteText.setText(note);
            noteText.setVisibility(0);
        } else {
            noteText.setVisibility(8);
        }
        String template = giftItem.priceTemplate;
        if (template == null || StringsKt.isBlank(template) || template.equals("null")) {
            template = null;
        }
        if (template != null) {
            // The %price% token is replaced with priceLabel, so "from %price%" with label "99"
            // gives "from 99", and with a null label gives "from ".
            priceTemplateText.setText(StringsKt.replace(template, "%price%", priceLabel == null ? "" : priceLabel, false));
            priceTemplateText.setVisibility(0);
        } else {
            priceTemplateText.setVisibility(8);
        }
        String gift = giftItem.giftText;
        if (gift == null || StringsKt.isBlank(gift) || gift.equals("null")) {
            gift = null;
        }
        if (gift != null) {
            // Two fixed words are removed from the gift text, %price% is then substituted, and the
            // result is trimmed so no leftover spaces remain at the edges.
            giftText.setText(StringsKt.trim((CharSequence) StringsKt.replace(StringUtils.removeText(StringUtils.removeText(gift, "\u041f\u043e\u0434\u0430\u0440\u043e\u043a"),
                    "\u043f\u043e\u0434\u0430\u0440\u043e\u043a"), "%price%", priceLabel == null ? "" : priceLabel, false)).toString());
            giftText.setVisibility(0);
        } else {
            giftText.setVisibility(8);
        }
        String extraUrl = giftItem.extraImageUrl;
        if (extraUrl == null || StringsKt.isBlank(extraUrl) || extraUrl.equals("null")) {
            extraUrl = null;
        }
        // The extra image shows only when there is a usable URL; otherwise its pending load is
        // cleared and the view is hidden.
        if (extraUrl != null) {
            extraImage.setVisibility(0);
            Glide.with(extraImage).load(extraUrl).into(extraImage);
        } else {
            RequestManager requests = Glide.with(extraImage);
            requests.getClass();
            requests.clear(extraImage);
            extraImage.setVisibility(8);
        }
        String link = giftItem.link;
        if (link == null || StringsKt.isBlank(link) || link.equals("null")) {
            link = null;
        }
        SectionAdapter handler = this.handler;
        if (link != null) {
            linkText.setVisibility(0);
            linkDivider.setVisibility(0);
            // The link text and divider appear together, and the click listener is removed in the
            // other branch so a recycled row cannot open the previous item's link.
            linkText.setOnClickListener(new ActionClickListener2(link, 17, handler));
        } else {
            linkText.setVisibility(8);
            linkDivider.setVisibility(8);
            linkText.setOnClickListener(null);
        }
        // The regular price is always written first; the sale branch below may replace it with a
        // styled version.
        priceText.setText(FormatUtils.formatPrice(String.valueOf(price), true));
        // A sale price of null or 0.0 means there is no sale, so the sale view is hidden and the
        // plain price stays.
        if (salePrice != null && !Intrinsics.areEqual(salePrice, 0.0)) {
            salePriceText.setText(FormatUtils.formatPrice(String.valueOf(salePrice.doubleValue()), true));
            salePriceText.setVisibility(0);
            // With price 1000.0 and sale 800.0, salePriceText shows the formatted 800.0, and
            // priceText shows the formatted 1000.0 struck through and at 90% size.
            SpannableString builder = new SpannableString(FormatUtils.formatPrice(String.valueOf(price), true));
            builder.setSpan(new StrikethroughSpan(), 0, builder.length(), 33);
            builder.setSpan(new RelativeSizeSpan(0.9f), 0, builder.length(), 33);
            priceText.setText(builder);
        } else {
            salePriceText.setVisibility(8);
        }
        // The row and the choose button get the same handler and item, with the last argument told
        // apart as 0 and 1.
        root.setOnClickListener(new ItemClickListener2(handler, giftItem, 0));
        binding.chooseButton.setOnClickListener(new ItemClickListener2(handler, giftItem, 1));
        // Runs last so that the button state reflects the cart after all other views are set.
        updateButtonState(giftItem);
    }

    /** The bind of the "gift_selection" payload: only the selection state (the button) is redrawn. */
    public final void bindSelection(GiftItem giftItem) {
        updateButtonState(giftItem);
    }

    /**
     * Puts the choose button and the row into one of three states, checked in this order: already
     * in the cart, selected, or available to choose.
     */
    public final void updateButtonState(GiftItem giftItem) {
        giftItem.getClass();
        CheckRegistrationBinding binding = this.binding;
        View root = (ConstraintLayout) binding.root;
        View checkIcon = (AppCompatImageView) binding.checkIcon;
        Button priceButton = binding.chooseButton;
        Context context = root.getContext();
        SectionAdapter handler = this.handler;
        // The database comes from the fragment held by the adapter's context; an unset dbHandler
        // throws UninitializedPropertyAccessException instead of failing later.
        CartDatabase dbHandler = ((AddGiftToCartFragment) ((ValueHolder) handler.context).value).dbHandler;
        if (dbHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
            throw null;
        }
        // An item counts as added when the cart holds a match for its id, offerId and price.
        boolean added = CartDatabase.findItem(dbHandler, giftItem.id, giftItem.offerId, giftItem.price, 24) != null;
        Integer selection = (Integer) handler.selection;
        int id = giftItem.id;
        // Only one item matches the adapter's selection at a time, because the comparison is
        // against a single stored id; a null selection means nothing is selected.
        boolean selected = selection != null && selection.intValue() == id;
        // The added state comes before selection, so an item already in the cart is shown as added
        // and disabled even if its id is selected.
        if (added) {
            priceButton.setText(context.getString(R.string.added_label));
            checkIcon.setVisibility(8);
            priceButton.setBackground(context.getDrawable(R.drawable.button_round_medium_border));
            priceButton.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
            priceButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorWarning)));
            priceButton.setTextColor(context.getColor(R.color.colorWarning));
            priceButton.setEnabled(false);
            priceButton.setClickable(false);
            root.setEnabled(false);
            root.setClickable(false);
            return;
        }
        // A selected item shows a filled button with the check icon and no text, and stays
        // clickable.
        if (selected) {
            priceButton.setText("");
            checkIcon.setVisibility(0);
            priceButton.setBackground(context.getDrawable(R.drawable.button_round_medium_fill));
            priceButton.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
            priceButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
            priceButton.setEnabled(true);
            priceButton.setClickable(true);
            root.setEnabled(true);
            root.setClickable(true);
            return;
        }
        // This default state restores the label, border style and clickability that the two
        // earlier branches may have changed on a recycled row.
        priceButton.setText(context.getString(R.string.choose_label));
        checkIcon.setVisibility(8);
        priceButton.setBackground(context.getDrawable(R.drawable.button_round_medium_border));
        priceButton.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
        priceButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
        priceButton.setTextColor(context.getColor(R.color.colorMainTheme));
        priceButton.setEnabled(true);
        priceButton.setClickable(true);
        root.setEnabled(true);
        root.setClickable(true);
    }

    // Gift product row of TemplateAdapter (viewType 6, template_gift_product_item).
    public TemplateAdapter adapter;
    public com.google.android.material.imageview.ShapeableImageView image;
    public TextView numberView;

    /**
     * The first adapter and binding are set to null here, so holders made this way must not be
     * passed to bind, bindSelection or updateButtonState.
     */
    public GiftProductHolder(TemplateAdapter adapter, GiftProductBinding binding) {
        super(binding.root);
        this.handler = null;
        this.binding = null;
        this.adapter = adapter;
        this.image = binding.image;
        this.numberView = binding.number;
    }
}
