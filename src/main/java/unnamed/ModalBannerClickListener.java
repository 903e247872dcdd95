/*
 * Handles clicks on a modal banner, and action chooses the behaviour: 0 follows the banner, while
 * 1 and any other value call dismissBanner. Following it reads the banner's details from static
 * fields of BannerFragment. It then either prepares a view intent or picks a target fragment,
 * configured by writing static fields of the destination classes. Each time a target is chosen, it
 * records the click by posting JSON through the host's Volley queue.
 */
package unnamed;
import app.callbacks2.JsonPostRequest;
import kotlin.jvm.internal.Intrinsics;
import app.catalog.CatalogFragment;

import app.helpers.AppUtilsKt;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.json.JSONObject;

public final class ModalBannerClickListener
        implements View.OnClickListener {

    public final int action;

    public final BannerFragment host;

    public ModalBannerClickListener(BannerFragment fragment, int i) {
        this.action = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BannerFragment fragment = this.host;
        String str2 = "";

        switch (i) {
            case 0:
                // JSONObject.put declares the checked JSONException, so this branch sits in a try
                // that rethrows whatever is caught.
                try {
                    String previousCategoryId = CatalogFragment.categoryId;
                    // Copies the banner's search text and subtitle into CatalogFragment for every
                    // banner type, including those that open no catalog.
                    CatalogFragment.searchText = BannerFragment.searchText;
                    CatalogFragment.subtitle = BannerFragment.subtitle;
                    int i2 = BannerFragment.bannerType;
                    // Set only by types 2 to 6 when their condition holds, and it decides whether
                    // the second click request is sent.
                    BaseFragment nextFragment = null;
                    // Default tag, kept by types 3 and 5, which do not set their own.
                    String nextFragmentTag = "BannerPageFragment";
                    switch (i2) {
                        case 1:
                            // Type 1 opens the banner URL with an ACTION_VIEW intent; an empty URL
                            // makes the click do nothing at all.
                            if (!BannerFragment.url.equals("")) {
                                Uri parse = Uri.parse(BannerFragment.url);
                                parse.getClass();
                                Intent intent = new Intent("android.intent.action.VIEW", parse);
                                RequestQueue requestQueue = fragment.requestQueue;
                                // An unset queue throws UninitializedPropertyAccessException
                                // naming queue, rather than a plain NullPointerException.
                                if (requestQueue == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                                    throw null;
                                }

                                // The click endpoint receives the user's token both in the query
                                // string and in the body.
                                String stringBuilder = UrlBuilder2.concat(
                                        "https://api.obnerix.ru/v2/modal-window/record-click?token=",
                                        AppUtilsKt.getTokenId(fragment.getHostActivity()));

                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("", BannerFragment.bannerId);
                                jSONObject.put("device", 3);
                                // Besides the banner id, the body carries a fixed device value of
                                // 3, the city id and the token.
                                jSONObject.put("location", AppUtilsKt.getCityIntId(fragment.getHostActivity()));
                                jSONObject.put("token", AppUtilsKt.getTokenId(fragment.getHostActivity()));
                                JsonPostRequest jsonObjectRequest = new JsonPostRequest(1, stringBuilder, jSONObject, new TaskDispatcher(26, fragment), new UpdateCheckCallback(19), 0);

                                boolean z = AppConstants.DEBUG;

                                // Volley's arguments are the timeout in milliseconds, the retry
                                // count and the backoff multiplier, so this is one attempt with a
                                // 30-second timeout.
                                DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 0, 1f);
                                jsonObjectRequest.setRetryPolicy(retryPolicy);
                                // The modalBanner tag lets every banner click request be cancelled
                                // together with RequestQueue.cancelAll.
                                jsonObjectRequest.setTag("modalBanner");
                                requestQueue.add(jsonObjectRequest);
                                // The intent starts right after the request is queued, without
                                // waiting for its response.
                                fragment.getHostActivity().startActivity(intent);
                            }
                            // nextFragment stays null on this path, so the second click request
                            // below is not sent.
                            break;

                            case 2:
                                // Type 2 needs a non-zero product id; openProductFragment is
                                // called here, and the ProductFragment created alongside becomes
                                // the target with tag ProductFragment.
                                if (BannerFragment.productId != 0 ) {
                                    String valueOf = String.valueOf(BannerFragment.productId);
                                    ProductFragment nextFragment2 = new ProductFragment();
                                    AppUtils.openProductFragment(valueOf, new MainFragment(), null, null, null);

                                    nextFragment = nextFragment2;
                                    nextFragmentTag = "ProductFragment";

                                }
                                break;

                            case 3:

                                // Type 3 acts only when availableOnly is set; it clears the
                                // catalog selection, resets sort state and uses the banner id as
                                // the category.
                                if (BannerFragment.availableOnly ) {
                                    CatalogFragment nextFragment2 = new CatalogFragment();
                                    CatalogFragment.selectedItems.clear();

                                    CatalogFragment.categoryId = String.valueOf(BannerFragment.bannerId);
                                    CatalogFragment.sortType = "4";
                                    CatalogFragment.sortKey = "";
                                    CatalogFragment.onlyAvailable = BannerFragment.availableOnly;
                                    CatalogFragment.onlySale = BannerFragment.saleOnly;
                                    CatalogFragment.extraFilter = "";

                                    nextFragment = nextFragment2;
                                }
                                break;

                            case 4:
                                // Type 4 needs a non-zero category id; it opens a subcatalog at
                                // the banner's level after resetCatalogFilters, with the
                                // selection, sort key and extra filter cleared.
                                if (BannerFragment.categoryId != 0) {

                                    AppUtils.resetCatalogFilters();

                                    SubCatalogFragment nextFragment2 = new SubCatalogFragment();
                                    String valueOf2 = String.valueOf(BannerFragment.categoryId);
                                    valueOf2.getClass();
                                    // The subcatalog's inputs travel in static fields, so they
                                    // stay set for every later SubCatalogFragment until something
                                    // overwrites them.
                                    SubCatalogFragment.categoryId = valueOf2;
                                    SubCatalogFragment.title = BannerFragment.categoryTitle;
                                    String valueOf3 = String.valueOf(BannerFragment.level);
                                    valueOf3.getClass();
                                    SubCatalogFragment.level = valueOf3;
                                    SubCatalogFragment.lastUrl = str2;
                                    SubCatalogFragment.useAltAdapter = true;
                                    CatalogFragment.selectedItems.clear();
                                    CatalogFragment.sortKey = str2;

                                    CatalogFragment.onlyAvailable = BannerFragment.availableOnly;

                                    CatalogFragment.onlySale = BannerFragment.saleOnly;

                                    CatalogFragment.extraFilter = str2;

                                    nextFragment = nextFragment2;
                                    nextFragmentTag = "SubCatalogFragment";
                                }
                                break;

                            case 5:

                                // Type 5 repeats the type 3 setup but is gated on saleOnly
                                // instead.
                                if (BannerFragment.saleOnly) {

                                    CatalogFragment nextFragment2 = new CatalogFragment();
                                    CatalogFragment.selectedItems.clear();

                                    CatalogFragment.categoryId = String.valueOf(BannerFragment.bannerId);
                                    CatalogFragment.sortType = "4";
                                    CatalogFragment.sortKey = "";
                                    CatalogFragment.onlyAvailable = BannerFragment.availableOnly;
                                    CatalogFragment.onlySale = BannerFragment.saleOnly;
                                    CatalogFragment.extraFilter = "";

                                    nextFragment = nextFragment2;
                                }
                                break;
                            case 6:
                                // Type 6 needs a non-zero promo id; it clears the promo page's
                                // saved state and last request URL, so no earlier values remain in
                                // those static fields.
                                if (BannerFragment.promoId != 0) {

                                    PromocodePromoFragment nextFragment2 = new PromocodePromoFragment();
                                    String valueOf4 = String.valueOf(BannerFragment.promoId);
                                    valueOf4.getClass();
                                    PromocodePromoFragment.promoId = valueOf4;
                                    PromocodePromoFragment.savedState.clear();
                                    PromocodePromoFragment.lastRequestUrl = str2;
                                    nextFragment = nextFragment2;
                                    nextFragmentTag = "PromocodePromoPageFragment";


                                }

                                break;
                        }

                    // Unknown types leave this null, so they do nothing; a null queue throws here
                    // as it does for type 1.
                    if (nextFragment != null) {
                        RequestQueue queue2 = fragment.requestQueue;
                        if (queue2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        String token2 = AppUtilsKt.getTokenId(fragment.getHostActivity());

                        String concat2 = UrlBuilder2.concat("https://api.obnerix.ru/v2/modal-window/record-click?token=", token2);
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put(str2, BannerFragment.bannerId);
                        jSONObject2.put("device", 3);
                        int cityIntId2 = AppUtilsKt.getCityIntId(fragment.getHostActivity());

                        jSONObject2.put("location", cityIntId2);
                        String tokenId2 = AppUtilsKt.getTokenId(fragment.getHostActivity());

                        jSONObject2.put("token", tokenId2);

                        // The chosen fragment and its tag go to the request's response listener;
                        // nothing else in this method uses the fragment.
                        DelegatingTask delegatingTask3 = new DelegatingTask(8, fragment, nextFragment, nextFragmentTag);
                        UpdateCheckCallback updateCheckCallback2 = new UpdateCheckCallback(20);
                        boolean z2 = AppConstants.DEBUG;
                        JsonPostRequest jsonObjectRequest2 = new JsonPostRequest(1, concat2, jSONObject2, delegatingTask3, updateCheckCallback2);
                        // Uses the same single-attempt policy and tag as the type 1 request.
                        DefaultRetryPolicy retryPolicy2 = new DefaultRetryPolicy(30000, 0, 1f);
                        jsonObjectRequest2.setRetryPolicy(retryPolicy2);
                        jsonObjectRequest2.setTag("modalBanner");
                        queue2.add(jsonObjectRequest2);

                    }

                    break;
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }

            case 1:
                // Action 1 and the default branch both dismiss the banner without recording a
                // click.
                fragment.dismissBanner();
                break;

            default:
                fragment.dismissBanner();
                break;
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
