/*
 * Listens for item changes: on a category change it resets the catalog filters, loads the category
 * into SubcatalogFragment's static fields, and replaces content_wrapper with a new
 * SubcatalogFragment on the back stack of the wrapped fragment's parent manager.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.os.Parcel;

import com.obnerix.android.R;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

public final class ProxyWrapper implements ItemListener {
    public final Object source;
    /**
     * source must be a SubCatalogFragment4, or onItemChanged fails with ClassCastException.
     */
    public ProxyWrapper(Object obj, boolean raw) {
        this.source = obj;
    }
    @Override
    public void onItemChanged(Category category) {
        AppUtils.resetCatalogFilters();
        SubcatalogFragment subcatalogFragment = new SubcatalogFragment();
        String str = category.id;
        // getClass acts as a null check: a category with no id or title throws before the static
        // fields change, though the filters are already reset by then.
        str.getClass();
        // The static fields are shared by every SubcatalogFragment instance, so they are set
        // before the transaction that shows the new one.
        SubcatalogFragment.categoryId = str;
        String str2 = category.title;
        str2.getClass();
        SubcatalogFragment.categoryTitle = str2;
        // areEqual against Boolean.TRUE treats a null hasVisualChildren as false.
        SubcatalogFragment.hasBrands = Intrinsics.areEqual(category.hasVisualChildren, Boolean.TRUE);
        SubcatalogFragment.lastProductsUrl = "";
        SubcatalogFragment.lastBrandsUrl = "";
        SubcatalogFragment.savedState.clear();
        SubcatalogFragment.useAlternateFragment = false;
        SubCatalogFragment4 subCatalogFragment4 = (SubCatalogFragment4) this.source;
        FragmentManager fragmentManager = subCatalogFragment4.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, subcatalogFragment, null);
        // The named back-stack entry lets back navigation return to the previous screen; commit
        // only schedules the transaction, which runs asynchronously.
        transaction.addToBackStack("SubCatalogVisualLevel2Fragment");
        transaction.commit();
    }
}
