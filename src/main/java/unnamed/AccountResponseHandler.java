/*
 * Turns server replies, network failures and activity results for the account screen into UI
 * updates on the bound AccountFragment. One class serves several roles, and the `kind` chosen at
 * construction picks the branch in onResponse, onErrorResponse or onResult. Most reply branches
 * follow the same order: pass the JSON to AppUtilsKt.handleApiResponseDefaultsV2$default, stop if
 * it returns true, otherwise act on "status" and hide the MainActivity loading indicator. State is
 * shared through static fields such as AppConstants.cardLinked, AppConstants.emptyText,
 * VirtualCardFragment.cardDescriptions and the ReferralLinkFragment fields. A valid scanned
 * barcode makes onResult build a card-link POST whose reply and failure come back to new handlers
 * of kinds 0 and 1.
 */
package unnamed;
import androidx.activity.result.ActivityResult;
import app.callbacks2.JsonPostRequest;
import app.catalog.ApiRequest;
import app.dispatch2.StringOps;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obnerix.android.BarcodeActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.CardDescription;
import com.obnerix.android.json_objects.CardDescriptionItem;
import com.obnerix.android.json_objects.EmailValidate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.Request;

/**
 * Handles request responses, request errors and activity results of the account screen.
 */
public final class AccountResponseHandler implements Response.ErrorListener, Response.Listener, ResultCallback4, androidx.activity.result.ActivityResultCallback {
    // Selects which request or result this handler serves
    public final int kind;
    /**
     * Owning screen. Every branch reads its views, adapters, queue and host activity through this
     * reference, so the handler only works while the fragment is alive.
     */
    public final AccountFragment fragment;

    /**
     * Kinds in use here: onResponse handles 0 (card link), 2 (email check), 4 (unlink), 7 (virtual
     * card issue) and any other value as the full account load. onErrorResponse handles 1, 3, 6
     * and 8 specially and logs every other kind. onResult handles 5 as the camera permission
     * answer and any other kind as the scanner result.
     */
    public AccountResponseHandler(AccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Handles the unlink reply. On success it clears AppConstants.cardLinked and moves the
     * fragment to card state 2. In every case the loading indicator is hidden unless the shared
     * helper claimed the response.
     */
    private final void handleUnlinkResponse(Object response) {
        AccountFragment fragment = this.fragment;
        JSONObject object = (JSONObject) response;
        MainActivity mainActivity = null;
        try {
            FragmentActivity hostActivity = fragment.requireActivity();
            // A true return means the helper dealt with the reply itself. The whole block is then
            // skipped, and this method neither toasts nor hides the loading indicator.
            if (!AppUtilsKt.handleApiResponseDefaultsV2$default(hostActivity, object, 0, fragment.isAdded(), 16)) {
                // optBoolean gives false when "status" is missing or not boolean-like, so a reply
                // without the key takes the generic error toast.
                if (object.optBoolean("status")) {
                    AppConstants.cardLinked = false;
                    Toast.makeText(fragment.requireContext(), "Вы успешно отвязали карту", 1).show();
                    AccountFragment.setCardStateSimple(fragment, 2);
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                }
                // This runs for both outcomes, after the toast. The instanceof test also covers a
                // null activity, so a detached fragment or a non-MainActivity host skips it
                // quietly.
                FragmentActivity activity = fragment.getActivity();
                MainActivity loadingActivity = activity instanceof MainActivity ? ((MainActivity) activity) : null;
                if (loadingActivity != null) {
                    loadingActivity.hideLoading();
                }
            }
        } catch (Exception e) {
            // Reached for a cast failure, a detached fragment (requireActivity/requireContext
            // throw) or any other exception. The toast below is guarded by getActivity so a
            // detached fragment does not throw again here.
            Log.i("AppError", e.toString());
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
            }
        }
    }

