package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.obnerix.android.global.CustomExpandableListView;

/** View binding of layout fragment_product (ProductFragment binds it by hand in onCreateView). */
public final class FragmentProductBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView deliveryOstList;
    /** The same as deliveryOstList, under the name that the delivery reply (DeliveryResponseHandler kind 4) reads. */
    public final RecyclerView listView;
    public final View discountCardDividerEnd;
    public final View discountCardDividerStart;
    public final AppCompatImageView discountCardImage;
    public final TextView discountCardTitle;
    public final ConstraintLayout discountCardWrapper;
    public final Button errorFeedbackCall;
    public final CustomExpandableListView expandableListView;
    public final ShapeableImageView giftBlockBanner;
    public final GiftBlockBinding giftBlock;
    public final KitBlockBinding kitBlock;
    public final LinearLayoutCompat orderWarningWrapper;
    public final TextView productAdLabel;
    public final RecyclerView analogs;
    public final TextView analogsShowAll;
    public final LinearLayoutCompat analogsTitleWrapper;
    public final AppCompatImageView brandImage;
    public final TextView brandText;
    public final TextView brandTitle;
    public final LinearLayoutCompat brandWrapper;
    public final Button cartButton;
    /** The same as cartButton, under the name that the rare-info reply (DeliveryResponseHandler kind 8) reads. */
    public final Button secondaryButton;
    public final CardView cartButtonWrapper;
    public final AppCompatImageView productDefer;
    public final LinearLayoutCompat deliveryWarning;
    public final TextView deliveryWarningText;
    public final AppCompatImageView productFavorite;
    public final TextView productFirm;
    public final AppCompatImageView productImage;
    public final ViewPager2 gallerySlider;
    public final TextView kitLabel;
    public final TextView productLabel;
    public final RecyclerView productMenu;
    public final LinearLayoutCompat personalDiscountLabel;
    public final TextView productPrice;
    public final LinearLayoutCompat priceWrapper;
    public final TextView promocode;
    public final LinearLayoutCompat recipeWarning;
    public final RecyclerView recommended;
    public final TextView recommendedShowAll;
    public final LinearLayoutCompat recommendedTitleWrapper;
    public final AppCompatRatingBar reviewRating;
    public final TextView reviewRatingCount;
    public final LinearLayoutCompat reviewWrapper;
    public final LinearLayoutCompat productRoot;
    public final NestedScrollView productScroll;
    /** The same as productScroll, under the name that the menu's scroll task reads. */
    public final NestedScrollView scrollView;
    public final LinearLayoutCompat slidersWrapper;
    public final RecyclerView sphereList;
    public final LinearLayoutCompat sphereWrapper;
    public final TextView productTitle;
    public final LinearLayoutCompat warningMessage;
    public final TextView warningMessageText;
    public final TextView warningPrice;
    public final TextView saleProductPrice;
    public final SingleKitBlockBinding singleKitBlock;
    public final TabLayout tabDots;

    public FragmentProductBinding(LinearLayoutCompat root, RecyclerView deliveryOstList, View discountCardDividerEnd, View
            discountCardDividerStart, AppCompatImageView discountCardImage, TextView discountCardTitle,
            ConstraintLayout discountCardWrapper, Button errorFeedbackCall, CustomExpandableListView
            expandableListView, ShapeableImageView giftBlockBanner, GiftBlockBinding giftBlock, KitBlockBinding
            kitBlock, LinearLayoutCompat orderWarningWrapper, TextView productAdLabel, RecyclerView analogs,
            TextView analogsShowAll, LinearLayoutCompat analogsTitleWrapper, AppCompatImageView brandImage,
            TextView brandText, TextView brandTitle, LinearLayoutCompat brandWrapper, Button cartButton,
            CardView cartButtonWrapper, AppCompatImageView productDefer, LinearLayoutCompat deliveryWarning,
            TextView deliveryWarningText, AppCompatImageView productFavorite, TextView productFirm,
            AppCompatImageView productImage, ViewPager2 gallerySlider, TextView kitLabel, TextView productLabel,
            RecyclerView productMenu, LinearLayoutCompat personalDiscountLabel, TextView productPrice,
            LinearLayoutCompat priceWrapper, TextView promocode, LinearLayoutCompat recipeWarning, RecyclerView
            recommended, TextView recommendedShowAll, LinearLayoutCompat recommendedTitleWrapper,
            AppCompatRatingBar reviewRating, TextView reviewRatingCount, LinearLayoutCompat reviewWrapper,
            LinearLayoutCompat productRoot, NestedScrollView productScroll, LinearLayoutCompat slidersWrapper,
            RecyclerView sphereList, LinearLayoutCompat sphereWrapper, TextView productTitle, LinearLayoutCompat
            warningMessage, TextView warningMessageText, TextView warningPrice, TextView saleProductPrice,
            SingleKitBlockBinding singleKitBlock, TabLayout tabDots) {
        this.root = root;
        this.deliveryOstList = deliveryOstList;
        this.listView = deliveryOstList;
        this.discountCardDividerEnd = discountCardDividerEnd;
        this.discountCardDividerStart = discountCardDividerStart;
        this.discountCardImage = discountCardImage;
        this.discountCardTitle = discountCardTitle;
        this.discountCardWrapper = discountCardWrapper;
        this.errorFeedbackCall = errorFeedbackCall;
        this.expandableListView = expandableListView;
        this.giftBlockBanner = giftBlockBanner;
        this.giftBlock = giftBlock;
        this.kitBlock = kitBlock;
        this.orderWarningWrapper = orderWarningWrapper;
        this.productAdLabel = productAdLabel;
        this.analogs = analogs;
        this.analogsShowAll = analogsShowAll;
        this.analogsTitleWrapper = analogsTitleWrapper;
        this.brandImage = brandImage;
        this.brandText = brandText;
        this.brandTitle = brandTitle;
        this.brandWrapper = brandWrapper;
        this.cartButton = cartButton;
        this.secondaryButton = cartButton;
        this.cartButtonWrapper = cartButtonWrapper;
        this.productDefer = productDefer;
        this.deliveryWarning = deliveryWarning;
        this.deliveryWarningText = deliveryWarningText;
        this.productFavorite = productFavorite;
        this.productFirm = productFirm;
        this.productImage = productImage;
        this.gallerySlider = gallerySlider;
        this.kitLabel = kitLabel;
        this.productLabel = productLabel;
        this.productMenu = productMenu;
        this.personalDiscountLabel = personalDiscountLabel;
        this.productPrice = productPrice;
        this.priceWrapper = priceWrapper;
        this.promocode = promocode;
        this.recipeWarning = recipeWarning;
        this.recommended = recommended;
        this.recommendedShowAll = recommendedShowAll;
        this.recommendedTitleWrapper = recommendedTitleWrapper;
        this.reviewRating = reviewRating;
        this.reviewRatingCount = reviewRatingCount;
        this.reviewWrapper = reviewWrapper;
        this.productRoot = productRoot;
        this.productScroll = productScroll;
        this.scrollView = productScroll;
        this.slidersWrapper = slidersWrapper;
        this.sphereList = sphereList;
        this.sphereWrapper = sphereWrapper;
        this.productTitle = productTitle;
        this.warningMessage = warningMessage;
        this.warningMessageText = warningMessageText;
        this.warningPrice = warningPrice;
        this.saleProductPrice = saleProductPrice;
        this.singleKitBlock = singleKitBlock;
        this.tabDots = tabDots;
    }
}
