package unnamed;

import kotlin.jvm.internal.Intrinsics;
import app.model.Product;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import app.catalog.CartFragment4;
import kotlin.text.StringsKt;
import java.util.List;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Kinds of ResponseDispatcher that nothing in this version creates: they name
 * FavoriteProductsFragment.favoriteProductsAdapter (kind 13; the fragment holds its list adapter as
 * adapter), AccountFragment.updateProfileText and MainActivity.refreshContent (kind 15, a profile
 * text loaded for the token; this version's MainActivity sends its token request, the igroteka
 * banner, to BannerCallback), HideFragment and PromocodeActivatedFragment (kind 22), and
 * CatalogFragment3 and DrugstoreSortFilterBinding.swipeRefresh (onRefresh: no ResponseDispatcher
 * is set as a refresh listener), and CartFragment4's hasCartChanged, applyCartResponse,
 * attachPresentStatuses, cartListSectionAdapter (CartSectionAdapter), hasInStockItems,
 * hasChangedItems, submitOrder, isCartRequestPending, reloadCart and binding.cartRecycler/rootView
 * (kind 1, the cart check before an order; created only by CartActionClickListener kind 1, which
 * nothing creates: PromoResponseHandler makes its kinds 2 and 4) and CartFragment4.openGiftChooser
 * (kind 2, the gift choice for a cart row; created only by unnamed.CartItemClickListener, which
 * nothing constructs: CartAdapter uses app.cart.CartItemClickListener) of another version of the app.
 * Moved verbatim out of ResponseDispatcher (their onResponse cases and the handlers that only they
 * call); left out of the build (README).
 */
final class ResponseDispatcherOtherVersionKinds {

    void kind13() {
        switch (13) {
            case 13:
                handleFavoriteRemoved(response);
                return;
        }
    }

    void kind22() {
        switch (22) {
            case 22:
                handlePromocodeResult(response);
                return;
        }
    }

    /**
     * Kind 13. Removes the first product whose id equals extra and refreshes the list. A false
     * status or any exception shows the fragment error instead.
     */
    private void handleFavoriteRemoved(Object response) {
        FavoriteProductsFragment fragment = (FavoriteProductsFragment) owner;
        String productId = (String) extra;
        JSONObject messageObject = (JSONObject) response;
        try {
            FragmentActivity hostActivity = fragment.requireActivity();
            ArrayList products = fragment.products;
            boolean added = fragment.isAdded();
            // index counts the non-matching items, so it ends at the position of the first match,
            // or -1 when none matches. Later duplicates stay in the list.
            int index = 0;
            if (!AppUtils.handleApiResponseDefaults(hostActivity, messageObject, 0, added, 16)) {
                if (messageObject.optBoolean("status")) {
                    FragmentActivity currentActivity = fragment.getActivity();
                    MainActivity mainActivity;
                    if (currentActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) currentActivity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    int size = products.size();
                    int i = 0;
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
                    if (index != -1) {
                        products.remove(index);
                        RecyclerAdapter adapter = fragment.favoriteProductsAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("favoriteProductsAdapter");
                            // If throwUninitialized returns, throw null still ends this path, so
                            // code below only sees a non-null adapter.
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                    }
                    ProductListAdapter listAdapter = fragment.favoriteProductsAdapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favoriteProductsAdapter");
                        throw null;
                    }
                    // Emptiness is judged from the adapter's items. The success toast appears even
                    // when no product matched.
                    if (listAdapter.items.isEmpty()) {
                        fragment.showEmptyState();
                    }
                    Toast.makeText(fragment.getContext(), "Товар удален из избранных", 1).show();
                    return;
                }
                fragment.showError();
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            Bundle savedState = FavoriteProductsFragment.savedState;
            fragment.showError();
        }
    }


