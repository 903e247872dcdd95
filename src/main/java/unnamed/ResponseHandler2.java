/*
 * Handles a JSON response that describes a promotional link by choosing and opening the matching
 * screen in MainActivity. onResponse reads linkType and related keys and writes the chosen
 * screen's input into static fields of the fragment classes. It then calls openFragment with a
 * tag. `flag` controls whether the main screen opens when nothing matches or parsing fails. target
 * and payload are cast to MainActivity and String on entry, outside the try, so a mismatch throws
 * out of onResponse instead of reaching the fallback.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.JsonPostRequest;
import app.catalog.CartFragment4;
import app.catalog.CatalogFragment;
import app.catalog.CatalogSecondFragment;
import app.catalog.PromocodeFragment;

import androidx.fragment.app.FragmentTransaction;


import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.classes.PromocodeListItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One handler type serves several callbacks. `kind` picks the branch in accept: every value handles
 * a banner response (kind 0, a cart response of another version, stands in
 * ResponseHandler2OtherVersionKinds). apply and onComplete ignore `kind` and
 * cast target and payload their own way. The constructor arguments must therefore match the types
 * expected by the callback the instance is handed to.
 */
public final class ResponseHandler2 implements Response.Listener {
    public final int kind;
    /**
     * Cast to MainActivity in onResponse, which then calls its openFragment, openUri,
     * showMainFragment and hideLoading.
     */
    public final Object target;
    /**
     * Cast to String. Only link types "3" and "5" read it, and there it becomes
     * CatalogFragment.searchQuery.
     */
    public final Object payload;
    /**
     * When true, the main screen opens as a fallback on an empty response, on an unmatched link,
     * or on any exception caught inside onResponse.
     */
    public final boolean flag;

