/*
 * Routes the network replies, request errors and fragment results of the cart screen through one
 * class. Each instance is built for one CartFragment4 and one integer kind, and each listener
 * method switches on that kind to pick a branch. That branch reads the reply and updates the
 * fragment's binding views, its fields and several static fields of CartFragment4 and
 * CartBookingMainFragment. Most response branches first pass the reply to
 * AppUtils.handleApiResponseDefaults and skip their own handling when it returns true. Each
 * response branch catches its own exceptions, so a malformed reply ends in a log line, and on some
 * paths a hidden loading indicator and an error toast. The kind alone decides the branch, and
 * unknown kinds fall into each switch's default branch.
 */
package unnamed;
import androidx.fragment.app.FragmentResultListener;
import com.android.volley.VolleyError;
import app.model.Product;
import app.catalog.CartFragment4;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.Response;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.AutofillPromocode;
import com.obnerix.android.json_objects.DeliveryWarningMessage;
import com.obnerix.android.json_objects.ProductWarningItem;
import com.obnerix.android.json_objects.PromocodeInfo;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance can be registered as a FragmentResultListener, a Volley Response.Listener or a
 * Response.ErrorListener, and which of its methods matters depends on where it was registered.
 */
public final class PromoResponseHandler implements FragmentResultListener, Response.Listener, Response.ErrorListener {
    /**
     * Selects the branch in every callback and is fixed at construction. The values mean something
     * only through the switch cases below: 7 leads to the checkout navigation in onResponse, while
     * 0 leads to onGiftAdded in onFragmentResult.
     */
    public final int kind;
    /**
     * The screen whose views, lists and flags every branch reads or changes. Its requireActivity
     * and requireContext throw once it is detached, and the try blocks in onResponse turn that
     * into log output.
     */
    public final CartFragment4 fragment;

    /**
     * Stores the pair without checks, so a null fragment fails only later, when a callback
     * dereferences it.
     */
    public PromoResponseHandler(CartFragment4 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Handles a failed request with the same base steps for every kind: hide the loading indicator
     * when the host is a MainActivity, show the generic error toast while an activity is still
     * attached, and log. Kinds 5 and 11 each add one extra step.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        int k = kind;
        MainActivity activity = null;
        CartFragment4 fragment = this.fragment;
        switch (k) {
            case 2:
            {
                String promo = CartFragment4.promoCode;
                FragmentActivity host = fragment.getActivity();
                // A host of any other type leaves activity null, so the loading call is skipped
                // instead of failing a cast.
                if (host instanceof MainActivity)
                    activity = (MainActivity) host;
                if (activity != null) {
                    activity.hideLoading();
                }
                // Checking getActivity first keeps requireContext from throwing when the error
                // arrives after the fragment was detached.
                if (fragment.getActivity() != null)
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                Log.e("AppError5", "Request error: " + error);
                break;
            }
            case 4:
            {
                String promo = CartFragment4.promoCode;
                // Unlike the other kinds, this one logs at info level and logs before hiding the
                // loading indicator; the order does not change the visible result.
                Log.i("AppError30", error.toString());
                FragmentActivity host = fragment.getActivity();
                if (host instanceof MainActivity)
                    activity = (MainActivity) host;
                if (activity != null) {
                    activity.hideLoading();
                }
                if (fragment.getActivity() != null)
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                break;
            }
            case 5:
            {
                String promo = CartFragment4.promoCode;
                FragmentActivity host = fragment.getActivity();
                if (host instanceof MainActivity)
                    activity = (MainActivity) host;
                if (activity != null) {
                    activity.hideLoading();
                }
                // Clearing the flag lets the default branch of onFragmentResult refresh the cart
                // adapter again. If it stayed true after a failure, those refreshes would keep
                // being skipped.
                fragment.isCartRequestPending = false;
                if (fragment.getActivity() != null)
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                Log.i("AppError3", error.toString());
                break;
            }
            case 8:
            {
                String promo = CartFragment4.promoCode;
                FragmentActivity host = fragment.getActivity();
                if (host instanceof MainActivity)
                    activity = (MainActivity) host;
                if (activity != null) {
                    activity.hideLoading();
                }
                if (fragment.getActivity() != null)
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                Log.e("AppError7", "Request error: " + error);
                break;
            }
            case 11:
            {
                String promo = CartFragment4.promoCode;
                FragmentActivity host = fragment.getActivity();
                if (host instanceof MainActivity)
                    activity = (MainActivity) host;
                if (activity != null) {
                    activity.hideLoading();
                }
                if (fragment.getActivity() != null)
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                Log.e("AppError12", "Request error: " + error);
                // The promo info is requested even though this request failed, just as the success
                // path of kind 10 does after its own work.
                fragment.loadPromoInfo();
                break;
            }
            default:
            {
                String promo = CartFragment4.promoCode;
                FragmentActivity host = fragment.getActivity();
                if (host instanceof MainActivity)
                    activity = (MainActivity) host;
                if (activity != null) {
                    activity.hideLoading();
                }
                if (fragment.getActivity() != null)
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                Log.e("AppError28", "Request error: " + error);
                break;
            }
        }
    }

