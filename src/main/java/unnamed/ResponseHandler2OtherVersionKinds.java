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
 * Kinds of ResponseHandler2 that nothing in this version creates: they name CartFragment4 members
 * (shouldIgnoreErrors, isCartChanged, applyCartResponse, cartListSectionAdapter, loadCart, ...),
 * CartBinding views, CartListAdapter, CartCallbacks and ComponentDispatcher of another version of
 * the app. Moved verbatim out of ResponseHandler2; left out of the build (README).
 */
final class ResponseHandler2OtherVersionKinds {
    void kind0() {
        switch (kind) {
            case 0: {
                // Cart response handler.
                CartFragment4 cartFragment = (CartFragment4) target;
                ArrayList fittingItems = (ArrayList) payload;
                String response2 = (String) response;
                String cartTag = CartFragment4.TAG;
                try {
                    MainActivity mainActivity = null;
                    // The loading indicator is hidden first, whatever the response holds. A null
                    // host, or a host that is not a MainActivity, fails the instanceof check and
                    // is skipped.
                    FragmentActivity hostActivity = cartFragment.getHostActivity();
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    }
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    FragmentActivity currentActivity2 = cartFragment.getActivity();
                    response2.getClass();
                    // The body is parsed only when the defaults helper leaves the response alone
                    // and the cart still matches fittingItems. Otherwise the response is dropped
                    // without any UI update.
                    if (!AppUtils.handleApiResponseDefaults$default(currentActivity2, response2, 1, cartFragment.shouldIgnoreErrors(), 16) && !cartFragment.isCartChanged(fittingItems)) {
                        // Text that is not a JSON array makes this constructor throw, which lands
                        // in the catch and shows the request error toast.
                        JSONArray jsonArray = new JSONArray(response2);
                        // An empty array resets search and order state and puts a fresh
                        // CartFragment in place. This instance still continues below with
                        // applyCartResponse.
                        if (jsonArray.length() == 0) {
                            if (AppUtils.hasDeliveryAddress(cartFragment.getContext())) {
                                RequestQueue requestQueue = cartFragment.queue;
                                // A null queue is reported as an uninitialized property. The throw
                                // after it ends this path either way; the same pattern guards
                                // cartList, cartListSection and the adapter below.
                                if (requestQueue == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                                    throw null;
                                }
                                String streetKladrId = PrefsHelper.getPreferences(cartFragment.getContext()).getString("street_kladr_id", null);
                                String url1 = "https://api.pharmacy.example/v2/delivery/warning-message?kladrId="
                                        + streetKladrId + "&token="
                                        + AppUtils.getTokenId(cartFragment.getActivity());
                                JSONObject object1 = new JSONObject();
                                PromoResponseHandler responseHandler = new PromoResponseHandler(cartFragment, 12);
                                ComponentDispatcher errorListener = new ComponentDispatcher(20);
                                Request request1 = new JsonPostRequest(0, url1, object1, responseHandler, errorListener);
                                boolean debug = AppConstants.debug;
                                request1.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
                                // The "cart" tag groups this warning request with the other cart
                                // calls on the queue.
                                request1.setTag("cart");
                                requestQueue.add(request1);
                            }
                            AppUtils.resetSearchState();
                            AppUtils.clearOrderPrefs(cartFragment.getContext());
                            FragmentManager fragmentManager = cartFragment.getFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.setTransition(4097);
                            transaction.replace(R.id.content_wrapper, new CartFragment4(), null);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } else {
                            CartBinding cartBinding = cartFragment.binding;
                            cartBinding.getClass();
                            cartBinding.emptyView.setVisibility(View.VISIBLE);
                        }
                        cartFragment.applyCartResponse(jsonArray, flag);
                        // When popular products were loaded or a reload is pending, the cart is
                        // requested again right away and the screen update below is skipped.
                        // isPopularLoaded is cleared first, so the next response does not reload
                        // again for that reason.
                        if (CartFragment4.isPopularLoaded || cartFragment.isPendingReload) {
                            CartFragment4.isPopularLoaded = false;
                            cartFragment.isCartRequestPending = false;
                            cartFragment.loadCart(true);
                            return;
                        } else {
                            ArrayList arrayList1 = cartFragment.cartList;
                            if (arrayList1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            } else {
                                // The list may be empty after applying the response even though
                                // the array was not. The same reset as for an empty response is
                                // done, and the update below still runs on this instance.
                                if (arrayList1.isEmpty()) {
                                    AppUtils.resetSearchState();
                                    AppUtils.clearOrderPrefs(cartFragment.getContext());
                                    FragmentManager fragmentManager = cartFragment.getFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    transaction.setTransition(4097);
                                    transaction.replace(R.id.content_wrapper, new CartFragment4(), null);
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                }

                                // Static flag shared by every CartFragment. It is set before the
                                // grouped sections are built and shown.
                                CartFragment4.presentStatusesLoaded = true;
                                ArrayList listCopy = cartFragment.cartList;
                                if (listCopy == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                    throw null;
                                }
                                // The grouped sections are stored on the fragment. The adapter
                                // later receives its own copy, so later changes to cartListSection
                                // do not alter the rows it shows.
                                ArrayList grouped = CartFragment4.groupByDrugstore(listCopy);
                                cartFragment.cartListSection = grouped;

                                cartFragment.attachPresentStatuses(grouped);
                                final CartBinding cartBinding = cartFragment.binding;
                                cartBinding.getClass();
                                cartBinding.cartListView.refresh();
                                CartCallbacks sectionAdapter = cartFragment.cartListSectionAdapter;
                                if (sectionAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("cartListSectionAdapter");
                                    throw null;
                                }
                                ArrayList sections = cartFragment.cartListSection;
                                if (sections == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("cartListSection");
                                    throw null;
                                }
                                sectionAdapter.items = new ArrayList<>(sections);
                                sectionAdapter.refresh();
                                // Clearing focus and hiding the keyboard ends any in-progress
                                // quantity edit. CartListAdapter.editing is reset to match. The
                                // "input_method" service is the platform InputMethodManager, which
                                // makes the cast valid.
                                Window window = cartFragment.getActivity().getWindow();
                                View decorView = window.getDecorView();
                                View rootView = decorView.getRootView();
                                rootView.clearFocus();
                                Object systemService = cartFragment.getActivity().getSystemService("input_method");
                                systemService.getClass();
                                View cartView = cartFragment.getCartView();
                                ((InputMethodManager) systemService).hideSoftInputFromWindow(cartView.getWindowToken(), 0);
                                CartListAdapter.editing = false;
                                cartBinding.getClass();
                                cartBinding.contentView.setVisibility(View.VISIBLE);
                                ArrayList snapshotList = cartFragment.cartList;
                                if (snapshotList == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                    throw null;
                                }
                                // This static shares the same list object as cartList rather than
                                // a copy, so later changes to cartList show through it.
                                CartFragment4.cartListPopulated = snapshotList;
                                // The pending flag is cleared only after the list is on screen.
                                // The follow-up loads then start in this order.
                                cartFragment.isCartRequestPending = false;
                                cartFragment.showPromoMessage(cartFragment.hasRecepturedItems);
                                cartFragment.loadGroupSale();
                                cartFragment.loadPromoPoints();
                                cartFragment.requestFarmlotoInfo();
                                cartFragment.loadPopularProducts();
                                cartFragment.loadRecommendations();
                                cartFragment.loadGiftInfo();
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any failure while parsing or updating the screen hides loading and clears
                    // the pending flag. A toast is shown only while a host activity is attached,
                    // because it needs a context.
                    FragmentActivity hostActivity = cartFragment.getHostActivity();
                    MainActivity mainActivity = null;
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    }
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    cartFragment.isCartRequestPending = false;
                    if (cartFragment.getHostActivity() != null) {
                        Toast.makeText(cartFragment.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                    }
                    String str = "Request error: " + ex;
                    Log.e("AppError2", str);
                }
                return;
            }
        }
    }
}
