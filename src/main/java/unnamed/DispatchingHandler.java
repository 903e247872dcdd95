/*
 * Sequences staged page loads for four catalog-style fragments by listening to Volley request
 * events and queueing the next request when an earlier one finishes. The tag of the finished
 * request, flags on the fragment instance and static last-URL fields on the fragment class
 * together decide what runs next. Each stage sets its guard flag before comparing URLs, so the
 * stage runs at most once while that flag stays true. A stage sends a request only when the stored
 * URL differs from the current one, and it first clears the instance and static item lists. Tags
 * set on the queued requests feed back into later events, chaining one load to the next.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import com.obnerix.android.MainActivity;

import org.json.JSONObject;

public final class DispatchingHandler implements RequestQueue.RequestEventListener {
    /**
     * 0 selects BrandzoneFragment, 1 SubCatalogFragment3, 2 SubCatalogFragment4, and any other
     * value SubcatalogFragment; being final, the choice is fixed for the handler's lifetime.
     */
    public final int kind;
    /**
     * Cast to the type that kind names on every event, before the event code is checked, so a
     * mismatched pair throws ClassCastException on the first request event rather than at
     * construction.
     */
    public final BaseFragment target;

    public DispatchingHandler(int i, BaseFragment baseFragment) {
        this.kind = i;
        this.target = baseFragment;
    }

    /**
     * Acts only when i is 5 and ignores every other value. request.getTag() is the tag of the finished
     * request, and each branch compares it to decide which loading stage can start next.
     */
    public final void onRequestEvent(Request request, int i) {
        int i2 = this.kind;
        BaseFragment baseFragment = this.target;
        switch (i2) {
            case 0:
                BrandzoneFragment brandzoneFragment = (BrandzoneFragment) baseFragment;
                String str = BrandzoneFragment.categoryLevel;
                if (i == 5) {
                    // Finished "banner" and "bannerCount" requests are counted, and
                    // restoreScrollPosition runs only on the finish that makes the count exactly
                    // min(bannerLimit, currentPage * 4) + 1. For example, bannerLimit 10 and
                    // currentPage 2 give min(10, 8) = 8, so it runs when the counter reaches 9.
                    // With currentPage 0 the cap is 0, and the i3 + 1 > 1 test blocks it.
                    if (Intrinsics.areEqual(request.getTag(), "banner") || Intrinsics.areEqual(request.getTag(), "bannerCount")) {
                        brandzoneFragment.requestCounter++;
                        int i3 = AppConstants.bannerLimit;
                        int i4 = brandzoneFragment.currentPage * 4;
                        if (i3 > i4) {
                            i3 = i4;
                        }
                        if (brandzoneFragment.requestCounter == i3 + 1 && i3 + 1 > 1) {
                            brandzoneFragment.restoreScrollPosition();
                        }
                    }
                    // Set on every finished request whatever its tag.
                    brandzoneFragment.gammasLoaded = true;
                    // Products may start once the "Brandzone" request itself has finished. They
                    // may also start straight away when the brandzone URL is unchanged but the
                    // request URL differs, because the catalog stage below then queues no
                    // "Brandzone" request.
                    if (Intrinsics.areEqual(request.getTag(), "Brandzone") || (Intrinsics.areEqual(BrandzoneFragment.savedBrandzoneUrl, brandzoneFragment.lastBrandzoneUrl) && !Intrinsics.areEqual(BrandzoneFragment.savedRequestUrl, brandzoneFragment.lastRequestUrl))) {
                        brandzoneFragment.productsLoaded = true;
                    }
                    // needsLoaded is set before the URL check, so the product stage is used up
                    // even when the saved URL matches and nothing is sent.
                    if (brandzoneFragment.productsLoaded && !brandzoneFragment.needsLoaded) {
                        brandzoneFragment.needsLoaded = true;
                        // Products are refetched only when the current request URL differs from
                        // the class-wide saved one; the instance list and the static saved list
                        // are both cleared before the request is queued.
                        if (!Intrinsics.areEqual(BrandzoneFragment.savedRequestUrl, brandzoneFragment.lastRequestUrl)) {
                            brandzoneFragment.productItems.clear();
                            BrandzoneFragment.savedProductItems.clear();
                            RequestQueue requestQueue = brandzoneFragment.requestQueue;
                            // A null queue raises UninitializedPropertyAccessException naming
                            // "queue"; the throw null after it is never reached.
                            if (requestQueue == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            requestQueue.add(brandzoneFragment.createRequest(brandzoneFragment.productsUrl));
                        }
                    }
                    // Because gammasLoaded was just set, this runs on the first finished event of
                    // any tag while catalogLoaded is false.
                    if (brandzoneFragment.gammasLoaded && !brandzoneFragment.catalogLoaded) {
                        brandzoneFragment.catalogLoaded = true;
                        if (!Intrinsics.areEqual(BrandzoneFragment.savedBrandzoneUrl, brandzoneFragment.lastBrandzoneUrl)) {
                            brandzoneFragment.needItems.clear();
                            brandzoneFragment.gammaItems.clear();
                            brandzoneFragment.catalogItems.clear();
                            BrandzoneFragment.savedNeedItems.clear();
                            BrandzoneFragment.savedGammaItems.clear();
                            BrandzoneFragment.savedCatalogItems.clear();
                            RequestQueue requestQueue2 = brandzoneFragment.requestQueue;
                            if (requestQueue2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            String str2 = brandzoneFragment.brandzoneUrl;
                            // The loading indicator is shown only when the host activity is a
                            // MainActivity; otherwise the request is still queued, just without
                            // it.
                            FragmentActivity x = brandzoneFragment.getActivity();
                            MainActivity mainActivity = x instanceof MainActivity ? (MainActivity) x : null;
                            if (mainActivity != null) {
                                mainActivity.showLoading();
                            }
                            JSONObject jSONObject = new JSONObject();
                            BrandzoneListener responseListener = new BrandzoneListener(brandzoneFragment, 3);
                            BrandzoneListener errorListener = new BrandzoneListener(brandzoneFragment, 4);
                            // A GET with an empty JSON body, with BrandzoneListener 3 and 4 as the
                            // response and error listeners in Volley's argument order. The
                            // "Brandzone" tag makes this request's own finish satisfy the products
                            // condition above on a later event.
                            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, str2, jSONObject, responseListener, errorListener);
                            boolean z = AppConstants.requestFlag;
                            // One attempt with a 20000 ms timeout and no retries.
                            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
                            jsonObjectRequest.setTag("Brandzone");
                            requestQueue2.add(jsonObjectRequest);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SubCatalogFragment3 subCatalogFragment = (SubCatalogFragment3) baseFragment;
                String str3 = SubCatalogFragment3.categoryId;
                if (i == 5) {
                    if (Intrinsics.areEqual(request.getTag(), "banner") || Intrinsics.areEqual(request.getTag(), "bannerCount")) {
                        subCatalogFragment.pendingRequests++;
                        int i5 = AppConstants.bannerLimit;
                        int i6 = subCatalogFragment.currentPage * 4;
                        if (i5 > i6) {
                            i5 = i6;
                        }
                        if (subCatalogFragment.pendingRequests == i5 + 1 && i5 + 1 > 1) {
                            subCatalogFragment.restoreScrollPosition();
                        }
                    }
                    // isLoadingProducts becomes true when brands are not shown, or when the
                    // finished request is the "subcatalog-brands" one; it gates the catalog
                    // request stage below.
                    if ((SubCatalogFragment3.showBrands && Intrinsics.areEqual(request.getTag(), "subcatalog-brands")) || !SubCatalogFragment3.showBrands) {
                        subCatalogFragment.isLoadingProducts = true;
                    }
                    // isLoadingBrands gates the products stage. It is set when catalog is not
                    // shown, when the "subcatalog-catalog" request finishes, or when brands and
                    // catalog URLs both match their saved values but the products URL differs,
                    // because then no catalog request is sent.
                    if ((SubCatalogFragment3.showCatalog && Intrinsics.areEqual(request.getTag(), "subcatalog-catalog")) || !SubCatalogFragment3.showCatalog || (Intrinsics.areEqual(SubCatalogFragment3.lastBrandsUrl, subCatalogFragment.brandsRequestUrl) && Intrinsics.areEqual(SubCatalogFragment3.lastCatalogUrl, subCatalogFragment.catalogRequestUrl) && !Intrinsics.areEqual(SubCatalogFragment3.lastProductsUrl, subCatalogFragment.currentUrl))) {
                        subCatalogFragment.isLoadingBrands = true;
                    }
                    // isLoadingCatalog is the once-only guard for the products request; it is set
                    // even when the products URL is unchanged and nothing is sent.
                    if (subCatalogFragment.isLoadingBrands && !subCatalogFragment.isLoadingCatalog) {
                        subCatalogFragment.isLoadingCatalog = true;
                        if (!Intrinsics.areEqual(SubCatalogFragment3.lastProductsUrl, subCatalogFragment.currentUrl)) {
                            subCatalogFragment.productItems.clear();
                            SubCatalogFragment3.savedProducts.clear();
                            RequestQueue requestQueue3 = subCatalogFragment.requestQueue;
                            if (requestQueue3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            requestQueue3.add(subCatalogFragment.createProductsRequest(subCatalogFragment.productsUrl));
                        }
                    }
                    // isLoadingFilters guards the catalog request in the same way. This stage is
                    // checked after the products stage, so when one event satisfies both, the
                    // products request is queued first.
                    if (subCatalogFragment.isLoadingProducts && !subCatalogFragment.isLoadingFilters) {
                        subCatalogFragment.isLoadingFilters = true;
                        if (!Intrinsics.areEqual(SubCatalogFragment3.lastCatalogUrl, subCatalogFragment.catalogRequestUrl)) {
                            subCatalogFragment.catalogItems.clear();
                            SubCatalogFragment3.savedCatalogItems.clear();
                            RequestQueue requestQueue4 = subCatalogFragment.requestQueue;
                            if (requestQueue4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            String str4 = subCatalogFragment.catalogUrl;
                            FragmentActivity x2 = subCatalogFragment.getActivity();
                            MainActivity mainActivity2 = x2 instanceof MainActivity ? (MainActivity) x2 : null;
                            if (mainActivity2 != null) {
                                mainActivity2.showLoading();
                            }
                            CatalogCallback catalogListener = new CatalogCallback(subCatalogFragment, 1);
                            CatalogCallback catalogErrorListener = new CatalogCallback(subCatalogFragment, 2);
                            // CatalogCallback 1 and 2 are the success and error listeners. The
                            // "subcatalog-catalog" tag lets this request's finish set
                            // isLoadingBrands and release the products stage.
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, str4, catalogListener, catalogErrorListener);
                            boolean z2 = AppConstants.requestFlag;
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
                            stringRequest.setTag("subcatalog-catalog");
                            requestQueue4.add(stringRequest);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SubCatalogFragment4 subCatalogFragment4 = (SubCatalogFragment4) baseFragment;
                String str5 = SubCatalogFragment4.selectedCategoryId;
                if (i == 5) {
                    if (Intrinsics.areEqual(request.getTag(), "banner") || Intrinsics.areEqual(request.getTag(), "bannerCount")) {
                        subCatalogFragment4.loadCounter++;
                        int i7 = AppConstants.bannerLimit;
                        int i8 = subCatalogFragment4.currentPage * 4;
                        if (i7 > i8) {
                            i7 = i8;
                        }
                        if (subCatalogFragment4.loadCounter == i7 + 1 && i7 + 1 > 1) {
                            subCatalogFragment4.restoreScrollPosition();
                        }
                    }
                    // Same scheme as the previous branch with this fragment's fields:
                    // productsLoaded gates the catalog request under filtersChanged, and
                    // brandsLoaded gates the products request under catalogLoaded.
                    if ((SubCatalogFragment4.hasBrands && Intrinsics.areEqual(request.getTag(), "subcatalog-brands")) || !SubCatalogFragment4.hasBrands) {
                        subCatalogFragment4.productsLoaded = true;
                    }
                    // The third alternative covers unchanged brands and catalog URLs with a
                    // changed products URL; in that case no catalog request is sent, so products
                    // may start at once.
                    if ((SubCatalogFragment4.hasCatalog && Intrinsics.areEqual(request.getTag(), "subcatalog-catalog")) || !SubCatalogFragment4.hasCatalog || (Intrinsics.areEqual(SubCatalogFragment4.savedBrandsUrl, subCatalogFragment4.currentBrandsUrl) && Intrinsics.areEqual(SubCatalogFragment4.savedCatalogUrl, subCatalogFragment4.currentCatalogUrl) && !Intrinsics.areEqual(SubCatalogFragment4.savedProductsUrl, subCatalogFragment4.currentProductsUrl))) {
                        subCatalogFragment4.brandsLoaded = true;
                    }
                    if (subCatalogFragment4.brandsLoaded && !subCatalogFragment4.catalogLoaded) {
                        subCatalogFragment4.catalogLoaded = true;
                        if (!Intrinsics.areEqual(SubCatalogFragment4.savedProductsUrl, subCatalogFragment4.currentProductsUrl)) {
                            subCatalogFragment4.productsSource.clear();
                            SubCatalogFragment4.savedProducts.clear();
                            RequestQueue requestQueue5 = subCatalogFragment4.requestQueue;
                            if (requestQueue5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            requestQueue5.add(subCatalogFragment4.createProductsRequest(subCatalogFragment4.productsUrl));
                        }
                    }
                    if (subCatalogFragment4.productsLoaded && !subCatalogFragment4.filtersChanged) {
                        subCatalogFragment4.filtersChanged = true;
                        // Only a changed catalog URL clears catalogSource and the static
                        // savedCatalog and queues a new request, with ProductListHandler 0 and 1
                        // as its success and error listeners.
                        if (!Intrinsics.areEqual(SubCatalogFragment4.savedCatalogUrl, subCatalogFragment4.currentCatalogUrl)) {
                            subCatalogFragment4.catalogSource.clear();
                            SubCatalogFragment4.savedCatalog.clear();
                            RequestQueue requestQueue6 = subCatalogFragment4.requestQueue;
                            if (requestQueue6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            String str6 = subCatalogFragment4.catalogUrl;
                            FragmentActivity x3 = subCatalogFragment4.getActivity();
                            MainActivity mainActivity3 = x3 instanceof MainActivity ? (MainActivity) x3 : null;
                            if (mainActivity3 != null) {
                                mainActivity3.showLoading();
                            }
                            ProductListHandler productListHandler = new ProductListHandler(subCatalogFragment4, 0);
                            ProductListHandler productListHandler2 = new ProductListHandler(subCatalogFragment4, 1);
                            StringRequest stringRequest2 = new StringRequest(Request.Method.GET, str6, productListHandler, productListHandler2);
                            boolean z3 = AppConstants.requestFlag;
                            stringRequest2.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
                            stringRequest2.setTag("subcatalog-catalog");
                            requestQueue6.add(stringRequest2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here, so target is cast to
                // SubcatalogFragment for every such value.
                SubcatalogFragment subcatalogFragment = (SubcatalogFragment) baseFragment;
                String str7 = SubcatalogFragment.categoryId;
                if (i == 5) {
                    if (Intrinsics.areEqual(request.getTag(), "banner") || Intrinsics.areEqual(request.getTag(), "bannerCount")) {
                        subcatalogFragment.requestCount++;
                        int i9 = AppConstants.bannerLimit;
                        int i10 = subcatalogFragment.currentPage * 4;
                        if (i9 > i10) {
                            i9 = i10;
                        }
                        if (subcatalogFragment.requestCount == i9 + 1 && i9 + 1 > 1) {
                            subcatalogFragment.restoreScrollPosition();
                        }
                    }
                    // This fragment type has a single gated stage. isPaused is set when brands are
                    // off, when "subcatalog-brands" finishes, or when the brands URL matches its
                    // saved value while the products URL differs.
                    if ((SubcatalogFragment.hasBrands && Intrinsics.areEqual(request.getTag(), "subcatalog-brands")) || !SubcatalogFragment.hasBrands || (Intrinsics.areEqual(SubcatalogFragment.lastBrandsUrl, subcatalogFragment.brandsUrlCache) && !Intrinsics.areEqual(SubcatalogFragment.lastProductsUrl, subcatalogFragment.currentUrl))) {
                        subcatalogFragment.isPaused = true;
                    }
                    // hasError is the once-only guard for the products request in this branch, and
                    // it is set before the URL check.
                    if (subcatalogFragment.isPaused && !subcatalogFragment.hasError) {
                        subcatalogFragment.hasError = true;
                        if (!Intrinsics.areEqual(SubcatalogFragment.lastProductsUrl, subcatalogFragment.currentUrl)) {
                            subcatalogFragment.productsList.clear();
                            SubcatalogFragment.savedProducts.clear();
                            RequestQueue requestQueue7 = subcatalogFragment.queue;
                            // The null check is written the other way round from the earlier
                            // branches, but the outcome is the same: a missing queue throws and
                            // nothing is added.
                            if (requestQueue7 != null) {
                                requestQueue7.add(subcatalogFragment.createProductsRequest(subcatalogFragment.productsUrl));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
