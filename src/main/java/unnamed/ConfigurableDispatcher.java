/*
 * Routes product-list and banner callbacks to the fragment or view held in target, which each
 * method casts to the type it needs. Product clicks and removals open product screens through the
 * parent fragment manager, selection goes through the favorite helper, and banner changes are
 * queued on the fragment's request queue. The catalog methods need target to be a
 * SubCatalogFragment4, while requestFocusOnContent needs a View. Paging state is shared through
 * static fields on SubCatalogFragment4, ProductListAdapter and AppConstants.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import app.model.Product;

import com.google.android.gms.tasks.Task;
import androidx.fragment.app.FragmentTransaction;

import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurableDispatcher implements ItemEventListener {
    /**
     * Set by the two-argument constructor; with the one-argument constructor it stays null until
     * assigned.
     */
    public Object target;
    /**
     * Stored at construction and never changed.
     */
    public final int kind;


    @Override
    public String getName() {
        return null;
    }














    @Override
    public String getLabel2() {
        // Builds the key from the static selected category id and this fragment's level;
        // onItemChanged passes it along with each banner request.
        return app.core.UrlBuilder.concat("SubCatalogVisualLevel1Fragment:", SubCatalogFragment4.selectedCategoryId, ":", ((SubCatalogFragment4) this.target).categoryLevel);
    }



    @Override
    public void onItemRemoved(Product product) {
        BaseFragment catalogFragment = (SubCatalogFragment4) this.target;
        // Opens the product page by name and id, with both trailing flags false.
        AppUtils.openProductPage(catalogFragment.requireContext(), catalogFragment.getParentFragmentManager(), product.name, product.id, false, false);
    }

    @Override
    public void onItemSelected(Product product, int position) {
        BaseFragment catalogFragment = (SubCatalogFragment4) this.target;
        // Passes the product's current favorite flag so the helper knows its state; the
        // SelectionAction carries the position and fragment for the follow-up.
        AppUtils.addFavoriteProduct(catalogFragment.isAdded(), catalogFragment.requireActivity(), catalogFragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 21, catalogFragment, product));
    }

    @Override
    public void onItemClicked(Product product) {
        String productId = product.id;
        BaseFragment catalogFragment = (SubCatalogFragment4) this.target;
        // The product fragment is opened first, then content_wrapper is replaced and the step is
        // kept on the back stack as "ProductFragment".
        AppUtils.openProductFragment(productId, catalogFragment, 2, null, null);
        FragmentManager fragmentManager = catalogFragment.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 4097 is the value of the library's open-fragment transition.
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new ProductFragment(), null);
        transaction.addToBackStack("ProductFragment");
        transaction.commit();
    }

    @Override
    public void onItemMoved(Product product, int position) {
    }

    @Override
    public void onItemChanged(int position, ComponentRuntime bannerEvent, int offset) {
        SubCatalogFragment4 catalogFragment = (SubCatalogFragment4) this.target;
        RequestQueue requestQueue = catalogFragment.requestQueue;
        // The queue must be set before any banner change is reported.
        if (requestQueue != null) {
            requestQueue.add(AppUtils.buildBannerRequestDefaults(catalogFragment.isAdded(), 4, position, null, bannerEvent, catalogFragment.requireActivity(), catalogFragment.requireContext(), catalogFragment, catalogFragment.getParentFragmentManager(), SubCatalogFragment4.selectedCategoryId, catalogFragment.categoryLevel, null, offset, getLabel2(), 4096));
        } else {
            // A missing queue raises Kotlin's uninitialized-property exception naming "queue", so
            // no request is sent; the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
    }



    @Override
    public void onItemUpdated(PrizeBanner popup, int position, ComponentRuntime resources) {
        BaseFragment catalogFragment = (SubCatalogFragment4) this.target;
        AppUtils.bindBannerView(catalogFragment.isAdded(), popup, position, null, resources, catalogFragment.requireActivity(), catalogFragment.requireContext(), catalogFragment, catalogFragment.getParentFragmentManager());
    }




    public void requestFocusOnContent() {
        View view;
        // A null target makes the method do nothing.
        View anchor = (View) this.target;
        if (anchor != null) {
            // An anchor that edits text takes focus itself; otherwise the view already focused in
            // the window is used.
            if (anchor.isInEditMode() || anchor.onCheckIsTextEditor()) {
                anchor.requestFocus();
                view = anchor;
            } else {
                view = anchor.getRootView().findFocus();
            }
            if (view == null) {
                // Falls back to the window's content view when nothing has focus.
                view = anchor.getRootView().findViewById(android.R.id.content);
            }
            // Scrolling is posted only while the window has focus, so it runs after pending
            // layout.
            if (view != null && view.hasWindowFocus()) {
                view.post(new ScrollRunnable(view, 5));
            }
        }
    }

    @Override
    public void onRefresh() {
        int previousMode = ProductListAdapter.minVisibleCount;
        boolean initialized = AppConstants.isLoaded;
        // Copies the current page into the adapter's static count, shared by every adapter.
        ProductListAdapter.minVisibleCount = AppConstants.currentPage;
    }

    @Override
    public boolean isEnabled() {
        SubCatalogFragment4 catalogFragment = (SubCatalogFragment4) this.target;
        // True while more pages remain: currentPage 2 with pageCount 3 gives true, and 3 with 3
        // gives false.
        return catalogFragment.currentPage < catalogFragment.pageCount;
    }


    public ConfigurableDispatcher(int kind) {
        this.kind = kind;
    }

    public ConfigurableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


}
