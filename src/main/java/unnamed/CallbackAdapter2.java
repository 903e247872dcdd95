package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;

import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.obnerix.android.R;

import java.util.IllegalFormatException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Behaviour depends on kind, and target holds a different type per kind. Each callback casts
 * target to the type its own constructor stored, so calling a method meant for another kind throws
 * ClassCastException.
 */
public final class CallbackAdapter2 implements ItemEventListener, PagingListener, a51, BrandClickListener, SuccessCallback, sn2 {
    public final int kind;
    public Object target;

    public CallbackAdapter2(int kind) {
        this.kind = kind;
        // Kind 13 gets a kh6, 17 a ConcurrentHashMap, and 18 leaves target null. Every other kind
        // gets the LinkedHashMap that addMigration expects.
        switch (kind) {
            case 13:
                target = new kh6();
                return;
            case 17:
                target = new ConcurrentHashMap();
                return;
            case 18:
                return;
            default:
                target = new LinkedHashMap();
                return;
        }
    }

    public CallbackAdapter2(PoolThreadFactory threadFactory) {
        this.kind = 5;
        // There are no core threads, no upper bound and a 60-second idle timeout. A
        // SynchronousQueue holds no tasks, so each submission reuses an idle thread or starts a
        // new one.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public CallbackAdapter2(Context context) {
        this.kind = 9;
        hi4 module = new hi4(context);
        ii4 provider = on4.b(GlobalFactories.defaultFactory);
        this.target = on4.b(new ClusterBindings(on4.b(new ProductImageGalleryBinding(module, 11, provider))));
    }

    public CallbackAdapter2(View view) {
        this.kind = 2;
        // API 30 and above use pm3 with its c field pointed at the view. Older releases fall back
        // to ConfigurableDispatcher.
        if (Build.VERSION.SDK_INT >= 30) {
            pm3 controller = new pm3(3, view);
            controller.c = view;
            this.target = controller;
        } else {
            this.target = new ConfigurableDispatcher(3, view);
        }
    }

    public CallbackAdapter2(CallbackAdapter2 other, ClusterBindings clusterBindings) {
        this.kind = 12;
        this.target = clusterBindings;
    }

    public CallbackAdapter2(String str) {
        this.kind = 15;
        // Builds a prefix from this process's UID and PID and appends str. logInfo passes this
        // string to formatMessage as its first argument.
        this.target = Strings.g(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ").concat(str);
    }

    /**
     * Formats only when arguments are given, so a bare message containing '%' is never parsed.
     * Locale.US keeps number output the same on every device. A bad pattern is logged, and the
     * arguments are appended in brackets instead of throwing.
     */
    public static String formatMessage(String str, String str2, Object... objArr) {
        if (objArr.length > 0) {
            try {
                str2 = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(str2), e);
                str2 = Strings.m(str2, " [", TextUtils.join(", ", objArr), "]");
            }
        }
        return Strings.l(str, " : ", str2);
    }

    /**
     * Migrations are grouped by start version, then kept sorted by end version in a TreeMap. A
     * second migration with the same start and end replaces the first and logs a warning. A null
     * migration throws NullPointerException.
     */
    public final void addMigration(of2 migration) {
        migration.getClass();
        int startVersion = migration.a;
        int endVersion = migration.b;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
        Integer valueOf = Integer.valueOf(startVersion);
        Object obj = linkedHashMap.get(valueOf);
        if (obj == null) {
            obj = new TreeMap();
            linkedHashMap.put(valueOf, obj);
        }
        TreeMap treeMap = (TreeMap) obj;
        Integer valueOf2 = Integer.valueOf(endVersion);
        if (treeMap.containsKey(valueOf2)) {
            Log.w("ROOM", "Overriding migration " + treeMap.get(valueOf2) + " with " + migration);
        }
        treeMap.put(valueOf2, migration);
    }

