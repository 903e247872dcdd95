/*
 * Holds references to the home screen's views as final fields, so code can reach them without
 * lookups. The constructor only stores its twenty-four arguments, so a caller must pass each view
 * in its declared position. Swapping two arguments of the same type, such as two TextViews,
 * compiles but wires the wrong view. The two banner slots are typed Object and carry whatever the
 * caller supplies.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout fragment_main (the home screen), built by hand in MainFragment.onCreateView.
 * The field names are the ones MainFragment, BannerLoader and ProductSliderLoader read; the two
 * banner slots hold what the banner include's bind returned.
 */
public final class FragmentMainBinding {
    public final ConstraintLayout root;
    /**
     * Each list and its title are separate fields and nothing here links them, so showing or
     * hiding one leaves the other as it was.
     */
    public final RecyclerView bestOfferList;
    public final TextView bestOfferTitle;
    public final LinearLayoutCompat chooseDrugstoreCall;
    public final TextView chooseDrugstoreCallText;
    public final LinearLayoutCompat chooseDrugstoreCallWrapper;
    public final LinearLayoutCompat chooseDrugstoreReset;
    /**
     * Because the type is Object, any value, including null, is accepted, and code that reads it
     * has to cast to the type it expects.
     */
    public final Object firstBanner;
    public final LinearLayoutCompat firstBannerWrapper;
    public final RecyclerView firstSlider;
    public final TextView firstSliderTitle;
    public final TextView igrotekaText;
    public final ConstraintLayout igrotekaWrapper;
    public final TextView mainDeliveryChange;
    public final TextView mainDeliveryTitle;
    public final LinearLayoutCompat mainDeliveryWrapper;
    public final NestedScrollView mainScroll;
    /**
     * bannerList is a RecyclerView, separate from the two Object banner slots and their wrappers.
     */
    public final RecyclerView bannerList;
    public final TextView productWarningPrice;
    public final Object secondBanner;
    public final LinearLayoutCompat secondBannerWrapper;
    public final RecyclerView secondSlider;
    public final TextView secondSliderTitle;
    public final LinearLayoutCompat sliderSection;

    /**
     * No null or type checks happen here; a null argument is kept as is and only fails when that
     * field is used.
     */
    public FragmentMainBinding(ConstraintLayout root, RecyclerView bestOfferList, TextView bestOfferTitle,
            LinearLayoutCompat chooseDrugstoreCall, TextView chooseDrugstoreCallText,
            LinearLayoutCompat chooseDrugstoreCallWrapper, LinearLayoutCompat chooseDrugstoreReset,
            Object firstBanner, LinearLayoutCompat firstBannerWrapper, RecyclerView firstSlider,
            TextView firstSliderTitle, TextView igrotekaText, ConstraintLayout igrotekaWrapper,
            TextView mainDeliveryChange, TextView mainDeliveryTitle, LinearLayoutCompat mainDeliveryWrapper,
            NestedScrollView mainScroll, RecyclerView bannerList, TextView productWarningPrice,
            Object secondBanner, LinearLayoutCompat secondBannerWrapper, RecyclerView secondSlider,
            TextView secondSliderTitle, LinearLayoutCompat sliderSection) {
        this.root = root;
        this.bestOfferList = bestOfferList;
        this.bestOfferTitle = bestOfferTitle;
        this.chooseDrugstoreCall = chooseDrugstoreCall;
        this.chooseDrugstoreCallText = chooseDrugstoreCallText;
        this.chooseDrugstoreCallWrapper = chooseDrugstoreCallWrapper;
        this.chooseDrugstoreReset = chooseDrugstoreReset;
        this.firstBanner = firstBanner;
        this.firstBannerWrapper = firstBannerWrapper;
        this.firstSlider = firstSlider;
        this.firstSliderTitle = firstSliderTitle;
        this.igrotekaText = igrotekaText;
        this.igrotekaWrapper = igrotekaWrapper;
        this.mainDeliveryChange = mainDeliveryChange;
        this.mainDeliveryTitle = mainDeliveryTitle;
        this.mainDeliveryWrapper = mainDeliveryWrapper;
        this.mainScroll = mainScroll;
        this.bannerList = bannerList;
        this.productWarningPrice = productWarningPrice;
        this.secondBanner = secondBanner;
        this.secondBannerWrapper = secondBannerWrapper;
        this.secondSlider = secondSlider;
        this.secondSliderTitle = secondSliderTitle;
        this.sliderSection = sliderSection;
    }
}
