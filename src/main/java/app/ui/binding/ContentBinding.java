/*
 * Holds references to the views of several different layouts behind one set of ten generic final
 * fields, so one class serves an offer card, a discount block, a review form and other screens.
 * Each constructor copies its arguments into those fields in its own order. The non-final field
 * groups further down are set only by the one constructor they belong to and stay null on every
 * other instance. inflate builds one layout itself, finding each required child by id, throwing on
 * the first one missing and ending in the constructor that takes a NotificationParams.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.global.EnhancedWrapContentViewPager;
import com.google.android.material.tabs.TabLayout;

import app.notification.NotificationParams;
import com.obnerix.android.R;

/**
 * The same field can hold unrelated views depending on the constructor: titleText, for example, is
 * the discount title in one and the date text in the review form. The fields are typed View or
 * Object so that every constructor's argument types fit.
 */
public final class ContentBinding {
    @NonNull
    public final View actionButton;

    @NonNull
    public final View contentLayout;

    /**
     * Typed Object because it also receives non-view values: inflate stores a NotificationParams
     * here, while the other constructors store a TextView, a RecyclerView or an image view.
     */
    @NonNull
    public final Object extraView;

    @NonNull
    public final View headerView;
    @NonNull
    public final View priceText;
    @NonNull
    public final View rootLayout;

    /**
     * Also Object: it holds a CounterBinding in the constructor that takes one, a view pager in
     * the discount block, an EditText in the review form and a plain view elsewhere, so a reader
     * must cast to whatever its constructor stored.
     */
    @NonNull
    public final Object pager;

