package app.core;

import app.model.Product;
import unnamed.LoadingIndicator;
import app.helpers.AppUtilsKt;import unnamed.LoadingIndicator;
import unnamed.BaseFragment;
import android.util.Log;
import app.catalog.CatalogSecondFragment;
import app.catalog.CatalogThirdFragment;
import app.catalog.HomeFragment;
import app.catalog.PromoFragment;
import app.catalog.PromoPageFragment;
import app.catalog.RareSubcatalogFragment;
import app.catalog.SubcatalogFragment;
import app.catalog.SubcatalogFragment2;
import app.catalog.SubcatalogFragment3;
import kotlin.jvm.internal.Intrinsics;
import app.product.ProductFragment;
import app.helpers.SessionManager;
import com.obnerix.android.MainActivity;
import org.json.JSONObject;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.widget.Toast;
import java.util.ArrayList;
import unnamed.FavoriteDrugstoresFragment;
import app.list.SubcategoryAdapter;
import app.ui.binding.RecyclerTextBinding;
import app.adapter.MultiViewAdapter;
import app.model.FavoriteItem;

/**
 * Kinds of MultiCallbackHandler that nothing in this version creates: they name the statics
 * categoryName, rootLevel, showBrands, brandFilter, priceFilter, sortFilter and items of
 * SubcatalogFragment, SubcatalogFragment2 and SubcatalogFragment3 (kind 15, a push page opened from
 * MainActivity; this version's MainActivity reads a push through PushResponseListener) of another
 * version of the app, and FavoriteDrugstoresFragment.favorites/favoriteAdapter (kind 27, removing a
 * favourite drugstore; created only by ChoiceDialogListener kind 1, itself of another version and
 * moved to ChoiceDialogListenerOtherVersionKinds; this version's fragment keeps items and a
 * MixedItemAdapter). Moved verbatim out of MultiCallbackHandler; left out of the build (README).
 */
final class MultiCallbackHandlerOtherVersionKinds {

