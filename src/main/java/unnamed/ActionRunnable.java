package unnamed;

import android.util.Log;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.net.URLEncoder;

/**
 * Work posted to a view or a handler, by kind: 14, 18 and 20 apply a screen's saved scroll offset
 * once its list is laid out (news page, level-2 catalog, promo subcategory), 17 plays a product
 * card's animation as it fades in, 23 guards a list against updates during layout, 26 loads the
 * search suggestions for the typed query (the request to the screen's tips URL; an empty query
 * shows the search history only), 13 asks for the address suggestions of the text typed in the
 * delivery address search (AddressInputDialog's mode 3).
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                NewsPageFragment fragment = (NewsPageFragment) target;
                if (fragment.isAdded()) {
                    fragment.binding.seenDispatchers.scrollTo(0, fragment.scrollPosition);
                    fragment.scrollPosition = 0;
                }
                return;
            }
            case 17:
                ((LottieAnimationView) target).playAnimation();
                return;
            case 18: {
                SubCatalogFragment2 fragment = (SubCatalogFragment2) target;
                if (fragment.isAdded()) {
                    ((NestedScrollView) fragment.binding.scrollView).scrollTo(0, fragment.scrollPosition);
                    fragment.scrollPosition = 0;
                }
                return;
            }
            case 20: {
                PromoSubcategoryFragment fragment = (PromoSubcategoryFragment) target;
                if (fragment.isAdded()) {
                    fragment.binding.scrollView.scrollTo(0, fragment.scrollPosition);
                    fragment.scrollPosition = 0;
                }
                return;
            }
            case 23:
                AppUtils.guardRecyclerViewUpdates((RecyclerView) target);
                return;
            case 26:
                requestSuggestions((SearchTipsFragment) target);
                return;
            case 13:
                suggestAddresses((AddressInputDialog) target);
                return;
            // 24: an action posted to run once the view is laid out (AppUtils.setupRecyclerViews).
            case 24:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return;
            default:
        }
    }

    /** The answer goes to ResponseDispatcher's suggestions branch, which fills the four lists. */
    static void requestSuggestions(SearchTipsFragment fragment) {
        if (!fragment.isAdded()) {
            return;
        }
        String query = fragment.currentQuery;
        if (query.isEmpty()) {
            fragment.filterTips("");
            return;
        }
        try {
            String url = "https://api.pharmacy.example/v2/" + fragment.tipsUrl + URLEncoder.encode(query, "utf-8");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new ResponseDispatcher(fragment, 27, query),
                    new ResponseDispatcher(fragment, 27, fragment.getParentFragmentManager()));
            request.setTag("getSuggestions");
            fragment.suggestionsHelper.cancelAll("getSuggestions");
            fragment.suggestionsHelper.add(request);
        } catch (Exception e) {
            Log.i("AppError", e.toString());
        }
    }

    /**
     * The address suggestions for the typed text, preferring the area around the saved location
     * (SearchSuggestListener fills the list); an empty text empties the list.
     */
    static void suggestAddresses(AddressInputDialog dialog) {
        if (!dialog.isAdded() || dialog.suggestSession == null) {
            return;
        }
        String query = dialog.query.trim();
        if (query.isEmpty()) {
            dialog.addresses.clear();
            dialog.refreshAddresses();
            return;
        }
        dialog.isBusy = true;
        dialog.loadingIndicator.show();
        ((android.widget.LinearLayout) dialog.binding.progressBarWrapper).setVisibility(android.view.View.VISIBLE);
        Double lat = dialog.locationLat != null ? kotlin.text.StringsKt.toDoubleOrNull(dialog.locationLat) : null;
        Double lng = dialog.locationLng != null ? kotlin.text.StringsKt.toDoubleOrNull(dialog.locationLng) : null;
        double centerLat = lat != null ? lat : AppConstants.defaultLatitude;
        double centerLng = lng != null ? lng : AppConstants.defaultLongitude;
        com.yandex.mapkit.geometry.BoundingBox window = new com.yandex.mapkit.geometry.BoundingBox(
                new com.yandex.mapkit.geometry.Point(centerLat - 0.5, centerLng - 0.5),
                new com.yandex.mapkit.geometry.Point(centerLat + 0.5, centerLng + 0.5));
        com.yandex.mapkit.search.SuggestOptions options = new com.yandex.mapkit.search.SuggestOptions()
                .setSuggestTypes(com.yandex.mapkit.search.SuggestType.GEO.value);
        dialog.suggestSession.suggest(query, window, options, new SearchSuggestListener(dialog));
    }
}