    /**
     * Receives results posted by other fragments. Kind 0 carries the gift flag, and any other kind
     * only asks for a cart refresh.
     */
    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        int k = kind;
        CartFragment4 fragment = this.fragment;
        switch (k) {
            case 0:
            {
                String promo = CartFragment4.promoCode;
                // Bundle.getBoolean yields false when the key is absent, so a result without
                // gift_added is passed on as no gift added.
                fragment.onGiftAdded(bundle.getBoolean("gift_added"));
                break;
            }
            default:
            {
                String promo = CartFragment4.promoCode;
                // The refresh runs only while the fragment is attached, the adapter exists and no
                // cart request is in flight. With isCartRequestPending true the refresh is
                // dropped, not queued.
                if (fragment.isAdded()) {
                    CartCallbacks adapter = fragment.cartListSectionAdapter;
                    if (adapter != null && !fragment.isCartRequestPending)
                        adapter.refresh();
                }
                break;
            }
        }
    }

    /**
     * Handles a successful reply. Kind 14 treats result as a String, and every other branch casts
     * it to JSONObject.
     */
    @Override
    public void onResponse(Object result) {
        int k = kind;
        CartFragment4 fragment = this.fragment;
        switch (k) {
            case 1:
            {
                JSONObject jsonResponse = (JSONObject) result;
                String promo = CartFragment4.promoCode;
                try {
                    FragmentActivity host = fragment.requireActivity();
                    // Autofill applies only when the defaults check returns false and the object
                    // has at least one key, so an empty object {} is ignored.
                    if (!AppUtils.handleApiResponseDefaults(host, jsonResponse, 0, fragment.isAdded(), 16) && jsonResponse.length() != 0) {
                        AutofillPromocode data = (AutofillPromocode) new com.google.gson.a().b(jsonResponse.toString(), new m24<>(AutofillPromocode.class));
                        // The suggested code and its message are written only when status is true
                        // and the input field is still empty, so text the user already typed is
                        // not overwritten here.
                        if (data.getStatus()) {
                            CartBinding binding = fragment.binding;
                            CharSequence text = binding.promocodeInput.getText();
                            if (text.length() == 0) {
                                CartBinding binding1 = fragment.binding;
                                binding1.promocodeMessage.setText(data.getMessage());

                                CartBinding binding2 = fragment.binding;
                                binding2.promocodeInput.setText(data.getPromocode());
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.i("AppError15", e.toString());
                }
                break;
            }

            case 6:
            {
                JSONObject object1 = (JSONObject) result;
                String promo = CartFragment4.promoCode;
                try {
                    // This branch acts only when status is false or absent, since optBoolean gives
                    // false for a missing key. It then reads the gift-for-purchase settings from
                    // the same object.
                    if (!object1.optBoolean("status")) {
                        // isPromoInfoShown is static, so its value outlives this fragment
                        // instance. When it is false, maxCartSum keeps whatever value it had
                        // before.
                        CartFragment4.isPromoInfoShown = object1.optBoolean("giftForPurchaseIsEnabled");
                        if (CartFragment4.isPromoInfoShown) {
                            // A missing key gives 0, and a negative value such as -50 is clamped
                            // to 0. In both cases updateSaleProgress is not called.
                            CartFragment4.maxCartSum = object1.optInt("giftForPurchaseMinOrderCost", 0);

                            if (CartFragment4.maxCartSum < 0) {
                                CartFragment4.maxCartSum = 0;
                            }

                            if (CartFragment4.maxCartSum != 0) {
                                fragment.updateSaleProgress();
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.i("DeshaptError", e.toString());
                }
                break;
            }

            case 7:
            {
                JSONObject object = (JSONObject) result;
                String promo = CartFragment4.promoCode;
                try {
                    FragmentActivity host = fragment.requireActivity();
                    // Checkout step. After the defaults check, the loading indicator is hidden.
                    // Status is then compared as text, so both a boolean true and the string
                    // "true" pass, and it decides between moving on and showing the server
                    // message.
                    if (!AppUtils.handleApiResponseDefaults(host, object, 0, fragment.isAdded(), 16)) {
                        FragmentActivity host2 = fragment.getActivity();
                        MainActivity activity2;
                        if (host2 instanceof MainActivity)
                            activity2 = (MainActivity) host2;
                        else
                            activity2 = null;
                        if (activity2 != null) {
                            activity2.hideLoading();
                        }
                        if (object.has("status") && Intrinsics.areEqual(object.get("status").toString(), "true")) {
                            // The redirect scan runs once per gift request: the static
                            // isGiftRequested is cleared and isRedirectRequired reset, then set to
                            // true if any item of an active order has its redirect flag. When
                            // isGiftRequested is false, isRedirectRequired keeps its earlier
                            // value.
                            if (CartFragment4.isGiftRequested) {
                                CartFragment4.isGiftRequested = false;
                                fragment.isRedirectRequired = false;
                                ArrayList cartList = fragment.cartList;
                                // A null cartList makes the Kotlin helper throw. The catch below
                                // then hides loading, shows the error toast and logs, so no
                                // navigation happens.
                                if (cartList == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                    throw null;
                                }
                                int size = cartList.size();
                                for (int i = 0; i < size; i++) {
                                    ArrayList cartList2 = fragment.cartList;
                                    if (cartList2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                        throw null;
                                    }
                                    if (((Order) cartList2.get(i)).active) {
                                        ArrayList cartList3 = fragment.cartList;
                                        if (cartList3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                            throw null;
                                        }
                                        int itemCount = ((Order) cartList3.get(i)).items.size();
                                        // The inner loop stops at the first redirect item. The
                                        // outer loop has no break, so later active orders are
                                        // still visited, but each of their inner loops stops after
                                        // its first item because isRedirectRequired is already
                                        // true.
                                        for (int j = 0; j < itemCount; j++) {
                                            ArrayList cartList4 = fragment.cartList;
                                            if (cartList4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                                throw null;
                                            }
                                            if (((ProductWarningItem) ((Order) cartList4.get(i)).items.get(j)).getRedirect()) {
                                                fragment.isRedirectRequired = true;
                                                break;
                                            }
                                            if (fragment.isRedirectRequired)
                                                break;
                                        }
                                    }
                                }
                            }
                            // Without a redirect, a user who is not authorized is sent to
                            // AuthActivity through the fragment's launcher, with
                            // verificationEnabled set first. The cart screen stays in place.
                            if (!fragment.isRedirectRequired && !AppUtils.isAuthorized(fragment.requireContext())) {
                                ConfirmationFragment.verificationEnabled = true;
                                Context context = fragment.requireContext();
                                Intent intent = new Intent(context, AuthActivity.class);
                                ActivityResultLauncher activityResultLauncher = fragment.authActivityLauncher;
                                if (activityResultLauncher == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("authActivityLauncher");
                                    throw null;
                                }
                                activityResultLauncher.a(intent);
                            } else {
                                Fragment target;
                                // The redirect path and the no-address path both reset the three
                                // CartBookingMainFragment flags, store only the active orders in
                                // its static cartItems and select tab 0 before the target is
                                // created. The address path touches none of these.
                                if (fragment.isRedirectRequired) {
                                    CartBookingMainFragment.hasRecipeItem = false;
                                    CartBookingMainFragment.hasPharmacyItem = false;
                                    CartBookingMainFragment.hasDeliveryRestriction = false;
                                    ArrayList cartList = fragment.cartList;
                                    if (cartList == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                        throw null;
                                    }
                                    CartBookingMainFragment.cartItems = AppUtils.filterActiveOrders(cartList);
                                    CartBookingMainFragment.selectedTab = 0;
                                    target = new CartWarningFragment();
                                } else if (AppUtils.hasDeliveryAddress(fragment.requireContext())) {
                                    target = new CartBookingAfterAuthFragment();
                                } else {
                                    CartBookingMainFragment.hasRecipeItem = false;
                                    CartBookingMainFragment.hasPharmacyItem = false;
                                    CartBookingMainFragment.hasDeliveryRestriction = false;
                                    ArrayList cartList = fragment.cartList;
                                    if (cartList == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                        throw null;
                                    }
                                    CartBookingMainFragment.cartItems = AppUtils.filterActiveOrders(cartList);
                                    CartBookingMainFragment.selectedTab = 0;
                                    target = new CartBookingMainFragment();
                                }
                                // The back stack tag repeats the same decision and calls
                                // hasDeliveryAddress a second time. The tag matches the chosen
                                // fragment as long as both calls return the same answer.
                                String tag = fragment.isRedirectRequired ? "CartWarning" : (
                                        AppUtils.hasDeliveryAddress(fragment.requireContext())
                                                ? "CartBookingAfterAuth"
                                                : "CartBookingMainFragment"
                                );
                                FragmentManager fm = fragment.getParentFragmentManager();
                                FragmentTransaction backStackRecord = fm.beginTransaction();
                                // 4097: fragment "open" transition
                                backStackRecord.setTransition(4097);
                                // The target replaces whatever is in content_wrapper, and the back
                                // stack entry lets back return to the cart. commit schedules the
                                // change rather than running it at once.
                                backStackRecord.replace(R.id.content_wrapper, target, null);
                                backStackRecord.addToBackStack(tag);
                                backStackRecord.commit();
                            }
                        } else if (object.has("message")) {
                            Toast.makeText(fragment.requireContext(), object.get("message").toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this branch, including the cartList and launcher checks,
                    // ends here with the same steps as a request error.
                    FragmentActivity host = fragment.getActivity();
                    MainActivity activity2;
                    if (host instanceof MainActivity)
                        activity2 = (MainActivity) host;
                    else
                        activity2 = null;
                    if (activity2 != null) {
                        activity2.hideLoading();
                    }
                    if (fragment.getActivity() != null)
                        Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                    Log.e("AppError6", "Request error: " + e);
                }
                break;
            }

            case 9:
            {
                applyPromoPoints(result);
                break;
            }

            case 10:
            {
                JSONObject object3 = (JSONObject) result;
                String promo = CartFragment4.promoCode;
                try {
                    FragmentActivity host = fragment.requireActivity();
                    // A non-empty title replaces the section heading, and the products array is
                    // rebuilt into a fresh groupSaleProducts list.
                    if (!AppUtils.handleApiResponseDefaults(host, object3, 0, fragment.isAdded(), 16)) {
                        String title = AppUtils.optStringOrNull(object3, "title");
                        if (title != null && !title.equals("")) {
                            CartBinding binding16 = fragment.binding;
                            binding16.productsTitle.setText(title);
                        }
                        JSONArray productsArray = object3.optJSONArray("products");

                        // The list is replaced even when the array is missing, so products from an
                        // earlier reply never remain. In that case the products view is hidden
                        // with GONE and showGroupSaleProducts is not called.
                        fragment.groupSaleProducts = new ArrayList<>();
                        if (productsArray != null) {
                            int length = productsArray.length();
                            for (int i4 = 0; i4 < length; i4++) {
                                JSONObject jsonObject2 = productsArray.getJSONObject(i4);
                                String optString = jsonObject2.optString("id");

                                String str24 = AppUtils.optStringOrNull(jsonObject2, "imagePath");
                                String str25 = AppUtils.optStringOrNull(jsonObject2, "name");
                                String str26 = AppUtils.optStringOrNull(jsonObject2, "firm");
                                // Missing numbers fall back to 0.0 for prices and 0 for the
                                // rating. Flags stored as integers count as true only when equal
                                // to 1, so 2 or -1 read as false.
                                Double price = jsonObject2.optDouble("price", 0.0);
                                String str27 = AppUtils.optStringOrNull(jsonObject2, "label");
                                String str28 = AppUtils.optStringOrNull(jsonObject2, "labelColor");
                                String str29 = AppUtils.optStringOrNull(jsonObject2, "labelKit");
                                String str30 = AppUtils.optStringOrNull(jsonObject2, "labelKitColor");

                                Product product = new Product(optString, str24, str25, str26, price, str27, str28, str29, str30);
                                product.labelGift = AppUtils.optStringOrNull(jsonObject2, "labelGift");
                                product.messageGift = AppUtils.optStringOrNull(jsonObject2, "messageGift");
                                product.giftPriceString = AppUtils.optStringOrNull(jsonObject2, "giftPriceString");
                                AppUtils.optStringOrNull(jsonObject2, "cardTitle");
                                product.salePrice = jsonObject2.optDouble("salePrice", 0.0);
                                product.isRare = jsonObject2.optInt("isRare") == 1;
                                product.recepture = jsonObject2.optInt("recepture") == 1;
                                product.lenses = jsonObject2.optBoolean("lenses");
                                product.favorite = jsonObject2.optInt("favorite") == 1;
                                product.avgRating = jsonObject2.optInt("avgRating", 0);

                                // A missing saleTitle becomes the empty string rather than null,
                                // unlike the label fields read through optStringOrNull.
                                String optString3 = jsonObject2.optString("saleTitle", "");
                                product.saleTitle = optString3;
                                product.saleNumber = AppUtils.optIntOrNull(jsonObject2, "saleNumber");
                                product.adLabelHint = AppUtils.optStringOrNull(jsonObject2, "adLabelHint");
                                product.segmentSale = jsonObject2.optBoolean("segmentSale");

                                fragment.groupSaleProducts.add(product);
                            }
                            fragment.showGroupSaleProducts();
                        } else {
                            CartBinding binding17 = fragment.binding;
                            binding17.productsList.setVisibility(8);
                        }
                    }
                    // The loading indicator is hidden on both outcomes. Here it happens after
                    // normal handling, including when the defaults check returned true; in the
                    // catch it happens after a failure.
                    FragmentActivity host2 = fragment.getActivity();
                    MainActivity activity;
                    if (host2 instanceof MainActivity)
                        activity = (MainActivity) host2;
                    else
                        activity = null;
                    if (activity != null) {
                        activity.hideLoading();
                    }
                } catch (Exception e) {
                    FragmentActivity host2 = fragment.getActivity();
                    MainActivity activity;
                    if (host2 instanceof MainActivity)
                        activity = (MainActivity) host2;
                    else
                        activity = null;
                    if (activity != null) {
                        activity.hideLoading();
                    }
                    if (fragment.getActivity() != null)
                        Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                    Log.e("AppError11", "Request error: " + e);
                }
                // This call sits outside the try, so promo info is requested after every reply of
                // this kind, whether parsing succeeded or threw.
                fragment.loadPromoInfo();
                break;
            }

            case 12:
            {
                JSONObject object4 = (JSONObject) result;
                String promo = CartFragment4.promoCode;
                try {
                    FragmentActivity host2 = fragment.requireActivity();
                    // A delivery warning dialog appears only when the parsed object has status
                    // true and a non-null message. Its single button uses DialogClickListener with
                    // kind 1.
                    if (!AppUtils.handleApiResponseDefaults(host2, object4, 0, fragment.isAdded(), 16)) {
                        DeliveryWarningMessage deliveryWarningMessage = (DeliveryWarningMessage) new com.google.gson.a().b(object4.toString(), new m24<>(DeliveryWarningMessage.class));
                        if (deliveryWarningMessage.getStatus() && deliveryWarningMessage.getMessage() != null) {
                            FragmentActivity host = fragment.getActivity();
                            // The dialog is built on the current host activity. Any exception
                            // while building or showing it is caught and logged under AppError9.
                            AlertDialog.Builder builder = new AlertDialog.Builder(host);
                            builder.setMessage(deliveryWarningMessage.getMessage());
                            builder.setPositiveButton("Ок", new DialogClickListener(1));
                            Dialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                } catch (Exception e) {
                    Log.i("AppError9", e.toString());
                }
                break;
            }

            case 13:
            {
                applyFarmlotoNotice(result);
                break;
            }

            case 14:
            {
                loadCartItems(result);
                break;
            }

            case 16:
            {
                JSONObject response = (JSONObject) result;
                String promo = CartFragment4.promoCode;
                try {
                    FragmentActivity host = fragment.requireActivity();
                    // A break inside the try leaves the case at once, so nothing is shown or
                    // hidden when the defaults check returns true.
                    if (AppUtils.handleApiResponseDefaults(host, response, 0, fragment.isAdded(), 16))
                        break;
                    PromocodeInfo infoResponse = (PromocodeInfo) new com.google.gson.a().b(response.toString(), new m24<>(PromocodeInfo.class));
                    // Status is compared with the text "true", so any other value, including a
                    // missing one, hides promoInfoView with GONE.
                    if (Intrinsics.areEqual(infoResponse.getStatus(), "true")) {
                        CartBinding binding = fragment.binding;
                        binding.promoInfoView.setVisibility(0);
                        CartBinding binding2 = fragment.binding;
                        binding2.promoInfoText.setText(infoResponse.getMessage());
                        // The click listener for kind 4 is attached only when the message passes
                        // the qq3.n check against the phrase. Otherwise the text view's listener
                        // is left as it was.
                        if (infoResponse.getMessage() != null && qq3.n(infoResponse.getMessage(), "личный кабинет", true)) {
                            CartBinding binding3 = fragment.binding;
                            binding3.promoInfoText.setOnClickListener(new CartActionClickListener(fragment, 4));
                        }
                    } else {
                        CartBinding binding4 = fragment.binding;
                        binding4.promoInfoView.setVisibility(8);
                    }
                } catch (Exception e) {
                    Log.e("AppError13", "Request error: " + e);
                }
                break;
            }

            case 17:
            {
                applyStatusMessage(result);
                break;
            }

            default:
            {
                JSONObject response = (JSONObject) result;
                String promo = CartFragment4.promoCode;
                try {
                    FragmentActivity host = fragment.requireActivity();
                    // The offer card is filled only when the defaults check returns false, the
                    // object has keys, status is true and a data object exists. Each break skips
                    // the card, which keeps its previous visibility.
                    if (AppUtils.handleApiResponseDefaults(host, response, 0, fragment.isAdded(), 16) || response.length() == 0 || !response.optBoolean("status"))
                        break;
                    JSONObject data = response.optJSONObject("data");
                    if (data == null)
                        break;
                    // Every field defaults to the empty string, and an empty value hides its view
                    // with GONE. The image is the exception: its view is left untouched when no
                    // URL is given.
                    String name = data.optString("name", "");
                    String image = data.optString("image", "");
                    String promocodeText = data.optString("promocodeText", "");
                    String link = data.optString("link", "");
                    String code = data.optString("code", "");

                    CartBinding binding = fragment.binding;
                    if (!Intrinsics.areEqual(name, "")) {
                        binding.offerName.setText(name);
                    } else {
                        binding.offerName.setVisibility(8);
                    }
                    if (!Intrinsics.areEqual(image, "")) {
                        Context context = fragment.requireContext();
                        // The image URL goes through the image library's request chain, and the
                        // resulting request is pointed at offerImage.
                        q73 request = (q73) ((q73) com.bumptech.glide.a.b(context).e(context).j(image).j()).e();
                        CartBinding binding1 = fragment.binding;
                        request.z(binding1.offerImage);
                    }
                    if (!Intrinsics.areEqual(link, "")) {
                        SpannableString linkText = new SpannableString(link);
                        linkText.setSpan(new UnderlineSpan(), 0, link.length(), 0);
                        CartBinding binding2 = fragment.binding;
                        binding2.offerLink.setText(linkText);
                    } else {
                        CartBinding binding2 = fragment.binding;
                        binding2.offerLink.setVisibility(8);
                    }
                    if (!Intrinsics.areEqual(code, "")) {
                        // An empty promocodeText becomes Скидка, so with code ABC the text is
                        // "Скидка по промокоду ABC", 23 characters. The two colour spans then
                        // cover 0 to 6 and 20 to 23, leaving the separator uncoloured; flag 33 is
                        // SPAN_EXCLUSIVE_EXCLUSIVE.
                        if (Intrinsics.areEqual(promocodeText, "")) {
                            promocodeText = "Скидка";
                        }
                        String codeText = promocodeText + " по промокоду " + code;
                        SpannableString description = new SpannableString(codeText);
                        int color = fragment.requireContext().getColor(R.color.colorMainTheme);
                        description.setSpan(new ForegroundColorSpan(color), 0, promocodeText.length(), 33);
                        int color1 = fragment.requireContext().getColor(R.color.colorMainTheme);
                        // 14 is the length of the " по промокоду " separator
                        description.setSpan(new ForegroundColorSpan(color1), promocodeText.length() + 14, codeText.length(), 33);
                        CartBinding binding3 = fragment.binding;
                        binding3.offerPromocode.setText(description);
                    } else {
                        CartBinding binding3 = fragment.binding;
                        binding3.offerPromocode.setVisibility(8);
                    }
                    CartBinding binding4 = fragment.binding;
                    // The click listener and visibility are set last, so the card becomes visible
                    // only after all its parts are filled.
                    binding4.offerCard.setOnClickListener(new CartActionClickListener(fragment, 2));
                    CartBinding binding5 = fragment.binding;
                    binding5.offerCard.setVisibility(0);
                } catch (Exception e) {
                    Log.i("AppError17", e.toString());
                }
                break;
            }
        }
    }

    /**
     * Fills the points promo card for kind 9: the points count and guest prompt, the rules link,
     * and the next-point hint. The reply must pass the defaults check, have keys and have status
     * true; otherwise nothing on the card changes.
     */
    private void applyPromoPoints(Object result) {
        CartFragment4 fragment = this.fragment;
        JSONObject response = (JSONObject) result;
        String promo = CartFragment4.promoCode;
        try {
            FragmentActivity host = fragment.requireActivity();
            if (AppUtils.handleApiResponseDefaults(host, response, 0, fragment.isAdded(), 16) || response.length() == 0
                    || !response.has("status") || !response.getBoolean("status")) {
                return;
            }

            // Without a points key this block is skipped and the points views keep their state. A
            // points value reading "0" hides both the points container and the whole card.
            if (response.has("points")) {
                String point = response.getString("points");
                if (!Intrinsics.areEqual(point, "0")) {
                    CartBinding binding = fragment.binding;
                    // With points 5, the label reads "до 5 шт." and the value view shows 5.
                    binding.pointsLeftText.setText("до " + point + " шт.");
                    binding = fragment.binding;
                    binding.pointsContainer.setVisibility(0);
                    binding = fragment.binding;
                    binding.pointsValue.setText(point);

                    // The guest prompt appears for unauthorized users, and for authorized users
                    // whose reply has withCard false. A missing withCard key counts as having a
                    // card.
                    if (!AppUtils.isAuthorized(fragment.requireContext()) || response.has("withCard") && !response.getBoolean("withCard")) {
                        binding = fragment.binding;
                        binding.guestLinkText.setVisibility(0);
                        String guestText = fragment.D(R.string.promo_guest_text);
                        SpannableString description = new SpannableString(guestText);

                        // The underline, theme colour and NavigationSpan all cover the fixed range
                        // 18 to 33 of promo_guest_text, so the range depends on the resource's
                        // wording. If the string were shorter, setSpan would throw, and the catch
                        // below would log it.
                        description.setSpan(new UnderlineSpan(), 18, 33, 33);
                        int color = fragment.requireContext().getColor(R.color.colorMainTheme);
                        description.setSpan(new ForegroundColorSpan(color), 18, 33, 33);
                        description.setSpan(new NavigationSpan(0, fragment), 18, 33, 33);
                        binding = fragment.binding;
                        binding.guestLinkText.setText(description);
                        binding = fragment.binding;
                        binding.guestLinkText.setMovementMethod(LinkMovementMethod.getInstance());
                        binding = fragment.binding;
                        binding.guestLinkText.setHighlightColor(fragment.requireContext().getColor(R.color.colorTransparent));
                        binding = fragment.binding;
                        // The card is set to 196 dp tall before the prompt is shown. The fh0 calls
                        // on promo_card_image are then applied to promoCard.
                        binding.promoCard.getLayoutParams().height = AppUtils.dpToPx(196, fragment.requireContext());
                        fh0 constraints = new fh0();
                        binding = fragment.binding;
                        constraints.d(binding.promoCard);
                        constraints.c(R.id.promo_card_image, 3);
                        constraints.e(R.id.promo_card_image, 4, 0, 4);
                        binding = fragment.binding;
                        constraints.a(binding.promoCard);
                    }

                    binding = fragment.binding;
                    binding.promoCard.setVisibility(0);
                } else {
                    CartBinding binding = fragment.binding;
                    binding.pointsContainer.setVisibility(8);
                    binding = fragment.binding;
                    binding.promoCard.setVisibility(8);
                }
            }

            String description = fragment.D(R.string.promo_link_text);
            SpannableString linkText = new SpannableString(description);
            linkText.setSpan(new UnderlineSpan(), 0, linkText.length(), 33);
            // The url value is stored in field a of a w43 instance that is handed to PhoneSpan.
            // The link becomes clickable and visible only when that value is neither empty nor the
            // text "null".
            w43 serviceNumber = new w43();
            serviceNumber.a = "";
            if (response.has("url")) {
                String url = response.getString("url");
                serviceNumber.a = url;
            }

            if (!Intrinsics.areEqual(serviceNumber.a, "null") && !Intrinsics.areEqual(serviceNumber.a, "")) {
                linkText.setSpan(new PhoneSpan(serviceNumber, fragment, 0), 0, linkText.length(), 33);
                CartBinding binding = fragment.binding;
                binding.promoLinkText.setVisibility(0);
            }

            // The link text is set even when no url was given, but in that case promoLinkText
            // keeps its previous visibility.
            CartBinding binding = fragment.binding;
            binding.promoLinkText.setText(linkText);
            binding = fragment.binding;
            binding.promoLinkText.setMovementMethod(LinkMovementMethod.getInstance());
            binding = fragment.binding;
            binding.promoLinkText.setHighlightColor(fragment.requireContext().getColor(R.color.colorTransparent));
            // A false or missing nextPointStatus hides the whole promo card, including points
            // shown just above, and ends the method.
            if (!response.has("nextPointStatus") || !response.getBoolean("nextPointStatus")) {
                binding = fragment.binding;
                binding.promoCard.setVisibility(8);
                return;
            }

            int nextPointIn = 0;
            if (response.has("nextPointIn")) {
                nextPointIn = response.getInt("nextPointIn");
            }

            String nextPointDrugstore = "";
            if (response.has("nextPointDrugstore")) {
                nextPointDrugstore = response.getString("nextPointDrugstore");
            }

            // A nextPointIn of 0, whether sent or missing, also hides the whole card at the end.
            // Only a non-zero value shows the next-point container.
            if (nextPointIn != 0) {
                // With nextPointIn 150 and drugstore Центр, formattedPoints "150 ₽" has 5
                // characters and formattedDrugstore " в аптеке Центр" has 15. The bold spans then
                // cover 29 to 34 and 43 to 49, and a bold orange tail runs from 61 to the end.
                String formattedPoints = nextPointIn + " ₽";
                String formattedDrugstore;
                if (!nextPointDrugstore.equals("")) {
                    formattedDrugstore = " в аптеке ".concat(nextPointDrugstore);
                } else {
                    formattedDrugstore = "";
                }

                Object[] arguments = {formattedPoints, formattedDrugstore};
                String rawText = fragment.C().getString(R.string.promo_next_point_description, arguments);
                SpannableString resultText = new SpannableString(rawText);
                // Offsets follow the fixed layout of promo_next_point_description
                resultText.setSpan(new StyleSpan(1), 29, formattedPoints.length() + 29, 33);
                if (!formattedDrugstore.equals("")) {
                    // With no drugstore this span is skipped, and the tail then starts at 29 plus
                    // the points length plus 12, which is 46 for 150.
                    resultText.setSpan(new StyleSpan(1), formattedPoints.length() + 38,
                            formattedPoints.length() + 29 + formattedDrugstore.length(), 33);
                }

                resultText.setSpan(new StyleSpan(1), formattedPoints.length() + 29 + formattedDrugstore.length() + 12,
                        resultText.length(), 33);

                int color = fragment.requireContext().getColor(R.color.colorOrange);
                resultText.setSpan(new ForegroundColorSpan(color),
                        formattedPoints.length() + 29 + formattedDrugstore.length() + 12, resultText.length(), 33);

                binding = fragment.binding;
                binding.nextPointText.setText(resultText);
                binding = fragment.binding;
                binding.nextPointContainer.setVisibility(0);
                return;
            }

            binding = fragment.binding;
            binding.promoCard.setVisibility(8);
        } catch (Exception e) {
            Log.i("AppError25", e.toString());
        }
    }

    /**
     * Shows or hides the notice text for kind 13. The notice template and two values go through
     * yq3.k with the %sum% and %promo% tokens. The sum is then bolded, and the promo is bolded and
     * coloured, at the start position qq3.u returns for each; -1 means no span.
     */
    private void applyFarmlotoNotice(Object result) {
        CartFragment4 fragment = this.fragment;
        JSONObject response = (JSONObject) result;
        String promo = CartFragment4.promoCode;
        try {
            FragmentActivity host = fragment.requireActivity();
            // A reply that fails the checks or lacks status changes nothing. Status true with the
            // second flag false hides the notice with GONE.
            if (!AppUtils.handleApiResponseDefaults(host, response, 0, fragment.isAdded(), 16) && response.length() != 0 && response.has("status")) {
                // getBoolean throws when either flag is missing. The catch then logs, and the
                // notice keeps its current visibility.
                if (response.getBoolean("status") && response.getBoolean("farmlotoStatus")) {
                    String notice = response.optString("farmlotoNotice", "");
                    String noticeSum = response.optString("farmlotoNoticeSum", "");
                    String noticePromo = response.optString("farmlotoPromo", "");
                    String withSum = yq3.k(notice, "%sum%", noticeSum);
                    String text = yq3.k(withSum, "%promo%", noticePromo);
                    SpannableString result2 = new SpannableString(text);

                    // Values that are empty or the text "null" get no span. For example, a sum of
                    // 500 returned at position 10 is bolded from 10 to 13.
                    if (!noticeSum.equals("") && !noticeSum.equals("null")) {
                        int start = qq3.u(result2, noticeSum, 0, false, 6);
                        int end;
                        if (start != -1) {
                            end = noticeSum.length() + start;
                        } else {
                            end = -1;
                        }
                        if (start != -1 && end != -1) {
                            result2.setSpan(new StyleSpan(1), start, end, 33);
                        }
                    }

                    // The promo gets both bold and the orange colour over the same range, so the
                    // two spans start and end together.
                    if (!noticePromo.equals("") && !noticePromo.equals("null")) {
                        int start = qq3.u(result2, noticePromo, 0, false, 6);
                        int end;
                        if (start != -1) {
                            end = noticePromo.length() + start;
                        } else {
                            end = -1;
                        }
                        if (start != -1 && end != -1) {
                            result2.setSpan(new StyleSpan(1), start, end, 33);
                            int color = fragment.requireContext().getColor(R.color.colorOrange);
                            result2.setSpan(new ForegroundColorSpan(color), start, end, 33);
                        }
                    }

                    CartBinding binding = fragment.binding;
                    binding.farmlotoNotice.setText(result2);
                    binding = fragment.binding;
                    binding.farmlotoNotice.setVisibility(0);
                    return;
                }

                CartBinding binding = fragment.binding;
                binding.farmlotoNotice.setVisibility(8);
            }
        } catch (Exception e) {
            Log.i("AppError25", e.toString());
        }
    }

    /**
     * For kind 17, a true status writes the message into statusText; otherwise the view is made
     * INVISIBLE and keeps its space in the layout. A true status without a message makes get
     * throw, which is logged and leaves the view as it was.
     */
    private void applyStatusMessage(Object result) {
        CartFragment4 fragment = this.fragment;
        JSONObject response = (JSONObject) result;
        String promo = CartFragment4.promoCode;
        try {
            FragmentActivity host = fragment.requireActivity();
            if (AppUtils.handleApiResponseDefaults(host, response, 0, fragment.isAdded(), 16)) {
                return;
            }
            boolean status = response.optBoolean("status");
            CartBinding binding = fragment.binding;
            if (status) {
                binding.statusText.setText(response.get("message").toString());
                return;
            }
            binding.statusText.setVisibility(4);
        } catch (Exception e) {
            Log.e("AppError23", "Request error: " + e);
        }
    }

    /**
     * The kind 14 reply is a JSON array in text form. A non-empty array rebuilds the static
     * popularList before showPopularProducts is called. An empty array leaves the previous list
     * and the view as they were.
     */
    private void loadCartItems(Object result) {
        CartFragment4 fragment = this.fragment;
        String response = (String) result;
        String promo = CartFragment4.promoCode;
        try {
            FragmentActivity host = fragment.requireActivity();
            // Here the defaults check receives the raw String and 1 in place of the 0 passed by
            // the JSONObject branches.
            if (!AppUtils.handleApiResponseDefaults(host, response, 1, fragment.isAdded(), 16)) {
                // A reply that is not a JSON array throws here, before the loading indicator is
                // hidden. The catch then hides it and shows the error toast.
                JSONArray array = new JSONArray(response);
                FragmentActivity host2 = fragment.getActivity();
                MainActivity activity;
                if (host2 instanceof MainActivity) {
                    activity = (MainActivity) host2;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    activity.hideLoading();
                }

                if (array.length() != 0) {
                    // popularList is static, so the rebuilt list is shared beyond this fragment
                    // instance until the next non-empty reply replaces it.
                    CartFragment4.popularList = new ArrayList<>();
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Product product = new Product(Objects.requireNonNull(jsonObject.optString("id")),
                                AppUtils.optStringOrNull(jsonObject, "imagePath"),
                                AppUtils.optStringOrNull(jsonObject, "name"),
                                AppUtils.optStringOrNull(jsonObject, "firm"),
                                jsonObject.optDouble("price", 0.0),
                                AppUtils.optStringOrNull(jsonObject, "label"),
                                AppUtils.optStringOrNull(jsonObject, "labelColor"),
                                AppUtils.optStringOrNull(jsonObject, "labelKit"),
                                AppUtils.optStringOrNull(jsonObject, "labelKitColor"));
                        product.labelGift = AppUtils.optStringOrNull(jsonObject, "labelGift");
                        product.messageGift = AppUtils.optStringOrNull(jsonObject, "messageGift");
                        product.giftPriceString = AppUtils.optStringOrNull(jsonObject, "giftPriceString");
                        AppUtils.optStringOrNull(jsonObject, "cardTitle");
                        product.salePrice = jsonObject.optDouble("salePrice", 0.0);
                        product.isRare = jsonObject.optInt("isRare") == 1;
                        product.recepture = jsonObject.optInt("recepture") == 1;
                        product.lenses = jsonObject.optBoolean("lenses");
                        product.favorite = jsonObject.optInt("favorite") == 1;
                        product.avgRating = jsonObject.optInt("avgRating", 0);
                        String saleTitle = jsonObject.optString("saleTitle", "");
                        product.saleTitle = saleTitle;
                        product.saleNumber = AppUtils.optIntOrNull(jsonObject, "saleNumber");
                        product.adLabelHint = AppUtils.optStringOrNull(jsonObject, "adLabelHint");
                        product.segmentSale = jsonObject.optBoolean("segmentSale");
                        // Each product is added in array order, so the list keeps the server's
                        // ordering when showPopularProducts displays it.
                        CartFragment4.popularList.add(product);
                    }

                    fragment.showPopularProducts();
                }
            }
        } catch (Exception e) {
            FragmentActivity host = fragment.getActivity();
            MainActivity activity;
            if (host instanceof MainActivity) {
                activity = (MainActivity) host;
            } else {
                activity = null;
            }
            if (activity != null) {
                activity.hideLoading();
            }

            if (fragment.getActivity() != null)
                Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
            Log.e("AppError27", "Request error: " + e);
        }
    }
}
