/*
 * Turns the template_product layout into a typed holder of its views. inflate inflates the layout
 * without attaching it to the given parent, then looks up each required child by ID in a fixed
 * nested order, wraps the banner child through ComponentRuntime.bindBanner, and passes every
 * result to the constructor. The first lookup that comes back null ends the chain, and the method
 * then throws a NullPointerException naming that ID's resource. On success, root and rootLayout
 * are the same inflated view and every other field holds a view found beneath it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.obnerix.android.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the views of one inflated product card. When built by inflate, every view field is
 * non-null and lies in the one hierarchy under root.
 */
public final class ProductCardBinding {

    /**
     * inflate fills this from the child with ID banner_card_view. Because the variable is typed
     * LinearLayoutCompat, a layout that gives this ID to another view class fails in inflate with
     * a ClassCastException, not with the missing-view exception.
     */
    public final LinearLayoutCompat bannerCardView;
    /**
     * Child with ID banner_divider. It is kept as a plain View, so any view class under that ID is
     * accepted.
     */
    public final View bannerDivider;
    /**
     * This is not a view. It is what ComponentRuntime.bindBanner returns for the banner_view
     * child, and the raw banner view itself is not stored.
     */
    public final ComponentRuntime bannerView;
    /**
     * Child with ID product_ad_label.
     */
    public final TextView adLabel;
    /**
     * Child with ID product_add_to_cart.
     */
    public final AppCompatImageView addToCartButton;
    /**
     * Child with ID product_add_to_cart_alt. It is a separate view from addToCartButton, and
     * inflate requires both.
     */
    public final AppCompatImageView addToCartAltButton;
    /**
     * Child with ID product_arrow. It is distinct from personalDiscountArrow, which comes from
     * product_personal_discount_arrow.
     */
    public final AppCompatImageView arrow;
    /**
     * Child with ID product_card_loyalty.
     */
    public final AppCompatImageView cardLoyalty;
    /**
     * Child with ID product_count. It is separate from promocodeCountView, which comes from
     * product_promocode_count.
     */
    public final TextView countView;
    /**
     * Child with ID product_divider. It is distinct from bannerDivider and is also typed as a
     * plain View.
     */
    public final View productDivider;
    /**
     * Child with ID product_extra_button.
     */
    public final AppCompatImageView extraButton;
    /**
     * Child with ID product_firm.
     */
    public final TextView firmView;
    /**
     * Child with ID product_gift_label.
     */
    public final TextView giftLabel;
    /**
     * Child with ID product_gift_message.
     */
    public final TextView giftMessage;
    /**
     * Child with ID product_image.
     */
    public final AppCompatImageView productImage;
    /**
     * Child with ID product_kit_label.
     */
    public final TextView kitLabel;
    /**
     * Child with ID product_kit_padding. It is typed as a plain View, so any view class matches.
     */
    public final View kitPadding;
    /**
     * Child with ID product_label. This is a single TextView, not the container held in
     * labelsWrapper.
     */
    public final TextView labelView;
    /**
     * Child with ID product_labels_wrapper. It must be a FlexboxLayout from the flexbox library,
     * or inflate throws ClassCastException.
     */
    public final FlexboxLayout labelsWrapper;
    /**
     * Child with ID product_lens_radius.
     */
    public final TextView lensRadius;
    /**
     * Child with ID product_lens_sphere.
     */
    public final TextView lensSphere;
    /**
     * Child with ID product_mascot. It must be a LottieAnimationView from the Lottie library.
     */
    public final LottieAnimationView mascotAnimation;
    /**
     * Child with ID product_mascot_wrapper.
     */
    public final LinearLayoutCompat mascotWrapper;
    /**
     * Child with ID product_name.
     */
    public final TextView nameView;
    /**
     * Child with ID product_name_alt. inflate requires it as well as nameView.
     */
    public final TextView nameAltView;
    /**
     * Child with ID product_personal_discount_arrow.
     */
    public final AppCompatImageView personalDiscountArrow;
    /**
     * Child with ID product_personal_discount_date. This is a LinearLayoutCompat container; the
     * TextView under the related _text ID is held in personalDiscountDateText.
     */
    public final LinearLayoutCompat personalDiscountDate;
    /**
     * Child with ID product_personal_discount_date_text.
     */
    public final TextView personalDiscountDateText;
    /**
     * Child with ID product_personal_discount_label, typed as a LinearLayoutCompat container.
     */
    public final LinearLayoutCompat personalDiscountLabel;
    /**
     * Child with ID product_personal_discount_wrapper.
     */
    public final LinearLayoutCompat personalDiscountWrapper;
    /**
     * Child with ID product_personal_price.
     */
    public final TextView personalPriceView;
    /**
     * Child with ID product_personal_sale_price.
     */
    public final TextView personalSalePriceView;
    /**
     * Child with ID product_price. It is separate from the two personal price views.
     */
    public final TextView priceView;
    /**
     * Child with ID product_promocode_count.
     */
    public final TextView promocodeCountView;
    /**
     * Child with ID product_rating_bar.
     */
    public final AppCompatRatingBar ratingBar;
    /**
     * Child with ID product_rating_bar_wrapper.
     */
    public final LinearLayoutCompat ratingBarWrapper;
    /**
     * This view is not looked up by ID. It is the inflated root cast to LinearLayoutCompat, so
     * after inflate it is the same object as root.
     */
    public final LinearLayoutCompat rootLayout;
    /**
     * Child with ID product_sale_title.
     */
    public final TextView saleTitleView;
    /**
     * Child with ID product_wrapper. It is the last lookup inflate makes.
     */
    public final LinearLayoutCompat productWrapper;

