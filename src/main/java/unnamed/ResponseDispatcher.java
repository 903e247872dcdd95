/*
 * Implements Volley response and error listeners, Google and HMS task-completion listeners, a
 * nested-scroll listener and a WebView message listener in one class; the int kind set at
 * construction decides which branch of each callback runs and how owner and extra are cast. Most
 * response branches first pass the JSON through AppUtils.handleApiResponseDefaults, then fill
 * fragment lists or views, and close the host MainActivity's loading indicator; kinds 16, 21, 24
 * and 26 go to private handlers. Scroll branches build the next page URL into a shared Ref holder
 * and queue a request, guarded by a loading flag set first. An instance must be built with the
 * owner and extra types its kind expects, or the callback throws ClassCastException when it runs.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import app.core.UrlBuilder;
import com.android.volley.RequestQueue;
import app.model.Product;
import app.model.ModalBanner;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.catalog.CartFragment4;
import app.catalog.PromocodeFragment;

import androidx.fragment.app.FragmentTransaction;


import app.database.CartDatabase;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Trace;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import android.net.Uri;
import android.webkit.WebView;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;
import com.obnerix.android.dialog.ModalWebViewDialog;

import org.json.JSONArray;
import org.json.JSONObject;

// One callback object for many response, error, scroll and completion listeners.
// `kind` selects the behaviour; `owner` and `extra` are interpreted per kind.
public final class ResponseDispatcher implements Response.ErrorListener, Response.Listener, OnCompleteListener, com.huawei.hmf.tasks.OnCompleteListener, ScrollListener2, WebViewCompat.WebMessageListener {

    // which callback this instance stands in for
    public final int kind;

    // meaning depends on `kind` (usually a fragment or activity plus extra data)
    public final Object owner;
    public final Object extra;

    /**
     * The parameter order is owner, kind, extra, which differs from the field order; swapping
     * owner and extra still compiles because both are Object, but then fails with
     * ClassCastException inside the callback.
     */
    public ResponseDispatcher(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Kind 16: owner must be a MainFragment and extra a CartDatabase; the response is the raw JSON
     * text of a banner array, and each entry becomes one ModalBanner stored through
     * CartDatabase.addBanner.
     */
    private void handleBannerList(Object response) {
        BaseFragment fragment = (MainFragment) owner;
        CartDatabase repoHolder = (CartDatabase) extra;
        String messageString = (String) response;
        try {
            // When the default handler reports the response as handled, this method does nothing
            // else, so neither the load time is saved nor the loading indicator hidden on that
            // path.
            if (!AppUtils.handleApiResponseDefaults(fragment.requireActivity(), messageString, 1, fragment.isAdded(), 16)) {
                JSONArray bannersArray = new JSONArray(messageString);
                int length = bannersArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject bannerObject = bannersArray.getJSONObject(i);
                    // The three lists start empty for each banner, so a banner without dfmIdsPage,
                    // dfmIdsSearch or places gets an empty list rather than null, and no ids carry
                    // over from the previous banner.
                    ArrayList dfmIdsPageList = new ArrayList<>();
                    ArrayList dfmIdsSearchList = new ArrayList<>();
                    ArrayList placeIdsList = new ArrayList<>();
                    // Each optional id array is read with getInt per element; a non-numeric entry
                    // throws JSONException, which jumps to the catch below and stops parsing the
                    // remaining banners.
                    if (bannerObject.has("dfmIdsPage")) {
                        JSONArray idsArray = bannerObject.getJSONArray("dfmIdsPage");
                        int idsLength = idsArray.length();
                        for (int j = 0; j < idsLength; j++) {
                            dfmIdsPageList.add(Integer.valueOf(idsArray.getInt(j)));
                        }
                    }
                    if (bannerObject.has("dfmIdsSearch")) {
                        JSONArray idsArray = bannerObject.getJSONArray("dfmIdsSearch");
                        int idsLength = idsArray.length();
                        for (int j = 0; j < idsLength; j++) {
                            dfmIdsSearchList.add(Integer.valueOf(idsArray.getInt(j)));
                        }
                    }
                    if (bannerObject.has("places")) {
                        JSONArray idsArray = bannerObject.getJSONArray("places");
                        int idsLength = idsArray.length();
                        for (int j = 0; j < idsLength; j++) {
                            placeIdsList.add(Integer.valueOf(idsArray.getInt(j)));
                        }
                    }
                    // id, linkType, redirectProducts, redirectDiscountKits and showProducts are
                    // read with getInt or getBoolean and throw if missing, while the opt helpers
                    // allow absent text and number fields; banners added before a failing one stay
                    // stored, because addBanner runs per entry.
                    repoHolder.addBanner(new ModalBanner(bannerObject.getInt("id"), AppUtils.optStringOrNull(bannerObject, "title"),
                            AppUtils.optStringOrNull(bannerObject, "content"),
                            AppUtils.optStringOrNull(bannerObject, "buttonText"), bannerObject.getInt("linkType"),
                            AppUtils.optIntOrNull(bannerObject, "linkDfm"), AppUtils.optIntOrNull(bannerObject, "linkCategory"),
                            AppUtils.optIntOrNull(bannerObject, "promoPageId"), AppUtils.optStringOrNull(bannerObject, "url"),
                            AppUtils.optStringOrNull(bannerObject, "image"),
                            AppUtils.optStringOrNull(bannerObject, "erid"), dfmIdsPageList, dfmIdsSearchList,
                            bannerObject.getBoolean("redirectProducts"),
                            bannerObject.getBoolean("redirectDiscountKits"), bannerObject.getBoolean("showProducts"),
                            AppUtils.optStringOrNull(bannerObject, "categoryName"), AppUtils.optIntOrNull(bannerObject, "categoryLvl"),
                            placeIdsList));
                }
                // load time in seconds
                String currentTimeString = String.valueOf(System.currentTimeMillis() / 1000L);
                // The timestamp is whole seconds as a decimal string: 123456 ms gives 123456 /
                // 1000 = 123, stored as "123".
                AppUtils.savePrefString(fragment.requireContext(), "modalBannerLoadTime", currentTimeString);
                // hideLoading is reached only when the host activity is a MainActivity; any other
                // host, or a detached fragment whose getActivity returns null, skips it without
                // error.
                FragmentActivity hostActivity = fragment.getActivity();
                MainActivity mainActivity;
                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                // The banner display runs only after all banners are stored and the load time
                // saved, so it sees the freshly parsed set.
                AppUtils.showModalBanner(fragment.requireContext(), fragment.requireActivity().getSupportFragmentManager(), 1, new ArrayList<>());
                return;
            }
        } catch (Exception e) {
            // Any parse or database failure lands here; the loading indicator is still hidden so
            // the screen does not stay blocked, but no banner is shown.
            Log.i("AppError21", e.toString());
            FragmentActivity hostActivity = fragment.getActivity();
            MainActivity mainActivity;
            if (hostActivity instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
        }
    }

    /**
     * Kind 21: owner must be a ProductFragment and extra a string flag compared with "1"; the JSON
     * response fills the gift block of the product screen with texts, one product card or a
     * horizontal product list, and an optional banner image.
     */
    private void handleBannerUpdate(Object response) {
        ProductFragment fragment = (ProductFragment) owner;
        String bannerApp = (String) extra;
        JSONObject productsJSON = (JSONObject) response;
        String stateKey = ProductFragment.productId;
        try {
            // Views are updated only when the default handler did not consume the response and
            // status is true; in every case that leaves the try normally, the loading indicator is
            // hidden afterwards.
            if (!AppUtils.handleApiResponseDefaults(fragment.requireActivity(), productsJSON, 0, fragment.isAdded(), 16)
                    && productsJSON.optBoolean("status")) {
                JSONObject bannersObject = productsJSON.optJSONObject("banners");
                BannerLinks bannerLinks;
                if (bannersObject != null) {
                    String productApp = AppUtils.optStringOrNull(bannersObject, "productApp");
                    String pharmacyApp = AppUtils.optStringOrNull(bannersObject, "pharmacyApp");
                    bannerLinks = new BannerLinks(productApp, pharmacyApp);
                } else {
                    bannerLinks = null;
                }
                String app;
                // The banner URL counts as absent when banners or productApp is missing, blank, or
                // the literal text "null", so all four cases fall to the else branch below that
                // hides the banner image.
                if (bannerLinks == null || (app = bannerLinks.productApp) == null || StringsKt.isBlank(app) || app.equals("null")) {
                    app = null;
                }

                TextView titleText = (TextView) fragment.binding.giftBlock.titleText;
                TextView messageText = (TextView) fragment.binding.giftBlock.messageText;
                TextView noteText = (TextView) fragment.binding.giftBlock.noteText;
                BannerProductBinding productCard = (BannerProductBinding) fragment.binding.giftBlock.productCard;
                TextView priceText = (TextView) productCard.priceText;
                TextView firmText = (TextView) productCard.firmText;
                TextView nameText = (TextView) productCard.nameText;
                TextView salePriceText = (TextView) productCard.salePriceText;
                RecyclerView productsList = (RecyclerView) fragment.binding.giftBlock.productsList;

                // A missing or JSON-null giftPriceString becomes "", so the %price% placeholder is
                // then replaced by an empty string instead of failing.
                String giftPriceString;
                if (productsJSON.has("giftPriceString") && !productsJSON.isNull("giftPriceString")) {
                    giftPriceString = productsJSON.getString("giftPriceString");
                } else {
                    giftPriceString = "";
                }

                String title;
                if (productsJSON.has("title") && !productsJSON.isNull("title")) {
                    title = productsJSON.getString("title");
                    if (!title.equals("")) {
                        // The title view is made visible (0 is View.VISIBLE) only for a non-empty
                        // title; an empty title string leaves title as "" so the message below may
                        // take its place.
                        titleText.setText(AppUtils.highlightSubstring(title, "%price%", giftPriceString, 1, fragment.requireContext()));
                        titleText.setVisibility(0);
                    }
                } else {
                    title = "";
                }
                if (productsJSON.has("message") && !productsJSON.isNull("message")) {
                    String message = productsJSON.getString("message");
                    if (!Intrinsics.areEqual(message, "")) {
                        // When there is no title and the extra flag is "1", the message is
                        // promoted into the title view with its price capitalised; otherwise it
                        // goes into its own message view, leaving any title in place.
                        if (title.equals("") && bannerApp.equals("1")) {
                            titleText.setText(AppUtils.highlightSubstring(message, "%price%", AppUtils.capitalizeFirst(giftPriceString), 1, fragment.requireContext()));
                            titleText.setVisibility(0);
                        } else {
                            messageText.setText(AppUtils.highlightSubstring(message, "%price%", giftPriceString, 1, fragment.requireContext()));
                            messageText.setVisibility(0);
                        }
                    }
                }
                if (productsJSON.has("note") && !productsJSON.isNull("note")) {
                    String note = productsJSON.getString("note");
                    if (!Intrinsics.areEqual(note, "")) {
                        noteText.setText(note);
                        noteText.setVisibility(0);
                    }
                }

                // Products are collected before any view decision, because the count chooses
                // between the list layout and the single card.
                ArrayList productsListItems = new ArrayList<>();
                if (productsJSON.has("products")) {
                    JSONArray productArray = productsJSON.getJSONArray("products");
                    int productsLength = productArray.length();
                    int i = 0;
                    while (i < productsLength) {
                        JSONObject productJSON = productArray.getJSONObject(i);
                        int id = productJSON.getInt("id");
                        double price = productJSON.optDouble("price", 0.0);
                        Double salePrice = productJSON.optDouble("salePrice", 0.0);
                        String productName = AppUtils.optStringOrNull(productJSON, "productName");
                        String firm = AppUtils.optStringOrNull(productJSON, "firm");
                        String imagePath = AppUtils.optStringOrNull(productJSON, "imagePath");
                        String label = AppUtils.optStringOrNull(productJSON, "label");
                        String labelColor = AppUtils.optStringOrNull(productJSON, "labelColor");
                        i++;
                        // i is incremented before being turned into the position, so positions are
                        // 1-based: the first product gets "1", the third "3".
                        String position = String.valueOf(i);
                        productsListItems.add(new BannerProduct(id, price, salePrice, productName, firm, imagePath, label, labelColor, position));
                    }
                }

                // Two or more products go into a horizontal RecyclerView; exactly one fills the
                // fixed product card; none leaves both hidden.
                if (productsListItems.size() > 1) {
                    ObjectWrapper wrapper = new ObjectWrapper(fragment);
                    Context context = fragment.requireContext();
                    OrderItemAdapter adapter = new OrderItemAdapter(productsListItems, (Object) wrapper, context, 2);
                    fragment.requireContext();
                    productsList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                    productsList.setAdapter(adapter);
                    int bigMargin = fragment.getResources().getDimensionPixelSize(R.dimen.big_margin);
                    int smallMargin = fragment.getResources().getDimensionPixelSize(R.dimen.small_margin);
                    // A new SpacingDecoration is added each time this branch runs; decorations
                    // accumulate on the same RecyclerView if the response is handled more than
                    // once.
                    productsList.addItemDecoration(new SpacingDecoration(bigMargin, smallMargin, 1));
                    productsList.setVisibility(0);
                } else if (productsListItems.size() == 1) {
                    Object firstProduct = productsListItems.get(0);
                    BannerProduct bannerProduct = (BannerProduct) firstProduct;
                    Double salePrice = bannerProduct.salePrice;
                    String label = bannerProduct.label;
                    String firm = bannerProduct.firm;
                    String productName = bannerProduct.productName;
                    String imagePath = bannerProduct.imagePath;
                    String labelColor = bannerProduct.labelColor;
                    // The image is loaded only for a usable path; otherwise the card's image view
                    // keeps whatever it showed before.
                    if (imagePath != null && (!imagePath.equals("null") && !imagePath.equals(""))) {
                        Context context = fragment.requireContext();
                        Glide.with(context).load(imagePath)
                                .into((ShapeableImageView) productCard.image);
                    }
                    if (productName != null && !productName.equals("null") && !productName.equals("")) {
                        nameText.setText(productName);
                    } else {
                        nameText.setVisibility(8);
                    }
                    if (firm != null && !firm.equals("null") && !firm.equals("")) {
                        firmText.setText(firm);
                    } else {
                        firmText.setVisibility(8);
                    }
                    double price = bannerProduct.price;
                    // A price of 0.0, which is also the default when the field is missing, leaves
                    // both price views untouched.
                    if (price != 0.0) {
                        String priceString = "от " + AppUtils.formatPrice(String.valueOf(price), true);
                        priceText.setText(priceString);
                        // With a non-zero sale price, the sale price is shown in the warning
                        // colour and the regular price is restyled below; a sale price of 0.0
                        // hides the sale view and keeps the plain price text.
                        if (salePrice != null && !Intrinsics.areEqual(salePrice, 0.0d)) {
                            salePriceText.setText(AppUtils.formatPrice(String.valueOf(salePrice), true));
                            salePriceText.setTextColor(fragment.requireContext().getColor(R.color.colorWarning));
                            salePriceText.setVisibility(0);
                            // show the regular price crossed out, smaller and pale
                            SpannableString discountPrice = new SpannableString(priceString);
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; all three spans cover
                            // the whole string, from 0 to its length, so the entire regular price
                            // is struck through, shrunk to 75% and drawn pale.
                            discountPrice.setSpan(new StrikethroughSpan(), 0, priceString.length(), 33);
                            discountPrice.setSpan(new RelativeSizeSpan(0.75F), 0, priceString.length(), 33);
                            int colorPale = fragment.requireContext().getColor(R.color.colorTextPale);
                            discountPrice.setSpan(new ForegroundColorSpan(colorPale), 0, priceString.length(), 33);
                            priceText.setText(discountPrice);
                        } else {
                            salePriceText.setVisibility(8);
                        }
                    }
                    TextView labelText = (TextView) productCard.labelText;
                    if (label != null && !label.equals("null") && !label.equals("")) {
                        labelText.setVisibility(0);
                        labelText.setText(label);
                    } else {
                        labelText.setVisibility(8);
                    }
                    // Color.parseColor throws IllegalArgumentException for text it cannot read;
                    // the exception is caught here so a bad colour only logs and leaves the
                    // label's default background.
                    if (labelColor != null && !labelColor.equals("null") && !labelColor.equals("")) {
                        try {
                            labelText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelColor)));
                        } catch (Exception e) {
                            Log.i("AppError", labelColor + " is not a color");
                        }
                    }
                    // The click listener gets the product id captured now, so tapping the card
                    // opens this product even if the list is rebuilt later.
                    int productId = bannerProduct.id;
                    ((ConstraintLayout) productCard.root).setOnClickListener(new ProductClickListener(fragment, productId));
                    ((ConstraintLayout) productCard.root).setVisibility(0);
                }

                // With a banner URL, the banner image replaces the text header, which is hidden;
                // without one, the header is shown only when at least one product was parsed.
                if (app != null) {
                    RequestManager imageLoader = Glide.with(fragment.binding.giftBlockBanner);
                    ShapeableImageView bannerImage = fragment.binding.giftBlockBanner;
                    // The earlier request and drawable on bannerImage are cleared before the new
                    // load, so the previous banner is not left showing meanwhile.
                    imageLoader.clear(bannerImage);
                    // The drawable is cleared and the view made visible before the load starts, so
                    // the view is laid out while the new image loads and no stale image flashes.
                    fragment.binding.giftBlockBanner.setImageDrawable(null);
                    fragment.binding.giftBlockBanner.setVisibility(0);
                    RequestBuilder bannerRequest = Glide.with(fragment.binding.giftBlockBanner).load(app).listener(new VisibilityRequestListener(4, fragment));
                    bannerRequest.into(fragment.binding.giftBlockBanner);
                    ((LinearLayoutCompat) fragment.binding.giftBlock.headerLayout).setVisibility(8);
                } else {
                    // Hiding the banner image in this branch also undoes a banner shown by an
                    // earlier response on the same fragment.
                    fragment.binding.giftBlockBanner.setVisibility(8);
                    ((LinearLayoutCompat) fragment.binding.giftBlock.headerLayout).setVisibility(!productsListItems.isEmpty() ? 0 : 8);
                }
            }
            // Reached both after successful rendering and when the default handler or status check
            // skipped it, so the indicator is hidden in every case that leaves the try normally.
            FragmentActivity hostActivity = fragment.getActivity();
            MainActivity mainActivity;
            if (hostActivity instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
        } catch (Exception e) {
            // A failure anywhere above, including a missing products id, ends here; views already
            // updated before the exception keep their new state.
            Log.i("AppError", e.toString());
            FragmentActivity hostActivity = fragment.getActivity();
            MainActivity mainActivity;
            if (hostActivity instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
        }
    }

    /**
     * Kind 24: owner must be a RarePostFragment and extra the JSONObject of the submitted order;
     * the response decides between the success screen, an e-mail field error, or a generic error
     * followed by a return to the main screen.
     */
    private void handleOrderResponse(Object response) {
        RarePostFragment fragment = (RarePostFragment) owner;
        JSONObject orderData = (JSONObject) extra;
        JSONObject productsJSON2 = (JSONObject) response;
        try {
            // When the default handler consumes the response, nothing here runs, including
            // hideLoading; on every other path the indicator is hidden before any navigation.
            if (!AppUtils.handleApiResponseDefaults(fragment.requireActivity(), productsJSON2, 0, fragment.isAdded(), 16)) {
                FragmentActivity hostActivity = fragment.getActivity();
                MainActivity mainActivity;
                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                // getBoolean throws if status is missing or not boolean, which sends control to
                // the catch and the fragment's request error view.
                if (productsJSON2.getBoolean("status")) {
                    // For signed-in users, the name and email from the order are put into the
                    // shared MainActivity.cachedScreens map; guests skip this, so their order data
                    // is not kept.
                    if (!AppConstants.isGuest) {
                        Map cachedScreens = MainActivity.cachedScreens;
                        cachedScreens.put("name", orderData.get("name"));
                        cachedScreens.put("email", orderData.get("email"));
                    }
                    // The success texts are written into OrderSuccessFragment's static fields
                    // before the fragment is created and shown; missing keys store "".
                    String successTitle = productsJSON2.optString("success_title", "");
                    OrderSuccessFragment.successTitle = successTitle;
                    String successMessage = productsJSON2.optString("success_text", "");
                    OrderSuccessFragment.successMessage = successMessage;
                    FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN; the success screen
                    // replaces the content container and is added to the back stack, so Back
                    // returns to the order form.
                    transaction.setTransition(4097);
                    transaction.replace(R.id.content_wrapper, new OrderSuccessFragment(), null);
                    transaction.addToBackStack("OrderProcessedRareFragment");
                    transaction.commit();
                    return;
                }
                // Only an email entry in the error object gets field-level feedback; any other
                // error falls through to the generic message and navigation below.
                JSONObject errorJSON = productsJSON2.optJSONObject("error");
                if (errorJSON != null && errorJSON.has("email")) {
                    // mark the e-mail field as invalid
                    DrawableUtils.setBackground((EditText) fragment.binding.emailInput, fragment.requireContext(), R.drawable.input_medium_border_warning);
                    String defaultWarning = fragment.getString(R.string.warning_valid_email);
                    JSONArray errorJSONArray = errorJSON.optJSONArray("email");
                    // The first server message for the field is shown when the array is present
                    // and non-empty; an absent or empty array falls back to the app's own
                    // invalid-email text.
                    String warning = errorJSONArray != null && errorJSONArray.length() != 0 ? errorJSONArray.get(0).toString() : defaultWarning;
                    Toast.makeText(fragment.requireContext(), warning, 1).show();
                    return;
                }
                // An unspecified failure leaves the order screen: after a long toast, MainFragment
                // replaces the content, and the order screen stays reachable through the back
                // stack.
                Toast.makeText(fragment.requireContext(), "Ошибка при оформлении заказа", 1).show();
                FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new MainFragment(), null);
                transaction.addToBackStack("MainFragment");
                transaction.commit();
            }
        } catch (Exception e2) {
            // Parsing and navigation errors are only logged, and the fragment shows its own
            // request error state.
            Log.i("AppError", e2.toString());
            fragment.showRequestError();
        }
    }

    /**
     * Kind 26: owner must be a Context and extra a Function0; call, SMS, callback and call-me
     * texts and phone numbers are copied from the response into preferences, then the callback
     * runs.
     */
    private void handleCallbackSettings(Object response) {
        Context context = (Context) owner;
        Function0 onSettingsLoadedAction = (Function0) extra;
        JSONObject productsJSON = (JSONObject) response;
        try {
            // Only digits are kept from each phone number: "+1 (234) 567-89" becomes "123456789";
            // a missing key yields "", which stays empty after filtering.
            String callBackPhoneRaw = productsJSON.optString("callBackPhone", "");
            StringBuilder callBackPhoneDigits = new StringBuilder();
            int length = callBackPhoneRaw.length();
            for (int i = 0; i < length; i++) {
                char charAt = callBackPhoneRaw.charAt(i);
                if (Character.isDigit(charAt)) {
                    callBackPhoneDigits.append(charAt);
                }
            }
            String callBackPhone = callBackPhoneDigits.toString();
            // The formatted and digit-only forms are both stored, under the Format and plain keys
            // respectively, so display and dialling can use different forms.
            String callBackPhoneFormat = AppUtils.formatPhoneNumber(callBackPhone);
            String callMePhoneRaw = productsJSON.optString("callMePhone", "");
            StringBuilder callMePhoneDigits = new StringBuilder();
            int length1 = callMePhoneRaw.length();
            for (int i = 0; i < length1; i++) {
                char charAt = callMePhoneRaw.charAt(i);
                if (Character.isDigit(charAt)) {
                    callMePhoneDigits.append(charAt);
                }
            }
            String callMePhone = callMePhoneDigits.toString();
            String callMePhoneFormat = AppUtils.formatPhoneNumber(callMePhone);

            // Absent text keys are passed as "" to savePrefStringChecked; what that helper does
            // with empty values is up to it.
            AppUtils.savePrefStringChecked(context, "callTitle", productsJSON.optString("callTitle", ""));
            AppUtils.savePrefStringChecked(context, "callUpperText", productsJSON.optString("callUpperText", ""));
            AppUtils.savePrefStringChecked(context, "callLowerText", productsJSON.optString("callLowerText", ""));
            AppUtils.savePrefStringChecked(context, "smsTitle", productsJSON.optString("smsTitle", ""));
            AppUtils.savePrefStringChecked(context, "smsUpperText", productsJSON.optString("smsUpperText", ""));
            AppUtils.savePrefStringChecked(context, "smsLowerText", productsJSON.optString("smsLowerText", ""));
            AppUtils.savePrefStringChecked(context, "callBackTitle", productsJSON.optString("callBackTitle", ""));
            AppUtils.savePrefStringChecked(context, "callBackUpperText", productsJSON.optString("callBackUpperText", ""));
            AppUtils.savePrefStringChecked(context, "callBackLowerText", productsJSON.optString("callBackLowerText", ""));
            AppUtils.savePrefStringChecked(context, "callBackPhoneFormat", callBackPhoneFormat);
            AppUtils.savePrefStringChecked(context, "callBackPhone", callBackPhone);
            AppUtils.savePrefStringChecked(context, "callMeTitle", productsJSON.optString("callMeTitle", ""));
            AppUtils.savePrefStringChecked(context, "callMeUpperText", productsJSON.optString("callMeUpperText", ""));
            AppUtils.savePrefStringChecked(context, "callMeLowerText", productsJSON.optString("callMeLowerText", ""));
            AppUtils.savePrefStringChecked(context, "callMePhoneFormat", callMePhoneFormat);
            AppUtils.savePrefStringChecked(context, "callMePhone", callMePhone);
            AppUtils.savePrefStringChecked(context, "callButton", productsJSON.optString("callButton", ""));
            AppUtils.savePrefStringChecked(context, "smsButton", productsJSON.optString("smsButton", ""));
            AppUtils.savePrefStringChecked(context, "callBackButton", productsJSON.optString("callBackButton", ""));
            AppUtils.savePrefStringChecked(context, "callMeButton", productsJSON.optString("callMeButton", ""));
            AppUtils.savePrefStringChecked(context, "telegramButton", productsJSON.optString("telegramButton", ""));
            AppUtils.savePrefStringChecked(context, "maxButton", productsJSON.optString("maxButton", ""));
        } catch (Exception e) {
            Log.i("AppError", e.toString());
        }
        // The callback is invoked after the try, so it runs whether saving succeeded or an
        // exception was logged, and the caller is notified in both cases.
        onSettingsLoadedAction.invoke();
    }

    /**
     * Handles Volley errors for several kinds; owner is cast to BaseFragment for all of them, and
     * each branch only acts when the fragment is still added, so a late error after leaving the
     * screen is just logged.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        int kind = this.kind;
        Object extra = this.extra;
        BaseFragment fragment = (BaseFragment) this.owner;
        switch (kind) {
            // Kind 7: extra is a Function0 run as the error callback without arguments.
            case 7: {
                Function0 function = (Function0) extra;
                Log.i("AppError", error.toString());
                if (fragment.isAdded()) {
                    function.invoke();
                }
                return;
            }
            // Kind 8: extra is a ValueFunction given a fixed user-facing message that the changes
            // could not be saved.
            case 8: {
                ValueFunction function = (ValueFunction) extra;
                Log.i("AppError", error.toString());
                if (fragment.isAdded()) {
                    function.invoke("Не удалось сохранить изменения, попробуйте позже");
                }
                return;
            }
            // Any other kind expects extra to be a FragmentManager and opens the request error
            // screen with the back stack name BackFragment.
            default: {
                FragmentManager manager = (FragmentManager) extra;
                Log.i("AppError", error.toString());
                if (fragment.isAdded()) {
                    AppUtils.openErrorRequestFragment(manager, fragment, "BackFragment");
                }
                return;
            }
        }
    }

    /**
     * Pagination for long scrolling pages: kind 17 loads further best-offer pages for
     * MainFragment, and any other kind loads further promocode pages for PromocodeFragment.
     */
    @Override
    public void onScrollChanged(NestedScrollView scrollView, int scrollY, int oldScrollY) {
        switch (kind) {
            case 17: {
                MainFragment fragment = (MainFragment) owner;
                Ref.ObjectRef nextUrlHolder = (Ref.ObjectRef) extra;
                // load the next page once the bottom is reached while scrolling down
                if (scrollView.getChildAt(scrollView.getChildCount() - 1) != null && scrollY
                        >= scrollView.getChildAt(scrollView.getChildCount() - 1).getMeasuredHeight() - scrollView.getMeasuredHeight()
                        && scrollY > oldScrollY && fragment.groupId < fragment.pageIndex && !fragment.needsRefresh) {
                    // The flag is set before the request is queued, so further scroll events at
                    // the bottom skip this block while it stays true and the same page is not
                    // requested twice.
                    fragment.needsRefresh = true;
                    int cityId = AppUtils.getCityIntId(fragment.requireActivity());
                    String token = AppUtils.getTokenId(fragment.requireActivity());
                    // The next page is groupId + 1; the URL is written into the Ref holder's
                    // element rather than a local, so any code holding the same Ref sees the
                    // latest page URL.
                    nextUrlHolder.element =
                            new StringBuilder("https://api.pharmacy.example/v2/home-best-offer?location=").append(cityId)
                            .append("&token=").append(token).append("&page=").append(fragment.groupId + 1).append("&groupGift=1").toString();
                    // Delivery address and drugstore parameters are appended only when set; each
                    // is read from preferences at scroll time, so a change made since the first
                    // page takes effect on the next page.
                    if (AppUtils.hasDeliveryAddress(fragment.requireContext())) {
                        nextUrlHolder.element = UrlBuilder.concat(nextUrlHolder.element, "&kladrId=", PrefsHelper.getPreferences(fragment.requireContext()).getString("street_kladr_id", null));
                    }
                    if (AppUtils.hasDrugstoreSelected(fragment.requireContext())) {
                        nextUrlHolder.element = UrlBuilder.concat(nextUrlHolder.element, "&drugstoreId=", PrefsHelper.getPreferences(fragment.requireContext()).getString("drugstore_id", null));
                    }
                    // A null queue raises Kotlin's uninitialized-property exception, so scrolling
                    // before the fragment creates its queue ends in a crash, not a silent skip.
                    RequestQueue queue = fragment.requestQueue;
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    queue.add(fragment.createBestOfferRequest((String) nextUrlHolder.element));
                }
                return;
            }
            // Same bottom-of-scroll test as kind 17; here it continues while currentPage is below
            // pageCount and no load is in progress.
            default: {
                PromocodeFragment fragment = (PromocodeFragment) owner;
                Ref.ObjectRef nextUrl = (Ref.ObjectRef) extra;
                String promocodeId = PromocodeFragment.promocodeCode;
                // With a last child 3000 px tall in a 1000 px view, the load triggers once scrollY
                // is at least 3000 - 1000 = 2000 and larger than oldScrollY, so scrolling upward
                // near the bottom never loads.
                if (scrollView.getChildAt(scrollView.getChildCount() - 1) != null && scrollY
                        >= scrollView.getChildAt(scrollView.getChildCount() - 1).getMeasuredHeight() - scrollView.getMeasuredHeight()
                        && scrollY > oldScrollY && fragment.currentPage < fragment.pageCount && !fragment.isLoading) {
                    // The loading indicator is shown here for the promocode list, while the kind
                    // 17 branch above shows none.
                    FragmentActivity hostActivity = fragment.getActivity();
                    MainActivity mainActivity;
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        mainActivity.showLoading();
                    }
                    // isLoading is set before the URL is built and the request queued, so a second
                    // scroll event arriving meanwhile fails the guard.
                    fragment.isLoading = true;
                    String currentPromocodeId = PromocodeFragment.promocodeCode;
                    Integer cityId = AppConstants.cityId;
                    String token = AppUtils.getTokenId(fragment.requireActivity());
                    // From currentPage 2 the request asks for page 3; the static promocode code,
                    // city and region are read at this moment.
                    int page = fragment.currentPage + 1;
                    Integer regionId = AppConstants.regionId;
                    nextUrl.element = "https://api.pharmacy.example/v2/promocode/" + currentPromocodeId + "?location=" + cityId + "&token=" + token
                            + "&page=" + page + "&region=" + regionId + "&groupGift=1";
                    if (AppUtils.hasDeliveryAddress(fragment.requireContext())) {
                        nextUrl.element = UrlBuilder.concat(nextUrl.element, "&kladrId=", PrefsHelper.getPreferences(fragment.requireContext()).getString("street_kladr_id", null));
                    }
                    if (AppUtils.hasDrugstoreSelected(fragment.requireContext())) {
                        nextUrl.element = UrlBuilder.concat(nextUrl.element, "&drugstoreId=", PrefsHelper.getPreferences(fragment.requireContext()).getString("drugstore_id", null));
                    }
                    // The request comes from the fragment's own createRequest, so its response
                    // handling lives there and not in this class.
                    RequestQueue queue = fragment.queue;
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    queue.add(fragment.createRequest((String) nextUrl.element));
                }
                return;
            }
        }
    }

    /**
     * Handles successful Volley responses; kinds 3 and 6 and the default search-tips case are
     * handled inline, and kinds 16, 21, 24 and 26 are passed on to the private handlers above.
     */
    @Override
    public void onResponse(Object response) {
        switch (kind) {
            // Kind 3 deletes a chat message. The server message is shown when present; otherwise
            // the default text depends on status. The message whose id equals extra's is then
            // removed from the list.
            // Only when status is true: a failed delete keeps it.
            case 3: {
                ChatViewFragment fragment = (ChatViewFragment) owner;
                ChatMessageItem chatMessage = (ChatMessageItem) extra;
                JSONObject jSONObject = (JSONObject) response;
                try {
                    FragmentActivity host = fragment.requireActivity();
                    ArrayList messages = fragment.messages;
                    // If the default handler consumes the response, no toast appears and the
                    // message stays in the list.
                    if (!AppUtils.handleApiResponseDefaults(host, jSONObject, 0, fragment.isAdded(), 16)) {
                        String messageString = AppUtils.optStringOrNull(jSONObject, "message");
                        if (jSONObject.optBoolean("status")) {
                            if (messageString == null) {
                                messageString = "Сообщение успешно удалено!";
                            }
                        } else if (messageString == null) {
                            messageString = "Ошибка при удалении сообщения!";
                        }
                        Toast.makeText(fragment.requireContext(), messageString, 1).show();
                        // Linear search for the first message with the same id: for ids 5, 7, 9
                        // and a deleted id 7, index 0 misses, neededIndex becomes 1, and index 1
                        // matches, leaving neededIndex 1; with no match it ends at -1.
                        int size = messages.size();
                        int i = 0;
                        int neededIndex = 0;
                        while (true) {
                            if (i >= size) {
                                neededIndex = -1;
                                break;
                            }
                            Object item = messages.get(i);
                            i++;
                            if (((ChatMessageItem) item).id == chatMessage.id) {
                                break;
                            }
                            neededIndex++;
                        }
                        // The whole list is redrawn with notifyDataSetChanged after the removal,
                        // and a missing adapter raises the uninitialized-property exception.
                        if (neededIndex != -1 && jSONObject.optBoolean("status")) {
                            messages.remove(neededIndex);
                            RecyclerView.Adapter adapter = fragment.messagesAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("messagesAdapter");
                                throw null;
                            }
                            adapter.notifyDataSetChanged();
                        }
                        FragmentActivity hostActivity = fragment.getActivity();
                        MainActivity mainActivity;
                        if (hostActivity instanceof MainActivity) {
                            mainActivity = (MainActivity) hostActivity;
                        } else {
                            mainActivity = null;
                        }
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                        return;
                    }
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    FragmentActivity hostActivity = fragment.getActivity();
                    MainActivity mainActivity;
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    // The error toast is shown only while the fragment is attached, since
                    // requireContext would throw once it is detached.
                    if (fragment.isAdded()) {
                        Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                    }
                }
                return;
            }
            // Kind 6: owner must be a DeferProductsFragment and extra the id of a product removed
            // from the tracked list; on success that product is dropped locally and a confirmation
            // toast is shown.
            case 6: {
                DeferProductsFragment fragment = (DeferProductsFragment) owner;
                String productId = (String) extra;
                JSONObject mainObject = (JSONObject) response;
                try {
                    FragmentActivity host = fragment.requireActivity();
                    ArrayList products = fragment.products;
                    // Any false status, or a response not consumed by the default handler but
                    // without status, ends in the fragment's error view.
                    if (!AppUtils.handleApiResponseDefaults(host, mainObject, 0, fragment.isAdded(), 16)) {
                        if (mainObject.optBoolean("status")) {
                            FragmentActivity hostActivity = fragment.getActivity();
                            MainActivity mainActivity;
                            if (hostActivity instanceof MainActivity) {
                                mainActivity = (MainActivity) hostActivity;
                            } else {
                                mainActivity = null;
                            }
                            if (mainActivity != null) {
                                mainActivity.hideLoading();
                            }
                            // Finds the first product whose string id equals extra; ids are
                            // compared with equals, so "12" and "012" are different products.
                            int size = products.size();
                            int i = 0;
                            int index = 0;
                            while (true) {
                                if (i >= size) {
                                    index = -1;
                                    break;
                                }
                                Object product = products.get(i);
                                i++;
                                if (((Product) product).id.equals(productId)) {
                                    break;
                                }
                                index++;
                            }
                            // A product not found in the list, for example already removed, is
                            // skipped, and the toast is still shown.
                            if (index != -1) {
                                products.remove(index);
                                RecyclerView.Adapter adapter = fragment.deferProductsAdapter;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("deferProductsAdapter");
                                    throw null;
                                }
                                adapter.notifyDataSetChanged();
                            }
                            // The empty state is decided from the adapter's items list, so it is
                            // shown after removing the last product.
                            ProductListAdapter listAdapter = fragment.deferProductsAdapter;
                            if (listAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("deferProductsAdapter");
                                throw null;
                            }
                            if (listAdapter.items.isEmpty()) {
                                fragment.showEmptyState();
                            }
                            // getContext is used here instead of requireContext, so no
                            // IllegalStateException is thrown at this point if the fragment has
                            // just been detached.
                            Toast.makeText(fragment.getContext(), "Товар удален из отслеживаемых", 1).show();
                            return;
                        }
                        // Reached when status is false; the loading indicator is not hidden on
                        // this path.
                        fragment.showError();
                    }
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    Bundle stateBundle = DeferProductsFragment.stateBundle;
                    fragment.showError();
                }
                return;
            }
            // Kinds handled by the private methods; each of those casts owner and extra for
            // itself.
            case 16:
                handleBannerList(response);
                return;
            case 21:
                handleBannerUpdate(response);
                return;
            case 24:
                handleOrderResponse(response);
                return;
            case 26:
                handleCallbackSettings(response);
                return;
            // Search suggestions for SearchTipsFragment: extra is the typed query; the response
            // fills tips, products, categories and brands, and each section's visibility and
            // divider depend on the sections before it.
            default: {
                SearchTipsFragment fragment = (SearchTipsFragment) owner;
                String query = (String) extra;
                JSONObject body = (JSONObject) response;
                try {
                    FragmentActivity host = fragment.requireActivity();
                    ArrayList brandItems = fragment.brandItems;
                    ArrayList categoryItems = fragment.categoryItems;
                    ArrayList productItems = fragment.productItems;
                    ArrayList tipItems = fragment.tipItems;
                    // A response consumed by the default handler returns here, leaving all four
                    // lists and their views as they were.
                    if (AppUtils.handleApiResponseDefaults(host, body, 0, fragment.isAdded(), 16)) {
                        return;
                    }
                    // An empty JSON object leaves all four lists untouched; only the tips adapter
                    // refresh and the visibility updates below run on old data.
                    if (body.length() != 0) {
                        // Tips are rebuilt in two passes: matching local search history first,
                        // flagged true, then server tips flagged false.
                        tipItems.clear();
                        // earlier searches starting with the query come first
                        ArrayList history = new CartDatabase(fragment.requireContext(), "orderDB.db", null, 15).getSearchHistory();
                        int historySize = history.size();
                        for (int i = 0; i < historySize; i++) {
                            String name = ((SearchTip) history.get(i)).text;
                            // A case-insensitive match at index 0 keeps only history entries that
                            // begin with the query: "asp" keeps "Aspirin" but not "Cardio
                            // aspirin".
                            if (StringsKt.indexOf(name, query, 0, true) == 0) {
                                tipItems.add(new SearchTip("", String.valueOf(((SearchTip) history.get(i)).text), true));
                            }
                        }
                        // Each tip, product, category and brand is read with getString or
                        // getBoolean for its required keys, so one malformed item throws and ends
                        // in the catch block, abandoning the rest of the response.
                        if (body.has("tips")) {
                            JSONArray tipsArray = new JSONArray(body.get("tips").toString());
                            int length = tipsArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject tipObject = tipsArray.getJSONObject(i);
                                tipItems.add(new SearchTip(Objects.requireNonNull(tipObject.getString("id")),
                                        AppUtils.capitalizeFirst(tipObject.getString("name")), false));
                            }
                        }
                        // Products are cleared even when the key is absent, so an old product
                        // block never survives a new query.
                        productItems.clear();
                        if (body.has("products")) {
                            JSONArray productsArray = new JSONArray(body.get("products").toString());
                            int length = productsArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject productObject = productsArray.getJSONObject(i);
                                productItems.add(new SearchProduct(Objects.requireNonNull(productObject.getString("id")),
                                        AppUtils.capitalizeFirst(productObject.getString("productName")),
                                        !productObject.isNull("imagePath") ? productObject.getString("imagePath") : null));
                            }
                            // The products divider is shown only when tips exist above it, so the
                            // first visible section never starts with a divider.
                            if (productItems.isEmpty()) {
                                ((LinearLayoutCompat) fragment.binding.productsBlock).setVisibility(8);
                            } else {
                                ((LinearLayoutCompat) fragment.binding.productsBlock).setVisibility(0);
                                if (tipItems.isEmpty()) {
                                    ((View) fragment.binding.productsDivider).setVisibility(8);
                                } else {
                                    ((View) fragment.binding.productsDivider).setVisibility(0);
                                }
                            }
                            ((Button) fragment.binding.showAllProductsButton).setOnClickListener(new ClickDispatcher(18, fragment));
                        } else {
                            ((LinearLayoutCompat) fragment.binding.productsBlock).setVisibility(8);
                        }

                        // Each adapter is refreshed right after its list is rebuilt; an adapter
                        // not yet created raises the uninitialized-property exception.
                        ListAdapter productsAdapter = fragment.productsAdapter;
                        if (productsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                            throw null;
                        }
                        productsAdapter.notifyDataSetChanged();
                        categoryItems.size();
                        categoryItems.clear();
                        // categoryLvl is read as a string with getString, which also accepts a
                        // numeric JSON value by converting it to text.
                        if (body.has("categories")) {
                            JSONArray categoriesArray = new JSONArray(body.get("categories").toString());
                            int length = categoriesArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject categoryObject = categoriesArray.getJSONObject(i);
                                categoryItems.add(new SearchCategory(Objects.requireNonNull(categoryObject.getString("id")),
                                        AppUtils.capitalizeFirst(categoryObject.getString("name")),
                                        categoryObject.getBoolean("showProducts"),
                                        categoryObject.getBoolean("showBrands"),
                                        categoryObject.getBoolean("visualMenu"),
                                        Objects.requireNonNull(categoryObject.getString("categoryLvl"))));
                            }
                            if (!categoryItems.isEmpty()) {
                                ((LinearLayoutCompat) fragment.binding.categoriesBlock).setVisibility(0);
                                // The categories divider appears when tips or products exist,
                                // following the same rule as the products divider.
                                if (tipItems.isEmpty() && productItems.isEmpty()) {
                                    ((View) fragment.binding.categoriesDivider).setVisibility(8);
                                } else {
                                    ((View) fragment.binding.categoriesDivider).setVisibility(0);
                                }
                            } else {
                                ((LinearLayoutCompat) fragment.binding.categoriesBlock).setVisibility(8);
                            }
                        } else {
                            ((LinearLayoutCompat) fragment.binding.categoriesBlock).setVisibility(8);
                        }

                        ListAdapter categoriesAdapter = fragment.categoriesAdapter;
                        if (categoriesAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoriesAdapter");
                            throw null;
                        }
                        categoriesAdapter.notifyDataSetChanged();
                        // Brand images and slugs are optional; only id and brandName are required
                        // for each brand.
                        brandItems.clear();
                        if (body.has("brands")) {
                            JSONArray brandsArray = new JSONArray(body.get("brands").toString());
                            int length = brandsArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject brandObject = brandsArray.getJSONObject(i);
                                brandItems.add(new SearchBrand(Objects.requireNonNull(brandObject.getString("id")),
                                        AppUtils.capitalizeFirst(brandObject.getString("brandName")),
                                        AppUtils.optStringOrNull(brandObject, "imagePath"), AppUtils.optStringOrNull(brandObject, "slug")));
                            }
                            if (!brandItems.isEmpty()) {
                                ((LinearLayoutCompat) fragment.binding.brandsBlock).setVisibility(0);
                                // The brands divider is hidden only when all three sections above
                                // are empty.
                                if (tipItems.isEmpty() && productItems.isEmpty() && categoryItems.isEmpty()) {
                                    ((View) fragment.binding.brandsDivider).setVisibility(8);
                                } else {
                                    ((View) fragment.binding.brandsDivider).setVisibility(0);
                                }
                            } else {
                                ((LinearLayoutCompat) fragment.binding.brandsBlock).setVisibility(8);
                            }
                        } else {
                            ((LinearLayoutCompat) fragment.binding.brandsBlock).setVisibility(8);
                        }

                        ListAdapter brandsAdapter = fragment.brandsAdapter;
                        if (brandsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("brandsAdapter");
                            throw null;
                        }
                        brandsAdapter.notifyDataSetChanged();
                    }

                    // The tips adapter is refreshed on every path that reaches here, including an
                    // empty response body.
                    ListAdapter tipsAdapter = fragment.tipsAdapter;
                    if (tipsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tipsAdapter");
                        throw null;
                    }
                    tipsAdapter.notifyDataSetChanged();
                    // The tips list is shown with View.VISIBLE (0) or hidden with View.GONE (8)
                    // according to whether any history or server tip was collected.
                    if (tipItems.isEmpty()) {
                        ((RecyclerView) fragment.binding.tipsList).setVisibility(8);
                    } else {
                        ((RecyclerView) fragment.binding.tipsList).setVisibility(0);
                    }
                    // The bottom navigation is shown when no section has items, and hidden while
                    // any suggestion is on screen.
                    if (tipItems.isEmpty() && productItems.isEmpty() && categoryItems.isEmpty() && brandItems.isEmpty()) {
                        FragmentActivity hostActivity = fragment.getActivity();
                        MainActivity mainActivity;
                        if (hostActivity instanceof MainActivity) {
                            mainActivity = (MainActivity) hostActivity;
                        } else {
                            mainActivity = null;
                        }
                        if (mainActivity != null) {
                            mainActivity.showBottomNav();
                        }
                    } else {
                        FragmentActivity hostActivity = fragment.getActivity();
                        MainActivity mainActivity;
                        if (hostActivity instanceof MainActivity) {
                            mainActivity = (MainActivity) hostActivity;
                        } else {
                            mainActivity = null;
                        }
                        if (mainActivity != null) {
                            mainActivity.hideBottomNav();
                        }
                    }
                    // The loading indicator is hidden last, after every list and view has been
                    // updated.
                    FragmentActivity hostActivity = fragment.getActivity();
                    MainActivity mainActivity;
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                } catch (Exception e) {
                    // On failure the error screen is opened on the parent FragmentManager, with
                    // MainActivity.defaultFragment as its reference fragment, and only while that
                    // fragment is added.
                    Log.i("AppError", e.toString());
                    FragmentActivity hostActivity = fragment.getActivity();
                    MainActivity mainActivity;
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    // The guard checks defaultFragment, not the search fragment, so the error
                    // screen can still open after the search fragment has been removed.
                    if (MainActivity.defaultFragment.isAdded()) {
                        AppUtils.openErrorRequestFragment(fragment.getParentFragmentManager(), MainActivity.defaultFragment, "SearchSuggestionsFragment");
                    }
                }
                return;
            }
        }
    }

    /** Kind 10: the HMS form of kind 9's last-location answer, handled the same way. */
    @Override
    public void onComplete(com.huawei.hmf.tasks.Task task) {
        // The result is read only from a successful task; a failed task or a null location leaves
        // the fragment's and StartChooseMain's coordinates unchanged.
        Location location = task.isSuccessful() ? (Location) task.getResult() : null;
        if (location != null) {
            DrugstoresFragment fragment = (DrugstoresFragment) extra;
            fragment.latitude = location.getLatitude();
            fragment.longitude = location.getLongitude();
            StartChooseMain.latitude = location.getLatitude();
            StartChooseMain.longitude = location.getLongitude();
        }
    }

    /**
     * Kind 9: extra is a DrugstoresFragment and owner the Google last-location Task; a successful
     * completion copies the coordinates into the fragment and into StartChooseMain's static
     * fields.
     */
    @Override
    public void onComplete(Task task) {
        // The location is read from the Task stored in owner, while success is checked on the Task
        // passed to this callback.
        Task locationTask = (Task) owner;
        DrugstoresFragment fragment = (DrugstoresFragment) extra;
        Bundle savedStateBundle = DrugstoresFragment.savedStateBundle;
        if (task.isSuccessful()) {
            // A successful task can still yield null, for example when no last location is known;
            // coordinates are then left unchanged.
            Location location = (Location) locationTask.getResult();
            if (location != null) {
                fragment.latitude = location.getLatitude();
                fragment.longitude = location.getLongitude();
                StartChooseMain.latitude = location.getLatitude();
                StartChooseMain.longitude = location.getLongitude();
            }
        }
    }

    /**
     * Kind 18: the ObnerixBridge channel of the payment page (ModalWebViewDialog). As on the merch
     * bridge, "close" dismisses the dialog while its WebView is still the one that posted.
     */
    @Override
    public void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        // The kind check comes first because the same class serves many listener roles, and a
        // message delivered to an instance of another kind must not cast owner to a dialog.
        if (kind != 18) {
            return;
        }
        ModalWebViewDialog dialog = (ModalWebViewDialog) owner;
        // view == extra checks identity with the WebView this instance was registered for, and
        // dialog.webView == view ensures the dialog still shows that WebView; a "close" from any
        // other page or replaced view is ignored. dismissAllowingStateLoss also works after the
        // host's state is saved.
        if (view == extra && dialog.webView == view && "close".equals(message.getData())) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