    void kind15() {
        switch (15) {
            // Opens the page named by a push payload; str is the push id. On an error response or
            // an empty object, nothing happens.
            case 15: {
                JSONObject response = (JSONObject) sub;
                String searchText = MainActivity.currentSection;
                final MainActivity listener = (MainActivity) target;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                String str = (String) payload;
                Intrinsics.checkNotNullParameter(str, "$pushId");
                try {
                    Intrinsics.checkNotNull(response);
                    if (!AppUtilsKt.handleApiError(listener, response, 0) &&
                            response.length() != 0) {
                        // getString and getBoolean throw when a key is missing, so every key read
                        // this way is required. Such a failure goes to the catch below and no page
                        // opens. A JSON null read through getString comes back as the text "null",
                        // which is why the checks below compare against "null".
                        String title = response.getString("title");
                        String content = response.getString("content");
                        String linkType = response.getString("linkType");
                        Intrinsics.checkNotNullExpressionValue(linkType, "getString(...)");
                        String promoPageId = AppUtilsKt.optStringOrNull(response, "promoPageId");
                        String linkDfm = response.getString("linkDfm");
                        String linkCategory = response.getString("linkCategory");
                        String categoryName = response.getString("categoryName");
                        Intrinsics.checkNotNullExpressionValue(categoryName, "getString(...)");
                        String catLevel = response.getString("categoryLvl");
                        boolean bool = response.getBoolean("showProducts");
                        // showBrands and visualMenu are optional and default to false.
                        boolean bool3 = response.has("showBrands") ? response.getBoolean("showBrands") : false;
                        boolean bool4 = response.has("visualMenu") ? response.getBoolean("visualMenu") : false;
                        boolean bool5 = response.getBoolean("redirectProducts");
                        boolean bool6 = response.getBoolean("redirectDiscountKits");
                        // erid stays null when the field is JSON null, instead of becoming the
                        // text "null".
                        String erid = !response.isNull("erid") ? response.getString("erid") : null;
                        String promoNo = PromoFragment.promoId;
                        PromoFragment.sessionTag = String.valueOf(title);
                        HomeFragment home = new HomeFragment();
                        PromoFragment.erid = erid;
                        String promoStr = "";
                        BaseFragment pageObj = null;
                        // Unknown linkType values open nothing.
                        switch (linkType) {
                            // A banner page carries the pushed content. Only types "3" and "5"
                            // record the push id.
                            case "1":
                                pageObj = new PromoFragment();
                                PromoFragment.savedSubcatalogItems.clear();
                                PromoFragment.lastRequestUrl = "";
                                new HomeFragment();
                                PromoFragment.headerText = String.valueOf(content);
                                PromoFragment.showSubcatalog = bool5;
                                PromoFragment.showDiscountKits = bool6;
                                promoStr = "Banner Page";
                                break;
                            case "2":
                                // The product opens through openProduct. The ProductFragment
                                // instance here only makes pageObj non-null so the page is
                                // reported to showFragment below.
                                if (linkDfm != null && !linkDfm.equals("") && !linkDfm.equals("null")) {
                                    ProductFragment productPage = new ProductFragment();
                                    AppUtilsKt.openProduct(linkDfm.toString(), home, null, null, null);
                                    PromoFragment.headerText = "";
                                    promoStr = "Product";
                                    pageObj = productPage;
                                }
                                break;
                            case "3":
                                // Type "3" opens only when redirectProducts is set, and it clears
                                // redirectDiscountKits.
                                if (bool5) {
                                    PromoFragment pF = new PromoFragment();
                                    PromoFragment.savedSubcatalogItems.clear();
                                    PromoFragment.promoId = str;
                                    PromoFragment.promoType = "3";
                                    PromoFragment.lastRequestUrl = "";
                                    PromoFragment.headerText = "";
                                    PromoFragment.showSubcatalog = bool5;
                                    PromoFragment.showDiscountKits = bool6;
                                    PromoFragment.showDiscountKits = false;
                                    pageObj = pF;
                                    promoStr = "Banner Page";
                                }
                                break;
                            case "4":
                                // Catalog pages are shown inside this branch, so pageObj stays
                                // null and the shared showFragment call below does not run for
                                // type "4".
                                if (linkCategory != null && !linkCategory.equals("") && !linkCategory.equals("null")) {
                                    BaseFragment catalogPage = null;
                                    if (catLevel != null) {
                                        switch (catLevel) {
                                            // At level "0", category "0" always goes to the rare
                                            // subcatalog. Otherwise the visual subcatalog is used
                                            // when either visualMenu or showProducts is set, and
                                            // the plain second-level catalog when neither is.
                                            case "0":
                                                if (linkCategory.equals("0")) {
                                                    catalogPage = new RareSubcatalogFragment();
                                                    promoStr = "Catalog Second Rare";
                                                    String previousCategoryId = CatalogSecondFragment.sectionId;
                                                    CatalogSecondFragment.sectionId = linkCategory;
                                                    CatalogSecondFragment.title = AppUtilsKt.capitalizeFirst(categoryName);
                                                    RareSubcatalogFragment.savedUrl = "";
                                                } else if (!bool4 && !bool) {
                                                    catalogPage = new CatalogSecondFragment();
                                                    promoStr = "Catalog Second";
                                                    CatalogSecondFragment.sectionId = linkCategory;
                                                    CatalogSecondFragment.title = AppUtilsKt.capitalizeFirst(categoryName);
                                                    CatalogSecondFragment.loadedUrl = "";
                                                } else {
                                                    catalogPage = new SubcatalogFragment();
                                                    promoStr = "Sub Catalog Visual Level 0";
                                                    SubcatalogFragment.categoryId = linkCategory;
                                                    SubcatalogFragment.categoryName = AppUtilsKt.capitalizeFirst(categoryName);
                                                    // rootLevel marks the opened page as the top of the
                                                    // visual catalog. Filters and items are reset so
                                                    // that no earlier page's state carries over.
                                                    SubcatalogFragment.rootLevel = true;
                                                    SubcatalogFragment.showBrands = bool3;
                                                    SubcatalogFragment.brandFilter = "";
                                                    SubcatalogFragment.priceFilter = "";
                                                    SubcatalogFragment.sortFilter = "";
                                                    SubcatalogFragment.items.clear();
                                                }
                                                break;
                                            case "1":
                                                if (!bool4 && !bool) {
                                                    catalogPage = new CatalogThirdFragment();
                                                    promoStr = "Catalog Third";
                                                    CatalogThirdFragment.categoryId = linkCategory;
                                                    CatalogThirdFragment.categoryTitle = AppUtilsKt.capitalizeFirst(categoryName);
                                                    CatalogThirdFragment.lastUrl = "";
                                                } else {
                                                    catalogPage = new SubcatalogFragment2();
                                                    promoStr = "Sub Catalog Visual Level 1";
                                                    SubcatalogFragment2.categoryId = linkCategory;
                                                    SubcatalogFragment2.categoryName = AppUtilsKt.capitalizeFirst(categoryName);
                                                    SubcatalogFragment2.rootLevel = true;
                                                    SubcatalogFragment2.showBrands = bool3;
                                                    SubcatalogFragment2.brandFilter = "";
                                                    SubcatalogFragment2.priceFilter = "";
                                                    SubcatalogFragment2.sortFilter = "";
                                                    SubcatalogFragment2.items.clear();
                                                }
                                                break;
                                            // Level "2" always uses the third visual subcatalog,
                                            // whatever the flags say. Levels other than "0", "1"
                                            // and "2" open nothing.
                                            case "2":
                                                catalogPage = new SubcatalogFragment3();
                                                promoStr = "Sub Catalog Visual Level 2";
                                                SubcatalogFragment3.categoryId = linkCategory;
                                                SubcatalogFragment3.categoryName = AppUtilsKt.capitalizeFirst(categoryName);
                                                SubcatalogFragment3.showBrands = bool3;
                                                SubcatalogFragment3.brandFilter = "";
                                                SubcatalogFragment3.priceFilter = "";
                                                SubcatalogFragment3.items.clear();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    if (catalogPage != null) {
                                        listener.showFragment(catalogPage, promoStr);
                                    }
                                }
                                promoStr = "Sub Catalog";
                                break;
                            case "5":
                                // Type "5" opens only when redirectDiscountKits is set. It reuses
                                // pageType "3" with that flag kept.
                                if (bool6) {
                                    PromoFragment pF = new PromoFragment();
                                    PromoFragment.savedSubcatalogItems.clear();
                                    PromoFragment.promoId = str;
                                    PromoFragment.promoType = "3";
                                    PromoFragment.lastRequestUrl = "";
                                    PromoFragment.headerText = "";
                                    PromoFragment.showSubcatalog = bool5;
                                    PromoFragment.showDiscountKits = bool6;
                                    pageObj = pF;
                                    promoStr = "Banner Page";
                                }
                                break;
                            case "6":
                                // A promo page needs a non-empty promoPageId. A missing id opens
                                // nothing.
                                if (promoPageId != null && !promoPageId.equals("")) {
                                    pageObj = new PromoPageFragment();
                                    PromoPageFragment.promoId = promoPageId;
                                    PromoPageFragment.savedState.clear();
                                    PromoPageFragment.lastLoadedUrl = "";
                                    promoStr = "Promocode Promo Page";
                                }
                                break;
                            default:
                                break;
                        }
                        // The page's settings go into static fields above, before the page is
                        // shown here.
                        if (pageObj != null) {
                            listener.showFragment(pageObj, promoStr);
                        }
                    }
                } catch (Exception e2222) {
                    String searchTextOnError = MainActivity.currentSection;
                    LoadingIndicator sM2 = SessionManager.getLoader();
                    sM2.hide();
                    Log.i("AppError", e2222.toString());
                }
                return;
            }
        }
    }

    void kind27() {
        switch (27) {
            // Handles the removal of a favourite drugstore.
            case 27: {
                JSONObject favoriteResponse = (JSONObject) sub;
                final FavoriteDrugstoresFragment erCaller = (FavoriteDrugstoresFragment) target;
                Intrinsics.checkNotNullParameter(erCaller, "this$0");
                FavoriteItem erFav = (FavoriteItem) payload;
                try {
                    FragmentActivity act7 = erCaller.requireActivity();
                    Intrinsics.checkNotNull(favoriteResponse);
                    if (!AppUtilsKt.handleApiError(act7, favoriteResponse, 0)) {
                        // The status must equal Boolean.TRUE. A string "true" or a missing match
                        // takes the else branch.
                        if (Intrinsics.areEqual(favoriteResponse.get("status"), Boolean.TRUE)) {
                            String cCb27 = MainActivity.currentSection;
                            LoadingIndicator aSM27 = SessionManager.getLoader();
                            aSM27.hide();
                            Context rCtx = erCaller.getContext();
                            Toast.makeText(rCtx,
                                    "\u0410\u043f\u0442\u0435\u043a\u0430 \u0443\u0434\u0430\u043b\u0435\u043d\u0430 \u0438\u0437 \u043b\u044e\u0431\u0438\u043c\u044b\u0445",
                                    1).show();
                            // The item is marked as not favourite and removed from the list before
                            // the adapter is notified, so the list redraws without it.
                            erFav.favorite = false;
                            erCaller.favorites.remove(erFav);
                            SubcategoryAdapter favoriteAdapter17 = erCaller.favoriteAdapter;
                            if (favoriteAdapter17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
                                throw null;
                            }
                            favoriteAdapter17.notifyDataSetChanged();
                            MultiViewAdapter erFavourite18 = erCaller.favoriteAdapter;
                            if (erFavourite18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
                                throw null;
                            }
                            if (((ArrayList) erFavourite18.items).isEmpty()) {
                                RecyclerTextBinding binding17 = erCaller.binding;
                                Intrinsics.checkNotNull(binding17);
                                binding17.emptyLayout.setVisibility(0);
                                RecyclerTextBinding binding18 = erCaller.binding;
                                Intrinsics.checkNotNull(binding18);
                                // 4 is View.INVISIBLE: the list keeps its space while the empty
                                // layout is shown.
                                binding18.recyclerView.setVisibility(4);
                            }
                        } else {
                            String cCb18 = MainActivity.currentSection;
                            LoadingIndicator aSM18 = SessionManager.getLoader();
                            aSM18.hide();
                            Context rCtx = erCaller.getContext();
                            Toast.makeText(rCtx, 2131886324, 1).show();
                        }
                    }
                } catch (Exception erExcept) {
                    Log.i("AppError", erExcept.toString());
                    String cCb19 = MainActivity.currentSection;
                    LoadingIndicator aSM19 = SessionManager.getLoader();
                    aSM19.hide();
                    if (erCaller.getActivity() != null) {
                        Context ctx = erCaller.getContext();
                        Toast.makeText(ctx, 2131886324, 1).show();
                    }
                }
                return;
            }
        }
    }
}
