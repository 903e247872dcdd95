/*
 * Routes list, click and dialog events from several screens to the right destination. Each method
 * picks its behaviour from the mode chosen at construction and casts the untyped owner to the
 * screen it expects. Most handlers write static fields on the target fragment class and then
 * replace the shared container view with a new fragment in a back-stacked transaction, so those
 * statics must be set before commit. Paging and banner handlers read the owner's page counters and
 * Volley queue. The last constructor builds and shows a two-button dialog itself and keeps the
 * callback as owner.
 */
package app.catalog;

import androidx.fragment.app.FragmentTransaction;

import androidx.viewbinding.ViewBindings;
import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import androidx.fragment.app.FragmentManager;
import android.app.AlertDialog;
import android.hardware.camera2.CaptureRequest;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.DeferredProductsFragment;
import app.account.DialogClickListener;
import app.account.NotificationsFragment;
import app.account.NotificationsHistoryFragment;
import app.account.VirtualCardFragment;
import unnamed.AppConstants;
import unnamed.DialogDismissListener;
import app.cart.Callback;
import app.cart.ProductActionListener;
import app.cart.ProductAdapter;
import app.cart.ProductListener;
import app.cart.dialog.ActionCallback;
import app.cart.dialog.DismissCallback;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.holder.VariantHolder;
import app.model.Product;
import app.model.ProductItem;
import app.model.SearchOptions;
import com.android.volley.RequestQueue;
import app.product.ProductFragment;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements four listener interfaces at once. Each method is only usable in the modes whose owner
 * type it casts to; calling it with any other owner fails with ClassCastException.
 */
public class ItemOpener implements ProductListener, Callback, DismissCallback, ProductActionListener {
    // Selects which owner type this instance serves.
    public final int mode;
    /**
     * The screen or object this instance acts for. Its type varies with mode: for example a
     * SearchFragment in mode 1, a List in mode 20 and an ActionCallback in mode 23. The
     * one-argument constructor leaves it null.
     */
    public Object owner;

    /**
     * Leaves owner null, so any handler that casts and uses owner throws until the public field is
     * assigned.
     */
    public ItemOpener(int i) {
        this.mode = i;
    }

    private final void handleResult(int i, VariantHolder variantHolder) {
    }

    @Override
    public void onAction() {
        String str = MainActivity.currentSection;
        // Hides the shared session loader before the virtual card is attached. Here owner must be
        // a VirtualCardFragment whatever the mode.
        SessionManager.getLoader().hide();
        VirtualCardFragment.attachVirtualCard((VirtualCardFragment) this.owner);
    }