    @Override
    public final void onItemSelected(Product product, int position) {
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        CatalogUtilsKt.addFavoriteProduct(subCatalogFragment.isAdded(), subCatalogFragment.requireActivity(), subCatalogFragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 18, subCatalogFragment, product));
    }

    @Override
    public final void onItemUpdated(PrizeBanner prizeBanner, int position, le0 runtime) {
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        CatalogUtilsKt.bindBannerView(subCatalogFragment.isAdded(), prizeBanner, position, null, runtime, subCatalogFragment.requireActivity(), subCatalogFragment.requireContext(), subCatalogFragment, subCatalogFragment.getParentFragmentManager());
    }

    @Override
    public final void scrollToNext(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        ContextHolder holder = (ContextHolder) this.target;
        // No upper bound is checked here before asking the pager to move.
        int next = viewPager2.getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) holder.pager;
        // Only scroll when user input is enabled on the pager
        if (pager.r) {
            pager.d(next);
        }
    }

    @Override
    public final void onRefresh() {
        int page = ProductListAdapter.currentPage;
        boolean loaded = AppConstants.isLoaded;
        // Copies the shared AppConstants page into the adapter's static page.
        ProductListAdapter.currentPage = AppConstants.currentPage;
    }

    @Override
    public final void onItemClicked(Product product) {
        String str = product.id;
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        CatalogUtilsKt.openProductFragment(str, subCatalogFragment, 2, null, null);
        FragmentManager fragmentManager = subCatalogFragment.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(4097);
        Format2.p(fragmentTransaction, R.id.content_wrapper, null, "ProductFragment");
    }

    @Override
    public final void onItemRemoved(Product product) {
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        CatalogUtilsKt.openProductPage(subCatalogFragment.requireContext(), subCatalogFragment.getParentFragmentManager(), product.name, product.id, product.price, product.category);
    }

    @Override
    public final void onItemMoved(Product product, int position) {
    }

    @Override
    public final void onItemChanged(int position, le0 runtime, int count) {
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        RequestQueue requestQueue = subCatalogFragment.requestQueue;
        if (requestQueue != null) {
            requestQueue.a(CatalogUtilsKt.buildBannerRequestDefaults(subCatalogFragment.isAdded(), 4, position, null, runtime, subCatalogFragment.requireActivity(), subCatalogFragment.requireContext(), subCatalogFragment, subCatalogFragment.getParentFragmentManager(), SubCatalogFragment.categoryId, SubCatalogFragment.level, null, count, getLogTag(), 4096));
        } else {
            // A missing queue is an error. The field name goes to jv1.n, and throw null stops the
            // method whether or not that call returns.
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
    }

    @Override
    public final boolean isEnabled() {
        SubCatalogFragment subCatalogFragment = (SubCatalogFragment) this.target;
        // Stays enabled while more pages remain. Once currentPage reaches pageCount, no further
        // pages are requested.
        return subCatalogFragment.currentPage < subCatalogFragment.pageCount;
    }

    @Override
    public final String getLogTag() {
        String str = SubCatalogFragment.categoryId;
        // The tag is built from the static category id and level, so it changes whenever those
        // statics change.
        return Strings.m("SubCatalogFragment:", SubCatalogFragment.categoryId, ":", SubCatalogFragment.level);
    }

    @Override
    public final void startSubCatalog(Brand brand) {
        // These SubCatalogFragment fields are static and shared by all instances. They are
        // overwritten before the new fragment is created and added.
        CatalogUtilsKt.resetCatalogFilters();
        String previousCategoryId = SubCatalogFragment.categoryId;
        SubCatalogFragment.categoryId = SubCatalogVisualLevel2Fragment.categoryId;
        String str2 = brand.value;
        // A null brand value or category level throws NullPointerException, but categoryId has
        // already been changed by then.
        str2.getClass();
        SubCatalogFragment.title = str2;
        SubCatalogVisualLevel2Fragment parent = (SubCatalogVisualLevel2Fragment) this.target;
        String str3 = parent.categoryLevel;
        str3.getClass();
        SubCatalogFragment.level = str3;
        SubCatalogFragment.lastUrl = "";
        AppConstants.selectedItems.add(new Filter(parent.brandsFilterName, brand.id, str2));
        FragmentManager fragmentManager = parent.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(R.id.content_wrapper, new SubCatalogFragment(), null);
        fragmentTransaction.addToBackStack("SubCatalogFragment");
        fragmentTransaction.commit();
    }

    public final void logInfo(String str, Object... objArr) {
        // Level 4 is Log.INFO. Checking first skips the formatting work when info logging is off,
        // and target must be the String from the kind-15 constructor.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage((String) this.target, str, objArr));
        }
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void onComplete(lw3 task) {
        // Kind 14 only counts down its latch. Every other kind forwards the task outcome to the
        // p36 stored in target.
        switch (this.kind) {
            case 14:
                ((CountDownLatch) this.target).countDown();
                return;
            default:
                x0 future = (p36) this.target;
                // Cancellation is checked before success and failure. cancel(false) does not
                // interrupt a running computation.
                if (((kh6) task).d) {
                    future.cancel(false);
                    return;
                } else if (task.h()) {
                    future.l(task.f());
                    return;
                } else {
                    Exception error = task.e();
                    // A task that neither succeeded nor was cancelled must carry an exception;
                    // otherwise this is reported as IllegalStateException.
                    if (error == null) {
                        throw new IllegalStateException();
                    }
                    future.m(error);
                    return;
                }
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((uk1) this.target).onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((uk1) this.target).onConnectionSuspended(cause);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((ow3) ((ClusterBindings) this.target).value).a.p();
    }
}
