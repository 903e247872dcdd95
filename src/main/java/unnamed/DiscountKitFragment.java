/*
 * Shows one discount kit. onCreateView inflates the kit layout and gathers its required child
 * views into a FragmentKitBinding. onViewCreated sets up the host MainActivity (loader, Catalog
 * tab, toolbar) and sends a Volley request for the kit named by the static kitId, with results
 * going to KitResponseListener instances built from this fragment and a mode number. Every request
 * carries the tag "DiscountKit", which onResume uses to cancel pending ones. kitId must be set
 * before the view is created, and queue is only set once onViewCreated has run.
 */
package unnamed;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;


import app.callbacks2.QueueProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public final class DiscountKitFragment extends BaseFragment {
    /**
     * Shared by every instance and read only in onViewCreated, so callers set it before the view
     * is created; the last value written wins.
     */
    public static int kitId;
    /**
     * Assigned in onCreateView once every required view is found and cleared in onDestroyView, so
     * it is null outside the view's lifetime.
     */
    public FragmentKitBinding binding;
    /**
     * Set in onViewCreated from QueueProvider; until then it is null, which is why onResume checks
     * it before cancelling.
     */
    public RequestQueue queue;
    public KitProductsAdapter productsAdapter;
    public KitDeliveryAdapter deliveryAdapter;
    /**
     * Lives as long as the fragment instance and is emptied at the start of each load in
     * onViewCreated.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Looks up each required child by ID in a fixed order, with one nested null check per view,
     * and builds the binding only when all of them are present.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        // Dereferencing inflater makes a null argument fail here with NullPointerException instead
        // of inside inflate.
        inflater.getClass();
        View view = inflater.inflate(R.layout.fragment_kit, group, false);
        // i always holds the ID being looked up, so the error message names the view that failed;
        // for example, a layout without kit_price leaves i equal to R.id.kit_price.
        int i = R.id.kit_add_button;
        Button addButton = (Button) ViewBindings.findChildViewById(view, R.id.kit_add_button);
        if (addButton != null) {
            i = R.id.kit_delivery_products;
            RecyclerView deliveryProducts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.kit_delivery_products);
            if (deliveryProducts != null) {
                i = R.id.kit_discount_label;
                TextView discountLabel = (TextView) ViewBindings.findChildViewById(view, R.id.kit_discount_label);
                if (discountLabel != null) {
                    i = R.id.kit_empty_subtitle;
                    TextView emptySubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.kit_empty_subtitle);
                    if (emptySubtitle != null) {
                        i = R.id.kit_empty_title;
                        TextView emptyTitle = (TextView) ViewBindings.findChildViewById(view, R.id.kit_empty_title);
                        if (emptyTitle != null) {
                            i = R.id.kit_label_1;
                            TextView label1 = (TextView) ViewBindings.findChildViewById(view, R.id.kit_label_1);
                            if (label1 != null) {
                                i = R.id.kit_label_2;
                                TextView label2 = (TextView) ViewBindings.findChildViewById(view, R.id.kit_label_2);
                                if (label2 != null) {
                                    i = R.id.kit_label_prices_wrapper;
                                    LinearLayoutCompat labelPricesWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                            R.id.kit_label_prices_wrapper);
                                    if (labelPricesWrapper != null) {
                                        i = R.id.kit_labels_wrapper;
                                        FlexboxLayout labelsWrapper = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.kit_labels_wrapper);
                                        if (labelsWrapper != null) {
                                            i = R.id.kit_pickup_warning;
                                            LinearLayoutCompat pickupWarning = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                    R.id.kit_pickup_warning);
                                            if (pickupWarning != null) {
                                                i = R.id.kit_price;
                                                TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.kit_price);
                                                if (price != null) {
                                                    i = R.id.kit_prices_wrapper;
                                                    LinearLayoutCompat pricesWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                            R.id.kit_prices_wrapper);
                                                    if (pricesWrapper != null) {
                                                        i = R.id.kit_products;
                                                        RecyclerView products = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                R.id.kit_products);
                                                        if (products != null) {
                                                            i = R.id.kit_sale_price;
                                                            TextView salePrice = (TextView) ViewBindings.findChildViewById(view, R.id.kit_sale_price);
                                                            if (salePrice != null) {
                                                                i = R.id.kit_title;
                                                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.kit_title);
                                                                if (title != null) {
                                                                    i = R.id.kit_warning;
                                                                    TextView warning = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.kit_warning);
                                                                    if (warning != null) {
                                                                        i = R.id.kit_wrapper;
                                                                        NestedScrollView wrapper = (NestedScrollView) ViewBindings.findChildViewById(view,
                                                                                R.id.kit_wrapper);
                                                                        if (wrapper != null) {
                                                                            i = R.id.kit_wrapper_empty;
                                                                            NestedScrollView wrapperEmpty = (NestedScrollView) ViewBindings.findChildViewById(view,
                                                                                    R.id.kit_wrapper_empty);
                                                                            if (wrapperEmpty != null) {
                                                                                i = R.id.product_warning_price;
                                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.product_warning_price) != null) {
                                                                                    LinearLayoutCompat root;
                                                                                    // The inflated root must itself be a
                                                                                    // LinearLayoutCompat; any other root type throws
                                                                                    // ClassCastException at this cast.
                                                                                    binding = new FragmentKitBinding(root = (LinearLayoutCompat) view,
                                                                                            addButton, deliveryProducts, discountLabel, emptySubtitle, emptyTitle,
                                                                                            label1, label2, labelPricesWrapper, labelsWrapper, pickupWarning,
                                                                                            price, pricesWrapper, products, salePrice, title,
                                                                                            warning, wrapper, wrapperEmpty);
                                                                                    root.getClass();
                                                                                    return root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of i goes into the message
        // and the method then returns null.
        l63.k("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Drops the binding so the fragment keeps no reference to views being destroyed; code that
     * reads binding after this sees null.
     */
    @Override
    public final void onDestroyView() {
        setCalled(true);
        binding = null;
    }

    /**
     * Hides the host's loader and cancels every pending request tagged DiscountKit, including one
     * queued by onViewCreated or built by buildKitRequest.
     */
    @Override
    public final void onResume() {
        setCalled(true);
        FragmentActivity host = getActivity();
        MainActivity activity;
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.hideLoader();
        }
        // Copied to a local so the check and the call use the same value; it is still null if
        // onViewCreated has not run.
        RequestQueue queue = this.queue;
        if (queue != null) {
            queue.cancelAll("DiscountKit");
        }
    }

    /**
     * The queue is fetched first and the host activity set up next; the URL is built after that,
     * and the request is queued last, after items is cleared and the loader is shown.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // method needs an attached host.
        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();
        this.queue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        FragmentActivity host = getActivity();
        // Each getActivity result is checked with instanceof, so a host other than MainActivity
        // just skips the loader, tab and toolbar steps.
        boolean isMainActivity = host instanceof MainActivity;
        MainActivity activity = null;
        MainActivity firstActivity;
        if (isMainActivity) {
            firstActivity = (MainActivity) host;
        } else {
            firstActivity = null;
        }
        if (firstActivity != null) {
            firstActivity.hideLoader();
        }
        FragmentActivity tabHost = getActivity();
        MainActivity tabActivity;
        if (tabHost instanceof MainActivity) {
            tabActivity = (MainActivity) tabHost;
        } else {
            tabActivity = null;
        }
        if (tabActivity != null) {
            // The second argument is whether the fragment is currently added.
            tabActivity.selectTab("Catalog", isAdded());
        }
        FragmentActivity barHost = getActivity();
        MainActivity barActivity;
        if (barHost instanceof MainActivity) {
            barActivity = (MainActivity) barHost;
        } else {
            barActivity = null;
        }
        ToolbarController toolbarController;
        if (barActivity != null) {
            toolbarController = barActivity.getFarmBar();
        } else {
            toolbarController = null;
        }
        if (toolbarController != null) {
            // reset runs before the flag assignments below, so the toolbar ends with the values
            // set here.
            toolbarController.reset();
        }
        if (toolbarController != null) {
            toolbarController.filterVisible = true;
        }
        if (toolbarController != null) {
            toolbarController.cartVisible = true;
        }
        if (toolbarController != null) {
            toolbarController.searchVisible = true;
        }
        if (toolbarController != null) {
            toolbarController.title.setText("\u041a\u043e\u043c\u043f\u043b\u0435\u043a\u0442");
        }
        // An empty back stack hides the filter again, overriding the true set above: a count of 0
        // ends with filterVisible false, a count of 1 leaves it true.
        if (getParentFragmentManager().getBackStackEntryCount() == 0 && toolbarController != null) {
            toolbarController.filterVisible = false;
        }
        // The back-stack check repeats here with the same result; the back-button listener is
        // attached only while the fragment is added.
        if (isAdded()) {
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && toolbarController != null) {
                toolbarController.filterVisible = false;
            }
            if (toolbarController != null) {
                toolbarController.backButton.setOnClickListener(new KitClickListener(this, 0));
            }
        }
        if (toolbarController != null) {
            // Runs after every flag and the back-button listener are set, so it receives the final
            // toolbar state.
            toolbarController.applyViewVisibility(getActivity(), this);
        }
        // The static value is read once here; changing kitId later does not alter this request.
        int kitId = DiscountKitFragment.kitId;
        int cityId = UserSettings.getCityIntId(requireActivity());
        int regionId = UserSettings.getRegionId(requireActivity());
        String token = UserSettings.getToken(requireActivity());
        // Combines kitId, city and region with the kit endpoint, then appends the user's token
        // before any optional parameters.
        String baseUrl = UrlBuilder.start(kitId, cityId, "https://api.shop.example/v2/discount-kit/", "?location=", "&region=").append(regionId)
                .append("&token=").append(token).toString();
        // kladrId is added only when a delivery address is saved, using the stored
        // street_kladr_id, whose lookup default is null.
        if (UserSettings.hasDeliveryAddress(requireContext())) {
            baseUrl = UrlParams.append(baseUrl, "&kladrId=", hc6.a(requireContext()).getString("street_kladr_id", null));
        }
        // drugstoreId goes after any kladrId and only when a drugstore is selected; with both
        // conditions true the URL gets both parameters in that order, and with neither it stays
        // baseUrl.
        String url = UserSettings.hasSelectedDrugstore(requireContext()) ? UrlParams.append(baseUrl, "&drugstoreId=", hc6.a(requireContext()).getString("drugstore_id", null)) : baseUrl;
        RequestQueue queue = this.queue;
        // Kotlin's lateinit check throws UninitializedPropertyAccessException, so throw null is
        // never reached.
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        // Cleared before the request is sent so entries from an earlier load of this instance do
        // not remain.
        items.clear();
        FragmentActivity loaderHost = getActivity();
        if (loaderHost instanceof MainActivity) {
            activity = (MainActivity) loaderHost;
        }
        if (activity != null) {
            activity.showLoader();
        }
        JSONObject body = new JSONObject();
        // One listener class serves as both the listener and the error listener, told apart by the
        // second argument: 0 and 1 here, 2 and 3 in buildKitRequest.
        KitResponseListener listener = new KitResponseListener(this, 0);
        KitResponseListener errorListener = new KitResponseListener(this, 1);
        // Method 0 is Volley's GET, and the body is an empty JSON object.
        Request request = new JsonObjectRequest(0, url, body, listener, errorListener, 0);
        boolean debug = com.android.volley.VolleyLog.DEBUG;
        // 20000 ms timeout, 0 retries and backoff multiplier 1, so a slow response fails after a
        // single 20-second attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        // The tag lets onResume cancel this request through cancelAll.
        request.setTag("DiscountKit");
        queue.add(request);
    }

    /**
     * Builds but does not queue a GET StringRequest, so the caller must add it to the queue; the
     * loader is shown as soon as this is called, before anything is sent.
     */
    public final StringRequest buildKitRequest(String url) {
        FragmentActivity host = getActivity();
        MainActivity activity;
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.showLoader();
        }
        KitResponseListener listener = new KitResponseListener(this, 2);
        KitResponseListener errorListener = new KitResponseListener(this, 3);
        StringRequest request = new StringRequest(0, url, listener, errorListener);
        boolean debug = com.android.volley.VolleyLog.DEBUG;
        // 30000 ms timeout with no retries, 10 seconds longer than the request in onViewCreated.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // Uses the same tag as onViewCreated, so onResume's cancelAll also covers this request
        // once it is queued.
        request.setTag("DiscountKit");
        return request;
    }
}
