/*
 * One Volley listener serves two requests of the order-history screen, chosen by mode. In mode 0
 * it parses a page of orders into OrderItem2 objects, appends them to the fragment's orders list
 * and copies the pagination numbers from the array's last element into the fragment. On the first
 * page it then queues the fragment's loadYears() request. In any other mode it parses a list of
 * years into the fragment's years list. All results and flags live in fields of the shared
 * HistoryOrdersFragment. Errors and parse failures are logged and send the fragment back.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrdersResponseHandler implements Response.ErrorListener, Response.Listener {
    /**
     * Picks the onResponse branch: 0 parses an orders page, and any other value parses the years
     * list. onErrorResponse behaves the same in every mode.
     */
    public final int mode;
    public final HistoryOrdersFragment fragment;

    public OrdersResponseHandler(HistoryOrdersFragment historyOrdersFragment, int n) {
        this.mode = n;
        this.fragment = historyOrdersFragment;
    }

    /**
     * Both switch arms log the Volley error under "AppError" and call goBack(), so the mode makes
     * no difference for failures.
     */
    @Override
    public void onErrorResponse(VolleyError requestError) {
        switch (this.mode) {
            case 1: {
                String string = requestError.toString();
                Log.i("AppError", string);
                this.fragment.goBack();
                return;
            }
            default: {
                String string = requestError.toString();
                Log.i("AppError", string);
                this.fragment.goBack();
                return;
            }
        }
    }

    @Override
    public void onResponse(Object object) {
        switch (this.mode) {
            case 0: {
                String response = (String) object;
                Bundle bundle = HistoryOrdersFragment.savedState;
                try {
                    FragmentActivity hostActivity = this.fragment.requireActivity();
                    // When the shared helper reports it has handled the response, the method
                    // returns at once. The loading flag is then left as it was, because the
                    // assignment near the end of the try block is skipped.
                    if (AppUtilsKt.handleApiResponseDefaults(hostActivity, response, 1, this.fragment.isAdded(), 16)) {
                        return;
                    }
                    JSONArray jSONArray = new JSONArray(response);
                    // With zero or one element there are no orders, only the trailing pagination
                    // object at most. The empty state is shown, and the fragment's pagination
                    // fields are left unchanged on this path.
                    if (jSONArray.length() <= 1) {
                        FragmentActivity activity = this.fragment.getActivity();
                        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                        this.fragment.showEmptyState();
                    } else {
                        // The last element carries the pagination headers, the rest are orders
                        int orderCount = jSONArray.length() - 1;
                        // Iterates over every element except the last. For a five-element array,
                        // indexes 0 to 3 become orders and index 4 holds the pagination.
                        for (int i = 0; i < orderCount; i++) {
                            JSONObject order = (JSONObject) jSONArray.get(i);
                            // Passed to OrderItem2 as a fresh empty list; nothing is added to it
                            // here.
                            ArrayList list = new ArrayList<>();
                            JSONArray images = order.optJSONArray("images");
                            ArrayList<OrderImage> orderImages = new ArrayList<>();
                            // Each image entry becomes an OrderImage of kind 0 with no count. A
                            // missing "images" array gives an empty list, to which the extra-count
                            // item below can still be added.
                            if (images != null) {
                                int length = images.length();
                                for (int j = 0; j < length; j++) {
                                    String image = images.get(j).toString();
                                    orderImages.add(new OrderImage(0, (Integer) null, image));
                                }
                            }
                            int moreImages = order.optInt("moreImages", 0);
                            // A non-zero "moreImages" adds one trailing OrderImage of kind -1
                            // carrying the count. For example, moreImages 3 adds (-1, 3, null)
                            // after the image entries.
                            if (moreImages != 0) {
                                Integer moreImagesCount = moreImages;
                                orderImages.add(new OrderImage(-1, moreImagesCount, null));
                            }
                            // Orders are appended, not replaced, so each page adds to the items
                            // from earlier pages. If an exception stops the loop partway, the
                            // orders added before it stay in the list.
                            ArrayList orders = this.fragment.orders;
                            int id = order.optInt("id", 0);
                            String created = AppUtilsKt.optStringOrNull(order, "created");
                            String reserveDate = AppUtilsKt.optStringOrNull(order, "reserveDate");
                            String delivery = AppUtilsKt.optStringOrNull(order, "delivery");
                            String deliveryInfo = AppUtilsKt.optStringOrNull(order, "deliveryInfo");
                            String paymentMethod = AppUtilsKt.optStringOrNull(order, "paymentMethod");
                            double deliveryCost = order.optDouble("deliveryCost", 0.0);
                            int otherDrugstores = order.optInt("otherDrugstores", 0);
                            String statusTitle = AppUtilsKt.optStringOrNull(order, "statusTitle");
                            String statusColor = AppUtilsKt.optStringOrNull(order, "statusColor");
                            double total = order.optDouble("total", 0.0);
                            double oldTotal = order.optDouble("old_total", 0.0);
                            // True only when "isRare" is exactly 1. A missing key reads as 0 and
                            // gives false.
                            boolean isRare = order.optInt("isRare") == 1;
                            AppUtilsKt.optIntOrNull(order, "status");
                            String paymentUrl = AppUtilsKt.optStringOrNull(order, "payment_url");
                            // optLong yields 0 for a missing key, so this boxed value is never
                            // null.
                            Long expiredTime = order.optLong("order_expired_time");
                            String mainStatusTitle = AppUtilsKt.optStringOrNull(order, "mainStatusTitle");
                            String mainStatusColor = AppUtilsKt.optStringOrNull(order, "mainStatusColor");
                            orders.add(new OrderItem2(id, created, reserveDate, delivery, deliveryInfo, paymentMethod,
                                    deliveryCost, otherDrugstores, list, statusTitle, statusColor, moreImages,
                                    orderImages, total, oldTotal, isRare, paymentUrl, expiredTime, mainStatusTitle,
                                    mainStatusColor, 2097152));
                        }
                        // On the first page the order list is shown and the years request is
                        // queued. The fragment's lateinit queue must already be set, otherwise the
                        // Kotlin uninitialized-property exception is thrown and reaches the catch
                        // below. hideLoading is not called on this path.
                        if (this.fragment.isFirstPage) {
                            this.fragment.showOrders();
                            RequestQueue queue = this.fragment.queue;
                            if (queue == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            queue.add(this.fragment.loadYears());
                        } else {
                            // On later pages the adapter must be told that the list it renders has
                            // grown, and the loading indicator is hidden here.
                            this.fragment.showContent();
                            MultiTypeAdapter historyOrdersAdapter = this.fragment.ordersAdapter;
                            if (historyOrdersAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("historyOrdersAdapter");
                                throw null;
                            }
                            historyOrdersAdapter.notifyDataSetChanged();
                            FragmentActivity activity = this.fragment.getActivity();
                            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                            if (mainActivity != null) {
                                mainActivity.hideLoading();
                            }
                        }
                        // This branch is only reached with at least two elements, so the last
                        // element is always present here.
                        if (jSONArray.length() >= 1) {
                            // The last element is turned back into text and reparsed as a
                            // JSONObject holding the X-Pagination-* values.
                            JSONObject pagination = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                            int pageCount;
                            // All four pagination values follow the same rule. A missing key gives
                            // 0, and text that Integer.parseInt rejects is logged and also gives
                            // 0. For example, "5" gives 5, while "abc" or a decimal such as "5.0"
                            // gives 0.
                            if (pagination.has("X-Pagination-Page-Count")) {
                                try {
                                    pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                    pageCount = 0;
                                }
                            } else {
                                pageCount = 0;
                            }
                            this.fragment.pageCount = pageCount;
                            int totalCount;
                            if (pagination.has("X-Pagination-Total-Count")) {
                                try {
                                    totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                    totalCount = 0;
                                }
                            } else {
                                totalCount = 0;
                            }
                            this.fragment.totalCount = totalCount;
                            int currentPage;
                            if (pagination.has("X-Pagination-Current-Page")) {
                                try {
                                    currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                    currentPage = 0;
                                }
                            } else {
                                currentPage = 0;
                            }
                            this.fragment.currentPage = currentPage;
                            int perPage;
                            if (pagination.has("X-Pagination-Per-Page")) {
                                try {
                                    perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                    perPage = 0;
                                }
                            } else {
                                perPage = 0;
                            }
                            this.fragment.perPage = perPage;
                        }
                    }
                    // The loading flag is cleared only on normal completion, after either the
                    // empty state or the appended page.
                    this.fragment.loading = false;
                } catch (Exception exception) {
                    Log.i("AppError", exception.toString());
                    this.fragment.goBack();
                }
                return;
            }
            default: {
                String response = (String) object;
                try {
                    FragmentActivity hostActivity = this.fragment.requireActivity();
                    ArrayList years = this.fragment.years;
                    if (!AppUtilsKt.handleApiResponseDefaults(hostActivity, response, 1, this.fragment.isAdded(), 16)) {
                        JSONArray jSONArray = new JSONArray(response);
                        // A non-empty array first appends 0, then each element parsed as an int.
                        // For example, [2023, 2022] appends 0, 2023 and 2022 to whatever the years
                        // list already holds. An empty array skips showYears() but still hides the
                        // loading indicator.
                        if (jSONArray.length() > 0) {
                            years.add(Integer.valueOf(0));
                            int length = jSONArray.length();
                            for (int n = 0; n < length; n++) {
                                // An element that is not an integer string throws
                                // NumberFormatException, which is caught below. The years appended
                                // before it remain in the list.
                                years.add(Integer.valueOf(Integer.parseInt(jSONArray.get(n).toString())));
                            }
                            this.fragment.showYears();
                        }
                        FragmentActivity activity = this.fragment.getActivity();
                        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                    }
                } catch (Exception exception) {
                    Log.i("AppError", exception.toString());
                    this.fragment.goBack();
                }
                return;
            }
        }
    }
}