    /**
     * Top-level view of the card. Since inflate does not attach it, the caller has to add it to a
     * parent.
     */
    public final LinearLayoutCompat root;

    /**
     * Assigns each argument to the field of the same name with no checks; only inflate guarantees
     * non-null views. Many parameters share a type (TextView, LinearLayoutCompat,
     * AppCompatImageView), so swapping two of them still compiles but binds the wrong views. Note
     * that root comes first and rootLayout is third from the end.
     */
    public ProductCardBinding(
            LinearLayoutCompat root,
            LinearLayoutCompat bannerCardView,
            View bannerDivider,
            ComponentRuntime bannerView,
            TextView adLabel,
            AppCompatImageView addToCartButton,
            AppCompatImageView addToCartAltButton,
            AppCompatImageView arrow,
            AppCompatImageView cardLoyalty,
            TextView countView,
            View productDivider,
            AppCompatImageView extraButton,
            TextView firmView,
            TextView giftLabel,
            TextView giftMessage,
            AppCompatImageView productImage,
            TextView kitLabel,
            View kitPadding,
            TextView labelView,
            FlexboxLayout labelsWrapper,
            TextView lensRadius,
            TextView lensSphere,
            LottieAnimationView mascotAnimation,
            LinearLayoutCompat mascotWrapper,
            TextView nameView,
            TextView nameAltView,
            AppCompatImageView personalDiscountArrow,
            LinearLayoutCompat personalDiscountDate,
            TextView personalDiscountDateText,
            LinearLayoutCompat personalDiscountLabel,
            LinearLayoutCompat personalDiscountWrapper,
            TextView personalPriceView,
            TextView personalSalePriceView,
            TextView priceView,
            TextView promocodeCountView,
            AppCompatRatingBar ratingBar,
            LinearLayoutCompat ratingBarWrapper,
            LinearLayoutCompat rootLayout,
            TextView saleTitleView,
            LinearLayoutCompat productWrapper
    ) {
        this.root = root;
        this.bannerCardView = bannerCardView;
        this.bannerDivider = bannerDivider;
        this.bannerView = bannerView;
        this.adLabel = adLabel;
        this.addToCartButton = addToCartButton;
        this.addToCartAltButton = addToCartAltButton;
        this.arrow = arrow;
        this.cardLoyalty = cardLoyalty;
        this.countView = countView;
        this.productDivider = productDivider;
        this.extraButton = extraButton;
        this.firmView = firmView;
        this.giftLabel = giftLabel;
        this.giftMessage = giftMessage;
        this.productImage = productImage;
        this.kitLabel = kitLabel;
        this.kitPadding = kitPadding;
        this.labelView = labelView;
        this.labelsWrapper = labelsWrapper;
        this.lensRadius = lensRadius;
        this.lensSphere = lensSphere;
        this.mascotAnimation = mascotAnimation;
        this.mascotWrapper = mascotWrapper;
        this.nameView = nameView;
        this.nameAltView = nameAltView;
        this.personalDiscountArrow = personalDiscountArrow;
        this.personalDiscountDate = personalDiscountDate;
        this.personalDiscountDateText = personalDiscountDateText;
        this.personalDiscountLabel = personalDiscountLabel;
        this.personalDiscountWrapper = personalDiscountWrapper;
        this.personalPriceView = personalPriceView;
        this.personalSalePriceView = personalSalePriceView;
        this.priceView = priceView;
        this.promocodeCountView = promocodeCountView;
        this.ratingBar = ratingBar;
        this.ratingBarWrapper = ratingBarWrapper;
        this.rootLayout = rootLayout;
        this.saleTitleView = saleTitleView;
        this.productWrapper = productWrapper;
    }