    /**
     * Kind 22. status is read with getBoolean, so a reply without it goes to the catch. The catch
     * hides loading and shows the error toast if the fragment is added.
     */
    private void handlePromocodeResult(Object response) {
        HideFragment fragment = (HideFragment) owner;
        String activationKey = (String) extra;
        JSONObject productsJSON1 = (JSONObject) response;
        MainActivity mainActivity = null;
        try {
            if (!AppUtils.handleApiResponseDefaults(fragment.requireActivity(), productsJSON1, 0, fragment.isAdded(), 16)) {
                if (productsJSON1.getBoolean("status")) {
                    Toast.makeText(
                            fragment.requireContext(),
                            "Промокод успешно активирован",
                            1
                    ).show();
                    // The result screen gets title, message and code through static fields, set
                    // before the fragment is created and committed. A missing title or message
                    // becomes "".
                    String title = productsJSON1.optString("title", "");
                    PromocodeActivatedFragment.title = title;
                    String message = productsJSON1.optString("message", "");
                    PromocodeActivatedFragment.message = message;
                    PromocodeActivatedFragment.promocode = activationKey;
                    // This uses the parent fragment manager, unlike the order handler, which uses
                    // the activity's.
                    FragmentManager manager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(R.id.content_wrapper, new PromocodeActivatedFragment(), null);
                    transaction.addToBackStack("PromocodeActivatedFragment");
                    transaction.commit();
                } else {
                    String optString = "Не удалось активировать промокод";
                    // The server message replaces the default only when it is non-empty and not
                    // the text "null".
                    if (productsJSON1.has("message")) {
                        String optStringMessage = productsJSON1.optString("message", "");
                        if (!Intrinsics.areEqual(optStringMessage, "") && !Intrinsics.areEqual(optStringMessage, "null")) {
                            optString = optStringMessage;
                        }
                    }
                    fragment.showPromocodeError(optString, true);
                }
                FragmentActivity hostActivity = fragment.getActivity();
                MainActivity currentActivity;
                if (hostActivity instanceof MainActivity) {
                    currentActivity = (MainActivity) hostActivity;
                } else {
                    currentActivity = null;
                }
                if (currentActivity != null) {
                    currentActivity.hideLoading();
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            FragmentActivity hostActivity = fragment.getActivity();
            if (hostActivity instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity;
            }
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
            if (fragment.isAdded()) {
                Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
            }
        }
    }

    void kind15() {
        switch (15) {
            case 15:
                handleTextUpdate(response);
                return;
        }
    }

    private void handleTextUpdate(Object response) {
        String tokenId = (String) owner;
        MainActivity mainActivity = (MainActivity) extra;
        JSONObject messageObject = (JSONObject) response;
        String currentSection = MainActivity.currentSection;
        try {
            // owner holds the token id the request was sent with. The reply is applied only while
            // that id still equals the current one and the user is authorized. A mismatch, or a
            // reply the defaults helper has already handled, resets profile state instead.
            if (Intrinsics.areEqual(tokenId, AppUtils.getTokenId(mainActivity)) && AppUtils.isAuthorized(mainActivity)) {
                int i = 0;
                if (!AppUtils.handleApiResponseDefaults(mainActivity, messageObject, 0, false, 24)) {
                    boolean initialized = AppConstants.isInitialized;
                    String text = AppUtils.optStringOrNull(messageObject, "text");
                    AppConstants.profileText = text != null ? StringsKt.trim((CharSequence) text).toString() : null;
                    // The assignment stores status in profileTextEnabled and tests it in one step.
                    // A false or missing status also clears profileTextData, while profileText
                    // keeps the new trimmed text, or null.
                    if (!(AppConstants.profileTextEnabled = messageObject.optBoolean("status"))) {
                        AppConstants.profileTextData = null;
                    }
                    List fragments = mainActivity.getSupportFragmentManager().getFragments();
                    Iterable iterable = (Iterable) fragments;
                    ArrayList accountFragments = new ArrayList<>();
                    for (Object item : iterable) {
                        if (item instanceof AccountFragment) {
                            accountFragments.add(item);
                        }
                    }
                    int size = accountFragments.size();
                    while (i < size) {
                        Object item = accountFragments.get(i);
                        i++;
                        ((AccountFragment) item).updateProfileText();
                    }
                    return;
                }
            }
            MainActivity.resetProfileState();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            MainActivity.resetProfileState();
        } finally {
            // Runs on every path: after the AccountFragments are updated, after a reset and after
            // the catch. A ClassCastException from the casts above the try is thrown before the
            // try, so this does not run.
            mainActivity.refreshContent();
        }
    }

    @Override
    public void onRefresh() {
        CatalogFragment3 fragment = (CatalogFragment3) owner;
        // The catalog is reloaded first. When binding is null only the reload happens and the
        // refresh indicator is not touched.
        CatalogFragment3.reloadCatalog((FragmentManager) extra);
        DrugstoreSortFilterBinding binding = fragment.binding;
        if (binding != null) {
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        }
    }

    void kind1() {
        switch (1) {
            case 1: {
                CartFragment4 fragment = (CartFragment4) owner;
                ArrayList cartItems = (ArrayList) extra;
                String body = (String) response;
                String promoCode = CartFragment4.promoCode;
                try {
                    // The reply is dropped when the cart differs from the snapshot in extra, taken
                    // when the request was sent, so an out-of-date check cannot submit an order. A
                    // dropped reply leaves the loading indicator as it is.
                    if (!AppUtils.handleApiResponseDefaults(fragment.requireActivity(), body, 1, fragment.isAdded(), 16)
                            && !fragment.hasCartChanged(cartItems)) {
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
                        fragment.applyCartResponse(new JSONArray(body), true);
                        // With neither flag set, the regrouped cart decides the outcome: the order
                        // is submitted only when something is in stock and no item changed.
                        // Otherwise the no-stock toast takes priority over the price toast, and
                        // DelayedAction 3 is posted 100 ms later.
                        if (!CartFragment4.isPopularLoaded && !CartFragment4.isGroupSaleLoaded) {
                            ArrayList cartList = fragment.cartList;
                            if (cartList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            // The groupCartItems result is stored in cartListSection and passed to
                            // attachPresentStatuses in the same expression.
                            fragment.attachPresentStatuses(fragment.cartListSection = CartFragment4.groupByDrugstore(cartList));
                            fragment.binding.cartRecycler.r0();
                            CartSectionAdapter sectionAdapter = fragment.cartListSectionAdapter;
                            if (sectionAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartListSectionAdapter");
                                throw null;
                            }
                            ArrayList cartListSection = fragment.cartListSection;
                            if (cartListSection == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartListSection");
                                throw null;
                            }
                            // This is a copy, so later changes to fragment.cartListSection do not
                            // reach the adapter until it is assigned again.
                            sectionAdapter.items = new ArrayList<>(cartListSection);
                            sectionAdapter.notifyDataSetChanged();
                            boolean inStock = fragment.hasInStockItems;
                            if (inStock && !fragment.hasChangedItems) {
                                fragment.submitOrder();
                            } else {
                                if (!inStock) {
                                    Toast.makeText(fragment.getContext(),
                                            "Товаров нет в наличии. Добавьте хотя бы один товар в корзину",
                                            1).show();
                                } else if (fragment.hasChangedItems) {
                                    Toast.makeText(fragment.getContext(),
                                            "Изменилась цена одного или нескольких товаров в корзине",
                                            1).show();
                                }
                                fragment.binding.rootView.postDelayed(new DelayedAction(fragment, 3), 100L);
                            }
                        } else {
                            // One of the flags was set, so the order is not submitted.
                            // isPopularLoaded and the pending flag are cleared, DelayedAction 2 is
                            // posted after 100 ms and the cart is reloaded.
                            CartFragment4.isPopularLoaded = false;
                            fragment.isCartRequestPending = false;
                            Toast.makeText(fragment.getContext(),
                                    "Изменилось количество одного или нескольких товаров в корзине",
                                    1).show();
                            fragment.binding.rootView.postDelayed(new DelayedAction(fragment, 2), 100L);
                            fragment.reloadCart(true);
                        }
                    }
                } catch (Exception e) {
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
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                    }
                    Log.e("AppError4", "Request error: " + e);
                }
                return;
            }
        }
    }

    void kind2() {
        switch (2) {
            case 2:
                handleGiftResponse(response);
                return;
        }
    }

    /**
     * Kind 2. body is a JSON array and only its first element is read. A true result from
     * handleApiResponseDefaults ends handling without hiding loading. Any exception hides loading
     * and shows the error toast while the fragment still has an activity.
     */
    private void handleGiftResponse(Object response) {
        CartFragment4 fragment = (CartFragment4) owner;
        Order order = (Order) extra;
        String body = (String) response;
        String promoCode = CartFragment4.promoCode;
        try {
            if (!AppUtils.handleApiResponseDefaults(fragment.requireActivity(), body, 1, fragment.isAdded(), 16)) {
                JSONArray jSONArray = new JSONArray(body);
                ArrayList gifts = new ArrayList<>();
                // The gift id defaults to the order's warehouseId and is replaced by giftId when
                // the reply has a non-null one.
                Integer giftId = order.warehouseId;
                String modalGiftTitle;
                String giftPriceString;
                String modalGiftMessage1;
                String modalGiftMessage2;
                String giftBanner;
                if (jSONArray.length() != 0) {
                    JSONObject mainObject = jSONArray.getJSONObject(0);
                    Integer foundGiftId = AppUtils.optIntOrNull(mainObject, "giftId");
                    if (foundGiftId != null) {
                        giftId = foundGiftId;
                    }
                    giftBanner = AppUtils.optStringOrNull(mainObject, "giftBanner");
                    // Checking has plus isNull keeps a JSON null from becoming the text "null";
                    // missing or null fields become "".
                    if (mainObject.has("modalGiftTitle") && !mainObject.isNull("modalGiftTitle")) {
                        modalGiftTitle = mainObject.getString("modalGiftTitle");
                    } else {
                        modalGiftTitle = "";
                    }
                    if (mainObject.has("modalGiftMessage1") && !mainObject.isNull("modalGiftMessage1")) {
                        modalGiftMessage1 = mainObject.getString("modalGiftMessage1");
                    } else {
                        modalGiftMessage1 = "";
                    }
                    if (mainObject.has("modalGiftMessage2") && !mainObject.isNull("modalGiftMessage2")) {
                        modalGiftMessage2 = mainObject.getString("modalGiftMessage2");
                    } else {
                        modalGiftMessage2 = "";
                    }
                    if (mainObject.has("giftPriceString") && !mainObject.isNull("giftPriceString")) {
                        giftPriceString = mainObject.getString("giftPriceString");
                    } else {
                        giftPriceString = "";
                    }
                    if (mainObject.has("giftProducts")) {
                        JSONArray giftProductsArray = mainObject.getJSONArray("giftProducts");
                        int length = giftProductsArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject giftObject = giftProductsArray.getJSONObject(i);
                            // drugstoreId, drugstoreAddress, productId, productName, productFirm,
                            // productImagePath, maxQuantity and isRecepture are required, so a
                            // missing one sends the whole reply to the catch. isNull is also true
                            // for a missing key, so salePrice, label, labelColor and number become
                            // null then. price defaults to 0.0.
                            gifts.add(new GiftItem(giftObject.getInt("drugstoreId"),
                                    Objects.requireNonNull(giftObject.getString("drugstoreAddress")),
                                    giftObject.getInt("productId"),
                                    Objects.requireNonNull(giftObject.getString("productName")),
                                    giftObject.getString("productFirm"), giftObject.getString("productImagePath"),
                                    giftObject.optDouble("price", 0.0),
                                    !giftObject.isNull("salePrice")
                                    ? Double.valueOf(giftObject.getDouble("salePrice")) : null,
                                    giftObject.getInt("maxQuantity"),
                                    !giftObject.isNull("label") ? giftObject.getString("label") : null,
                                    !giftObject.isNull("labelColor") ? giftObject.getString("labelColor") : null,
                                    !giftObject.isNull("number") ? Integer.valueOf(giftObject.getInt("number")) : null,
                                    giftObject.getBoolean("isRecepture"),
                                    giftObject.optBoolean("yandexExpressDelivery"),
                                    Objects.requireNonNull(giftObject.optString("stockSource", "obnerix")),
                                    AppUtils.optStringOrNull(giftObject, "pickupDate"),
                                    AppUtils.optStringOrNull(giftObject, "pickupDateText")));
                        }
                    }
                } else {
                    modalGiftTitle = "";
                    modalGiftMessage1 = "";
                    modalGiftMessage2 = "";
                    giftPriceString = "";
                    giftBanner = null;
                }

                // A banner counts only when it is non-null, not blank and not the literal text
                // "null".
                boolean hasGiftBanner = giftBanner != null && !StringsKt.isBlank(giftBanner) && !giftBanner.equals("null");

                // The not-available toast appears only when there are no gift items and either the
                // banner or the gift id is missing. A usable banner with a gift id opens the
                // chooser even when the list is empty.
                if (gifts.isEmpty() && (!hasGiftBanner || giftId == null)) {
                    Toast.makeText(
                            fragment.requireContext(),
                            "Извините, в данный момент товары по акции не доступны",
                            1
                    ).show();
                } else {
                    // A parcelType of "null" or "" becomes 0.0. Any other text must parse as a
                    // double or the catch shows the error toast.
                    CartItem cartItem = new CartItem(order.orderId, order.userId, order.customerName, order.deliveryAddress, order.region, order.totalPrice,
                            !Intrinsics.areEqual(order.parcelType, "null") && !Intrinsics.areEqual(order.parcelType, "") ? Double.parseDouble(order.parcelType) : 0.0,
                            order.itemCount, order.pickupPoint != null, "", false, false, order.shopId, order.city, order.street, order.apartment,
                            order.entrance, order.floor, order.intercom, order.shopName, order.quantity, null, false, "obnerix",
                            null, null, null, null);
                    fragment.openGiftChooser(
                            giftId,
                            giftBanner,
                            order.comment,
                            cartItem,
                            gifts,
                            modalGiftTitle,
                            modalGiftMessage1,
                            modalGiftMessage2,
                            giftPriceString
                    );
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
            }
        } catch (Exception e) {
            Log.i("AppError29", e.toString());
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
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
            }
        }
    }
}
