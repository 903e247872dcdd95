/*
 * Routes clicks from many lists, dialogs and screens through one View.OnClickListener. The
 * constructor stores a kind number, an owner object and a data object, and onClick switches on the
 * kind, casts owner and data to the types that branch expects, and acts on them. Many branches
 * write static fields of a target fragment class (ids, titles, emptied cached URLs and lists) and
 * then replace the content_wrapper container with that fragment on the back stack. Other branches
 * send a Volley POST, launch an activity through an ActivityResultLauncher, open a link with
 * ACTION_VIEW, copy text to the clipboard or show a dialog. Any Throwable raised inside a branch
 * leaves onClick unchanged through rethrow.
 */
package unnamed;
import app.callbacks2.ClickRecordListener;
import app.cart.dialog.ImagePreviewDialog;
import app.catalog.DiscountKitFragment;
import app.account.AboutFragment;
import app.cart.dialog.ActionCallback;
import app.catalog.CartFragment4;
import app.catalog.CatalogFragment;
import app.catalog.CatalogSecondFragment;
import app.catalog.PromocodeFragment;
import app.catalog.PromoFragment;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import app.callbacks2.QueueProvider;
import app.account.PromoCodesFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.ActivityResultLauncher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.CheckActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;
import com.obnerix.android.json_objects.DeliverySuggestionsJson;
import com.obnerix.android.classes.PromocodeListItem;
import com.obnerix.android.fragments.product.json.ProductInfoAdditionalImagesJson;
import com.obnerix.android.fragments.product.classes.ProductJson;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import app.core.UrlBuilder;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. A kind without its own case, such as 6, 7, 15, 19, 21
     * or a negative number, reaches the default branch, which expects a TemplateAdapter owner and
     * MessageRef data.
     */
    public final int kind;
    /**
     * Cast in each branch to the type that branch needs, for example an adapter, a fragment, a
     * binding, a ToolbarController or a plain String. A mismatch between kind and owner type ends
     * in a ClassCastException that leaves onClick through rethrow.
     */
    public final Object owner;
    /**
     * The clicked item or extra argument for the branch, cast the same way as the owner, so kind,
     * owner and data must be chosen together by whoever builds the listener.
     */
    public final Object data;
    /**
     * The parameters come in the order owner, kind, data, which differs from the order of the
     * fields, so callers must pass the kind as the second argument.
     */
    public ActionClickListener2(Object o, int k, Object d) { this.kind = k; this.owner = o; this.data = d; }

    @Override
    public final void onClick(View v) {
        // The whole switch sits inside one try so that any Throwable, checked or not, goes to
        // rethrow and is raised again without wrapping.
        try {
            int k = this.kind;
            Object d = this.data;
            Object o = this.owner;
// Each case ends with return, so no case falls through into the next one.
switch (k) {
// Account screen favourites menu: the item id picks the promo code list, favourite products or
// favourite drugstores; any other id does nothing.
case 0: {
    MultiTypeAdapter hv = (MultiTypeAdapter) o;
            FavoriteMenuItem iv = (FavoriteMenuItem) d;
            // The owning AccountFragment is reached through the adapter's extra holder; only its
            // parent fragment manager and activity are used here.
            Fragment jv = (AccountFragment) ((ObjectWrapper) hv.extra).delegate;
            switch (iv.id) {
                case 0: {
                    // Order state and the saved promo code history URL are cleared and the tab
                    // index set to 0 before the new screen is built, so it starts on its first tab
                    // without earlier data.
                    AppUtilsKt.resetOrderState();
                    app.account.PromocodeHistoryFragment.savedUrl = "";
                    PromoCodesFragment.Companion.setTabIndex(0);
                    // The user name is pasted into the JSON text as is, without quotes, before
                    // being reported to AppMetrica.
                    AppMetrica.reportEvent("PromocodeListClick", "{\"phone\":" + AppUtilsKt.getUserName(jv.requireActivity()) + "}");
                    // Same transaction pattern as in the other branches: open transition, replace
                    // whatever is in content_wrapper, push a named back stack entry so Back
                    // returns to the account screen, then commit, which schedules the change
                    // rather than running it at once.
                    FragmentManager fm = jv.getParentFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.replace(R.id.content_wrapper, new PromoCodesFragment(), null);
                    ft.addToBackStack("PromocodesMainFragment");
                    ft.commit();
                    break;
                }
                case 1: {
                    // Emptying the saved request URL lets the favourites screen load again from
                    // its first page.
                    FavoriteProductsFragment.savedRequestUrl = "";
                    FragmentManager fm1 = jv.getParentFragmentManager();
                    FragmentTransaction ft1 = fm1.beginTransaction();
                    ft1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft1.replace(R.id.content_wrapper, new FavoriteProductsFragment(), null);
                    ft1.addToBackStack("FavoriteProductFragment");
                    ft1.commit();
                    break;
                }
                case 2: {
                    // Same reset as above, for the favourite drugstores screen.
                    FavoriteDrugstoresFragment.lastLoadedUrl = "";
                    FragmentManager fm2 = jv.getParentFragmentManager();
                    FragmentTransaction ft2 = fm2.beginTransaction();
                    ft2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft2.replace(R.id.content_wrapper, new FavoriteDrugstoresFragment(), null);
                    ft2.addToBackStack("FavoriteDrugstoreFragment");
                    ft2.commit();
                    break;
                }
            }
            return;
}
// A history order row: the owning handler opens the clicked order, and this branch adds nothing
// else.
case 1: {
    OrderItemAdapter kv = (OrderItemAdapter) o;
            OrderItem2 lv = (OrderItem2) d;
            ((SharedHandler) kv.source).openHistoryOrder(lv);
            return;
}
// Account menu row. The nested checks map id 0 to region choice, 1 to notifications, 2 to
// feedback, 3 to about, 4 to order history, 5 to deferred products, 6 to the referral link, 7 to
// an e-mail validation request, 8 to news, 9 to the check activity, 10 to chat, 11 to personal
// discount, 12 to saved addresses and 13 to the merch web view.
case 2: {
    MultiTypeAdapter mv = (MultiTypeAdapter) o;
        AccountMenuItem nv = (AccountMenuItem) d;
        AccountFragment ov = (AccountFragment) ((ResourceHub) mv.extra).delegate;
        // The id is a boxed Integer; a null id fails every comparison, so null and ids above 13 do
        // nothing.
        Integer pv = nv.id;
        if (pv == null || pv != 0) {
            if (pv == null || pv != 1) {
                if (pv == null || pv != 2) {
                    if (pv == null || pv != 3) {
                        if (pv == null || pv != 4) {
                            if (pv == null || pv != 5) {
                                if (pv == null || pv != 6) {
                                    if (pv == null || pv != 7) {
                                        if (pv == null || pv != 8) {
                                            if (pv == null || pv != 9) {
                                                if (pv == null || pv != 10) {
                                                    if (pv == null || pv != 11) {
                                                        if (pv == null || pv != 12) {
                                                            if (pv != null && pv == 13) {
                                                                // Opens the merch page with the URL held by the
                                                                // account fragment.
                                                                MerchNavigation.openMerchWebView(ov, ov.merchUrl);
                                                            }
                                                        } else {
                                                            FragmentManager fm4 = ov.getParentFragmentManager();
                                                            FragmentTransaction ft4 = fm4.beginTransaction();
                                                            ft4.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                            // Id 12 branch: only the saved address list opens,
                                                            // with no static reset first.
                                                            ft4.replace(R.id.content_wrapper, new SavedAddressesFragment(), null);
                                                            ft4.addToBackStack("SavedAddressesFragment");
                                                            ft4.commit();
                                                        }
                                                    } else {
                                                        // The stored result is emptied before the personal
                                                        // discount screen opens, so it does not show an
                                                        // earlier value.
                                                        PersonalDiscountFragment.result = "";
                                                        FragmentManager fm5 = ov.getParentFragmentManager();
                                                        FragmentTransaction ft5 = fm5.beginTransaction();
                                                        ft5.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                        ft5.replace(R.id.content_wrapper, new PersonalDiscountFragment(), null);
                                                        ft5.addToBackStack("PersonalDiscountFragment");
                                                        ft5.commit();
                                                    }
                                                } else {
                                                    FragmentManager fm6 = ov.getParentFragmentManager();
                                                    FragmentTransaction ft6 = fm6.beginTransaction();
                                                    ft6.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    ft6.replace(R.id.content_wrapper, new ChatMainFragment(), null);
                                                    ft6.addToBackStack("ChatMainFragment");
                                                    ft6.commit();
                                                }
                                            } else {
                                                // Id 9 branch: the check activity is started through
                                                // a result launcher so the account fragment can
                                                // receive its result.
                                                Context context = ov.requireContext();
                                                Intent intent = new Intent(context, CheckActivity.class);
                                                ActivityResultLauncher other = ov.bonusCardLauncher;
                                                if (other == null) {
                                                    // A null launcher raises Kotlin's
                                                    // UninitializedPropertyAccessException; the throw
                                                    // null after it is never reached and only ends the
                                                    // path for the compiler.
                                                    Intrinsics.throwUninitializedPropertyAccessException("checkActivityLauncher");
                                                    throw null;
                                                }
                                                other.launch(intent);
                                            }
                                        } else {
                                            FragmentManager fm7 = ov.getParentFragmentManager();
                                            FragmentTransaction ft7 = fm7.beginTransaction();
                                            ft7.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                            ft7.replace(R.id.content_wrapper, new NewsFragment(), null);
                                            ft7.addToBackStack("NewsFragment");
                                            ft7.commit();
                                        }
                                    } else {
                                        // Id 7 branch: the fragment's Volley queue must already
                                        // exist, otherwise the same uninitialized-property
                                        // exception is thrown before any request is built.
                                        RequestQueue requestQueue = ov.queue;
                                        if (requestQueue == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                                            throw null;
                                        }
                                        String str = "https://api.shop.example/v2/settings/send-email-validate?token=";
                                        // The session token is appended to the endpoint, so the
                                        // request carries the token as a query parameter.
                                        String url = UrlBuilder.concat(str, AppUtilsKt.getTokenId(ov.requireActivity()));
                                        FragmentActivity hostActivity = ov.getActivity();
                                        // The loading indicator is shown only when the host
                                        // activity is a MainActivity; with another host the
                                        // request is still sent.
                                        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                                        if (mainActivity != null) {
                                            mainActivity.showLoading();
                                        }
                                        // The POST body is an empty JSON object; everything the
                                        // server needs is in the URL.
                                        JSONObject jsonObject = new JSONObject();
                                        // One handler class serves both callbacks, with mode 2 for
                                        // success and mode 3 for error, and both receive the
                                        // account fragment.
                                        AccountResponseHandler okListener = new AccountResponseHandler(ov, 2);
                                        AccountResponseHandler errorListener = new AccountResponseHandler(ov, 3);
                                        Request r = new JsonObjectRequest(Request.Method.POST, url, jsonObject, okListener, errorListener);
                                        // A 30 second timeout with zero retries, so a slow or
                                        // failed request reaches the error handler once instead of
                                        // being sent again.
                                        r.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                        // The tag lets all of this fragment's pending requests be
                                        // cancelled together through RequestQueue.cancelAll.
                                        r.setTag("AccountFragment");
                                        requestQueue.add(r);
                                    }
                                } else {
                                    FragmentManager fm9 = ov.getParentFragmentManager();
                                    FragmentTransaction ft9 = fm9.beginTransaction();
                                    ft9.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                    ft9.replace(R.id.content_wrapper, new ReferralLinkFragment(), null);
                                    ft9.addToBackStack("ReferralLinkFragment");
                                    ft9.commit();
                                }
                            } else {
                                // The saved URL is emptied so the deferred products list loads
                                // again from the start.
                                DeferProductsFragment.lastUrl = "";
                                FragmentManager fm10 = ov.getParentFragmentManager();
                                FragmentTransaction ft10 = fm10.beginTransaction();
                                ft10.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                ft10.replace(R.id.content_wrapper, new DeferProductsFragment(), null);
                                ft10.addToBackStack("DeferProductsFragment");
                                ft10.commit();
                            }
                        } else {
                            // Id 4 branch: instead of building the transaction here, an action
                            // object with code 13 is handed to the shared helper together with a
                            // label.
                            OrderHistoryAction rVar = new OrderHistoryAction(13);
                            AppUtilsKt.runFragmentTransaction(ov.getParentFragmentManager(), "Открытие истории заказов", rVar);
                        }
                    } else {
                        FragmentManager fm11 = ov.getParentFragmentManager();
                        FragmentTransaction ft11 = fm11.beginTransaction();
                        ft11.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        ft11.replace(R.id.content_wrapper, new AboutFragment(), null);
                        ft11.addToBackStack("AboutFragment");
                        ft11.commit();
                    }
                } else {
                    FragmentManager fm12 = ov.getParentFragmentManager();
                    FragmentTransaction ft12 = fm12.beginTransaction();
                    ft12.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft12.replace(R.id.content_wrapper, new FeedbackFragment(), null);
                    ft12.addToBackStack("FeedbackFragment");
                    ft12.commit();
                }
            } else {
                // Id 1 branch: the notifications list URL is emptied and the tab reset to 0 before
                // opening.
                NotificationsFragment2.savedUrl = "";
                NotificationsFragment.selectedTab = 0;
                FragmentManager fm13 = ov.getParentFragmentManager();
                FragmentTransaction ft13 = fm13.beginTransaction();
                ft13.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft13.replace(R.id.content_wrapper, new NotificationsFragment(), null);
                ft13.addToBackStack("NotificationsMainFragment");
                ft13.commit();
            }
        } else {
            // Id 0 branch: clearing the shown flag lets the region screen start in its initial
            // state.
            RegionSelectFragment.regionsShown = false;
            FragmentManager fm14 = ov.getParentFragmentManager();
            FragmentTransaction ft14 = fm14.beginTransaction();
            ft14.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft14.replace(R.id.content_wrapper, new RegionSelectFragment(), null);
            ft14.addToBackStack("AccountRegionFragment");
            ft14.commit();
        }
        return;
}
// Product image thumbnail: shows the image path in a full screen preview dialog on the product
// list adapter's fragment manager.
case 3: {
    MultiTypeAdapter pv2 = (MultiTypeAdapter) o;
            ProductInfoAdditionalImagesJson qv = (ProductInfoAdditionalImagesJson) d;
            SharedHandler rv = (SharedHandler) pv2.extra;
            String path = qv.getImagePath();
            new ImagePreviewDialog(path).show(((ProductExpandableListAdapter) rv.target).fragmentManager, "Full Image");
            return;
}
// A brand row: the clicked brand goes to the adapter's BrandSelector, which decides what happens
// next.
case 4: {
    MultiTypeAdapter tv = (MultiTypeAdapter) o;
            Brand uv = (Brand) d;
            ((BrandSelector) tv.extra).selectBrand(uv);
            return;
}
// A category inside a brand zone: opens the sub-catalog for the brand zone's category, with the
// brand's filter already applied.
case 5: {
    MultiTypeAdapter vv = (MultiTypeAdapter) o;
            Category wv = (Category) d;
            ClickListener sv = (ClickListener) vv.extra;
            AppUtilsKt.resetCatalogFilters();
            // Category id and level come from the brand zone's statics, not from the clicked item;
            // only the title comes from the item.
            SubCatalogFragment.categoryId = BrandzoneFragment.categoryId;
            String title = wv.title;
            // A null item title falls back to the brand zone's own category title.
            SubCatalogFragment.title = title == null ? BrandzoneFragment.categoryTitle : title;
            SubCatalogFragment.level = BrandzoneFragment.categoryLevel;
            SubCatalogFragment.lastUrl = "";
            // The brand filter is added after resetCatalogFilters, so it is in the shared
            // selection when the sub-catalog opens.
            AppConstants.selectedItems.add(new Filter(BrandzoneFragment.filterName, BrandzoneFragment.filterValue, BrandzoneFragment.filterTitle));
            FragmentManager fm15 = ((BrandzoneFragment) sv.owner).getParentFragmentManager();
            FragmentTransaction ft15 = fm15.beginTransaction();
            ft15.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft15.replace(R.id.content_wrapper, new SubCatalogFragment(), null);
            ft15.addToBackStack("SubCatalogFragment");
            ft15.commit();
            return;
}
// A chat list row: the item's id and title are stored for the chat view, then it is opened over
// the chat list.
case 8: {
    MultiTypeAdapter lw = (MultiTypeAdapter) o;
            ListItem mw = (ListItem) d;
            DelegatingHandler nw = (DelegatingHandler) lw.extra;
            ChatViewFragment.userId = mw.id;
            ChatViewFragment.title = mw.title;
            FragmentManager fm20 = ((ChatMainFragment) nw.delegate).getParentFragmentManager();
            FragmentTransaction ft20 = fm20.beginTransaction();
            ft20.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft20.replace(R.id.content_wrapper, new ChatViewFragment(), null);
            ft20.addToBackStack("ChatViewFragment");
            ft20.commit();
            return;
}
// Posts a FadeOutAction with mode 1 for the check screen onto the binding's scroll view, so it
// runs on the UI thread about 100 ms after the click.
case 9: {
    AuthFragmentBinding ow = (AuthFragmentBinding) o;
            CheckMainFragment pw = (CheckMainFragment) d;
            NestedScrollView ix = ow.scroll;
            FadeOutAction hv = new FadeOutAction(pw, 1);
            ix.postDelayed(hv, 100L);
            return;
}
// Select-all toggle for drugstores. If every drugstore is checked, all are unchecked; otherwise
// all are checked. Example: 5 stores with 3 checked gives 3 != 5, so all 5 become checked and the
// clear icon is hidden.
case 10: {
    DrugstoreListFragment qw = (DrugstoreListFragment) o;
            ToolbarController rw = (ToolbarController) d;
            // With an empty list both counts are 0, so the list counts as fully checked: the clear
            // icon is shown and nothing changes.
            int total = qw.allDrugstores.size();
            int selected = 0;
            int i = 0;
            while (i < qw.allDrugstores.size()) {
                if (((Drugstore) qw.allDrugstores.get(i)).checked) {
                    selected++;
                }
                i++;
            }
            boolean qf = false;
            if (selected == total) {
                qf = true;
            }
            if (qf) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                rw.clearIcon.setVisibility(0);
            } else {
                rw.clearIcon.setVisibility(8);
            }
            // New state is the inverse of the fully-checked flag, written to the full list and to
            // the filtered list so both views agree.
            for (int j = 0; j < qw.allDrugstores.size(); ++j) {
                ((Drugstore) qw.allDrugstores.get(j)).checked = !qf;
            }
            for (int m = 0; m < qw.filteredDrugstores.size(); ++m) {
                ((Drugstore) qw.filteredDrugstores.get(m)).checked = !qf;
            }
            // A null adapter raises the uninitialized-property exception before the refresh; after
            // the refresh the title is recomputed from the new checked states.
            MultiTypeAdapter sw = qw.drugstoreItemsAdapter;
            if (sw == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drugstoreItemsAdapter");
                throw null;
            }
            sw.notifyDataSetChanged();
            qw.updateTitle();
            return;
}
// Delivery address row: asks the server to select this address. An entry with a null id does
// nothing, not even the progress indicator.
case 11: {
    MultiTypeAdapter tw = (MultiTypeAdapter) o;
            DeliveryAddress uw = (DeliveryAddress) d;
            DeliveryAddressListFragment vw = (DeliveryAddressListFragment) ((ObjectWrapper) tw.extra).delegate;
            Integer id = uw.entryId;
            if (id != null) {
                int addrId = id.intValue();
                vw.showProgress();
                // The progress indicator is already shown before this check, so a missing queue
                // throws with the indicator visible.
                RequestQueue queue = vw.requestQueue;
                if (queue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                // The same listener class handles both outcomes, mode 1 for success and mode 2 for
                // error.
                AddressSuccessListener response = new AddressSuccessListener(vw, 1);
                AddressSuccessListener error = new AddressSuccessListener(vw, 2);
                // The request is built by the helper with a tag string and added to the fragment's
                // queue, so the handlers run when the server answers.
                queue.add(DeliveryAddressRequests.selectDeliveryAddress(vw, "DeliveryAddressList", addrId, response, error));
            }
            return;
}
// Street suggestion in delivery mode: stores the chosen street in preferences, switches to
// delivery type 1 and opens the delivery check screen.
case 12: {
    MultiTypeAdapter uw2 = (MultiTypeAdapter) o;
            DeliverySuggestionsJson ww = (DeliverySuggestionsJson) d;
            Fragment fw = (DeliveryStreetFragment) ((SharedHandler) uw2.extra).target;
            // The old delivery type must be read before saveDeliveryType below overwrites it,
            // because the warning decision compares against it.
            int previousType = AppUtilsKt.getDeliveryType(fw.requireContext());
            // Choosing a different street than the stored one resets the order database and the
            // cached state; picking the same street id keeps them.
            if (!Intrinsics.areEqual(PrefsHelper.getPreferences(fw.requireContext()).getString("street_kladr_id", null), ww.getStreet_kladr_id())) {
                AppUtilsKt.resetOrderDatabase(fw.requireActivity(), fw.requireContext());
                AppUtilsKt.clearCachedState();
            }
            String address = ww.getAddress();
            AppUtilsKt.savePrefString(fw.requireContext(), "address", address);
            String street = ww.getStreet();
            AppUtilsKt.savePrefString(fw.requireContext(), "street", street);
            String street_type = ww.getStreet_type();
            AppUtilsKt.savePrefString(fw.requireContext(), "street_type", street_type);
            String street_kladr_id2 = ww.getStreet_kladr_id();
            AppUtilsKt.savePrefString(fw.requireContext(), "street_kladr_id", street_kladr_id2);
            String with_house = ww.getWith_house();
            AppUtilsKt.savePrefString(fw.requireContext(), "with_house", with_house);
            // Type 1 is set and every drugstore key is emptied, so any earlier pickup choice is
            // dropped.
            AppUtilsKt.saveDeliveryType(1, fw.requireContext());
            AppUtilsKt.savePrefString(fw.requireContext(), "drugstore_id", "");
            AppUtilsKt.savePrefString(fw.requireContext(), "drugstore_address", "");
            AppUtilsKt.savePrefString(fw.requireContext(), "selected_drugstore_address", "");
            AppUtilsKt.savePrefString(fw.requireContext(), "selected_drugstore_id", "");
            // The warning flag is set only when switching from another delivery type and
            // AppConstants.emptyText is neither "" nor "null"; otherwise the flag is left as it
            // was.
            if (previousType != 1) {
                if (!Intrinsics.areEqual(AppConstants.emptyText, "") && !Intrinsics.areEqual(AppConstants.emptyText, "null")) {
                    AppUtilsKt.savePrefString(fw.requireContext(), "show_delivery_warning", "true");
                }
            }
            FragmentManager fm29 = fw.getParentFragmentManager();
            FragmentTransaction ft29 = fm29.beginTransaction();
            ft29.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // The shared instance held in DeliveryCheckFragment.defaultFragment is placed, not a
            // new fragment, with its own tag for the back stack.
            ft29.replace(R.id.content_wrapper, DeliveryCheckFragment.defaultFragment, null);
            ft29.addToBackStack(DeliveryCheckFragment.fragmentTag);
            ft29.commit();
            return;
}
// A discount kit on the catalog: stores the kit id, then opens the kit screen over the catalog
// fragment.
case 13: {
    MultiTypeAdapter hx = (MultiTypeAdapter) o;
            DiscountKitItem ix2 = (DiscountKitItem) d;
            DelegatingHandler jx = (DelegatingHandler) hx.extra;
            DiscountKitFragment.discountKitId = ix2.id;
            FragmentManager fm30 = ((CatalogFragment) jx.delegate).getParentFragmentManager();
            FragmentTransaction ft30 = fm30.beginTransaction();
            ft30.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft30.replace(R.id.content_wrapper, new DiscountKitFragment(), null);
            ft30.addToBackStack("DiscountKitFragment");
            ft30.commit();
            return;
}
case 14: {
    // A drugstore row of ChangeDrugstoreDialog (SectionAdapter mode 1).
    SectionAdapter kx = (SectionAdapter) o;
            Drugstore lx = (Drugstore) d;
            // The dialog is held in the adapter's selection holder; the selected id is compared as
            // a string against String.valueOf of the drugstore id.
            ChangeDrugstoreDialog dialog = (ChangeDrugstoreDialog) ((ValueHolder) kx.selection).value;
            String sel = String.valueOf(lx.id);
            // Picking the drugstore that is already selected only closes the dialog.
            if (Intrinsics.areEqual(sel, dialog.selectedDrugstoreId)) {
                if (dialog.getDialog() != null) dialog.getDialog().dismiss();
            } else {
                // A null address is saved as an empty string.
                dialog.saveSelectedDrugstore(sel, lx.address != null ? lx.address.replace(";", ", ") : "");
                // The dialog is closed only if it still has a Dialog; afterwards the shared helper
                // runs the action with code 18 on the dialog's parent manager.
                if (dialog.getDialog() != null) dialog.getDialog().dismiss();
                // This ActionCallback is the class in this package, given by its full name, not
                // the one imported from the cart dialog package.
                AppUtilsKt.runFragmentTransaction(dialog.getParentFragmentManager(), "Apply drugstore and open main", new unnamed.ActionCallback(18));
            }
            return;
}
// Drugstore chosen on the map for a gift post: the pending selection and city are written before
// the branch, so they are set whether the screen opens now or after login.
case 16: {
    ClickItem pi = (ClickItem) o;
            DrugstoresMapFragment qi = (DrugstoresMapFragment) d;
            String idInt = String.valueOf(pi.id);
            RarePostFragment.pendingSelection = idInt;
            RarePostFragment.pendingFilter = DrugstoresMapFragment.currentCityId;
            // Authorized users go straight to the post screen through the activity's fragment
            // manager; others are sent to AuthActivity first.
            if (AppUtilsKt.isAuthorized(qi.requireContext())) {
                FragmentManager fm32 = qi.requireActivity().getSupportFragmentManager();
                FragmentTransaction ft32 = fm32.beginTransaction();
                ft32.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft32.replace(R.id.content_wrapper, new RarePostFragment(), null);
                ft32.addToBackStack("RarePostFragment");
                ft32.commit();
            } else {
                // These two flags set the confirmation screen's mode before AuthActivity starts.
                ConfirmationFragment.verificationEnabled = false;
                ConfirmationFragment.codeRequested = true;
                Context ctx = qi.requireContext();
                Intent intent = new Intent(ctx, AuthActivity.class);
                // A null launcher raises the uninitialized-property exception instead of starting
                // the activity.
                ActivityResultLauncher other = qi.giftResultLauncher;
                if (other == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authActivityLauncher");
                    throw null;
                }
                other.launch(intent);
            }
            return;
}
// Here the owner is the ad text itself and the data is a SectionAdapter, whose query field is cast
// to the FragmentManager that shows the dialog.
case 17: {
    String ri = (String) o;
            SectionAdapter si2 = (SectionAdapter) d;
            // The message is a static, so it must be set before show for the new dialog to have
            // it.
            ModalAdDialog.message = ri;
            new ModalAdDialog().show((FragmentManager) si2.query, "Ad dialog");
            return;
}
// A gift banner on a product page: opens the gift product with source code 11 and the current
// product's gift id.
case 18: {
    OrderItemAdapter ui = (OrderItemAdapter) o;
            BannerProduct vi = (BannerProduct) d;
            ObjectWrapper wi = (ObjectWrapper) ui.source;
            int id2 = vi.id;
            ProductFragment pf = (ProductFragment) wi.delegate;
            ProductJson product = pf.product;
            if (product == null) {
                Intrinsics.throwUninitializedPropertyAccessException("product");
                throw null;
            }
            String gid = product.getGiftId();
            // The gift id must be a decimal integer string; otherwise Integer.parseInt throws
            // NumberFormatException, which leaves onClick through rethrow.
            pf.openProductFragment(id2, 11, Integer.parseInt(gid));
            return;
}
// Opens a receipt link from order history with ACTION_VIEW; when no app can handle it, the error
// is logged and a long toast shown.
case 20: {
    Fragment gj = (OrderHistoryFragment) o;
            String link = (String) d;
            try {
                Uri location = Uri.parse(link);
                gj.startActivity(new Intent("android.intent.action.VIEW", location));
            } catch (ActivityNotFoundException e) {
                Log.i("ShopError9", "Receipt url open exception " + e);
                Toast.makeText(gj.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
            }
            return;
}
// City search clear button: empties the query without submitting, then hides the keyboard if the
// host's toolbar search view has focus.
case 22: {
    ToolbarController ki = (ToolbarController) o;
            CitySearchFragment li = (CitySearchFragment) d;
            ki.citySearchView.setQuery("", false);
            ToolbarController mi = null;
            // hostType is compared as text: exactly "false" means a MainActivity host, anything
            // else means a StartChooseMain host. A host of the other type leaves the toolbar null.
            if (Intrinsics.areEqual(li.hostType, "false")) {
                FragmentActivity hostActivity2 = li.getActivity();
                MainActivity mainActivity2 = hostActivity2 instanceof MainActivity ? (MainActivity) hostActivity2 : null;
                if (mainActivity2 != null) {
                    mi = mainActivity2.getFarmBar();
                }
            } else {
                FragmentActivity hostActivity3 = li.getActivity();
                StartChooseMain startChooseMain = hostActivity3 instanceof StartChooseMain ? (StartChooseMain) hostActivity3 : null;
                if (startChooseMain != null) {
                    mi = startChooseMain.getFarmBar();
                }
            }

            // With no toolbar found the focus stays false, so the keyboard is left as it is.
            boolean focus = false;
            if (mi != null) {
                focus = mi.citySearchView.hasFocus();
            }
            if (focus) {
                // The keyboard is hidden using the fragment's own view token; requireView throws
                // if the view has already been destroyed.
                Object service = li.requireActivity().getSystemService("input_method");
                ((InputMethodManager) service).hideSoftInputFromWindow(li.requireView().getWindowToken(), 0);
                if (mi != null) {
                    mi.citySearchView.clearFocus();
                }
            }
            return;
}
// A loyalty product row: the product id is taken as String.valueOf of the map's "id", so a missing
// key gives "null".
case 23: {
    MultiTypeAdapter ni = (MultiTypeAdapter) o;
            Map map = (Map) d;
            ValueHolder oi2 = (ValueHolder) ni.extra;
            AppUtilsKt.openProductFragment(String.valueOf(map.get("id")), new LoyaltyFragment(), null, null, null);
            // After the helper call, the transaction is begun on the loyalty screen's parent
            // manager and handed to TransactionHelper with the content container and a
            // ProductFragment tag.
            FragmentManager fm34 = ((LoyaltyFragment) oi2.value).getParentFragmentManager();
            FragmentTransaction ft34 = fm34.beginTransaction();
            ft34.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            TransactionHelper.commit(ft34, R.id.content_wrapper, null, "ProductFragment");
            return;
}
// Main screen game banner: reports an AppMetrica event with the phone pasted unquoted into the
// JSON text, then shows the page through the helper, passing the main fragment twice.
case 24: {
    String phone = (String) o;
            MainFragment mf = (MainFragment) d;
            AppMetrica.reportEvent("clickonigrotekamain", "{\"phone\":" + phone + "}");
            AppUtilsKt.showIgrotekaPage(mf, mf, "Igroteka Web View Dialog");
            return;
}
// Home slider banner. First the click is recorded on the server, then exactly one destination is
// chosen from the banner's fields in a fixed order.
case 25: {
        TemplateAdapter kv2 = (TemplateAdapter) o;
        BannerItem lv2 = (BannerItem) d;
        ObjectWrapper a = (ObjectWrapper) kv2.context;
        PromocodeListItem bonus2 = lv2.promocode;
        boolean showFooter = lv2.showFooter;
        String promoId = lv2.promoId;
        LinkedHashMap productMap = lv2.product;
        LinkedHashMap secondMap = lv2.secondCategory;
        boolean showTitle = lv2.showTitle;
        LinkedHashMap fourth = lv2.fourthCategory;
        LinkedHashMap mainMap = lv2.mainPage;
        String link = lv2.link;
        LinkedHashMap third2 = lv2.thirdCategory;
        Integer bannerId = lv2.id;
        // A null banner id becomes the string "null" here and in PromoFragment.promoId.
        String id2 = String.valueOf(bannerId);
        // requireActivity throws IllegalStateException for a detached fragment, so in that case no
        // request is sent and no navigation happens.
        MainFragment item2 = (MainFragment) a.delegate;
        FragmentActivity hostActivity4 = item2.requireActivity();
        boolean attached = item2.isAdded();
        item2.requireContext();
        String url = "https://api.shop.example/v2/home-slider/record-click?token=";
        // The endpoint gets the session token appended; the same token is also put into the body
        // below.
        String url2 = UrlBuilder.concat(url, AppUtilsKt.getTokenId(hostActivity4));
        JSONObject param2 = new JSONObject();
        param2.put("id", id2);
        param2.put("location", AppUtilsKt.getCityIntId(hostActivity4));
        param2.put("token", AppUtilsKt.getTokenId(hostActivity4));
        // The body holds the banner id as a string, the city id as location, the token and the
        // fixed device code 3.
        param2.put("device", 3);

        // Success is handled with the activity, the banner id and mode 1; errors go to a
        // Dispatcher with mode 0.
        ClickRecordListener listener = new ClickRecordListener(hostActivity4, id2, 1);
        Dispatcher errorListener = new Dispatcher(0);
        Request recordRequest = new app.callbacks2.JsonPostRequest(Request.Method.POST, url2, param2, listener, errorListener);
        // 30 second timeout, no retries, so a click is recorded at most once per tap.
        recordRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Context appCtx = hostActivity4.getApplicationContext();
        // The request goes to the shared queue from QueueProvider, not a fragment's queue, and
        // navigation below does not wait for its answer.
        QueueProvider.getInstance(appCtx).getRequestQueue().add(recordRequest);

        // The warning goes to MainPageFragment and, through b2, to PromoFragment.sessionTag
        // in the banner page branch.
        String b2 = MainPageFragment.mainPageWarning = lv2.warning;
        // The first matching check wins: type "merch", then main page, second, third and fourth
        // category maps, product, then the plain banner cases. Example: a banner with both a
        // second category map and a product map opens only CatalogSecondFragment. Every map must
        // be non-null, since isEmpty is called on it.
        if (Intrinsics.areEqual(lv2.type, "merch")) {
            MerchNavigation.openMerchWebView(item2, link);
        } else if (!mainMap.isEmpty()) {
            // String.valueOf turns a missing key into the text "null", which is then stored as the
            // id, title or content.
            MainPageFragment.categoryIdDefault = String.valueOf(mainMap.get("sliderId"));
            MainPageFragment.mainPageTitle = String.valueOf(mainMap.get("title"));
            MainPageFragment.mainPageContent = String.valueOf(mainMap.get("content"));
            // The saved list is cleared and restoreEnabled set from showTitle before the fragment
            // is created.
            MainPageFragment.savedState.clear();
            MainPageFragment.restoreEnabled = showTitle;
            MainPageFragment mainPage = new MainPageFragment();
            FragmentManager fm16 = item2.getParentFragmentManager();
            FragmentTransaction ft16 = fm16.beginTransaction();
            ft16.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft16.replace(R.id.content_wrapper, mainPage, null);
            ft16.addToBackStack("MainPageFragment");
            ft16.commit();
        } else if (!secondMap.isEmpty()) {
            // Second level category: its id and name come from the map's "id" and "name", the
            // cached URL is emptied and two-pane mode is forced on.
            CatalogSecondFragment.sectionId = String.valueOf(secondMap.get("id"));
            CatalogSecondFragment.title = String.valueOf(secondMap.get("name"));
            CatalogSecondFragment.loadedUrl = "";
            CatalogSecondFragment.isTwoPane = true;
            FragmentManager fm17 = item2.getParentFragmentManager();
            FragmentTransaction ft17 = fm17.beginTransaction();
            ft17.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft17.replace(R.id.content_wrapper, new CatalogSecondFragment(), null);
            ft17.addToBackStack("CatalogSecondFragment");
            ft17.commit();
        } else if (!third2.isEmpty()) {
            AppUtilsKt.resetCatalogFilters();
            // Only the exact text "true" in showProducts opens the product list; any other value,
            // or a missing key, opens the third level category screen.
            if (String.valueOf(third2.get("showProducts")).equals("true")) {
                SubCatalogFragment.categoryId = String.valueOf(third2.get("id"));
                String name3 = String.valueOf(third2.get("name"));
                // Capitalize the first letter of the category name
                if (name3.length() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    char c2 = name3.charAt(0);
                    String prefix;
                    // Only a lowercase first letter is changed, to its title case form in the
                    // default locale. Example: "vitamins" becomes "Vitamins"; "Vitamins" and "3 in
                    // 1" stay as they are.
                    if (Character.isLowerCase(c2)) {
                        Locale loc = Locale.getDefault();
                        prefix = CharsKt.titlecase(c2, loc);
                    } else {
                        prefix = String.valueOf(c2);
                    }
                    name3 = stringBuilder.append((Object) prefix).append(name3.substring(1)).toString();
                }
                SubCatalogFragment.title = name3;
                SubCatalogFragment.level = String.valueOf(third2.get("categoryLvl"));
                SubCatalogFragment.lastUrl = "";
                // Statics are written before the transaction: id, capitalized title, level,
                // emptied URL and the alternate adapter flag.
                SubCatalogFragment.useAltAdapter = true;
                FragmentManager fm18 = item2.getParentFragmentManager();
                FragmentTransaction ft18 = fm18.beginTransaction();
                ft18.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft18.replace(R.id.content_wrapper, new SubCatalogFragment(), null);
                ft18.addToBackStack("SubCatalogFragment");
                ft18.commit();
            } else {
                // The third level screen reads its id and title from statics, set here after the
                // instance is created but before it is committed.
                CatalogThirdFragment third3 = new CatalogThirdFragment();
                CatalogThirdFragment.categoryId = String.valueOf(third2.get("id"));
                CatalogThirdFragment.categoryTitle = String.valueOf(third2.get("name"));
                CatalogThirdFragment.lastApiUrl = "";
                CatalogThirdFragment.useSimpleLayout = true;
                FragmentManager fm19 = item2.getParentFragmentManager();
                FragmentTransaction ft19 = fm19.beginTransaction();
                ft19.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft19.replace(R.id.content_wrapper, third3, null);
                ft19.addToBackStack("CatalogThirdFragment");
                ft19.commit();
            }
        } else if (!fourth.isEmpty()) {
            // Fourth level category always goes to the sub-catalog list, with the same
            // capitalizing and static setup as the third level product case.
            AppUtilsKt.resetCatalogFilters();
            SubCatalogFragment.categoryId = String.valueOf(fourth.get("id"));
            String name5 = String.valueOf(fourth.get("name"));
            // Capitalize the first letter of the category name
            if (name5.length() > 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                char c3 = name5.charAt(0);
                String prefix2;
                if (Character.isLowerCase(c3)) {
                    Locale loc = Locale.getDefault();
                    prefix2 = CharsKt.titlecase(c3, loc);
                } else {
                    prefix2 = String.valueOf(c3);
                }
                name5 = stringBuilder2.append((Object) prefix2).append(name5.substring(1)).toString();
            }
            SubCatalogFragment.title = name5;
            SubCatalogFragment.level = String.valueOf(fourth.get("categoryLvl"));
            SubCatalogFragment.lastUrl = "";
            SubCatalogFragment.useAltAdapter = true;

            FragmentManager fm20 = item2.getParentFragmentManager();
            FragmentTransaction ft20 = fm20.beginTransaction();
            ft20.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft20.replace(R.id.content_wrapper, new SubCatalogFragment(), null);
            ft20.addToBackStack("SubCatalogFragment");
            ft20.commit();
        } else if (!productMap.isEmpty()) {
            // A product map without an "id" key stops here, so the tap only records the click.
            if (productMap.get("id") != null) {
                // Source code 7 and the banner id are passed along with the product id.
                AppUtilsKt.openProductFragment(String.valueOf(productMap.get("id")), item2, 7, bannerId, null);
                FragmentManager fm22 = item2.getParentFragmentManager();
                FragmentTransaction ft22 = fm22.beginTransaction();
                ft22.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                TransactionHelper.commit(ft22, R.id.content_wrapper, null, "ProductFragment");
            }
        } else if (!showTitle && !showFooter) {
            // null, an empty string and the text "null" all count as no link.
            if (link != null && !link.equals("") && !link.equals("null")) {
                try {
                    Uri uri2 = Uri.parse(link);
                    Intent intent2 = new Intent("android.intent.action.VIEW", uri2);
                    // With no host activity the link is silently not opened; the toast after a
                    // failure appears only while the fragment is still added.
                    Context that = item2.getActivity();
                    if (that != null) {
                        that.startActivity(intent2);
                    }
                } catch (ActivityNotFoundException exception) {
                    Log.i("ShopError", exception.toString());
                    if (item2.isAdded()) {
                        Toast.makeText(item2.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // Same three empty forms are rejected for the promo id; a usable one opens the
                // promo code promo page and ends the handler.
                if (promoId != null && !promoId.equals("") && !promoId.equals("null")) {
                    PromocodePromoFragment.promoId = promoId;
                    PromocodePromoFragment.savedState.clear();
                    PromocodePromoFragment.lastRequestUrl = "";
                    FragmentManager fm28 = item2.getParentFragmentManager();
                    FragmentTransaction ft28 = fm28.beginTransaction();
                    ft28.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft28.replace(R.id.content_wrapper, new PromocodePromoFragment(), null);
                    ft28.addToBackStack("PromocodePromoPageFragment");
                    ft28.commit();
                    return;
                }
                PrizeBanner prize = lv2.prize;
                if (prize != null) {
                    // A prize banner is handed to the shared helper with a new MainFragment, the
                    // current activity, context and parent manager, plus 0, the added flag and
                    // false.
                    AppUtilsKt.openBannerTarget(prize, new MainFragment(), item2.requireActivity(), item2.requireContext(), item2.getParentFragmentManager(), 0, item2.isAdded(), false);
                } else if (lv2.newsId != null) {
                    // A news banner resets the news page's URL and product list before opening it,
                    // like the news list branch below.
                    NewsPageFragment.newsId = lv2.newsId;
                    NewsPageFragment.PAGE_URL = "";
                    NewsPageFragment.savedProducts.clear();
                    FragmentManager fm26 = item2.getParentFragmentManager();
                    FragmentTransaction ft26 = fm26.beginTransaction();
                    ft26.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft26.replace(R.id.content_wrapper, new NewsPageFragment(), null);
                    ft26.addToBackStack("NewsPageFragment");
                    ft26.commit();
                } else if (bonus2 != null && AppUtilsKt.isAuthorized(item2.requireContext())) {
                    PromocodeFragment.promocodeCode = String.valueOf(bonus2.getId());
                    PromocodeFragment.savedUrl = "";
                    // A null title becomes an empty string, while description and usage rules go
                    // through String.valueOf and so become "null" when missing.
                    PromocodeFragment.promocodeName = bonus2.getTitle() != null ? bonus2.getTitle() : "";
                    PromocodeFragment.promocodeHeader = String.valueOf(bonus2.getDescription());
                    PromocodeFragment.promocodeFooter = String.valueOf(bonus2.getUsageRules());
                    // isCodeMode is the inverse of fullCheck. It is true when fullCheck is false
                    // or null, and false only when it is Boolean.TRUE.
                    PromocodeFragment.isCodeMode = !Intrinsics.areEqual(bonus2.getFullCheck(), Boolean.TRUE);
                    // The promo code screen's saved products are cleared so it does not show
                    // products from a previous code.
                    PromocodeFragment.savedProducts.clear();
                    FragmentManager fm27 = item2.getParentFragmentManager();
                    FragmentTransaction ft27 = fm27.beginTransaction();
                    ft27.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft27.replace(R.id.content_wrapper, new PromocodeFragment(), null);
                    ft27.addToBackStack("PromocodesViewFragment");
                    ft27.commit();
                }
            }
        } else {
            // Reached when no map matched and showTitle or showFooter is set: the banner page gets
            // the banner id, its index, the warning, type "1", both flags, an empty header and
            // emptied cached data.
            PromoFragment.promoId = String.valueOf(bannerId);
            PromoFragment.positionId = String.valueOf(lv2.index);
            PromoFragment.sessionTag = b2;
            PromoFragment.promoType = "1";
            PromoFragment.savedSubcatalogItems.clear();
            PromoFragment.lastRequestUrl = "";
            PromoFragment.showSubcatalog = showTitle;
            PromoFragment.showDiscountKits = showFooter;
            PromoFragment.headerText = "";
            FragmentManager fm24 = item2.getParentFragmentManager();
            FragmentTransaction ft24 = fm24.beginTransaction();
            ft24.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft24.replace(R.id.content_wrapper, new PromoFragment(), null);
            ft24.addToBackStack("BannerPageFragment");
            ft24.commit();
        }
        return;
}
// A news row: stores the news id, empties the page URL and saved products, then opens the news
// page over the news list.
case 26: {
    MultiTypeAdapter cw = (MultiTypeAdapter) o;
            NewsItem dw = (NewsItem) d;
            ResourceHub ew2 = (ResourceHub) cw.extra;
            NewsPageFragment.newsId = dw.id;
            NewsPageFragment.PAGE_URL = "";
            NewsPageFragment.savedProducts.clear();
            FragmentManager fm31 = ((NewsFragment) ew2.delegate).getParentFragmentManager();
            FragmentTransaction ft31 = fm31.beginTransaction();
            ft31.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft31.replace(R.id.content_wrapper, new NewsPageFragment(), null);
            ft31.addToBackStack("NewsPageFragment");
            ft31.commit();
            return;
}
// Long text copy: the given text goes to the clipboard under the label "Notification Text",
// followed by a confirmation toast.
case 27: {
    MultiTypeAdapter gw2 = (MultiTypeAdapter) o;
            String text = (String) d;
            Context context2 = gw2.context;
            Object service2 = context2.getSystemService("clipboard");
            ClipboardManager clipboard = (ClipboardManager) service2;
            ClipData clip = ClipData.newPlainText("Notification Text", text);
            clipboard.setPrimaryClip(clip);
            // The 1 passed to makeText is Toast.LENGTH_LONG.
            Toast.makeText(context2, "Текст уведомления скопирован", 1).show();
            return;
}
// A notification row given as a map of strings; the map values are cast to String, so a value of
// another type throws ClassCastException.
case 28: {
    Fragment iw2 = (NotificationsFragment2) ((SharedHandler) ((MultiTypeAdapter) o).extra).target;
            Map notification = (Map) d;
            String grouped = (String) notification.get("grouped");
            String id11 = (String) notification.get("id");
            String link = (String) notification.get("link");
            // null, an empty string and the text "null" all count as no link, and only then is the
            // grouped flag checked.
            boolean equals = link == null || Intrinsics.areEqual(link, "");
            // null, "" and the literal "null" count as no link.
            if (!equals && !Intrinsics.areEqual(link, "null")) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Objects.requireNonNull(Uri.parse(String.valueOf(notification.get("link")))));
                    iw2.requireActivity().startActivity(intent);
                } catch (Exception e) {
                    Log.i("ShopError", "Не удалось открыть ссылку " + notification.get("link"));
                    Toast.makeText(iw2.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                }
            } else if (Intrinsics.areEqual(grouped, "1")) {
                // A missing id is stored as the text "null"; the push type is copied from the list
                // screen's static.
                NotificationsGroupFragment.pushId = String.valueOf(id11);
                NotificationsGroupFragment.pushType = NotificationsFragment2.pushType;
                FragmentManager fm35 = iw2.requireActivity().getSupportFragmentManager();
                FragmentTransaction ft35 = fm35.beginTransaction();
                ft35.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft35.replace(R.id.content_wrapper, new NotificationsGroupFragment(), null);
                ft35.addToBackStack("NotificationsGroupFragment");
                ft35.commit();
            }
            return;
}
// Same clipboard copy as kind 27, but the text comes from the MessageRef value and the context
// from the TemplateAdapter.
default: {
    TemplateAdapter jw3 = (TemplateAdapter) o;
            MessageRef kw3 = (MessageRef) d;
            Context context3 = (Context) jw3.context;
            Object service3 = context3.getSystemService("clipboard");
            ClipboardManager clipboard2 = (ClipboardManager) service3;
            ClipData clip2 = ClipData.newPlainText("Notification Text", kw3.value);
            clipboard2.setPrimaryClip(clip2);
            Toast.makeText(context3, "Текст уведомления скопирован", 1).show();
            return;
}
}
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword here only tells the compiler this path
            // ends.
            throw rethrow(throwable);
        }
    }

    /**
     * Generic sneaky rethrow: the cast to T is erased at run time, and T is taken as
     * RuntimeException at the call site, so the original Throwable, checked exceptions included,
     * is thrown as it is without wrapping or a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