    /**
     * Fixes kind at 3. The Activity becomes target and the promo code string becomes payload, so
     * for onResponse this Activity has to be a MainActivity.
     */
    public ResponseHandler2(Activity activityRef, String promoCodeHolder, boolean isPresentCheckedHolder) {
        this.kind = 3;
        this.flag = isPresentCheckedHolder;
        this.target = activityRef;
        this.payload = promoCodeHolder;
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            default: {
                // Resolves a banner response to the screen it links to.
                MainActivity mainActivity = (MainActivity) target;
                String searchValue = (String) payload;
                JSONObject response2 = (JSONObject) response;
                String activityTag = MainActivity.currentSection;
                try {
                    // getClass() throws NullPointerException on a null response, and the catch
                    // turns that into the fallback path. The later getClass() calls act the same
                    // way for their values.
                    response2.getClass();
                    // A true result ends the method here: nothing is parsed, no screen opens and
                    // hideLoading is not called.
                    if (!AppUtils.handleApiResponseDefaults$default(mainActivity, response2, 0, false, 24)) {
                        // An empty object carries no link. It leads only to
                        // showMainFragment(false) when flag is set, followed by hideLoading.
                        if (response2.length() != 0) {
                            // The banner block is optional. optJSONObject gives null when it is
                            // missing, which leaves bannerInfo null; only link type "7" uses
                            // bannerInfo.
                            JSONObject banner = response2.optJSONObject("banner");
                            PrizeBanner bannerInfo = null;
                            if (banner != null) {
                                // Inside the banner, every key read with getString or getBoolean
                                // is required. A missing one throws JSONException and sends the
                                // whole response to the catch, even when linkType is not "7".
                                String bannerId = banner.getString("id");
                                bannerId.getClass();
                                String bannerTitle = banner.getString("title");
                                String bannerContent = banner.getString("excerpt");
                                String bannerTextCard = banner.getString("content");
                                String bannerLinkType = banner.getString("linkType");
                                bannerLinkType.getClass();
                                String banner_linkPageId = banner.getString("promoPageId");
                                banner_linkPageId.getClass();
                                String banner_linkProductUrl = banner.getString("linkDfm");
                                String banner_linkAction = banner.getString("backgroundColor");
                                String banner_linkItemId = banner.getString("image");
                                String banner_promocodeCode = banner.getString("imageFull");
                                String banner_linkUrl = banner.getString("url");
                                boolean clickable = banner.getBoolean("redirectProducts");
                                boolean isPremium = banner.getBoolean("redirectDiscountKits");
                                String erIdResult = AppUtils.optStringOrNull(banner, "erid");
                                bannerInfo = new PrizeBanner(bannerId, bannerTitle, bannerContent, bannerTextCard, bannerLinkType, banner_linkPageId,
                                        banner_linkProductUrl, banner_linkAction, banner_linkItemId,
                                        banner_promocodeCode, banner_linkUrl, clickable,
                                        isPremium, erIdResult, null);
                            }
                            // When present, the promocode object is converted from its JSON text
                            // into a PromocodeListItem. Only link type "9" uses it, and that
                            // branch requires it to be non-null.
                            JSONObject promocodeObject = response2.optJSONObject("promocode");
                            PromocodeListItem bannerList = promocodeObject != null
                                    ? (PromocodeListItem) new com.google.gson.a().b(promocodeObject.toString(), new TypeRef<>(PromocodeListItem.class))
                                    : null;
                            // title, content, linkType, linkDfm, linkCategory, categoryName and
                            // categoryLvl are required at the top level. The show and redirect
                            // flags use optBoolean, so a missing one counts as false.
                            String prizeTitle = response2.getString("title");
                            String prizeContent = response2.getString("content");
                            String linkType = response2.getString("linkType");
                            linkType.getClass();
                            // promoPageId and newsId may be null here. Types "6" and "8" check
                            // them before use.
                            String prizePageId = AppUtils.optStringOrNull(response2, "promoPageId");
                            String prizeCatalogId = response2.getString("linkDfm");
                            String prizeCategoryId = response2.getString("linkCategory");
                            String prizeCategoryName = response2.getString("categoryName");
                            prizeCategoryName.getClass();
                            String prizeCategoryParentId = response2.getString("categoryLvl");
                            // These names do not match their keys: prizeVisibility is
                            // showProducts, prizeCatalogUrl is showBrands, prizeCategoryDepth is
                            // visualMenu, prizeCardNumber is redirectProducts and isFirstOrder is
                            // redirectDiscountKits.
                            boolean prizeVisibility = response2.optBoolean("showProducts");
                            boolean prizeCatalogUrl = response2.optBoolean("showBrands");
                            boolean prizeCategoryDepth = response2.optBoolean("visualMenu");
                            boolean prizeCardNumber = response2.optBoolean("redirectProducts");
                            boolean isFirstOrder = response2.optBoolean("redirectDiscountKits");
                            String erid = AppUtils.optStringOrNull(response2, "erid");
                            Integer prizeEarnedPoints = AppUtils.optIntOrNull(response2, "newsId");
                            String catalogValue = CatalogFragment.searchQuery;
                            // title and erid are written for every non-empty response before any
                            // link type is checked, so they change even when no screen opens.
                            CatalogFragment.title = String.valueOf(prizeTitle);
                            // This MainFragment is only passed to openProductFragment and
                            // resolveBannerTarget. The fallback below opens a separate new
                            // instance.
                            MainFragment mainFragment = new MainFragment();
                            CatalogFragment.erid = erid;
                            // Default tag, kept by types "1", "3" and "5". The other branches
                            // replace it with their own screen's tag.
                            String fragmentTag = "BannerPageFragment";
                            BaseFragment fragment = null;
                            // The case labels are the String.hashCode values of "1" to "9", since
                            // a one-character string hashes to its char code, and each case
                            // confirms the match with equals. Any other linkType leaves fragment
                            // null.
                            switch (linkType.hashCode()) {
                                case 49:
                                    if (linkType.equals("1")) {
                                        fragment = new CatalogFragment();
                                        // Type "1" clears bannerItems and filterKeyword, then
                                        // passes the response's content and both redirect flags to
                                        // CatalogFragment.
                                        CatalogFragment.bannerItems.clear();
                                        CatalogFragment.filterKeyword = "";
                                        CatalogFragment.content = String.valueOf(prizeContent);
                                        CatalogFragment.redirectProducts = prizeCardNumber;
                                        CatalogFragment.redirectDiscountKits = isFirstOrder;
                                    }
                                    break;
                                case 50:
                                    // Type "2" needs a product id in linkDfm; "" and the literal
                                    // text "null" are rejected and leave fragment null.
                                    // openProductFragment is called with the id before
                                    // ProductFragment opens under its own tag.
                                    if (linkType.equals("2") && prizeCatalogId != null) {
                                        if (!prizeCatalogId.equals("") && !prizeCatalogId.equals("null")) {
                                            fragment = new ProductFragment();
                                            AppUtils.openProductFragment(prizeCatalogId, mainFragment, null, null, null);
                                            CatalogFragment.content = "";
                                            fragmentTag = "ProductFragment";
                                        }
                                    }
                                    break;
                                case 51:
                                    if (linkType.equals("3")) {
                                        // Type "3" opens a catalog in search mode "3" only when
                                        // redirectProducts is true, with payload as the query;
                                        // otherwise no screen is chosen. A null payload throws at
                                        // getClass() and reaches the catch.
                                        if (prizeCardNumber) {
                                            fragment = new CatalogFragment();
                                            CatalogFragment.bannerItems.clear();
                                            searchValue.getClass();
                                            CatalogFragment.searchQuery = searchValue;
                                            CatalogFragment.searchMode = "3";
                                            CatalogFragment.filterKeyword = "";
                                            CatalogFragment.content = "";
                                            CatalogFragment.redirectProducts = true;
                                            CatalogFragment.redirectDiscountKits = isFirstOrder;
                                        }
                                    }
                                    break;
                                case 52:
                                    // Type "4" opens a category screen picked by categoryLvl. An
                                    // id of "" or "null", or a level other than "0", "1" or "2",
                                    // opens nothing.
                                    if (linkType.equals("4") && prizeCategoryId != null) {
                                        if (!prizeCategoryId.equals("") && !prizeCategoryId.equals("null")) {
                                            if (prizeCategoryParentId != null) {
                                                switch (prizeCategoryParentId) {
                                                    case "0":
                                                        // At level "0", id "0" opens SubCatalogRareFragment
                                                        // regardless of the flags. Other ids open the visual
                                                        // screen if visualMenu or showProducts is set,
                                                        // otherwise CatalogSecondFragment. Example: level
                                                        // "0", id "12", visualMenu false and showProducts
                                                        // true give SubCatalogFragment3 with tag
                                                        // SubCatalogVisualLevel0Fragment.
                                                        if (prizeCategoryId.equals("0")) {
                                                            fragment = new SubCatalogRareFragment();
                                                            fragmentTag = "SubCatalogRareFragment";
                                                            SubCatalogRareFragment.lastUrl = "";
                                                            SubCatalogRareFragment.useSecondaryFragment = true;
                                                        } else if (prizeCategoryDepth || prizeVisibility) {
                                                            fragment = new SubCatalogFragment3();
                                                            fragmentTag = "SubCatalogVisualLevel0Fragment";
                                                            SubCatalogFragment3.categoryId = prizeCategoryId;
                                                            String capitalize = AppUtils.capitalizeFirst(prizeCategoryName);
                                                            SubCatalogFragment3.parentTitle = capitalize;
                                                            SubCatalogFragment3.showCatalog = true;
                                                            SubCatalogFragment3.showBrands = prizeCatalogUrl;
                                                            SubCatalogFragment3.lastProductsUrl = "";
                                                            SubCatalogFragment3.lastBrandsUrl = "";
                                                            SubCatalogFragment3.lastCatalogUrl = "";
                                                            // The stored URLs are emptied and savedState is
                                                            // cleared before opening, as in the level "1" and
                                                            // "2" visual branches.
                                                            SubCatalogFragment3.savedState.clear();
                                                            SubCatalogFragment3.useAltScreen = true;
                                                        } else {
                                                            fragment = new CatalogSecondFragment();
                                                            fragmentTag = "CatalogSecondFragment";
                                                            CatalogSecondFragment.categoryId = prizeCategoryId;
                                                            String capitalize2 = AppUtils.capitalizeFirst(prizeCategoryName);
                                                            CatalogSecondFragment.categoryName = capitalize2;
                                                            CatalogSecondFragment.lastRequestUrl = "";
                                                            CatalogSecondFragment.useAltLayout = true;
                                                        }
                                                        break;
                                                    case "1":
                                                        // Level "1" inverts the same flag test: with neither
                                                        // visualMenu nor showProducts it opens
                                                        // CatalogThirdFragment, otherwise the visual level-1
                                                        // screen.
                                                        if (!prizeCategoryDepth && !prizeVisibility) {
                                                            fragment = new CatalogThirdFragment();
                                                            fragmentTag = "CatalogThirdFragment";
                                                            CatalogThirdFragment.categoryId = prizeCategoryId;
                                                            String capitalize3 = AppUtils.capitalizeFirst(prizeCategoryName);
                                                            CatalogThirdFragment.categoryName = capitalize3;
                                                            CatalogThirdFragment.lastRequestUrl = "";
                                                            CatalogThirdFragment.useAltLayout = true;
                                                        } else {
                                                            fragment = new SubCatalogFragment4();
                                                            fragmentTag = "SubCatalogVisualLevel1Fragment";
                                                            SubCatalogFragment4.selectedCategoryId = prizeCategoryId;
                                                            String capitalize4 = AppUtils.capitalizeFirst(prizeCategoryName);
                                                            SubCatalogFragment4.selectedCategoryName = capitalize4;
                                                            SubCatalogFragment4.hasCatalog = true;
                                                            SubCatalogFragment4.hasBrands = prizeCatalogUrl;
                                                            SubCatalogFragment4.savedProductsUrl = "";
                                                            SubCatalogFragment4.savedBrandsUrl = "";
                                                            SubCatalogFragment4.savedCatalogUrl = "";
                                                            SubCatalogFragment4.savedState.clear();
                                                            SubCatalogFragment4.isVisualMenuEnabled = true;
                                                        }
                                                        break;
                                                    // Level "2" always opens SubcatalogFragment,
                                                    // whatever visualMenu and showProducts hold. Only
                                                    // showBrands is passed through.
                                                    case "2":
                                                        fragment = new SubcatalogFragment();
                                                        fragmentTag = "SubCatalogVisualLevel2Fragment";
                                                        SubcatalogFragment.categoryId = prizeCategoryId;
                                                        String capitalize5 = AppUtils.capitalizeFirst(prizeCategoryName);
                                                        SubcatalogFragment.categoryTitle = capitalize5;
                                                        SubcatalogFragment.hasBrands = prizeCatalogUrl;
                                                        SubcatalogFragment.lastProductsUrl = "";
                                                        SubcatalogFragment.lastBrandsUrl = "";
                                                        SubcatalogFragment.savedState.clear();
                                                        SubcatalogFragment.useAlternateFragment = true;
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case 53:
                                    if (linkType.equals("5")) {
                                        // Type "5" mirrors type "3" but is gated by
                                        // redirectDiscountKits, which it forces to true, while
                                        // redirectProducts is passed through unchanged.
                                        if (isFirstOrder) {
                                            fragment = new CatalogFragment();
                                            CatalogFragment.bannerItems.clear();
                                            searchValue.getClass();
                                            CatalogFragment.searchQuery = searchValue;
                                            CatalogFragment.searchMode = "3";
                                            CatalogFragment.filterKeyword = "";
                                            CatalogFragment.content = "";
                                            CatalogFragment.redirectProducts = prizeCardNumber;
                                            CatalogFragment.redirectDiscountKits = true;
                                        }
                                    }
                                    break;
                                case 54:
                                    // Type "6" needs a non-empty promoPageId. Unlike types "2" and
                                    // "4", the text "null" is not rejected here.
                                    if (linkType.equals("6") && prizePageId != null) {
                                        if (!prizePageId.equals("")) {
                                            fragment = new PromocodePromoFragment();
                                            PromocodePromoFragment.promoId = prizePageId;
                                            PromocodePromoFragment.savedState.clear();
                                            PromocodePromoFragment.lastRequestUrl = "";
                                            fragmentTag = "PromocodePromoPageFragment";
                                        }
                                    }
                                    break;
                                case 55: {
                                    // Type "7" needs the optional banner block.
                                    // resolveBannerTarget supplies the screen and its tag as a
                                    // pair, and the local target here shadows the field.
                                    if (linkType.equals("7") && bannerInfo != null) {
                                        String linkUrl = bannerInfo.linkUrl;
                                        HeaderEntry target = AppUtils.resolveBannerTarget(bannerInfo, mainFragment);
                                        if (target != null) {
                                            fragment = (BaseFragment) target.first;
                                            fragmentTag = (String) target.second;
                                        } else if (Intrinsics.areEqual(bannerInfo.linkType, "4") && linkUrl != null
                                                && (linkUrl.length() != 0 && !linkUrl.equals("null"))) {
                                            // With no pair and a banner linkType of "4", a
                                            // non-empty url other than "null" is opened through
                                            // openUri. fragment stays null, so with flag set the
                                            // main screen also opens afterwards.
                                            Uri uri = Uri.parse(linkUrl);
                                            uri.getClass();
                                            mainActivity.openUri(false, uri);
                                        }
                                    }
                                    break;
                                }
                                case 56:
                                    // Type "8" needs newsId. It resets NewsPageFragment's stored
                                    // URL and clears its items before opening.
                                    if (linkType.equals("8") && prizeEarnedPoints != null) {
                                        fragment = new NewsPageFragment();
                                        NewsPageFragment.newsId = prizeEarnedPoints;
                                        NewsPageFragment.lastUrl = "";
                                        NewsPageFragment.newsItems.clear();
                                        fragmentTag = "NewsPageFragment";
                                    }
                                    break;
                                case 57:
                                    // Type "9" needs the parsed promocode and an authorized user,
                                    // checked on the activity's base context. Otherwise nothing
                                    // opens.
                                    if (linkType.equals("9") && bannerList != null) {
                                        Context context2 = mainActivity.getBaseContext();
                                        context2.getClass();
                                        if (AppUtils.isAuthorized(context2)) {
                                            fragment = new PromocodeFragment();
                                            PromocodeFragment.promocodeId = bannerList.getId();
                                            PromocodeFragment.searchText = "";
                                            PromocodeFragment.promocode = bannerList;
                                            // fullCheck is the inverse of the item's value, and
                                            // true when the item has none: false gives true, true
                                            // gives false and null gives true.
                                            PromocodeFragment.fullCheck = bannerList.getFullCheck() != null ? !bannerList.getFullCheck() : true;
                                            PromocodeFragment.promocodeList.clear();
                                            fragmentTag = "PromocodesViewFragment";
                                        }
                                    }
                                    break;

                                default:
                                    break;
                            }
                            // With no screen chosen, `flag` decides whether the main screen opens
                            // as a fallback. mainFragmentRequested is set before that screen is
                            // opened.
                            if (fragment != null) {
                                mainActivity.openFragment(fragment, fragmentTag);
                            } else if (flag) {
                                MainActivity.mainFragmentRequested = true;
                                mainActivity.openFragment(new MainFragment(), "MainFragment");
                            }
                        } else if (flag) {
                            // For an empty response, the main screen is shown through
                            // showMainFragment(false) instead of openFragment, and
                            // mainFragmentRequested is left unset.
                            mainActivity.showMainFragment(false);
                        }
                        // Reached for every response that passed the defaults check without
                        // throwing, whether or not a screen opened.
                        mainActivity.hideLoading();
                    }
                } catch (Exception exception) {
                    // Any exception after the casts lands here, such as a missing required key or
                    // a null value reaching getClass(). Loading is hidden before logging, and the
                    // flagged fallback is the same one used for an unmatched link.
                    mainActivity.hideLoading();
                    Log.i("AppError", exception.toString());
                    if (flag) {
                        MainActivity.mainFragmentRequested = true;
                        mainActivity.openFragment(new MainFragment(), "MainFragment");
                    }
                }
                return;
            }
        }
    }

    /**
     * Stores the four values exactly as given, with no checks. onResponse still casts target and
     * payload the same way whatever kind holds.
     */
    public ResponseHandler2(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }
}