    @Override
    public void onSelect(SearchOptions opts) {
        // Mode 4 handles a pick on a SubcatalogFragment owner. Every other mode treats owner as a
        // SubcatalogFragment2 and opens the next level.
        switch (this.mode) {
            case 4:
                {
                    // Catalog filters are reset before the next screen opens, so a selection
                    // always starts unfiltered.
                    unnamed.AppUtils.resetCatalogFilters();
                    Boolean isTrue = Boolean.TRUE;
                    boolean option2 = Intrinsics.areEqual(opts.option2, isTrue);
                    BaseFragment fragment = (SubcatalogFragment) this.owner;
                    String title = opts.title;
                    String token = opts.token;
                    // A plain category opens CatalogThirdFragment: option2 and option1 are not
                    // TRUE and subtitle is not "2". Anything else opens another visual level. For
                    // example, option1 = TRUE sends the user to SubcatalogFragment2 even when
                    // option2 is false, and so does subtitle "2".
                    if (!option2 && !Intrinsics.areEqual(opts.option1, isTrue) && !Intrinsics.areEqual(opts.subtitle, "2")) {
                        CatalogThirdFragment catalogThirdFragment = new CatalogThirdFragment();
                        // A Kotlin setter check: a null token throws here, before any static field
                        // is written or any transaction starts.
                        Intrinsics.checkNotNullParameter(token, "<set-?>");
                        CatalogThirdFragment.categoryId = token;
                        Intrinsics.checkNotNull(title);
                        CatalogThirdFragment.categoryTitle = title;
                        // The new instance is created without arguments, so its category reaches
                        // it only through these static fields. They must therefore be written
                        // before commit.
                        CatalogThirdFragment.lastUrl = "";
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setTransition(4097);
                        // Replaces whatever fragment sits in the shared container. The back-stack
                        // entry lets Back return to the subcatalog.
                        transaction.replace(2131296663, catalogThirdFragment, null);
                        transaction.addToBackStack("Catalog Third");
                        transaction.commit();
                    } else {
                        SubcatalogFragment2 subcatalogFragment2 = new SubcatalogFragment2();
                        Intrinsics.checkNotNullParameter(token, "<set-?>");
                        SubcatalogFragment2.categoryId = token;
                        Intrinsics.checkNotNull(title);
                        SubcatalogFragment2.savedLocation = title;
                        // From this path hasCatalogs is always true, while hasBrands follows
                        // option3 being exactly TRUE.
                        SubcatalogFragment2.hasCatalogs = true;
                        SubcatalogFragment2.hasBrands = Intrinsics.areEqual(opts.option3, isTrue);
                        SubcatalogFragment2.savedProductsUrl = "";
                        SubcatalogFragment2.savedBrandsUrl = "";
                        SubcatalogFragment2.savedCatalogUrl = "";
                        // savedState is cleared together with the three saved URLs, so none of
                        // these statics keep values from an earlier category.
                        SubcatalogFragment2.savedState.clear();
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setTransition(4097);
                        transaction.replace(2131296663, subcatalogFragment2, null);
                        transaction.addToBackStack("Sub Catalog Visual Level 1");
                        transaction.commit();
                    }
                    return;
                }
            default:
                {
                    // Second-level pick: opens SubcatalogFragment3 for the token and title. Title
                    // must be non-null or checkNotNull throws.
                    unnamed.AppUtils.resetCatalogFilters();
                    SubcatalogFragment3 subcatalogFragment3 = new SubcatalogFragment3();
                    String str = opts.token;
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    SubcatalogFragment3.categoryId = str;
                    String title = opts.title;
                    Intrinsics.checkNotNull(title);
                    SubcatalogFragment3.pageTitle = title;
                    Boolean isTrue = Boolean.TRUE;
                    SubcatalogFragment3.hasBrands = Intrinsics.areEqual(opts.option3, isTrue);
                    SubcatalogFragment3.savedProductsUrl = "";
                    SubcatalogFragment3.savedBrandsUrl = "";
                    SubcatalogFragment3.savedState.clear();
                    // The fragment manager comes from owner, which must be a SubcatalogFragment2
                    // in this mode.
                    FragmentManager fragmentManager = ((SubcatalogFragment2) this.owner).getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(2131296663, subcatalogFragment3, null);
                    transaction.addToBackStack("Sub Catalog Visual Level 2");
                    transaction.commit();
                    return;
                }
        }
    }

    @Override
    public void onQuantityDecrease(ProductItem productItem, int i) {
        String id = productItem.id;
        // Forwards the item id and the index this was called with to
        // DeferredProductsFragment.showDeleteDialog. Owner must be that fragment.
        DeferredProductsFragment.showDeleteDialog((DeferredProductsFragment) this.owner, id, i);
    }

    @Override
    public void onQuantityIncrease(ProductItem productItem, int i) {
    }

