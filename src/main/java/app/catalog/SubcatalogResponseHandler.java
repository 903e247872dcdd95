/*
 * Coordinates the order of subcatalog requests from a RequestQueue finished-request listener, with
 * an int selector choosing which of three fragment types it drives. Every finished request is
 * checked by tag. Banner requests bump a counter that triggers a scroll restore once, and flags
 * move the fragment from brands to catalog to products. For the first two fragment types,
 * brandsLoaded starts the catalog request and catalogLoaded starts the products request. For the
 * third type, brandsLoaded leads straight to products. A stage's request is queued only when its
 * saved URL differs from the current key, otherwise cached data is kept.
 */
package app.catalog;

import androidx.fragment.app.Fragment;

import unnamed.AppConstants;
import app.callbacks2.UrlStringRequest;
import app.helpers.SessionManager;
import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.obnerix.android.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubcatalogResponseHandler implements RequestQueue.RequestFinishedListener {
    /**
     * 0 drives SubcatalogFragment, 1 drives SubcatalogFragment2 and any other value drives
     * SubcatalogFragment3. this$0 must be of the matching type or the cast throws
     * ClassCastException.
     */
    public final int $bannerCount;
    public final Fragment this$0;

    public SubcatalogResponseHandler(int i, Fragment baseFragment) {
        this.$bannerCount = i;
        this.this$0 = baseFragment;
    }

    @Override
    public final void onRequestFinished(Request request) {
        Fragment baseFragment = this.this$0;
        switch (this.$bannerCount) {
            case 0: {
                String categorySlug = SubcatalogFragment.categorySlug;
                SubcatalogFragment subcatalogFragment = (SubcatalogFragment) baseFragment;
                Intrinsics.checkNotNullParameter(subcatalogFragment, "this$0");
                // Banners are shown once every banner request has finished
                if (Intrinsics.areEqual(request.getTag(), "banner") || Intrinsics.areEqual(request.getTag(), "bannerCount")) {
                    int loadedBanners = ++subcatalogFragment.loadedBannerCount;
                    int bannerLimit = AppConstants.bannerLimit;
                    int maxBanners = subcatalogFragment.currentPage * 4;
                    // Both tags add to the same counter, so the target is the capped banner count
                    // plus one. Example: bannerLimit 6 and bannerRows 1 give min(6, 4) + 1 = 5, so
                    // restoreScroll runs when the fifth such request finishes. The equality check
                    // fires it once. A target of 1 (no rows or a zero limit) never shows banners.
                    int expectedRequests = (bannerLimit > maxBanners ? maxBanners : bannerLimit) + 1;
                    if (loadedBanners == expectedRequests && expectedRequests > 1) {
                        subcatalogFragment.restoreScroll();
                    }
                }
                // brandsLoaded becomes true when the brands request finishes, or on any finished
                // request when the category has no brands. Nothing here sets it back to false.
                if (SubcatalogFragment.hasBrands && Intrinsics.areEqual(request.getTag(), "subcatalog-brands") || !SubcatalogFragment.hasBrands) {
                    subcatalogFragment.brandsLoaded = true;
                }
                // catalogLoaded is set when the catalog request finishes, when there are no
                // sections, or when the saved brands and catalog URLs both match the current keys
                // while the saved products URL differs. The third case lets products load even
                // though the catalog request below is skipped on a matching saved URL.
                if (SubcatalogFragment.hasSections && Intrinsics.areEqual(request.getTag(), "subcatalog-catalog") || !SubcatalogFragment.hasSections
                        || Intrinsics.areEqual(SubcatalogFragment.savedBrandsUrl, subcatalogFragment.getBrandsKey()) && Intrinsics.areEqual(SubcatalogFragment.savedCatalogUrl, subcatalogFragment.getCatalogKey()) && !Intrinsics.areEqual(SubcatalogFragment.Companion.getSavedProductsUrl(), subcatalogFragment.getProductsKey())) {
                    subcatalogFragment.catalogLoaded = true;
                }
                // productsRequested makes this block run at most once, so later finished requests,
                // including the products request itself, skip it.
                if (subcatalogFragment.catalogLoaded && !subcatalogFragment.productsRequested) {
                    subcatalogFragment.productsRequested = true;
                    if (!Intrinsics.areEqual(SubcatalogFragment.Companion.getSavedProductsUrl(), subcatalogFragment.getProductsKey())) {
                        // The fragment's list and the static cache are both emptied before the new
                        // request, so the response fills them from empty.
                        subcatalogFragment.productsArrayList.clear();
                        SubcatalogFragment.cachedProducts.clear();
                        RequestQueue requestQueue = subcatalogFragment.queue;
                        if (requestQueue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        requestQueue.add(subcatalogFragment.createProductsRequest(subcatalogFragment.productsUrl));
                    }
                }
                // The catalog stage waits for brandsLoaded and runs at most once through
                // catalogRequested. Products then follow through catalogLoaded.
                if (subcatalogFragment.brandsLoaded && !subcatalogFragment.catalogRequested) {
                    subcatalogFragment.catalogRequested = true;
                    if (!Intrinsics.areEqual(SubcatalogFragment.savedCatalogUrl, subcatalogFragment.getCatalogKey())) {
                        subcatalogFragment.catalogList.clear();
                        SubcatalogFragment.cachedCatalog.clear();
                        RequestQueue requestQueue = subcatalogFragment.queue;
                        if (requestQueue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        String catalogUrl = subcatalogFragment.catalogUrl;
                        String searchText = MainActivity.currentSection;
                        // The loader is shown just before the catalog request is queued.
                        SessionManager.getLoader().show();
                        CatalogResponseHandler listener = new CatalogResponseHandler(subcatalogFragment, 4);
                        CatalogResponseHandler errorListener = new CatalogResponseHandler(subcatalogFragment, 5);
                        Request searchResponses = new UrlStringRequest(0, catalogUrl, listener, errorListener);
                        boolean debug = AppConstants.debug;
                        // 20000 ms timeout, 0 retries, backoff multiplier 1.
                        searchResponses.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
                        // When this request finishes, its tag is what the catalogLoaded test above
                        // matches.
                        searchResponses.setTag("subcatalog-catalog");
                        requestQueue.add(searchResponses);
                    }
                }
                return;
            }
            case 1: {
                String categorySlug = SubcatalogFragment2.categoryId;
                SubcatalogFragment2 subcatalogFragment2 = (SubcatalogFragment2) baseFragment;
                Intrinsics.checkNotNullParameter(subcatalogFragment2, "this$0");
                // Same banner counting as case 0, using SubcatalogFragment2's counter and
                // restoreScrollPosition.
                if (Intrinsics.areEqual(request.getTag(), "banner") || Intrinsics.areEqual(request.getTag(), "bannerCount")) {
                    int loadedBanners = ++subcatalogFragment2.loadedBannerCount;
                    int bannerLimit = AppConstants.bannerLimit;
                    int maxBanners = subcatalogFragment2.currentPage * 4;
                    int expectedRequests = (bannerLimit > maxBanners ? maxBanners : bannerLimit) + 1;
                    if (loadedBanners == expectedRequests && expectedRequests > 1) {
                        subcatalogFragment2.restoreScrollPosition();
                    }
                }
                if (SubcatalogFragment2.hasBrands && Intrinsics.areEqual(request.getTag(), "subcatalog-brands") || !SubcatalogFragment2.hasBrands) {
                    subcatalogFragment2.brandsLoaded = true;
                }
                // catalogLoaded is set in the same three ways as in case 0, with hasCatalogs in
                // place of hasSections.
                if (SubcatalogFragment2.hasCatalogs && Intrinsics.areEqual(request.getTag(), "subcatalog-catalog") || !SubcatalogFragment2.hasCatalogs
                        || Intrinsics.areEqual(SubcatalogFragment2.savedBrandsUrl, subcatalogFragment2.getBrandsKey()) && Intrinsics.areEqual(SubcatalogFragment2.savedCatalogUrl, subcatalogFragment2.getCatalogKey()) && !Intrinsics.areEqual(SubcatalogFragment2.savedProductsUrl, subcatalogFragment2.getProductsKey())) {
                    subcatalogFragment2.catalogLoaded = true;
                }
                if (subcatalogFragment2.catalogLoaded && !subcatalogFragment2.productsRequested) {
                    subcatalogFragment2.productsRequested = true;
                    if (!Intrinsics.areEqual(SubcatalogFragment2.savedProductsUrl, subcatalogFragment2.getProductsKey())) {
                        subcatalogFragment2.productsArrayList.clear();
                        SubcatalogFragment2.cachedProducts.clear();
                        RequestQueue requestQueue = subcatalogFragment2.queue;
                        if (requestQueue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        requestQueue.add(subcatalogFragment2.createProductsRequest(subcatalogFragment2.productsUrl));
                    }
                }
                if (subcatalogFragment2.brandsLoaded && !subcatalogFragment2.catalogRequested) {
                    subcatalogFragment2.catalogRequested = true;
                    if (!Intrinsics.areEqual(SubcatalogFragment2.savedCatalogUrl, subcatalogFragment2.getCatalogKey())) {
                        subcatalogFragment2.catalogList.clear();
                        SubcatalogFragment2.cachedCatalog.clear();
                        RequestQueue requestQueue = subcatalogFragment2.queue;
                        if (requestQueue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        String catalogUrl = subcatalogFragment2.getCatalogUrl();
                        String searchText = MainActivity.currentSection;
                        SessionManager.getLoader().show();
                        // The SubCatalogListener instances built with 3 and 4 serve as the success
                        // and error listeners of the catalog request.
                        SubCatalogListener subCatalogListener = new SubCatalogListener(subcatalogFragment2, 3);
                        SubCatalogListener errorListener = new SubCatalogListener(subcatalogFragment2, 4);
                        Request urlStringRequest = new UrlStringRequest(0, catalogUrl, subCatalogListener, errorListener);
                        boolean debug = AppConstants.debug;
                        urlStringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
                        urlStringRequest.setTag("subcatalog-catalog");
                        requestQueue.add(urlStringRequest);
                    }
                }
                return;
            }
            default: {
                String categorySlug = SubcatalogFragment3.categoryId;
                SubcatalogFragment3 subcatalogFragment3 = (SubcatalogFragment3) baseFragment;
                Intrinsics.checkNotNullParameter(subcatalogFragment3, "this$0");
                if (Intrinsics.areEqual(request.getTag(), "banner") || Intrinsics.areEqual(request.getTag(), "bannerCount")) {
                    int loadedBanners = ++subcatalogFragment3.loadedBannerCount;
                    int bannerLimit = AppConstants.bannerLimit;
                    int maxBanners = subcatalogFragment3.currentPage * 4;
                    int expectedRequests = (bannerLimit > maxBanners ? maxBanners : bannerLimit) + 1;
                    if (loadedBanners == expectedRequests && expectedRequests > 1) {
                        subcatalogFragment3.scrollToSavedPosition();
                    }
                }
                // SubcatalogFragment3 has no catalog stage, so brandsLoaded alone gates products.
                // It is also set when the saved brands URL matches the base brands URL while the
                // saved products URL differs.
                if (SubcatalogFragment3.hasBrands && Intrinsics.areEqual(request.getTag(), "subcatalog-brands") || !SubcatalogFragment3.hasBrands
                        || Intrinsics.areEqual(SubcatalogFragment3.savedBrandsUrl, subcatalogFragment3.getBaseBrandsUrl()) && !Intrinsics.areEqual(SubcatalogFragment3.savedProductsUrl, subcatalogFragment3.getBaseProductsUrl())) {
                    subcatalogFragment3.brandsLoaded = true;
                }
                // Products are requested at most once, and only when the saved products URL
                // differs from the current base URL. The list and the static cache are cleared
                // first.
                if (subcatalogFragment3.brandsLoaded && !subcatalogFragment3.productsRequested) {
                    subcatalogFragment3.productsRequested = true;
                    if (!Intrinsics.areEqual(SubcatalogFragment3.savedProductsUrl, subcatalogFragment3.getBaseProductsUrl())) {
                        subcatalogFragment3.productsArrayList.clear();
                        SubcatalogFragment3.cachedProducts.clear();
                        RequestQueue requestQueue = subcatalogFragment3.queue;
                        if (requestQueue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        requestQueue.add(subcatalogFragment3.createProductsRequest(subcatalogFragment3.productsUrl));
                    }
                }
                return;
            }
        }
    }
}
