/*
 * Holds one set of views under two meanings: the product card layout built by inflate, and the
 * home screen layout passed in through a second constructor. The final fields are shared by both
 * and typed broadly (View, ViewGroup, Object) so that each constructor's different arguments fit.
 * Extra non-final fields give the same views the names each screen's readers use; each group is
 * set by only one constructor and stays null on instances built by the other. inflate finds every
 * required child, throws on the first missing one and hands the views by position to the product
 * card constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.VariantHolder;

import app.ui.binding2.ViewBindingHolder;
import com.obnerix.android.R;

public final class ProfileBinding2 {

    /**
     * Object because it holds a ViewBindingHolder on the product card and a RecyclerView on the
     * home screen.
     */
    @NonNull
    public final Object avatarHolder;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View imageFive;

    @NonNull
    public final View imageFour;

    @NonNull
    public final View imageOne;

    @NonNull
    public final View imageThree;

    @NonNull
    public final View imageTwo;

    @NonNull
    public final TextView labelText;

    /**
     * Object: the second VariantHolder on the home screen, the profile_header_third_text view on
     * the product card.
     */
    @NonNull
    public final Object extraHolder;

    /**
     * Object: the first VariantHolder on the home screen, the profile_header_text_3 view on the
     * product card.
     */
    @NonNull
    public final Object extraItem;
    /**
     * footerLayout and headerLayout are ViewGroup so that a LinearLayoutCompat, a RecyclerView or
     * a NestedScrollView can be stored; on the product card both are the inflated root.
     */
    @NonNull
    public final ViewGroup footerLayout;

    @NonNull
    public final ViewGroup headerLayout;
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * The product card form (inflate) under the names that its holders read (ProductCardHolder,
     * ItemAdapter2): each is one of the views that inflate passes to the constructor below, which
     * sets them.
     */
    public View root;
    public TextView giftLabel, giftMessage, productFirm, productPrice;
    public Object labelBlockWrapper, productArrow, productCardLoyalty, productDefer, productFavorite,
            productImage, productTitle, productSalePrice, productSaleTitle;
    /** The sale price and the price, as ItemAdapter2 names them. */
    public Object discountText;
    public TextView priceText;

    /**
     * Called by inflate. The generic fields and the product names are filled from the same
     * arguments, so each view has two or three names. The root, for example, is headerLayout and
     * root, and inflate passes it again as gridView, making it footerLayout too.
     */
    public ProfileBinding2(@NonNull LinearLayoutCompat rootView,
                            @NonNull TextView titleTextView, @NonNull TextView subtitleTextView,
                            @NonNull ViewBindingHolder pager,
                            @NonNull AppCompatImageView nameAppCompatImageView,
                            @NonNull AppCompatImageView linearAppCompatImageView,
                            @NonNull TextView itemName, @NonNull AppCompatImageView imageFour,
                            @NonNull View divider,
                            @NonNull AppCompatImageView constraintAppCompatImageView,
                            @NonNull TextView labelText,
                            @NonNull AppCompatImageView imageOne,
                            @NonNull TextView countText,
                            @NonNull TextView optionsPriceText,
                            @NonNull TextView variantsPriceText,
                            @NonNull TextView imageHeaderControl,
                            @NonNull LinearLayoutCompat gridView,
                            @NonNull ConstraintLayout imageCartItem) {
        this.headerLayout = rootView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.avatarHolder = pager;
        this.imageOne = nameAppCompatImageView;
        this.imageTwo = linearAppCompatImageView;
        // Assignments cross parameter names here: itemName becomes countText, imageFour becomes
        // imageThree, imageOne becomes imageFive and countText becomes valueText.
        this.countText = itemName;
        this.imageThree = imageFour;
        this.divider = divider;
        this.imageFour = constraintAppCompatImageView;
        this.labelText = labelText;
        this.imageFive = imageOne;
        this.valueText = countText;
        this.dividerTwo = optionsPriceText;
        this.extraItem = variantsPriceText;
        this.extraHolder = imageHeaderControl;
        this.footerLayout = gridView;
        this.contentLayout = imageCartItem;
        // inflate looks the views up in the order of their ids, which is the order of their names.
        this.root = rootView;
        this.giftLabel = titleTextView;
        this.giftMessage = subtitleTextView;
        this.labelBlockWrapper = pager;
        this.productArrow = nameAppCompatImageView;
        this.productCardLoyalty = linearAppCompatImageView;
        this.productDefer = imageFour;
        this.productFavorite = constraintAppCompatImageView;
        this.productFirm = labelText;
        this.productImage = imageOne;
        // Traced from inflate: the view found under profile_header_price_text is passed as
        // countText, so it is valueText above and productTitle here.
        this.productTitle = countText;
        this.productPrice = optionsPriceText;
        this.productSalePrice = variantsPriceText;
        this.productSaleTitle = imageHeaderControl;
        // priceText and discountText repeat productPrice and productSalePrice: the
        // profile_header_text_2 and profile_header_text_3 views from inflate.
        this.priceText = optionsPriceText;
        this.discountText = variantsPriceText;
    }

    /**
     * Inflates without attaching to parent and checks each required child in turn. Before each
     * lookup it stores in i the id that the message names if that lookup returns null. Only when
     * all children are found does it call the product card constructor.
     */
    @NonNull
    public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(2131493203, parent, false);
        int i = 2131296917;
        // The row container is checked for presence only; no field keeps it.
        if (((LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.profile_header_row)) != null) {
            i = 2131296933;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.profile_header_text_two);
            if (textView != null) {
                i = 2131296935;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.profile_header_text_three);
                if (textView2 != null) {
                    i = 2131297102;
                    View headerView = ViewBindings.findChildViewById(root, R.id.profile_header_header_view);
                    if (headerView != null) {
                        // The header child is not stored as a view: it is bound through
                        // ViewBindingHolder.bind, and that binding becomes avatarHolder and
                        // labelBlockWrapper. Any failure inside bind comes from bind itself, not
                        // from the throw at the end.
                        ViewBindingHolder bind = ViewBindingHolder.bind(headerView);
                        i = 2131297459;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.profile_header_image);
                        if (appCompatImageView != null) {
                            i = 2131297461;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.profile_header_image_2);
                            if (appCompatImageView2 != null) {
                                i = 2131297462;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.profile_header_text);
                                if (textView3 != null) {
                                    i = 2131297463;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.profile_header_image_3);
                                    if (appCompatImageView3 != null) {
                                        i = 2131297464;
                                        View dividerView = ViewBindings.findChildViewById(root, R.id.profile_header_divider_view);
                                        if (dividerView != null) {
                                            i = 2131297465;
                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.profile_header_image_4);
                                            if (appCompatImageView4 != null) {
                                                i = 2131297470;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(root, R.id.profile_header_firm_text);
                                                if (textView4 != null) {
                                                    i = 2131297472;
                                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.profile_header_empty_gallery_image);
                                                    if (appCompatImageView5 != null) {
                                                        i = 2131297479;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(root, R.id.profile_header_price_text);
                                                        if (textView5 != null) {
                                                            i = 2131297480;
                                                            // Presence check only, like the row above: the
                                                            // quantity layout must exist but is not kept.
                                                            if (((LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.profile_header_quantity_layout)) != null) {
                                                                i = 2131297491;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(root, R.id.profile_header_text_2);
                                                                if (textView6 != null) {
                                                                    i = 2131297492;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(root, R.id.profile_header_text_3);
                                                                    if (textView7 != null) {
                                                                        i = 2131297507;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(root, R.id.profile_header_third_text);
                                                                        if (textView8 != null) {
                                                                            // The inflated root must be a LinearLayoutCompat.
                                                                            // The cast runs before the last lookup, so a wrong
                                                                            // root type fails with a ClassCastException, not the
                                                                            // missing-view message.
                                                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) root;
                                                                            i = 2131297914;
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.profile_header_layout);
                                                                            if (constraintLayout != null) {
                                                                                // The root is passed twice, as rootView and again as
                                                                                // gridView, so headerLayout, footerLayout and root
                                                                                // all refer to it; profile_header_layout becomes
                                                                                // contentLayout.
                                                                                return new ProfileBinding2(
                                                                                        linearLayoutCompat,
                                                                                        textView,
                                                                                        textView2,
                                                                                        bind,
                                                                                        appCompatImageView,
                                                                                        appCompatImageView2,
                                                                                        textView3,
                                                                                        appCompatImageView3,
                                                                                        dividerView,
                                                                                        appCompatImageView4,
                                                                                        textView4,
                                                                                        appCompatImageView5,
                                                                                        textView5,
                                                                                        textView6,
                                                                                        textView7,
                                                                                        textView8,
                                                                                        linearLayoutCompat,
                                                                                        constraintLayout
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
        // Every failed lookup falls through to here, with i naming the missing view. For example,
        // if every view up to profile_header_third_text is found but profile_header_layout is not,
        // i was last set just before that lookup and names it.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * The views arrive already found, so there is no lookup or missing-view check here.
     * RecyclerViews go into headerLayout, avatarHolder, imageOne and imageTwo; CardViews go into
     * imageThree, imageFour, imageFive, divider and dividerTwo; the two VariantHolders go into the
     * Object fields.
     */
    public ProfileBinding2(@NonNull ConstraintLayout rootView,
                           @NonNull RecyclerView dateTextView,
                           @NonNull TextView textView,
                           @NonNull CardView itemCount,
                           @NonNull VariantHolder counterBinding,
                           @NonNull CardView imageHeaderControl,
                           @NonNull VariantHolder imageButtonCount,
                           @NonNull TextView bottomSheet,
                           @NonNull RecyclerView imageBackPopup,
                           @NonNull CardView why,
                           @NonNull TextView textView2,
                           @NonNull ConstraintLayout viewBorderButton,
                           @NonNull CardView number,
                           @NonNull TextView directLabel,
                           @NonNull CardView emailText,
                           @NonNull RecyclerView itemList,
                           @NonNull RecyclerView variantList,
                           @NonNull TextView containerButtons,
                           @NonNull NestedScrollView cardView) {
        this.headerLayout = dateTextView;
        this.titleText = textView;
        this.imageThree = itemCount;
        this.extraItem = counterBinding;
        this.divider = imageHeaderControl;
        this.extraHolder = imageButtonCount;
        this.subtitleText = bottomSheet;
        this.avatarHolder = imageBackPopup;
        this.imageFour = why;
        this.countText = textView2;
        this.contentLayout = viewBorderButton;
        this.imageFive = number;
        this.labelText = directLabel;
        this.dividerTwo = emailText;
        this.imageOne = itemList;
        this.imageTwo = variantList;
        this.valueText = containerButtons;
        // footerLayout holds the NestedScrollView argument, which has no home-screen name; like
        // number and viewBorderButton, it is reachable only through a generic field.
        this.footerLayout = cardView;
        // The home screen's names for the same views (HomeResponseListener): the two product
        // groups with their banner cards, the best offers, the slider and the delivery card.
        this.firstRecycler = dateTextView;
        this.firstTitle = textView;
        this.firstCard = itemCount;
        this.firstBanner = counterBinding;
        this.secondCard = imageHeaderControl;
        this.secondBanner = imageButtonCount;
        this.secondTitle = bottomSheet;
        this.secondRecycler = imageBackPopup;
        this.deliveryText = directLabel;
        // deliveryText and deliveryCard are the directLabel and emailText arguments, the same
        // views as labelText and dividerTwo.
        this.deliveryCard = emailText;
        this.sliderRecycler = itemList;
        this.bestOffersRecycler = variantList;
        // bestOffersTitle is the containerButtons argument, the same TextView as valueText.
        this.bestOffersTitle = containerButtons;
    }

    /** Home screen views (set by the home constructor only). */
    public RecyclerView firstRecycler, secondRecycler, sliderRecycler, bestOffersRecycler;
    public TextView firstTitle, secondTitle, deliveryText, bestOffersTitle;
    public CardView firstCard, secondCard, deliveryCard;
    /**
     * The banners are VariantHolder objects, also stored as extraItem and extraHolder; on a
     * product card instance they stay null.
     */
    public VariantHolder firstBanner, secondBanner;
}