    @NonNull
    public final View tabLayout;
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Plain positional constructor where each argument goes to the field of the same name; pager
     * and extraView receive views even though their fields are typed Object.
     */
    public ContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull View headerView,
                           @NonNull AppCompatImageView actionButton,
                           @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView pager,
                           @NonNull TextView tabLayout,
                           @NonNull TextView priceText,
                           @NonNull AppCompatImageView extraView, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.priceText = priceText;
        this.extraView = extraView;
        this.contentLayout = contentLayout;
    }

    /**
     * Resolves the children one at a time in a nested chain. Each step first stores in i the id
     * that the error message reports if the following lookup returns null, so a failure anywhere
     * falls through to a throw carrying the id of the first missing view.
     */
    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root to a parent itself.
        View root = inflater.inflate(2131493142, parent, false);
        int i = 2131296914;
        View header = ViewBindings.findChildViewById(root, R.id.offer_content_header);
        if (header != null) {
            i = 2131296920;
            Button button = (Button) ViewBindings.findChildViewById(root, R.id.offer_content_button);
            if (button != null) {
                i = 2131296921;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.offer_content_layout);
                if (constraintLayout != null) {
                    i = 2131296922;
                    // Looked up only to check that it exists, as with the image and the row below;
                    // the reference is not kept, yet a layout without this view makes inflate
                    // throw.
                    if (((Button) ViewBindings.findChildViewById(root, R.id.offer_content_button_2)) != null) {
                        i = 2131296923;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.offer_content_image)) != null) {
                            i = 2131296924;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.offer_content_image_2);
                            if (appCompatImageView != null) {
                                i = 2131296925;
                                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.offer_content_text);
                                if (textView != null) {
                                    i = 2131296927;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.offer_content_text_2);
                                    if (textView2 != null) {
                                        i = 2131296928;
                                        if (((LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.offer_content_row)) != null) {
                                            i = 2131296929;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.offer_content_text_3);
                                            if (textView3 != null) {
                                                i = 2131296930;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(root, R.id.offer_content_text_4);
                                                if (textView4 != null) {
                                                    // The inflated root itself must be a
                                                    // ConstraintLayout; any other root type fails this
                                                    // cast with a ClassCastException rather than the
                                                    // missing-view message.
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) root;
                                                    i = 2131297102;
                                                    // This child is a container: its two labels are
                                                    // looked up inside it, not inside root, and a
                                                    // failure there goes through a separate throw that
                                                    // names the inner id.
                                                    View counterView = ViewBindings.findChildViewById(root, R.id.profile_header_header_view);
                                                    if (counterView != null) {
                                                        int childId = 2131297475;
                                                        if (((TextView) ViewBindings.findChildViewById(counterView, R.id.counter_label_kit_text)) != null) {
                                                            childId = 2131297476;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(counterView, R.id.counter_label_text);
                                                            if (textView6 != null) {
                                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) counterView;
                                                                // Only the inner label text reaches the binding,
                                                                // wrapped in a NotificationParams with a fixed first
                                                                // argument; it ends up in extraView.
                                                                NotificationParams notificationParams = new NotificationParams(19, textView6);
                                                                // By its argument types (ConstraintLayout, View,
                                                                // Button, ConstraintLayout, image view, four
                                                                // TextViews, NotificationParams) this resolves to
                                                                // the constructor that stores NotificationParams in
                                                                // extraView. That constructor puts the root in
                                                                // rootLayout, the offer_content_layout container in
                                                                // contentLayout and the image in pager.
                                                                return new ContentBinding(constraintLayout2, header, button, constraintLayout, appCompatImageView, textView, textView2, textView3, textView4, notificationParams);
                                                            }
                                                        }
                                                        // Reached when the container exists but one of its
                                                        // labels does not; childId then holds the id of the
                                                        // label whose lookup failed, resolved against the
                                                        // container's resources.
                                                        throw new NullPointerException("Missing required view with ID: ".concat(counterView.getResources().getResourceName(childId)));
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
        // Every other failed lookup ends here, with i being the id assigned just before the lookup
        // that returned null. For example, if the header is found but offer_content_button is not,
        // i was last set inside the header branch and names the button.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Fills the generic fields and the named discount fields in the same pass, so each argument is
     * reachable under two names. For example, the view pager is both pager and discountPager, and
     * the titleText argument becomes priceText and oldPriceText.
     */
    public ContentBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button loginButton,
                           @NonNull TextView bottomSheet, @NonNull EnhancedWrapContentViewPager viewPager,
                           @NonNull TabLayout tabLayout, @NonNull TextView itemList,
                           @NonNull TextView titleText, @NonNull TextView cancelButton,
                           @NonNull TextView saveButton, @NonNull TextView listHolder) {
        this.headerView = rootView;
        this.actionButton = loginButton;
        this.titleText = bottomSheet;
        this.pager = viewPager;
        this.tabLayout = tabLayout;
        this.subtitleText = itemList;
        this.priceText = titleText;
        this.rootLayout = cancelButton;
        this.contentLayout = saveButton;
        this.extraView = listHolder;
        this.container = rootView;
        this.discountTitle = bottomSheet;
        this.discountPager = viewPager;
        this.discountTabs = tabLayout;
        this.oldPriceText = titleText;
        this.labelText = cancelButton;
        this.countText = saveButton;
        this.discountSubtitle = listHolder;
    }

    // the product screen's discount kit block (the constructor above)
    public LinearLayoutCompat container;
    public TextView discountTitle, discountSubtitle, oldPriceText, labelText, countText;
    public EnhancedWrapContentViewPager discountPager;
    public TabLayout discountTabs;

    /**
     * The CardView argument is stored in pager and the NestedScrollView in tabLayout; the
     * RecyclerView becomes extraView.
     */
    public ContentBinding(
            @NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatImageView imageProfileUser,
            @NonNull AppCompatImageView imageCartItem, @NonNull CardView username,
            @NonNull NestedScrollView password, @NonNull TextView imageHeaderControl,
            @NonNull TextView bottomSheet, @NonNull Button divider,
            @NonNull Button extraView,
            @NonNull RecyclerView activationLayout,
            @Nullable TextView switchView
    ) {
        this.headerView = imageProfileUser;
        this.actionButton = imageCartItem;
        this.pager = username;
        this.tabLayout = password;
        this.titleText = imageHeaderControl;
        this.subtitleText = bottomSheet;
        this.priceText = divider;
        this.rootLayout = extraView;
        this.extraView = activationLayout;
        this.contentLayout = switchView;
    }


    /**
     * The SearchView argument is stored in priceText, the crossSellSections container becomes
     * rootLayout and the RecyclerView goes to extraView.
     */
    public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTitle,
                          @NonNull View titleText, @Nullable View priceText, @NonNull SearchView divider,
                          @Nullable TextView priceValue, @NonNull ConstraintLayout crossSellSections,
                          @NonNull View itemList, @NonNull View variantList, @NonNull RecyclerView containerButtons,
                          @NonNull ConstraintLayout footerLayout) {
        this.titleText = nameTitle;
        this.headerView = titleText;
        this.actionButton = priceText;
        this.priceText = divider;
        this.subtitleText = priceValue;
        this.rootLayout = crossSellSections;
        this.pager = itemList;
        this.tabLayout = variantList;
        this.extraView = containerButtons;
        this.contentLayout = footerLayout;
    }

    /**
     * The CounterBinding argument, a whole child binding rather than a view, is stored in pager;
     * the remaining views fill the other generic fields, with tvTitle going to actionButton.
     */
    public ContentBinding(ConstraintLayout activitySearchBinding,
                          AppCompatImageView appCompatImageView,
                          TextView textView,
                          TextView infoText,
                          TextView tvTitle,
                          CounterBinding counterBinding,
                          AppCompatImageView imageMenu16,
                          TextView timeText,
                          TextView dateText,
                          TextView locationText) {
        this.rootLayout = activitySearchBinding;
        this.headerView = appCompatImageView;
        this.titleText = textView;
        this.subtitleText = infoText;
        this.actionButton = tvTitle;
        this.pager = counterBinding;
        this.tabLayout = imageMenu16;
        this.priceText = timeText;
        this.contentLayout = dateText;
        this.extraView = locationText;
    }

    /**
     * The only constructor that puts a non-view into extraView, and the one inflate calls. Its
     * parameter order differs from the field order: frag becomes contentLayout and the image view
     * becomes pager.
     */
    public ContentBinding(ConstraintLayout cl, View root, Button button,
                          ConstraintLayout frag, AppCompatImageView imageView, TextView tcategory, TextView tprice,
                          TextView tinformation, TextView ttotal, NotificationParams notificationParams) {
        this.rootLayout = cl;
        this.headerView = root;
        this.actionButton = button;
        this.contentLayout = frag;
        this.pager = imageView;
        this.titleText = tcategory;
        this.subtitleText = tprice;
        this.tabLayout = tinformation;
        this.priceText = ttotal;
        this.extraView = notificationParams;
    }

    /**
     * The generic fields take these views in a crossed order: the rating bar becomes contentLayout
     * and the submit button tabLayout. The named form fields are set from the same arguments, so
     * phoneEditText, for instance, is both actionButton and nameInput.
     */
    public ContentBinding(ConstraintLayout rootLayout, TextView dateText,
                          EditText emailEditText, EditText phoneEditText, EditText addressEditText,
                          Button btnSubmit, EditText tvSubtotal, EditText tvTakingDate,
                          RatingBar itemRatingBar, TextView tvPostingDay, TextView tvBlock) {
        this.titleText = dateText;
        this.headerView = emailEditText;
        this.actionButton = phoneEditText;
        this.pager = addressEditText;
        this.tabLayout = btnSubmit;
        this.priceText = tvSubtotal;
        this.rootLayout = tvTakingDate;
        this.contentLayout = itemRatingBar;
        this.subtitleText = tvPostingDay;
        this.extraView = tvBlock;
        // The form names follow the arguments' positions, not their parameter names:
        // addressEditText becomes emailInput, emailEditText plusInput, tvSubtotal contentInput and
        // tvTakingDate minusInput.
        this.nameInput = phoneEditText;
        this.emailInput = addressEditText;
        this.ratingBar = itemRatingBar;
        this.plusInput = emailEditText;
        this.contentInput = tvSubtotal;
        this.minusInput = tvTakingDate;
    }

    // the review form (fragment_post_review, the constructor above), under the names that its
    // click handler reads
    public EditText nameInput, emailInput, plusInput, minusInput, contentInput;
    public RatingBar ratingBar;
}