    /**
     * Returns a complete binding only when every required child is found. Otherwise it throws
     * before any binding object exists, so callers never see a partly filled one.
     */
    public static ProductCardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        // With attachToRoot false, parent is used only for layout parameters and the card is not
        // added to it. Callers must attach binding.root themselves.
        View root = inflater.inflate(R.layout.template_product, parent, false);
        // Holds the ID of the lookup in progress. Each step sets it before calling
        // ViewBindings.find, so when that lookup returns null the nested checks fall through with id
        // naming exactly the missing view. Setting it after the lookup would report the previous
        // view instead.
        int id;
        {
            // First lookup. findChildViewById returns null whenever root is not a ViewGroup. In
            // that case this check fails first, and the exception names banner_card_view.
            id = R.id.banner_card_view;
            // findChildViewById asks each direct child of root to find the ID within its own
            // subtree, so the root itself can never match. The result is cast to the variable's
            // type, so a view of another class throws ClassCastException here instead of reaching
            // the missing-view exception.
            LinearLayoutCompat bannerCardView = ViewBindings.findChildViewById(root, R.id.banner_card_view);
            // Each later lookup sits inside the previous non-null check, so it runs only if every
            // earlier view was found. A null therefore skips all remaining lookups and goes
            // straight to the throw.
            if (bannerCardView != null) {
                id = R.id.banner_divider;
                View bannerDivider = ViewBindings.findChildViewById(root, R.id.banner_divider);
                if (bannerDivider != null) {
                    id = R.id.banner_view;
                    // The banner is fetched as a plain View because only bindBanner's result is
                    // kept.
                    View bannerView = ViewBindings.findChildViewById(root, R.id.banner_view);
                    if (bannerView != null) {
                        // bindBanner runs as soon as banner_view is found, before any later child
                        // is checked. It therefore also runs on calls that go on to throw for a
                        // missing view further down.
                        ComponentRuntime bannerBinder = ComponentRuntime.bindBanner(bannerView);
                        id = R.id.product_ad_label;
                        TextView adLabel = ViewBindings.findChildViewById(root, R.id.product_ad_label);
                        if (adLabel != null) {
                            id = R.id.product_add_to_cart;
                            // This lookup and the next each require a separate add-to-cart image
                            // view. Missing either one stops the chain.
                            AppCompatImageView addToCartButton = ViewBindings.findChildViewById(root, R.id.product_add_to_cart);
                            if (addToCartButton != null) {
                                id = R.id.product_add_to_cart_alt;
                                AppCompatImageView addToCartAltButton = ViewBindings.findChildViewById(root, R.id.product_add_to_cart_alt);
                                if (addToCartAltButton != null) {
                                    id = R.id.product_arrow;
                                    AppCompatImageView arrow = ViewBindings.findChildViewById(root, R.id.product_arrow);
                                    if (arrow != null) {
                                        id = R.id.product_card_loyalty;
                                        AppCompatImageView cardLoyalty = ViewBindings.findChildViewById(root, R.id.product_card_loyalty);
                                        if (cardLoyalty != null) {
                                            id = R.id.product_count;
                                            TextView countView = ViewBindings.findChildViewById(root, R.id.product_count);
                                            if (countView != null) {
                                                id = R.id.product_divider;
                                                View productDivider = ViewBindings.findChildViewById(root, R.id.product_divider);
                                                if (productDivider != null) {
                                                    id = R.id.product_extra_button;
                                                    // If product_count and product_extra_button were
                                                    // both missing, the exception would name
                                                    // product_count. That check fails first, and the
                                                    // extra button is never looked up.
                                                    AppCompatImageView extraButton = ViewBindings.findChildViewById(root, R.id.product_extra_button);
                                                    if (extraButton != null) {
                                                        id = R.id.product_firm;
                                                        TextView firmView = ViewBindings.findChildViewById(root, R.id.product_firm);
                                                        if (firmView != null) {
                                                            id = R.id.product_gift_label;
                                                            TextView giftLabel = ViewBindings.findChildViewById(root, R.id.product_gift_label);
                                                            if (giftLabel != null) {
                                                                id = R.id.product_gift_message;
                                                                TextView giftMessage = ViewBindings.findChildViewById(root, R.id.product_gift_message);
                                                                if (giftMessage != null) {
                                                                    id = R.id.product_image;
                                                                    AppCompatImageView productImage = ViewBindings.findChildViewById(root, R.id.product_image);
                                                                    if (productImage != null) {
                                                                        id = R.id.product_info_wrapper;
                                                                        LinearLayoutCompat infoWrapper = ViewBindings.findChildViewById(root, R.id.product_info_wrapper);
                                                                        if (infoWrapper != null) {
                                                                            id = R.id.product_kit_label;
                                                                            TextView kitLabel = ViewBindings.findChildViewById(root, R.id.product_kit_label);
                                                                            if (kitLabel != null) {
                                                                                id = R.id.product_kit_padding;
                                                                                View kitPadding = ViewBindings.findChildViewById(root, R.id.product_kit_padding);
                                                                                if (kitPadding != null) {
                                                                                    id = R.id.product_label;
                                                                                    TextView labelView = ViewBindings.findChildViewById(root, R.id.product_label);
                                                                                    if (labelView != null) {
                                                                                        id = R.id.product_labels_wrapper;
                                                                                        // The FlexboxLayout cast applies to whatever view
                                                                                        // carries product_labels_wrapper. A plain
                                                                                        // LinearLayout with that ID throws
                                                                                        // ClassCastException rather than the missing-view
                                                                                        // exception.
                                                                                        FlexboxLayout labelsWrapper = ViewBindings.findChildViewById(root, R.id.product_labels_wrapper);
                                                                                        if (labelsWrapper != null) {
                                                                                            id = R.id.product_lens_radius;
                                                                                            TextView lensRadius = ViewBindings.findChildViewById(root, R.id.product_lens_radius);
                                                                                            if (lensRadius != null) {
                                                                                                id = R.id.product_lens_sphere;
                                                                                                TextView lensSphere = ViewBindings.findChildViewById(root, R.id.product_lens_sphere);
                                                                                                if (lensSphere != null) {
                                                                                                    id = R.id.product_mascot;
                                                                                                    // The product_mascot view must be a
                                                                                                    // LottieAnimationView for the same cast reason.
                                                                                                    LottieAnimationView mascotAnimation = ViewBindings.findChildViewById(root, R.id.product_mascot);
                                                                                                    if (mascotAnimation != null) {
                                                                                                        id = R.id.product_mascot_wrapper;
                                                                                                        LinearLayoutCompat mascotWrapper = ViewBindings.findChildViewById(root, R.id.product_mascot_wrapper);
                                                                                                        if (mascotWrapper != null) {
                                                                                                            id = R.id.product_name;
                                                                                                            TextView nameView = ViewBindings.findChildViewById(root, R.id.product_name);
                                                                                                            if (nameView != null) {
                                                                                                                id = R.id.product_name_alt;
                                                                                                                TextView nameAltView = ViewBindings.findChildViewById(root, R.id.product_name_alt);
                                                                                                                if (nameAltView != null) {
                                                                                                                    id = R.id.product_personal_discount_arrow;
                                                                                                                    AppCompatImageView personalDiscountArrow = ViewBindings.findChildViewById(root, R.id.product_personal_discount_arrow);
                                                                                                                    if (personalDiscountArrow != null) {
                                                                                                                        id = R.id.product_personal_discount_date;
                                                                                                                        // The date container and its text view are looked up
                                                                                                                        // separately, and both must exist.
                                                                                                                        LinearLayoutCompat personalDiscountDate = ViewBindings.findChildViewById(root, R.id.product_personal_discount_date);
                                                                                                                        if (personalDiscountDate != null) {
                                                                                                                            id = R.id.product_personal_discount_date_text;
                                                                                                                            TextView personalDiscountDateText = ViewBindings.findChildViewById(root, R.id.product_personal_discount_date_text);
                                                                                                                            if (personalDiscountDateText != null) {
                                                                                                                                id = R.id.product_personal_discount_label;
                                                                                                                                LinearLayoutCompat personalDiscountLabel = ViewBindings.findChildViewById(root, R.id.product_personal_discount_label);
                                                                                                                                if (personalDiscountLabel != null) {
                                                                                                                                    id = R.id.product_personal_discount_wrapper;
                                                                                                                                    LinearLayoutCompat personalDiscountWrapper = ViewBindings.findChildViewById(root, R.id.product_personal_discount_wrapper);
                                                                                                                                    if (personalDiscountWrapper != null) {
                                                                                                                                        id = R.id.product_personal_price;
                                                                                                                                        TextView personalPriceView = ViewBindings.findChildViewById(root, R.id.product_personal_price);
                                                                                                                                        if (personalPriceView != null) {
                                                                                                                                            id = R.id.product_personal_sale_price;
                                                                                                                                            TextView personalSalePriceView = ViewBindings.findChildViewById(root, R.id.product_personal_sale_price);
                                                                                                                                            if (personalSalePriceView != null) {
                                                                                                                                                id = R.id.product_price;
                                                                                                                                                // Reporting follows this order. If product_price and
                                                                                                                                                // product_wrapper are both absent, id still holds
                                                                                                                                                // R.id.product_price when control leaves the nest,
                                                                                                                                                // so only product_price is named.
                                                                                                                                                TextView priceView = ViewBindings.findChildViewById(root, R.id.product_price);
                                                                                                                                                if (priceView != null) {
                                                                                                                                                    id = R.id.product_promocode_count;
                                                                                                                                                    TextView promocodeCountView = ViewBindings.findChildViewById(root, R.id.product_promocode_count);
                                                                                                                                                    if (promocodeCountView != null) {
                                                                                                                                                        id = R.id.product_rating_bar;
                                                                                                                                                        AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(root, R.id.product_rating_bar);
                                                                                                                                                        if (ratingBar != null) {
                                                                                                                                                            id = R.id.product_rating_bar_wrapper;
                                                                                                                                                            LinearLayoutCompat ratingBarWrapper = ViewBindings.findChildViewById(root, R.id.product_rating_bar_wrapper);
                                                                                                                                                            if (ratingBarWrapper != null) {
                                                                                                                                                                // The root is cast only after every earlier child is
                                                                                                                                                                // found. If the layout's top element is not a
                                                                                                                                                                // LinearLayoutCompat, this line throws
                                                                                                                                                                // ClassCastException. The same cast object later
                                                                                                                                                                // fills both root and rootLayout.
                                                                                                                                                                LinearLayoutCompat rootLayout = (LinearLayoutCompat) root;
                                                                                                                                                                id = R.id.product_sale_title;
                                                                                                                                                                TextView saleTitleView = ViewBindings.findChildViewById(root, R.id.product_sale_title);
                                                                                                                                                                if (saleTitleView != null) {
                                                                                                                                                                    id = R.id.product_wrapper;
                                                                                                                                                                    // Last lookup. Getting past this check means that
                                                                                                                                                                    // every required view in the chain is present.
                                                                                                                                                                    LinearLayoutCompat productWrapper = ViewBindings.findChildViewById(root, R.id.product_wrapper);
                                                                                                                                                                    if (productWrapper != null) {
                                                                                                                                                                        // The argument order must match the constructor.
                                                                                                                                                                        // rootLayout is passed both first (as root) and
                                                                                                                                                                        // again third from the end, and bannerBinder takes
                                                                                                                                                                        // the place of the raw banner view.
                                                                                                                                                                        return new ProductCardBinding(
                                                                                                                                                                                rootLayout,
                                                                                                                                                                                bannerCardView,
                                                                                                                                                                                bannerDivider,
                                                                                                                                                                                bannerBinder,
                                                                                                                                                                                adLabel,
                                                                                                                                                                                addToCartButton,
                                                                                                                                                                                addToCartAltButton,
                                                                                                                                                                                arrow,
                                                                                                                                                                                cardLoyalty,
                                                                                                                                                                                countView,
                                                                                                                                                                                productDivider,
                                                                                                                                                                                extraButton,
                                                                                                                                                                                firmView,
                                                                                                                                                                                giftLabel,
                                                                                                                                                                                giftMessage,
                                                                                                                                                                                productImage,
                                                                                                                                                                                kitLabel,
                                                                                                                                                                                kitPadding,
                                                                                                                                                                                labelView,
                                                                                                                                                                                labelsWrapper,
                                                                                                                                                                                lensRadius,
                                                                                                                                                                                lensSphere,
                                                                                                                                                                                mascotAnimation,
                                                                                                                                                                                mascotWrapper,
                                                                                                                                                                                nameView,
                                                                                                                                                                                nameAltView,
                                                                                                                                                                                personalDiscountArrow,
                                                                                                                                                                                personalDiscountDate,
                                                                                                                                                                                personalDiscountDateText,
                                                                                                                                                                                personalDiscountLabel,
                                                                                                                                                                                personalDiscountWrapper,
                                                                                                                                                                                personalPriceView,
                                                                                                                                                                                personalSalePriceView,
                                                                                                                                                                                priceView,
                                                                                                                                                                                promocodeCountView,
                                                                                                                                                                                ratingBar,
                                                                                                                                                                                ratingBarWrapper,
                                                                                                                                                                                rootLayout,
                                                                                                                                                                                saleTitleView,
                                                                                                                                                                                productWrapper
                                                                                                                                                                        );
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. id then holds that lookup's ID, and
        // getResourceName turns it into the readable package:type/entry name that is appended to
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