    /**
     * Handles the virtual card issue reply. Unlike unlink, it hides the loading indicator first,
     * so the spinner goes away even when the helper claims the response. On success it sets
     * cardLinked to true and moves the fragment to card state 3.
     */
    private final void handleIssueCardResponse(Object response) {
        AccountFragment fragment = this.fragment;
        JSONObject object = (JSONObject) response;
        MainActivity mainActivity = null;
        try {
            FragmentActivity activity = fragment.getActivity();
            MainActivity loadingActivity = activity instanceof MainActivity ? ((MainActivity) activity) : null;
            if (loadingActivity != null) {
                loadingActivity.hideLoading();
            }
            FragmentActivity hostActivity = fragment.requireActivity();
            if (!AppUtilsKt.handleApiResponseDefaultsV2$default(hostActivity, object, 0, fragment.isAdded(), 16)) {
                if (object.optBoolean("status")) {
                    Toast.makeText(fragment.requireContext(), "Запрос на выпуск виртуальной карты успешно отправлен!", 1).show();
                    AppConstants.cardLinked = true;
                    AccountFragment.setCardStateSimple(fragment, 3);
                } else if (object.has("error")) {
                    JSONObject error = object.getJSONObject("error");
                    if (error.has("message")) {
                        // The fallback text is used only when "message" exists but is JSON null,
                        // because the surrounding has() check already excludes a missing key.
                        String message = error.optString("message", "Ошибка при выпуске карты. Пожалуйста, попробуйте позже");
                        Toast.makeText(fragment.requireContext(), message, 1).show();
                    } else {
                        Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                }
                // Second hide call for the non-claimed path. Calling it twice is harmless as far
                // as this method is concerned.
                FragmentActivity currentActivity = fragment.getActivity();
                MainActivity currentMainActivity = currentActivity instanceof MainActivity ? ((MainActivity) currentActivity) : null;
                if (currentMainActivity != null) {
                    currentMainActivity.hideLoading();
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
            // This catch also requires isAdded before toasting, which is stricter than the unlink
            // handler's guard.
            if (fragment.getActivity() != null && fragment.isAdded()) {
                Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every branch logs the Volley error and hides the loading indicator. They differ only in
        // the toast: kind 3 shows none, kind 8 also requires isAdded, and the rest need only a
        // non-null activity.
        MainActivity mainActivity = null;
        BaseFragment fragment = this.fragment;
        switch (this.kind) {
            case 1: {
                Log.i("AppError", error.toString());
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                }
                return;
            }
            // Kind 3 fails silently for the user, with no toast.
            case 3: {
                Log.i("AppError", error.toString());
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                return;
            }
            case 6: {
                Log.i("AppError", error.toString());
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                }
                return;
            }
            case 8: {
                Log.i("AppError", error.toString());
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                // Same as the other branches except for the added isAdded guard before
                // requireContext.
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                }
                return;
            }
            default: {
                Log.i("AppError", error.toString());
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                }
                return;
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // Casts inside each branch assume the matching request produced a JSONObject. A different
        // type throws ClassCastException, and for most kinds the branch's catch absorbs it.
        AccountFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                JSONObject object = (JSONObject) response;
                try {
                    // `requireActivity()` throws when the fragment is detached. The catch then
                    // hides nothing and skips the toast, because no host is attached.
                    FragmentActivity hostActivity = fragment.requireActivity();
                    // Kind 0 is the reply to the card-link POST built in onResult. Success stores
                    // cardLinked = true and card state 3, the same as an issued card.
                    if (!AppUtilsKt.handleApiResponseDefaultsV2$default(hostActivity, object, 0, fragment.isAdded(), 16)) {
                        if (object.optBoolean("status")) {
                            Toast.makeText(fragment.requireContext(), "Запрос на привязку карты успешно отправлен!", 1).show();
                            AppConstants.cardLinked = true;
                            AccountFragment.setCardStateSimple(fragment, 3);
                        } else {
                            // The message starts as the generic string and may be replaced from
                            // the "error" object. The "card_identifier" check takes priority over
                            // the server's own message.
                            String message = fragment.getString(R.string.error_request_message);
                            if (object.has("error")) {
                                JSONObject error = object.getJSONObject("error");
                                String errorText = error.toString();
                                Locale locale = Locale.getDefault();
                                String lowerErrorText = errorText.toLowerCase(locale);
                                // The match runs on the whole error object text, lowercased. For
                                // example {"card_identifier":["taken"]} or a key spelled
                                // "Card_Identifier" both select the "card already in use" text,
                                // even if a "message" key is also present.
                                if (kotlin.text.StringsKt.contains(lowerErrorText, "card_identifier", false)) {
                                    message = "Карта уже используется";
                                } else if (error.has("message")) {
                                    message = error.getString("message");
                                }
                            }
                            Toast.makeText(fragment.requireContext(), message, 1).show();
                        }
                        // Loading is hidden after either toast, but only when the helper did not
                        // claim the reply.
                        FragmentActivity activity = fragment.getActivity();
                        MainActivity mainActivity = activity instanceof MainActivity ? ((MainActivity) activity) : null;
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                    }
                } catch (Exception e) {
                    // A JSONException from getJSONObject or getString above also ends here, so a
                    // malformed "error" value shows the generic toast.
                    Log.i("AppError", e.toString());
                    FragmentActivity activity = fragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? ((MainActivity) activity) : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                    }
                }
                return;
            }
            case 2: {
                JSONObject object = (JSONObject) response;
                try {
                    FragmentActivity hostActivity = fragment.requireActivity();
                    if (!AppUtilsKt.handleApiResponseDefaultsV2$default(hostActivity, object, 0, fragment.isAdded(), 16)) {
                        // An empty JSON object, {}, means nothing to report, so no toast appears,
                        // but the loading indicator is still hidden.
                        if (object.length() != 0) {
                            EmailValidate validate = new com.google.gson.Gson()
                                    .fromJson(object.toString(), EmailValidate.class);
                            // Gson maps the whole reply onto EmailValidate and shows its message.
                            // getContext may be null here, unlike the requireContext calls
                            // elsewhere.
                            Toast.makeText(fragment.getContext(), validate.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        FragmentActivity activity = fragment.getActivity();
                        MainActivity mainActivity = activity instanceof MainActivity ? ((MainActivity) activity) : null;
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                    }
                } catch (Exception e) {
                    // The catch for kind 2 only hides loading and shows no error toast.
                    Log.i("AppError", e.toString());
                    FragmentActivity activity = fragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? ((MainActivity) activity) : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                }
                return;
            }
            case 4: {
                // Kinds 4 and 7 pass the raw response to the private helpers above, which cast and
                // catch on their own.
                this.handleUnlinkResponse(response);
                return;
            }
            case 7: {
                this.handleIssueCardResponse(response);
                return;
            }
            default: {
                // Full account load. It fills the phone, delivery, card, banner, menu, referral
                // and order-history parts of the screen in this order, then hides loading. Any
                // exception in between stops the remaining steps and shows the generic toast.
                AccountFragment accountFragment = this.fragment;
                JSONObject object = (JSONObject) response;
                try {
                    FragmentActivity hostActivity = accountFragment.requireActivity();
                    // Both are shared mutable objects. The order list is refilled below, and the
                    // static card description holder is updated in place through its setters.
                    ArrayList historyOrders = accountFragment.historyOrders;
                    CardDescription instantOrder = app.account.VirtualCardFragment.cardDescriptions;
                    // The helper's true return ends processing before any view is touched, and the
                    // loading indicator is not hidden on this path.
                    if (AppUtilsKt.handleApiResponseDefaultsV2$default(hostActivity, object, 0, accountFragment.isAdded(), 16)) {
                        return;
                    }
                    // Missing "status" counts as failure here because the default is explicitly
                    // false.
                    if (!object.optBoolean("status", false)) {
                        Log.i("AppError", "Не удалось получить данные");
                        FragmentActivity activity = accountFragment.getActivity();
                        MainActivity mainActivity = activity instanceof MainActivity ? ((MainActivity) activity) : null;
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                        if (accountFragment.getActivity() != null) {
                            Toast.makeText(accountFragment.requireContext(), R.string.error_request_message, 1).show();
                        }
                        return;
                    }

                    // The phone row is shown even when no phone arrives. It then keeps whatever
                    // text it already had.
                    accountFragment.binding.phoneLayout.setVisibility(0);
                    String phone = object.optString("phone");
                    // org.json optString returns "" for a missing key, so an absent phone skips
                    // both the saved user name and the label update.
                    if (!Intrinsics.areEqual(phone, "") && phone != null) {
                        AppUtilsKt.saveUserName(accountFragment.requireActivity(), phone);
                        // The stored number has no country prefix, so "+7" is prepended before
                        // formatting.
                        String formattedPhone = PhoneNumberUtils.formatNumber("+7".concat(phone), "Russian Federation");
                        accountFragment.binding.phoneText.setText(formattedPhone);
                    }

                    View deliveryView = accountFragment.binding.deliveryLayout;
                    // With delivery off, the stored delivery settings are reset and the fulfilment
                    // type refreshed. AppConstants.emptyText is left unchanged in this case.
                    if (!object.optBoolean("checkDelivery")) {
                        deliveryView.setVisibility(8);
                        AppUtilsKt.resetDeliverySettings(accountFragment.requireActivity(), accountFragment.requireContext());
                        accountFragment.updateFulfillmentType();
                        accountFragment.binding.deliveryDetails.setVisibility(8);
                    } else {
                        deliveryView.setVisibility(0);
                        boolean createNewOrder = AppConstants.createNewOrder;
                        // The warning text kept here decides later in this method whether the
                        // delivery warning dialog appears.
                        AppConstants.emptyText = object.optString("deliveryWarning", "");
                    }

                    // Each of the four descriptions is optional and is written only when its key
                    // is present. Missing ones keep their previous values in the shared holder.
                    JSONObject cardDescription = object.optJSONObject("cardDescription");
                    if (cardDescription != null) {
                        if (cardDescription.has("unlinkCardDescription")) {
                            // getString returns the nested value as JSON text, and Gson then
                            // parses it into a CardDescriptionItem. A value Gson cannot parse
                            // throws into the catch below.
                            Object item = new com.google.gson.Gson()
                                    .fromJson(cardDescription.getString("unlinkCardDescription"),
                                    CardDescriptionItem.class);
                            instantOrder.setUnlinkCardDescription((CardDescriptionItem) item);
                        }
                        if (cardDescription.has("pendingCardDescription")) {
                            Object item = new com.google.gson.Gson()
                                    .fromJson(cardDescription.getString("pendingCardDescription"),
                                    CardDescriptionItem.class);
                            instantOrder.setPendingCardDescription((CardDescriptionItem) item);
                        }
                        if (cardDescription.has("removeCardDescription")) {
                            Object item = new com.google.gson.Gson()
                                    .fromJson(cardDescription.getString("removeCardDescription"),
                                    CardDescriptionItem.class);
                            instantOrder.setRemoveCardDescription((CardDescriptionItem) item);
                        }
                        if (cardDescription.has("addCardDescription")) {
                            Object item = new com.google.gson.Gson()
                                    .fromJson(cardDescription.getString("addCardDescription"),
                                    CardDescriptionItem.class);
                            instantOrder.setAddCardDescription((CardDescriptionItem) item);
                        }
                    }

                    JSONObject cardInfo = object.optJSONObject("cardInfo");
                    if (cardInfo != null) {
                        // A cardInfo without "status" is treated as status 2 and a missing
                        // identifier as "".
                        int cardStatus = cardInfo.optInt("status", 2);
                        String identifier = cardInfo.optString("identifier", "");
                        // Only a "showChipAmount" of exactly 1 shows the chip amount. Missing, 0
                        // or 2 all pass false.
                        accountFragment.updateBonusCardState(cardStatus, identifier, cardInfo.optInt("bonus", 0),
                                cardInfo.optInt("discountPercent", 0), cardInfo.optInt("chipAmount", 0),
                                cardInfo.optInt("showChipAmount") == 1);
                    }

                    // The banner appears only when the object exists and its own "status" is true.
                    // Otherwise nothing is hidden here.
                    JSONObject promocodeBanner = object.optJSONObject("firstPromocodeBanner");
                    if (promocodeBanner != null) {
                        if (promocodeBanner.optBoolean("status")) {
                            accountFragment.showPromocodeBanner(promocodeBanner);
                        }
                    }

                    // The dialog needs the preference to hold the string "true" and a warning text
                    // that is neither "" nor the literal "null". The preference is set to "false"
                    // before showing, so this code shows it only once.
                    if (Intrinsics.areEqual(PrefsHelper.getPreferences(accountFragment.requireContext()).getString("show_delivery_warning", null), "true")) {
                        if (!Intrinsics.areEqual(AppConstants.emptyText, "") && !Intrinsics.areEqual(AppConstants.emptyText, "null")) {
                            AppUtilsKt.savePrefString(accountFragment.requireContext(), "show_delivery_warning", "false");
                            // The dialog reads its title and message from static fields, so they
                            // must be set before show().
                            AuthWarningDialog.title = "Внимание";
                            AuthWarningDialog.message = AppConstants.emptyText;
                            new AuthWarningDialog().show(accountFragment.requireActivity().getSupportFragmentManager(), "Delivery Warning Dialog");
                        }
                    }

                    // Counts default to 0 when missing, so setupFavoriteMenu always receives three
                    // numbers.
                    accountFragment.setupFavoriteMenu(object.optInt("promocodeCount", 0), object.optInt("favoriteProduct", 0),
                            object.optInt("favoriteDrugstore", 0));
                    // The referral menu entry is added whenever "status" is true, even if "data"
                    // is absent. The link screen then keeps its earlier static values.
                    JSONObject referral = object.optJSONObject("referral");
                    if (referral != null) {
                        if (referral.optBoolean("status")) {
                            JSONObject referralData = referral.optJSONObject("data");
                            if (referralData != null) {
                                String previousTitle = ReferralLinkFragment.titleText;
                                ReferralLinkFragment.titleText = referralData.optString("title", "");
                                ReferralLinkFragment.descriptionText = referralData.optString("description", "");
                                ReferralLinkFragment.qrImageBase64 = referralData.optString("qr_code", "");
                                ReferralLinkFragment.aboutUrl = referralData.optString("link_terms_of_use", "");
                                ReferralLinkFragment.referralUrl = referralData.optString("link", "");
                                JSONArray paragraphs = referralData.optJSONArray("paragraphs");
                                if (paragraphs != null) {
                                    // The rule list is cleared only when a "paragraphs" array
                                    // arrives. Without one, rules from an earlier load remain.
                                    ReferralLinkFragment.rules.clear();
                                    int length = paragraphs.length();
                                    int next;
                                    // Rules are numbered from 1. For example ["a","b"] becomes
                                    // ("1","a") and ("2","b"). getString throws on a null element
                                    // and aborts the rest of the load.
                                    for (int index = 0; index < length; index = next) {
                                        ArrayList rules = ReferralLinkFragment.rules;
                                        next = index + 1;
                                        String number = String.valueOf(next);
                                        String text = paragraphs.getString(index);
                                        rules.add(new ReferralParagraph(number, text));
                                    }
                                }
                            }
                            // Each conditional menu item is inserted at index 1 and the adapter is
                            // told about that single insertion. With referral, employee and
                            // personal offers all on, the final order from index 1 is personal
                            // offers, messages, then share link.
                            accountFragment.menuItems.add(1,
                                    new AccountMenuItem(1, "Поделиться ссылкой", null, 6, 48));
                            accountFragment.accountMenuAdapter.notifyItemRangeInserted(1, 1);
                        }
                    }

                    boolean isEmployee = object.optBoolean("isEmployee");
                    int unreadPushCount = object.optInt("unreadEmployeePushCount", 0);
                    if (isEmployee) {
                        // The unread employee push count is passed with the item so it can be
                        // shown on the entry. It is 0 when the key is missing.
                        accountFragment.menuItems.add(1,
                                new AccountMenuItem(1, "Сообщения", null, 10, false, unreadPushCount));
                        accountFragment.accountMenuAdapter.notifyItemRangeInserted(1, 1);
                    }

                    if (object.optBoolean("personalLoyalty")) {
                        // Inserted last, so it ends up above any entries added earlier at index 1.
                        accountFragment.menuItems.add(1,
                                new AccountMenuItem(1, "Персональные предложения", null, 11, 48));
                        accountFragment.accountMenuAdapter.notifyItemRangeInserted(1, 1);
                    }

                    JSONArray orders = object.optJSONArray("orders");
                    if (orders != null) {
                        // A present "orders" array replaces the history completely, and an empty
                        // array clears it. A missing key leaves the previous list and skips
                        // setupOrdersHistory.
                        historyOrders.clear();
                        int length = orders.length();
                        for (int i = 0; i < length; i++) {
                            // The cast assumes each element is an object. A non-object element
                            // throws and stops the whole load.
                            JSONObject order = (JSONObject) orders.get(i);
                            JSONArray drugstoresJson = order.optJSONArray("drugstores");
                            ArrayList<DrugstoreOrderInfo> drugstores = new ArrayList<>();
                            if (drugstoresJson != null) {
                                int drugstoreCount = drugstoresJson.length();
                                for (int j = 0; j < drugstoreCount; j++) {
                                    JSONObject drugstore = (JSONObject) drugstoresJson.get(j);
                                    int drugstoreId = drugstore.optInt("id", 0);
                                    String statusTitle = AppUtilsKt.optStringOrNull(drugstore, "statusTitle");
                                    String statusColor = AppUtilsKt.optStringOrNull(drugstore, "statusColor");
                                    String rawAddress = AppUtilsKt.optStringOrNull(drugstore, "address");
                                    String address;
                                    if (rawAddress != null) {
                                        // Address parts separated by semicolons are shown
                                        // comma-separated. For example "Street;5" becomes
                                        // "Street,5".
                                        address = StringOps.replaceAll(rawAddress, ";", ",");
                                    } else {
                                        address = null;
                                    }
                                    String working = AppUtilsKt.optStringOrNull(drugstore, "working");
                                    String phones = AppUtilsKt.optStringOrNull(drugstore, "phones");
                                    // Coordinates stay null when missing, so a drugstore may have
                                    // no map position.
                                    Double lat = AppUtilsKt.optDoubleOrNull(drugstore, "lat");
                                    Double lng = AppUtilsKt.optDoubleOrNull(drugstore, "lng");
                                    drugstores.add(new DrugstoreOrderInfo(drugstoreId, statusTitle, statusColor, address, working, phones, lat, lng));
                                }
                            }
                            JSONArray productsJson = order.optJSONArray("products");
                            ArrayList<OrderImage> products = new ArrayList<>();
                            if (productsJson != null) {
                                int productCount = productsJson.length();
                                for (int j = 0; j < productCount; j++) {
                                    JSONObject product = (JSONObject) productsJson.get(j);
                                    int productId = product.optInt("id", 0);
                                    String imagePath = AppUtilsKt.optStringOrNull(product, "imagePath");
                                    products.add(new OrderImage(productId, null, imagePath));
                                }
                            }
                            int otherProducts = order.optInt("otherProducts", 0);
                            // A non-zero `otherProducts` count adds one placeholder product with
                            // id -1, the count and no image after the listed ones. For example, 3
                            // yields `OrderImage(-1, 3, null)`.
                            if (otherProducts != 0) {
                                Integer otherProductCount = otherProducts;
                                products.add(new OrderImage(-1, otherProductCount, null));
                            }
                            // Absent text fields become null through optStringOrNull, and absent
                            // numbers fall back to 0 or 0.0.
                            int orderId = order.optInt("id", 0);
                            String created = AppUtilsKt.optStringOrNull(order, "created");
                            String reserveDate = AppUtilsKt.optStringOrNull(order, "reserveDate");
                            String delivery = AppUtilsKt.optStringOrNull(order, "delivery");
                            String deliveryInfo = AppUtilsKt.optStringOrNull(order, "deliveryInfo");
                            String paymentMethod = AppUtilsKt.optStringOrNull(order, "paymentMethod");
                            double deliveryCost = order.optDouble("deliveryCost", 0.0);
                            int otherDrugstores = order.optInt("otherDrugstores", 0);
                            String statusTitle = AppUtilsKt.optStringOrNull(order, "statusTitle");
                            String statusColor = AppUtilsKt.optStringOrNull(order, "statusColor");
                            double orderTotal = order.optDouble("orderTotal", 0.0);
                            double oldTotal = order.optDouble("oldTotal", 0.0);
                            // The raw "otherProducts" count is stored on the order as well as in
                            // the placeholder image added above.
                            historyOrders.add(new OrderItem2(orderId, created, reserveDate, delivery, deliveryInfo, paymentMethod,
                                    deliveryCost, otherDrugstores, drugstores, statusTitle, statusColor, otherProducts, products,
                                    orderTotal, oldTotal, false, null, null, null, null, 4161536));
                        }
                        // The history view is rebuilt only after every order has been parsed.
                        accountFragment.setupOrdersHistory();
                    }

                    // Without a "checkTitle" a fixed default title is used.
                    boolean checkStatus = object.optBoolean("checkStatus");
                    String checkTitle = AppUtilsKt.optStringOrNull(object, "checkTitle");
                    String title = checkTitle == null ? "Акция Виши" : checkTitle;
                    if (checkStatus) {
                        // The promotion entry is placed four items from the end. For example, with
                        // 10 items it goes to index 6, leaving the last four entries below it.
                        int position = accountFragment.menuItems.size() - 4;
                        accountFragment.menuItems.add(position, new AccountMenuItem(1, title, null, 9, 48));
                        accountFragment.accountMenuAdapter.notifyItemRangeInserted(position, 1);
                    }

                    // The "merch" object may be null here, and updateMerchItem receives it as-is.
                    accountFragment.updateMerchItem(object.optJSONObject("merch"));
                    // Loading is hidden only after every section has been applied, so the spinner
                    // covers the whole update.
                    FragmentActivity activity = accountFragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? ((MainActivity) activity) : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    return;
                } catch (Exception e) {
                    // Any exception in the default branch leaves the sections already applied in
                    // place. Later sections are skipped and the generic toast is shown.
                    Log.i("AppError", e.toString());
                    FragmentActivity activity = accountFragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? ((MainActivity) activity) : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    if (accountFragment.getActivity() != null) {
                        Toast.makeText(accountFragment.requireContext(), R.string.error_request_message, 1).show();
                    }
                    return;
                }
            }
        }
    }

    /** Activity results (permission answers, launched screens) go to onResult. */
    @Override
    public void onActivityResult(Object result) {
        onResult(result);
    }

    @Override
    public void onResult(Object result) {
        // Kind 5 receives a Boolean permission answer. Every other kind receives an
        // ActivityResult. A wrong payload type throws ClassCastException here, because this method
        // has no catch.
        MainActivity mainActivity = null;
        AccountFragment fragment = this.fragment;
        switch (this.kind) {
            case 5:
                // Permission granted opens the scanner only while the fragment is attached. A
                // later grant for a detached fragment is dropped.
                if ((Boolean) result) {
                    if (fragment.getActivity() != null && fragment.isAdded()) {
                        Context context = fragment.requireContext();
                        Intent intent = new Intent(context, BarcodeActivity.class);
                        // The scanner is started through the fragment's launcher, so its result
                        // arrives through that launcher's registered callback.
                        fragment.barcodeLauncher.launch(intent);
                    }
                } else {
                    // A denied permission produces only this toast, and the scanner is not opened.
                    Toast.makeText(fragment.requireContext(), "Нет разрешения на использование камеры", 1).show();
                }
                return;
            default: {
                // Every other kind receives an `ActivityResult` from the barcode scanner.
                ActivityResult launcherResult = (ActivityResult) result;
                // The scanner reports success with result code 0. Cancelled scans and results
                // without data are ignored silently.
                if (launcherResult.getResultCode() == 0) {
                    Intent data = launcherResult.getData();
                    if (data != null) {
                        String barcode = data.getStringExtra("Barcode");
                        // A barcode is accepted only if it contains "FLEND" and is exactly 19
                        // characters long. For example, a 19-character code with that text passes,
                        // while an 18-character one, or one without the text, gets the read-error
                        // toast.
                        if (barcode != null && kotlin.text.StringsKt.contains(barcode, "FLEND", false) && barcode.length() == 19) {
                            RequestQueue queue = fragment.queue;
                            // The token is sent both in the query string and in the JSON body,
                            // together with the scanned identifier.
                            String url = app.core.UrlBuilder.concat("https://api.pharmacy.example/v2/card/link?token=",
                                    AppUtilsKt.getToken(fragment.requireActivity()));
                            // LinkedHashMap keeps the insertion order of the two keys when the
                            // body JSON is built.
                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("token", AppUtilsKt.getToken(fragment.requireActivity()));
                            params.put("card_identifier", barcode);
                            JSONObject body = new JSONObject(params);
                            FragmentActivity activity = fragment.getActivity();
                            if (activity instanceof MainActivity) {
                                mainActivity = (MainActivity) activity;
                            }
                            // Loading is shown before the request is queued. The kind 0 and kind 1
                            // handlers hide it again on reply or failure.
                            if (mainActivity != null) {
                                mainActivity.showLoading();
                            }
                            // Fresh handlers bind the reply to the card-link branch (kind 0) and
                            // the failure to the toast branch (kind 1) of this class.
                            AccountResponseHandler successHandler = new AccountResponseHandler(fragment, 0);
                            AccountResponseHandler errorHandler = new AccountResponseHandler(fragment, 1);
                            JsonPostRequest request = new app.callbacks2.JsonObjectPostRequest(Request.Method.POST, url, body, successHandler, errorHandler);
                            boolean createNewOrder = AppConstants.createNewOrder;
                            // Each attempt waits up to 30 000 ms and is never retried, so a slow
                            // server produces one failure and no duplicate link requests.
                            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            // The tag groups this request with the fragment's other requests, so
                            // Volley's cancelAll with the same tag can drop it.
                            request.setTag("AccountFragment");
                            queue.add(request);
                        } else {
                            Toast.makeText(fragment.requireContext(), "Ошибка чтения карты", 1).show();
                        }
                    }
                }
                return;
            }
        }
    }
}
