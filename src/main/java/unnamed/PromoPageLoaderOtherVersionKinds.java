package unnamed;
import kotlin.jvm.internal.Ref;
import app.catalog.CatalogFragment;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.RequestQueue;
import android.content.Context;

/**
 * Kinds of PromoPageLoader that nothing in this version creates (the only creations are
 * MainPageFragment:354, kind 1, and SubCatalogFragment:298, kind 2; nothing passes a CatalogFragment):
 * they name CatalogFragment's perPage/currentPage/pageCount/loading/requestQueue/createPromoRequest and
 * static promoId/promoType of another version of the app. Moved verbatim out of PromoPageLoader; left
 * out of the build (README).
 */
final class PromoPageLoaderOtherVersionKinds {
    private PromoPageLoaderOtherVersionKinds() {
    }

    static int kind0_getItemCount(BaseFragment source, Ref.ObjectRef request) {
        switch (0) {
            case 0 -> {
                return ((CatalogFragment) source).perPage;
            }
        }
    }

    static boolean kind0_isLastPage(BaseFragment source, Ref.ObjectRef request) {
        switch (0) {
            case 0 -> {
                CatalogFragment f = (CatalogFragment) source;
                // This uses equality, not >=, so the last page is reported only when currentPage
                // exactly equals pageCount.
                return f.currentPage == f.pageCount;
            }
        }
    }

    static boolean kind0_isLoading(BaseFragment source, Ref.ObjectRef request) {
        switch (0) {
            case 0 -> {
                return ((CatalogFragment) source).loading;
            }
        }
    }

    static void kind0_loadNextPage(BaseFragment source, Ref.ObjectRef request) {
        switch (0) {
            case 0 -> {
                CatalogFragment f = (CatalogFragment) source;
                // request is shared with the caller. Each call overwrites its value, so it holds
                // the last URL built.
                Ref.ObjectRef url = request;
                // Nothing is requested once currentPage reaches pageCount. This method never
                // changes currentPage itself.
                if (f.currentPage < f.pageCount) {
                    String type = CatalogFragment.promoId;
                    String ta = CatalogFragment.promoType;
                    Integer tb = AppConstants.sortTitleId;
                    String tc = AppUtilsKt.getTokenId(f.requireActivity());
                    url.element = "https://api.obnerix.ru/v2/promo-products/" + type + "?type=" + ta + "&location=" + tb + "&token=" + tc + "&groupGift=1";
                    Context ctx = f.requireContext();
                    if (AppUtilsKt.hasDeliveryAddress(ctx)) {
                        // kladrId is appended only when a delivery address is set, and drugstoreId
                        // only when a drugstore is selected.
                        url.element = url.element + "&kladrId=" + PrefsHelper.getPreferences(f.requireContext()).getString("street_kladr_id", null);
                    }
                    Context ctx2 = f.requireContext();
                    if (AppUtilsKt.hasDrugstoreSelected(ctx2)) {
                        url.element = url.element + "&drugstoreId=" + PrefsHelper.getPreferences(f.requireContext()).getString("drugstore_id", null);
                    }
                    // This asks for the page after the current one, so currentPage 2 gives page=3.
                    url.element = url.element + "&page=" + (f.currentPage + 1);
                    RequestQueue q = f.requestQueue;
                    if (q == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    String urlStr = (String) url.element;
                    q.add(f.createPromoRequest(urlStr));
                }
            }
        }
    }
}
