/*
 * Handles the results of Volley requests made for the order screen owned by an OrderFragment, with
 * the kind value choosing the branch in each callback. The string response branch parses a JSON
 * array of orders. It writes each order's header fields into OrderFragment's static fields and
 * into views of fragment.binding, builds one map per ordered product, and hands the OrderItem2
 * list to a vertical RecyclerView adapter. The other response branch reads a JSONObject status
 * and, on success, opens PurchasesHistoryFragment. Every failure path logs under "ShopError" and
 * hides the shared loader from SessionManager before showing an error screen or a toast.
 */
package app.account;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import com.android.volley.VolleyError;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentManager;
import com.android.volley.Response;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.MultiTask;
import app.cart.MultiTypeAdapter;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import unnamed.OrderItem2;
import app.ui.binding.SearchBinding;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;
import com.obnerix.android.R;

/**
 * Implements both Volley listener interfaces, so a single instance can be passed as the success
 * and the error listener of a request. Which work each callback does depends on the kind value
 * fixed at construction.
 */
public final class OrderCallback implements Response.Listener, Response.ErrorListener {
    // Selects which request this callback serves; both callbacks switch on it.
    public final int kind;
    /**
     * Fragment whose binding, context and fragment manager every branch uses; it must be non-null,
     * or the Intrinsics checks in each branch throw.
     */
    public final OrderFragment owner;

