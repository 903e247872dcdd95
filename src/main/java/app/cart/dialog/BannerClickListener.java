/*
 * Handles clicks for the promo dialog and for place banners, with the branch fixed by type at
 * construction. For type 0 it copies the dialog's static link fields into the static state of the
 * screen chosen by linkType, then posts a record-click request on the owner's Volley queue. A URL
 * link also starts a VIEW intent at once, while any other chosen target and its screen name go to
 * the MultiTaskHandler that receives the response. Type 2 without an owner opens the banner's
 * link. With an owner, type 2 and every type other than 0 dismiss the owner's dialog. Checked
 * exceptions from the JSON calls leave onClick unchanged through rethrow.
 */
package app.cart.dialog;

import androidx.fragment.app.Fragment;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.callbacks.MultiTaskHandler;
import unnamed.AppConstants;
import app.callbacks2.JsonObjectPostRequest;
import app.catalog.HomeFragment;
import app.catalog.MultiCallback2;
import app.catalog.PromoFragment;
import app.catalog.PromoPageFragment;
import app.catalog.SubcatalogFragment6;
import app.helpers.AppUtilsKt;
import app.product.ErrorLogger;
import app.product.ProductFragment;



import org.json.JSONObject;

public final class BannerClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 follows the dialog's link, 2 closes the dialog or follows a
     * place banner, and 1 or any other value dismisses the dialog.
     */
    public final int type;
    /**
     * Dialog whose static link fields drive type 0 and whose dialog is dismissed in the other
     * branches. The banner constructor sets it to null, which sends type 2 down the banner path.
     */
    public final PromoDialogFragment fragment;

    public BannerClickListener(PromoDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /** Kind 2: a place banner that AppUtils.bindBanner bound; a click follows the banner's link. */
    public app.model.Banner banner;
    /**
     * Fragment the banner target opens from. It must be a BaseFragment or the click does nothing,
     * and its isAdded() state is read at click time.
     */
    public Fragment backFragment;
    public int position;
    public androidx.fragment.app.FragmentActivity activity;
    public android.content.Context context;
    public androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * Builds the place-banner form: type is forced to 2 and fragment to null, so onClick takes the
     * link branch instead of dismissing a dialog.
     */
    public BannerClickListener(app.model.Banner banner, Fragment backFragment, int position,
            androidx.fragment.app.FragmentActivity activity, android.content.Context context,
            androidx.fragment.app.FragmentManager fragmentManager) {
        this.type = 2;
        this.fragment = null;
        this.banner = banner;
        this.backFragment = backFragment;
        this.position = position;
        this.activity = activity;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View view) {
        // JSONObject.put can throw the checked JSONException. The catch hands any Throwable to
        // rethrow so it propagates unchanged from this interface method, which declares none.
        try {
            PromoDialogFragment owner = this.fragment;
            switch (this.type) {
                case 0: {
                    // Type 0 needs an owner: a null fragment fails here with Kotlin's
                    // null-parameter exception before any static state changes.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    String currentPromoId = PromoFragment.promoId;
                    // The dialog's title and erid are copied into PromoFragment for every link
                    // type, even when no target opens.
                    PromoFragment.sessionTag = PromoDialogFragment.title;
                    PromoFragment.erid = PromoDialogFragment.erid;
                    int targetType = PromoDialogFragment.linkType;
                    String screenName = "Banner Page";
                    Fragment target;
                    // Each case either picks a target fragment and sets its static inputs, or
                    // leaves target null. A zero id, a false flag, an empty URL or an unknown
                    // linkType all end with target null, so no click is recorded and nothing
                    // opens.
                    switch (targetType) {
                        case 1:
                            if (!PromoDialogFragment.clickUrl.equals("")) {
                                Uri uri = Uri.parse(PromoDialogFragment.clickUrl);
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                // The owner's queue must already be initialised, otherwise the
                                // Kotlin uninitialized-property exception is thrown and nothing is
                                // sent.
                                RequestQueue queue = owner.imageRequest;
                                if (queue == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                                    throw null;
                                }
                                // The user token goes both in the query string and in the body,
                                // and location is the city id read from the activity.
                                String url = "https://api.shop.example/v2/modal-window/record-click?token="
                                        + AppUtilsKt.getTokenId(owner.requireActivity());
                                JSONObject body = new JSONObject();
                                body.put("id", PromoDialogFragment.lastShownId);
                                body.put("device", 3);
                                body.put("location", AppUtilsKt.getCityId(owner.requireActivity()));
                                body.put("token", AppUtilsKt.getTokenId(owner.requireActivity()));
                                // This URL branch records the click through MultiCallback2 and
                                // does not wait for the response: the VIEW intent starts right
                                // after the request is queued.
                                MultiCallback2 listener = new MultiCallback2(7, owner);
                                ErrorLogger errorListener = new ErrorLogger(9);
                                Request request = new JsonObjectPostRequest(1, url, body, listener, errorListener);
                                boolean debugEnabled = AppConstants.debugEnabled;
                                // Volley policy of 30000 ms timeout, no retries and backoff
                                // multiplier 1, so a slow server gets exactly one attempt.
                                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                                // The shared tag lets all modal-banner requests be cancelled
                                // together through the queue.
                                request.setTag("modalBanner");
                                queue.add(request);
                                owner.requireActivity().startActivity(intent);
                                // Leaving target null skips the second record-click below, so a
                                // URL click is posted once.
                                screenName = "";
                                target = null;
                                break;
                            }
                            screenName = "";
                            target = null;
                            break;
                        case 2:
                            // A linkDfm of 0 means no product. Otherwise its decimal string, for
                            // example 345 as "345", becomes the product target.
                            if (PromoDialogFragment.linkDfm != 0) {
                                target = new ProductFragment();
                                AppUtilsKt.setProductTarget(String.valueOf(PromoDialogFragment.linkDfm), new HomeFragment(), null, null, null);
                                screenName = "Product";
                                break;
                            }
                            screenName = "";
                            target = null;
                            break;
                        case 3:
                            // Cases 3 and 5 open the same PromoFragment setup, with promoId taken
                            // from lastShownId and type "4". Case 3 is gated on redirectProducts and case
                            // 5 on redirectDiscountKits. Both keep screenName "Banner Page".
                            if (PromoDialogFragment.redirectProducts) {
                                // savedState is cleared before the new promoId is set, for example
                                // a lastShownId of 58 becomes "58".
                                target = new PromoFragment();
                                PromoFragment.savedState.clear();
                                PromoFragment.promoId = String.valueOf(PromoDialogFragment.lastShownId);
                                PromoFragment.promoType = "4";
                                new HomeFragment();
                                PromoFragment.headerText = "";
                                PromoFragment.showSubcatalog = PromoDialogFragment.redirectProducts;
                                PromoFragment.showDiscountKits = PromoDialogFragment.redirectDiscountKits;
                                PromoFragment.lastRequestUrl = "";
                                break;
                            }
                            screenName = "";
                            target = null;
                            break;
                        case 4:
                            if (PromoDialogFragment.linkCategory != 0) {
                                // Catalog filters are reset first, then the subcatalog statics and
                                // PromoFragment's shared state are overwritten.
                                unnamed.AppUtils.resetCatalogFilters();
                                target = new SubcatalogFragment6();
                                // linkCategory and categoryLvl become the slug and level as decimal
                                // strings, for example 12 becomes "12".
                                String categorySlug = String.valueOf(PromoDialogFragment.linkCategory);
                                Intrinsics.checkNotNullParameter(categorySlug, "<set-?>");
                                SubcatalogFragment6.categorySlug = categorySlug;
                                SubcatalogFragment6.title = PromoDialogFragment.categoryName;
                                String level = String.valueOf(PromoDialogFragment.categoryLvl);
                                Intrinsics.checkNotNullParameter(level, "<set-?>");
                                SubcatalogFragment6.level = level;
                                SubcatalogFragment6.savedRequestUrl = "";
                                SubcatalogFragment6.useAltPage = true;
                                PromoFragment.savedState.clear();
                                PromoFragment.headerText = "";
                                PromoFragment.showSubcatalog = PromoDialogFragment.redirectProducts;
                                PromoFragment.showDiscountKits = PromoDialogFragment.redirectDiscountKits;
                                PromoFragment.lastRequestUrl = "";
                                screenName = "Sub Catalog";
                                break;
                            }
                            screenName = "";
                            target = null;
                            break;
                        case 5:
                            if (PromoDialogFragment.redirectDiscountKits) {
                                target = new PromoFragment();
                                PromoFragment.savedState.clear();
                                PromoFragment.promoId = String.valueOf(PromoDialogFragment.lastShownId);
                                PromoFragment.promoType = "4";
                                new HomeFragment();
                                PromoFragment.headerText = "";
                                PromoFragment.showSubcatalog = PromoDialogFragment.redirectProducts;
                                PromoFragment.showDiscountKits = PromoDialogFragment.redirectDiscountKits;
                                PromoFragment.lastRequestUrl = "";
                                break;
                            }
                            screenName = "";
                            target = null;
                            break;
                        case 6:
                            // A promoPageId of 0 means no promo page, so nothing opens.
                            if (PromoDialogFragment.promoPageId != 0) {
                                target = new PromoPageFragment();
                                // promoPageId becomes the promo id as a decimal string, for example
                                // 7 becomes "7".
                                String promoId = String.valueOf(PromoDialogFragment.promoPageId);
                                Intrinsics.checkNotNullParameter(promoId, "<set-?>");
                                PromoPageFragment.promoId = promoId;
                                PromoPageFragment.savedState.clear();
                                PromoPageFragment.lastLoadedUrl = "";
                                screenName = "Promocode Promo Page";
                                break;
                            }
                            screenName = "";
                            target = null;
                            break;
                        default:
                            screenName = "";
                            target = null;
                            break;
                    }
                    // Only a chosen target triggers this request. MultiTaskHandler receives owner,
                    // target and screen name (for example "Sub Catalog" for linkType 4) as the
                    // success listener.
                    if (target != null) {
                        RequestQueue queue = owner.imageRequest;
                        if (queue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        String url = "https://api.shop.example/v2/modal-window/record-click?token="
                                + AppUtilsKt.getTokenId(owner.requireActivity());
                        JSONObject body = new JSONObject();
                        body.put("id", PromoDialogFragment.lastShownId);
                        body.put("device", 3);
                        body.put("location", AppUtilsKt.getCityId(owner.requireActivity()));
                        body.put("token", AppUtilsKt.getTokenId(owner.requireActivity()));
                        MultiTaskHandler listener = new MultiTaskHandler(owner, target, screenName, 15);
                        ErrorLogger errorListener = new ErrorLogger(10);
                        Request request = new JsonObjectPostRequest(1, url, body, listener, errorListener);
                        boolean debugEnabled = AppConstants.debugEnabled;
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                        request.setTag("modalBanner");
                        queue.add(request);
                    }
                    return;
                }
                case 2: {
                    // The promo dialog's type 2 (its close icon) only dismisses the dialog, as its
                    // other types but 0 do; the place banner of AppUtils.bindBanner has no dialog.
                    if (owner != null) {
                        // getDialog() is not null-checked here, so the owner must still hold its
                        // dialog.
                        owner.getDialog().dismiss();
                        return;
                    }
                    // The click is recorded (banner/record-click) once the target opened.
                    if (this.banner.link != null && this.backFragment instanceof unnamed.BaseFragment) {
                        // isAdded() is read now rather than at binding time, so a fragment
                        // detached since binding passes false.
                        unnamed.AppUtils.openBannerTarget(this.banner.link, (unnamed.BaseFragment) this.backFragment,
                                this.activity, this.context, this.fragmentManager, this.position,
                                this.backFragment.isAdded(), true);
                    }
                    return;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Dismissing requires the dialog to exist, and checkNotNull throws if
                    // getDialog() returns null.
                    Dialog dialog = owner.getDialog();
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                    return;
                }
                default: {
                    // Any unlisted type behaves exactly as type 1.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Dialog dialog = owner.getDialog();
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the original throwable is thrown as is.
        // The declared RuntimeException return only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
