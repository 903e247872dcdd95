/*
 * Runs one of several click actions, chosen by an integer id fixed when the listener is built, on
 * a target object stored with it. onClick casts the target to the type that id's branch expects.
 * The action then does one of these: replaces the content area with MainFragment, triggers the
 * host activity's back handling, resubmits a search, opens a gallery activity, shows a Snackbar or
 * Toast, or pops the catalog back stack. Every branch that triggers back handling or pops the back
 * stack catches and logs exceptions instead of letting the click crash.
 */
package unnamed;
import android.util.Log;
import app.catalog.ContentFragment;
import app.catalog.PromocodeFragment;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.ProductImageGalleryActivity;
import com.obnerix.android.R;
import com.obnerix.android.RefreshActivity;
import com.obnerix.android.RefreshCapActivity;
import com.obnerix.android.Splash;
import com.obnerix.android.StartChooseMain;
import com.obnerix.android.global.PinEntryEditText;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch onClick runs and never changes after construction, so each listener always
     * performs the same action.
     */
    public final int id;
    /**
     * Each branch casts this to its own type, and a mismatched target throws ClassCastException.
     * The catch blocks absorb that only where the cast sits inside the try, as in cases 2, 3, 5, 9
     * and 17.
     */
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewParent parent;
        // The ids from 0 to 22 that this version creates are matched explicitly. Every other id falls to default, which requires
        // target to be a CatalogVisualCategoryFragment.
        switch (this.id) {
            // Replaces whatever is in content_wrapper with a new MainFragment and records the swap
            // on the back stack under "MainFragment", so back navigation can undo it.
            case 0:
                OrderProcessedFragment processedFragment = (OrderProcessedFragment) this.target;
                ArrayList processedOrders = OrderProcessedFragment.orders;
                FragmentManager fragmentManager = processedFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new MainFragment(), null);
                transaction.addToBackStack("MainFragment");
                transaction.commit();
                return;
            // Same navigation as case 0, reached from the order success screen instead of the
            // processed-order screen.
            case 1:
                FragmentManager successManager = ((OrderSuccessFragment) this.target).getParentFragmentManager();
                FragmentTransaction successTransaction = successManager.beginTransaction();
                successTransaction.setTransition(4097);
                successTransaction.replace(R.id.content_wrapper, new MainFragment(), null);
                successTransaction.addToBackStack("MainFragment");
                successTransaction.commit();
                return;
            case 2:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity. The catch turns that, and anything thrown during back handling,
                // into a log line.
                try {
                    ((PageAppFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
            case 3:
                try {
                    ((PageFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
            case 4:
                PersonalDiscountFragment discountFragment = (PersonalDiscountFragment) this.target;
                Bundle savedState = PersonalDiscountFragment.savedState;
                try {
                    discountFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
            case 5:
                try {
                    ((PersonalNotificationsFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
            // For example, with "12" entered the cursor moves to index 2. The tap then goes to the
            // field's own clickListener, and with none set the tap only moves the cursor.
            case 6:
                PinEntryEditText pinEntryEditText = (PinEntryEditText) this.target;
                int defaultState = PinEntryEditText.DEFAULT_STATE;
                CharSequence text = pinEntryEditText.getText();
                pinEntryEditText.setSelection(text.length());
                View.OnClickListener onClickListener = pinEntryEditText.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            // The ProductFragment is reached through the adapter's extra, which must be a
            // ConfigurableHandler whose target is that fragment.
            case 8:
                ConfigurableHandler configurableHandler = (ConfigurableHandler) ((MultiTypeAdapter) this.target).extra;
                // The static flag is set before the refresh, so it is already true when
                // notifyDataSetChanged runs, even if the adapter turns out to be null.
                MultiTypeAdapter.loadingMore = true;
                ProductFragment productFragment = (ProductFragment) configurableHandler.target;
                MultiTypeAdapter recyclerAdapter = productFragment.productSpheresAdapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                    return;
                }
                // Kotlin's runtime helper always throws UninitializedPropertyAccessException here,
                // so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("productSpheresAdapter");
                throw null;
            case 9:
                try {
                    ((ContentFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
            case 10:
                SubCatalogFragment2 subCatalogFragment = (SubCatalogFragment2) this.target;
                String toolbarSubtitle = SubCatalogFragment2.toolbarSubtitle;
                try {
                    subCatalogFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
            case 11:
                PromocodePromoFragment promoFragment = (PromocodePromoFragment) this.target;
                String promoId = PromocodePromoFragment.promoId;
                try {
                    // The search fragment's static query is set back to its committed value before
                    // back handling runs, so it matches the committed search on return.
                    SearchSubCatalogFragment.searchQuery = SearchSubCatalogFragment.committedQuery;
                    promoFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
            case 12:
                PromoSubcategoryFragment subcategoryFragment = (PromoSubcategoryFragment) this.target;
                String categoryName = PromoSubcategoryFragment.categoryName;
                try {
                    subcategoryFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
            case 17:
                try {
                    ((ReviewFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
            case 18:
                SearchTipsFragment tipsFragment = (SearchTipsFragment) this.target;
                FragmentActivity hostActivity = tipsFragment.getActivity();
                // The host is checked with instanceof, so under any other activity, or when the
                // toolbar is null, the click does nothing.
                MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                ToolbarController farmBar = mainActivity != null ? mainActivity.getFarmBar() : null;
                if (farmBar != null) {
                    SearchView searchView = farmBar.searchView;
                    // Setting the current query again with submit true resubmits the same search
                    // without changing its text.
                    searchView.setQuery(searchView.getQuery(), true);
                    return;
                }
                return;
            case 20:
                ProductImageGalleryFragment galleryFragment = (ProductImageGalleryFragment) this.target;
                // The gallery is opened through the fragment's launcher, so its result comes back
                // to that launcher's callback rather than to onActivityResult.
                Intent intent = new Intent(galleryFragment.requireContext(), ProductImageGalleryActivity.class);
                ActivityResultLauncher activityResultLauncher = galleryFragment.launcher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                    return;
                } else {
                    // As in case 8, an unset launcher makes Kotlin's runtime throw, so the
                    // following throw null is unreachable.
                    Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                    throw null;
                }
            case 21:
                View anchor = ((CartItemHolder) this.target).anchorView;
                // Shows a fixed Russian-language shelf-life warning, anchored to the holder's
                // view, for the long Snackbar duration.
                Snackbar.make(anchor, "Данный товар имеет срок годности менее 3 месяцев", Snackbar.LENGTH_LONG).show();
                return;
            case 22:
                // The message is a string resource, shown with the adapter's stored context, so it
                // needs no fragment or activity.
                Toast.makeText(((DeliveryStockAdapter) this.target).context, R.string.spheres_warning, Toast.LENGTH_LONG).show();
                return;
            default:
                CatalogVisualCategoryFragment catalogFragment = (CatalogVisualCategoryFragment) this.target;
                String catalogTitle = CatalogVisualCategoryFragment.categoryTitle;
                try {
                    // Filters are reset before the pop, so they stay reset even if popping fails.
                    // The pop returns to the back stack entry named "Sub Catalog Visual Category".
                    AppUtils.resetCatalogFilters();
                    catalogFragment.getParentFragmentManager().popBackStack("Sub Catalog Visual Category", 1);
                    return;
                } catch (Exception e) {
                    Log.i("ObnerixError", "Back pressed exception " + e);
                    return;
                }
        }
    }
}