    /**
     * Stores the fragment and the branch selector without validating either; an unknown kind falls
     * into the default branch of both callbacks.
     */
    public OrderCallback(OrderFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Error callback. Both branches log the error and stop the loading indicator. Kind 1 then
     * swaps in the default error screen, but only while fragment.isAdded() holds. Every other kind shows
     * a toast, but only when fragment.getContext() is non-null.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        OrderFragment fragment = this.owner;
        switch (this.kind) {
            case 1: {
                String orderId = OrderFragment.orderId;
                // Throws if the owner was constructed as null, before anything is logged or
                // hidden.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Log.i("ShopError", error.toString());
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                if (fragment.isAdded()) {
                    // A fresh OrderFragment is handed to the error screen helper along with the
                    // parent fragment manager; the trailing 12 is passed through unchanged.
                    AppUtilsKt.showErrorFragmentDefault(fragment.getParentFragmentManager(), new OrderFragment(), null, 12);
                }
                return;
            }
            default: {
                String orderId = OrderFragment.orderId;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Log.i("ShopError", error.toString());
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
                }
                return;
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        OrderFragment fragment = this.owner;
        switch (this.kind) {
            case 0: {
                // For kind 0 the payload is cast to String, so this branch expects a string
                // request; any other payload type throws a ClassCastException before the try
                // block.
                String response = (String) o;
                String orderId = OrderFragment.orderId;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // requireActivity throws while the fragment is detached; the catch below then
                    // skips the error screen, because isAdded() is false too.
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNull(response);
                    // When the helper reports an API error for this body, the handler returns at
                    // once, without parsing and without touching the loader here.
                    if (AppUtilsKt.handleApiError(activity, response, 1)) {
                        return;
                    }
                    // Parsing errors, missing required keys and a null binding all throw inside
                    // this try and end in the catch block, so a single bad order aborts the whole
                    // list.
                    JSONArray orders = new JSONArray(response);
                    ArrayList<OrderItem2> list = new ArrayList<>();
                    int length = orders.length();
                    // The header fields are static and overwritten on every pass, so after the
                    // loop they and the header views hold the values of the last order in the
                    // array.
                    for (int i = 0; i < length; i++) {
                        ArrayList items = new ArrayList<>();
                        items.clear();
                        JSONObject order = new JSONObject(orders.get(i).toString());
                        // Absent keys fall back to defaults: "" for name, phone, email, totals and
                        // date, "null" for delivery cost and promocode, and "0" for isRare, which
                        // the view logic below compares against.
                        OrderFragment.customerName = order.has("name") ? order.get("name").toString() : "";
                        OrderFragment.customerPhone = order.has("phone") ? order.get("phone").toString() : "";
                        if (!Intrinsics.areEqual(OrderFragment.customerPhone, "")) {
                            // Ten digits are shown as +7 (XXX) XXX-XX-XX
                            if (OrderFragment.customerPhone.length() == 10) {
                                // Splits the digits at indices 3, 6 and 8, so "9161234567" becomes
                                // "+7 (916) 123-45-67"; a phone of any other length is kept as
                                // received.
                                String code = OrderFragment.customerPhone.substring(0, 3);
                                Intrinsics.checkNotNullExpressionValue(code, "substring(...)");
                                String first = OrderFragment.customerPhone.substring(3, 6);
                                Intrinsics.checkNotNullExpressionValue(first, "substring(...)");
                                String second = OrderFragment.customerPhone.substring(6, 8);
                                Intrinsics.checkNotNullExpressionValue(second, "substring(...)");
                                String third = OrderFragment.customerPhone.substring(8, 10);
                                Intrinsics.checkNotNullExpressionValue(third, "substring(...)");
                                OrderFragment.customerPhone = "+7 (" + code + ") " + first + "-" + second + "-" + third;
                            }
                        }
                        OrderFragment.customerEmail = order.has("email") ? order.get("email").toString() : "";
                        OrderFragment.total = order.has("total") ? order.get("total").toString() : "";
                        OrderFragment.oldTotal = order.has("old_total") ? order.get("old_total").toString() : "";
                        // Delivery cost defaults to the literal string "null", so a missing key
                        // and a JSON null written as "null" are treated the same below.
                        OrderFragment.deliveryCost = order.has("deliveryCost") ? order.get("deliveryCost").toString() : "null";
                        OrderFragment.createdAt = order.has("created") ? order.get("created").toString() : "";
                        OrderFragment.isRare = order.has("isRare") ? order.get("isRare").toString() : "0";
                        OrderFragment.promocode = order.has("promocode") ? order.get("promocode").toString() : "null";

                        // Empty name, phone and email are shown as "-" rather than left blank.
                        SearchBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView nameView = (TextView) binding.topRightSize;
                        nameView.setText(!Intrinsics.areEqual(OrderFragment.customerName, "") ? OrderFragment.customerName : "-");

                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView phoneView = (TextView) binding.bottomLeftSize;
                        phoneView.setText(!Intrinsics.areEqual(OrderFragment.customerPhone, "") ? OrderFragment.customerPhone : "-");

                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView emailView = (TextView) binding.bottomRightCorner;
                        emailView.setText(!Intrinsics.areEqual(OrderFragment.customerEmail, "") ? OrderFragment.customerEmail : "-");

                        // The delivery views are made visible (0 is View.VISIBLE) only for a real
                        // non-zero cost; "null", "0.00" and "0" leave them unchanged.
                        if (!Intrinsics.areEqual(OrderFragment.deliveryCost, "null")) {
                            if (!Intrinsics.areEqual(OrderFragment.deliveryCost, "0.00") && !Intrinsics.areEqual(OrderFragment.deliveryCost, "0")) {
                                binding = fragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((TextView) binding.topRightCorner).setVisibility(0);
                                binding = fragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((TextView) binding.bottomLeftCorner).setVisibility(0);
                                binding = fragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((TextView) binding.bottomLeftCorner).setText(AppUtilsKt.formatPrice(OrderFragment.deliveryCost, true));
                            }
                        }

                        // Any promocode other than the string "null", including an empty one,
                        // makes both promocode views visible and puts the code into topEdge.
                        if (!Intrinsics.areEqual(OrderFragment.promocode, "null")) {
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.bottomRightSize).setVisibility(0);
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.topEdge).setVisibility(0);
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.topEdge).setText(OrderFragment.promocode);
                        }

                        // For any isRare value other than "0", rightEdge and bottomEdge are set to
                        // View.GONE (8) and no total is written.
                        if (!Intrinsics.areEqual(OrderFragment.isRare, "0")) {
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.rightEdge).setVisibility(8);
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.bottomEdge).setVisibility(8);
                        } else if (!Intrinsics.areEqual(OrderFragment.oldTotal, "") && !Intrinsics.areEqual(OrderFragment.oldTotal, "null")) {
                            // Old total struck through and smaller, followed by the current total in colour
                            String oldPrice = AppUtilsKt.formatPrice(OrderFragment.oldTotal, true);
                            // Two spaces separate the prices; for example an old price of length 7
                            // gives strike and size spans over 0..7 and a colour span from 8 to
                            // the end, covering the second space and the new price.
                            String combined = oldPrice + "  " + AppUtilsKt.formatPrice(OrderFragment.total, true);
                            SpannableString text = new SpannableString(combined);
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a
                            // span's edges is not covered by it.
                            text.setSpan(new RelativeSizeSpan(0.85F), 0, oldPrice.length(), 33);
                            text.setSpan(new StrikethroughSpan(), 0, oldPrice.length(), 33);
                            // The colour is resolved through requireContext, which throws while
                            // the fragment is detached and so lands in the catch block.
                            int color = ContextCompat.getColor(fragment.requireContext(), R.color.accent_text);
                            text.setSpan(new ForegroundColorSpan(color), oldPrice.length() + 1, text.length(), 33);
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.bottomEdge).setText(text);
                        } else {
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.bottomEdge).setText(AppUtilsKt.formatPrice(OrderFragment.total, true));
                        }

                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((TextView) binding.topLeftCorner).setText(OrderFragment.createdAt);

                        // Without an orderItems key the order still gets an OrderItem2, but with
                        // an empty item list.
                        if (order.has("orderItems")) {
                            JSONArray orderItems = new JSONArray(order.get("orderItems").toString());
                            int itemCount = orderItems.length();
                            boolean hasKit = false;
                            // One immutable map per product, keyed by the same names as the JSON;
                            // a missing key among the first twelve throws JSONException, while
                            // radius and sphere are optional.
                            for (int j = 0; j < itemCount; j++) {
                                JSONObject item = new JSONObject(orderItems.get(j).toString());
                                // Any item whose discountKitId is not equal to the string "null"
                                // turns on the reordering below; with no such item the list keeps
                                // the JSON order.
                                if (!Intrinsics.areEqual(item.get("discountKitId"), "null")) {
                                    hasKit = true;
                                }
                                Pair productId = new Pair("productId", item.get("productId").toString());
                                Pair productName = new Pair("productName", item.get("productName").toString());
                                Pair firm = new Pair("firm", item.get("firm").toString());
                                Pair imagePath = new Pair("imagePath", item.get("imagePath").toString());
                                Pair price = new Pair("price", item.get("price").toString());
                                Pair oldPrice = new Pair("old_price", item.get("old_price").toString());
                                Pair quantity = new Pair("quantity", item.get("quantity").toString());
                                Pair discountKitId = new Pair("discountKitId", item.get("discountKitId").toString());
                                Pair kitPrice = new Pair("kitPrice", item.get("kitPrice").toString());
                                Pair kitSalePrice = new Pair("kitSalePrice", item.get("kitSalePrice").toString());
                                Pair itemIsRare = new Pair("isRare", item.get("isRare").toString());
                                Pair reserveHidden = new Pair("reserveHidden", item.get("reserveHidden").toString());
                                // The item's position in the JSON array is stored as a string
                                // under "sort" and is used as the second sort key.
                                Pair sort = new Pair("sort", String.valueOf(j));
                                // has() alone would let a JSON null through, so isNull is checked
                                // as well; both cases give "".
                                String radius = item.has("radius") && !item.isNull("radius") ? item.getString("radius") : "";
                                Pair radiusPair = new Pair("radius", radius);
                                String sphere = item.has("sphere") && !item.isNull("sphere") ? item.getString("sphere") : "";
                                items.add(MapsKt.mapOf(productId, productName, firm, imagePath, price, oldPrice, quantity,
                                        discountKitId, kitPrice, kitSalePrice, itemIsRare, reserveHidden, sort,
                                        radiusPair, new Pair("sphere", sphere)));
                            }
                            // Group kit items together, keeping the original order inside each group
                            if (hasKit) {
                                // compareBy applies the selectors in array order, so maps are
                                // ordered by the discount-kit key and ties are broken by the sort
                                // key; the sorted copy replaces items.
                                Function1[] selectors = {SortKeySelector.byDiscountKit, SortKeySelector.bySort};
                                items = (ArrayList) CollectionsKt.toMutableList((Collection) CollectionsKt.sortedWith(items, ComparisonsKt.compareBy(selectors)));
                            }
                        }

                        // getString throws when any of these six keys is absent, which sends the
                        // whole response to the catch block.
                        String status = order.getString("status");
                        String rating = order.getString("rating");
                        String drugstoreId = order.getString("drugstoreId");
                        Intrinsics.checkNotNullExpressionValue(drugstoreId, "getString(...)");
                        String drugstoreAddress = order.getString("drugstoreAddress");
                        Intrinsics.checkNotNullExpressionValue(drugstoreAddress, "getString(...)");
                        String drugstoreWorking = order.getString("drugstoreWorking");
                        Intrinsics.checkNotNullExpressionValue(drugstoreWorking, "getString(...)");
                        String drugstorePhones = order.getString("drugstorePhones");
                        Intrinsics.checkNotNullExpressionValue(drugstorePhones, "getString(...)");
                        list.add(new OrderItem2(status, rating, drugstoreId, drugstoreAddress, drugstoreWorking,
                                drugstorePhones, items));
                    }

                    // One adapter is built for the whole list after the loop, so the RecyclerView
                    // shows every order parsed from the response at once.
                    MultiTask listener = new MultiTask(8, fragment);
                    Context context = fragment.requireContext();
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    MultiTypeAdapter adapter = new MultiTypeAdapter(list, listener, context, fragmentManager);
                    SearchBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerView = (RecyclerView) binding.topLeftSize;
                    fragment.requireContext();
                    // The layout manager is vertical and not reversed, so the first OrderItem2
                    // appears at the top.
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false));
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RecyclerView) binding.topLeftSize).setAdapter(adapter);
                    String searchText = MainActivity.currentSection;
                    // The loader is hidden only after the adapter is attached, so it stays up
                    // while the list is being built.
                    SessionManager.getLoader().hide();
                    return;
                } catch (Exception exception) {
                    Log.i("ShopError", exception.toString());
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (fragment.isAdded()) {
                        AppUtilsKt.showErrorFragmentDefault(fragment.getParentFragmentManager(), new OrderFragment(), null, 12);
                    }
                }
                return;
            }
            default: {
                // Every kind other than 0 expects a JSONObject body, as a JsonObjectRequest
                // delivers; another type throws a ClassCastException outside the try.
                JSONObject jsonObject = (JSONObject) o;
                String orderId = OrderFragment.orderId;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNull(jsonObject);
                    // Here the API error helper gets the JSONObject and 0 as its third argument;
                    // when it reports an error, nothing else happens in this branch.
                    if (!AppUtilsKt.handleApiError(activity, jsonObject, 0)) {
                        // Only a JSON boolean true counts as success; a string "true" or the
                        // number 1 takes the failure toast.
                        if (Intrinsics.areEqual(jsonObject.get("status"), Boolean.TRUE)) {
                            Toast.makeText(fragment.requireContext(),
                                    "\u0412\u0430\u0448 \u0437\u0430\u043a\u0430\u0437 " + OrderFragment.orderId
                                    + " \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u043e\u0442\u043c\u0435\u043d\u0435\u043d",
                                    1).show();
                            // On success the content_wrapper container gets a new
                            // PurchasesHistoryFragment; 4097 is
                            // FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
                            FragmentManager fragmentManager = fragment.getParentFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.setTransition(4097);
                            transaction.replace(R.id.content_wrapper, new PurchasesHistoryFragment(), null);
                            // Recording the transaction under "AccountRegion" lets back navigation
                            // return to the order screen.
                            transaction.addToBackStack("AccountRegion");
                            transaction.commit();
                        } else {
                            // On a non-true status the loader is hidden before the failure toast,
                            // and the user stays on the order screen.
                            String searchText = MainActivity.currentSection;
                            SessionManager.getLoader().hide();
                            Toast.makeText(fragment.requireContext(),
                                    "\u041f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043e\u0442\u043c\u0435\u043d\u0435 \u0437\u0430\u043a\u0430\u0437\u0430",
                                    1).show();
                        }
                    }
                } catch (Exception exception) {
                    // A malformed cancellation response is treated like a network error for this
                    // kind: log, stop loading, then toast only while fragment.getContext() is non-null.
                    Log.i("ShopError", exception.toString());
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (fragment.getContext() != null) {
                        Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
                    }
                }
                return;
            }
        }
    }
}