    @Override
    public void attachBanner(int i, VariantHolder variantHolder) {
        // Mode 0 adds no banner request. Mode 1 queues one built from the current search query,
        // and every other mode queues one built from the current subcatalog category.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                {
                    SearchFragment fragment = (SearchFragment) this.owner;
                    RequestQueue queue = fragment.queue;
                    // A Kotlin lateinit property: if the fragment has not set queue yet, this
                    // throws UninitializedPropertyAccessException, so the throw null after it
                    // never runs.
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    // Banner type 5 with the static search query. The owner's product ids are
                    // passed along as well.
                    queue.add(AppUtils.createBannerRequest(
                            5, i, null, variantHolder,
                            fragment.getBaseActivity(), fragment.requireContext(), fragment,
                            fragment.getFragmentManager(), true, SearchFragment.searchQuery,
                            "", "", fragment.getProductIds()));
                    return;
                }
            default:
                {
                    SubcatalogFragment3 subcatalogFragment3 = (SubcatalogFragment3) this.owner;
                    RequestQueue queue2 = subcatalogFragment3.queue;
                    if (queue2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    // Banner type 4 with an empty query, the static category id and the fragment's
                    // categoryLevel, so this variant is keyed by category rather than by search
                    // text.
                    queue2.add(AppUtils.createBannerRequestWithDefaults(4, i, null, variantHolder,
                            subcatalogFragment3.getBaseActivity(), subcatalogFragment3.requireContext(), subcatalogFragment3,
                            subcatalogFragment3.getFragmentManager(), true, "", SubcatalogFragment3.categoryId,
                            subcatalogFragment3.categoryLevel, 4096));
                    return;
                }
        }
    }

    @Override
    public String getHint() {
        // No mode supplies a hint.
        switch (this.mode) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }

    public void onNotificationGroup(Map item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only entries whose "grouped" value equals the string "1" open a screen. A missing value
        // or a numeric 1 fails areEqual and the tap is ignored.
        if (Intrinsics.areEqual(item.get("grouped"), "1") && item.get("grouped") != null) {
            // The id and type reach NotificationsFragment through static fields set before the
            // transaction. String.valueOf turns a missing id into the text "null".
            NotificationsFragment.pushId = String.valueOf(item.get("id"));
            NotificationsFragment.pushType = NotificationsHistoryFragment.pushType;
            // Uses the activity's support fragment manager rather than the fragment's own, unlike
            // the other handlers here.
            FragmentManager fragmentManager = ((NotificationsHistoryFragment) this.owner).getBaseActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(4097);
            transaction.replace(2131296663, new NotificationsFragment(), null);
            transaction.addToBackStack("Notification group");
            transaction.commit();
        }
    }

    @Override
    public boolean hasMore() {
        // True while currentPage is below pageCount. For example, page 2 of 3 allows another load,
        // while page 3 of 3 does not. The owner type follows mode: 0 is PromoPageFragment, 1 is
        // SearchFragment and all others are SubcatalogFragment3.
        switch (this.mode) {
            case 0:
                {
                    PromoPageFragment promoPageFragment = (PromoPageFragment) this.owner;
                    return promoPageFragment.currentPage < promoPageFragment.pageCount;
                }
            case 1:
                {
                    SearchFragment searchFragment = (SearchFragment) this.owner;
                    return searchFragment.currentPage < searchFragment.pageCount;
                }
            default:
                {
                    SubcatalogFragment3 subcatalogFragment3 = (SubcatalogFragment3) this.owner;
                    return subcatalogFragment3.currentPage < subcatalogFragment3.pageCount;
                }
        }
    }

    @Override
    public void onItemClick(ProductItem productItem) {
        // quantity and price must be non-null, because equals is called on them.
        boolean areEqual = productItem.quantity.equals("0");
        String str = productItem.price;
        String str2 = productItem.id;
        BaseFragment deferredProductsFragment = (DeferredProductsFragment) this.owner;
        // The second block runs only when quantity is "0", price is the literal string "null" and
        // the item is rare. Any other combination takes this first block.
        if (!areEqual || !str.equals("null") || !productItem.rare) {
            // The product screen is prepared with a fresh DeferredProductsFragment rather than
            // owner as its source.
            AppUtils.prepareProductScreen(str2, new DeferredProductsFragment(), null, null, null);
            ProductFragment productFragment = new ProductFragment();
            FragmentManager fragmentManager = deferredProductsFragment.getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(4097);
            transaction.replace(2131296663, productFragment, null);
            transaction.addToBackStack("Product");
            transaction.commit();
            return;
        }
        AppUtils.prepareProductScreen(str2, new DeferredProductsFragment(), null, null, null);
        ProductFragment productFragment2 = new ProductFragment();
        FragmentManager fragmentManager2 = deferredProductsFragment.getFragmentManager();
        FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
        transaction2.setTransition(4097);
        transaction2.replace(2131296663, productFragment2, null);
        transaction2.addToBackStack("Product");
        transaction2.commit();
    }

    @Override
    public void onRequestMore() {
        // Sets the static ProductAdapter.bannerCount before more items load: 0 in mode 0 and
        // AppConstants.defaultBannerCount otherwise. Because the field is static, the value is
        // shared by every ProductAdapter.
        switch (this.mode) {
            case 0:
                ProductAdapter.bannerCount = 0;
                return;
            case 1:
                ProductAdapter.bannerCount = AppConstants.defaultBannerCount;
                return;
            default:
                ProductAdapter.bannerCount = AppConstants.defaultBannerCount;
                return;
        }
    }

    @Override
    public void onProductClick(Product product) {
        // Each mode passes its own target value to prepareProductScreen: 2 for promo and
        // subcatalog, 3 for search. Only search also passes the query, then each mode pushes a
        // ProductFragment.
        switch (this.mode) {
            case 0:
                {
                    String valueOf = String.valueOf(product.id);
                    Integer target = 2;
                    BaseFragment promoPageFragment = (PromoPageFragment) this.owner;
                    AppUtils.prepareProductScreen(valueOf, promoPageFragment, target, null, null);
                    ProductFragment productFragment = new ProductFragment();
                    FragmentManager fragmentManager = promoPageFragment.getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(2131296663, productFragment, null);
                    transaction.addToBackStack("Product");
                    transaction.commit();
                    return;
                }
            case 1:
                {
                    String valueOf2 = String.valueOf(product.id);
                    Integer target = 3;
                    String searchQuery = SearchFragment.searchQuery;
                    BaseFragment searchFragment = (SearchFragment) this.owner;
                    AppUtils.prepareProductScreen(valueOf2, searchFragment, target, null, searchQuery);
                    ProductFragment productFragment2 = new ProductFragment();
                    FragmentManager fragmentManager = searchFragment.getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(2131296663, productFragment2, null);
                    transaction.addToBackStack("Product");
                    transaction.commit();
                    return;
                }
            default:
                {
                    String valueOf3 = String.valueOf(product.id);
                    Integer target = 2;
                    BaseFragment subcatalogFragment3 = (SubcatalogFragment3) this.owner;
                    AppUtils.prepareProductScreen(valueOf3, subcatalogFragment3, target, null, null);
                    ProductFragment productFragment3 = new ProductFragment();
                    FragmentManager fragmentManager = subcatalogFragment3.getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(2131296663, productFragment3, null);
                    transaction.addToBackStack("Product");
                    transaction.commit();
                    return;
                }
        }
    }

    /**
     * Constructor for the owner-based modes. The second argument may be any screen or object, not
     * only an activity.
     */
    public ItemOpener(int i, Object pickupPointActivity) {
        this.mode = i;
        this.owner = pickupPointActivity;
    }

    /**
     * Fixed mode 20 with the list as owner.
     */
    public ItemOpener(List list, String str, String str2, String str3) {
        this.mode = 20;
        this.owner = list;
    }

    /**
     * Builds and shows the dialog inside the constructor, so creating this object has a visible
     * effect. Mode 23 and the stored callback let the DialogClickListener on the confirm button
     * reach that callback through this instance.
     */
    public ItemOpener(BaseActivity baseActivity, ActionCallback actionCallback) {
        this.mode = 23;
        this.owner = actionCallback;
        View inflate = LayoutInflater.from(baseActivity).inflate(2131493039, null, false);
        // i always holds the id of the child about to be looked up. If a lookup returns null, the
        // exception at the end names exactly that view; for example, if exit_app_yes is missing, i
        // holds its id when the throw runs.
        int i = 2131297193;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.exit_app_button);
        if (button != null) {
            i = R.id.exit_app_yes;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.exit_app_yes);
            if (button2 != null) {
                i = R.id.text_title;
                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.text_title) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    AlertDialog create = new AlertDialog.Builder(baseActivity).setView(constraintLayout).create();
                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                    // Touches outside the dialog do not dismiss it.
                    create.setCanceledOnTouchOutside(false);
                    create.show();
                    // The background and both click listeners are set only when the dialog has a
                    // window. Without one, the dialog stays shown with buttons that have no
                    // handlers.
                    if (create.getWindow() != null) {
                        Window window = create.getWindow();
                        Intrinsics.checkNotNull(window);
                        window.setBackgroundDrawableResource(2131034197);
                        button.setOnClickListener(new DialogDismissListener(create, 3));
                        button2.setOnClickListener(new DialogClickListener(this, 4, create));
                    }
                    return;
                }
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        // getResourceName turns the id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

}
