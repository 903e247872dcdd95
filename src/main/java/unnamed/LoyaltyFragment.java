/*
 * Shows the loyalty-card screen. onCreateView inflates the layout and binds its required views,
 * throwing if any of them is missing. onViewCreated builds the request URL from the stored token,
 * selects the "Catalog" tab and configures the shared toolbar. When a location id has been chosen,
 * it also adds location, delivery-address and drugstore parameters and sends a single-attempt GET
 * tagged "getLoyalty", with both of its callbacks handled by ProductsResponseListener. onStop
 * cancels that tag and hides the loading indicator, and onDestroyView drops the binding.
 */
package unnamed;
import app.core.UrlBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.QueueProvider;
import app.callbacks2.UrlStringRequest;
import app.catalog.ApiRequest;
import app.cart.ClickListener2;

import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import app.helpers.AppUtilsKt;
import com.android.volley.Request;

public final class LoyaltyFragment extends BaseFragment {
    /**
     * This field is static, so it is shared by every instance and keeps its value between screens;
     * the value "0" means onViewCreated sends no request.
     */
    public static String selectedLocationId = "0";
    /**
     * The binding is non-null only between onCreateView and onDestroyView.
     */
    public CartWarningBinding binding;
    public RequestQueue requestQueue;
    /**
     * The URL is rebuilt from scratch on every onViewCreated, so appended parameters do not pile
     * up across view recreations.
     */
    public String requestUrl = "";

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.fragment_loyalty, viewGroup, false);
        // i always holds the id of the view currently being looked up, so the exception names the
        // first missing one; for example, a missing loyalty_image leaves i at R.id.loyalty_image.
        int i = R.id.loyalty_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.loyalty_content);
        if (textView != null) {
            i = R.id.loyalty_desc;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.loyalty_desc);
            if (textView2 != null) {
                i = R.id.loyalty_image;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.loyalty_image);
                if (appCompatImageView != null) {
                    i = R.id.loyalty_product_list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.loyalty_product_list);
                    if (recyclerView != null) {
                        i = R.id.loyalty_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.loyalty_title);
                        if (textView3 != null) {
                            i = R.id.loyalty_wrapper;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.loyalty_wrapper);
                            if (linearLayoutCompat != null) {
                                // This cast assumes the layout's root element is a
                                // LinearLayoutCompat.
                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) inflate;
                                this.binding = new CartWarningBinding(linearLayoutCompat2, textView, textView2, appCompatImageView, recyclerView, textView3, linearLayoutCompat);
                                linearLayoutCompat2.getClass();
                                return linearLayoutCompat2;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy alive.
        this.binding = null;
    }

    @Override
    public final void onStop() {
        MainActivity mainActivity;
        // The loading indicator is hidden here because a request cancelled below never gets to run
        // its listener.
        super.onStop();
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // The tag matches the one set in onViewCreated, so a stopped fragment receives no
            // loyalty response.
            requestQueue.cancelAll("getLoyalty");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        MainActivity mainActivity;
        ToolbarController toolbar;
        view.getClass();
        this.requestUrl = UrlBuilder.concat("https://api.shop.example/v2/loyalty?token=", AppUtilsKt.getTokenId(requireActivity()), "&groupGift=1");
        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();
        // The queue is taken through the application context, so it is not tied to this activity's
        // lifetime.
        this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.selectTab("Catalog", isAdded());
        }
        FragmentActivity hostActivity1 = getActivity();
        MainActivity mainActivity2;
        if (hostActivity1 instanceof MainActivity) {
            mainActivity2 = (MainActivity) hostActivity1;
        } else {
            mainActivity2 = null;
        }
        if (mainActivity2 != null) {
            toolbar = mainActivity2.getToolbar();
        } else {
            toolbar = null;
        }
        if (toolbar != null) {
            // The toolbar is reset first so that no flags from a previous screen survive;
            // applyViewVisibility further down then applies the flags set here.
            toolbar.resetState();
        }
        if (toolbar != null) {
            toolbar.filterVisible = true;
        }
        if (toolbar != null) {
            toolbar.sortVisible = true;
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            toolbar.title.setText("Карта лояльности");
        }
        if (isAdded()) {
            // With an empty back stack the filter bar is hidden, even though its click listener is
            // still attached.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.filterVisible = false;
            }
            if (toolbar != null) {
                toolbar.filterBar.setOnClickListener(new ClickListener2(22, this));
            }
        }
        if (toolbar != null) {
            toolbar.applyViewVisibility(getActivity(), this);
        }
        if (!selectedLocationId.equals("0")) {
            // For example, selectedLocationId "15" appends "&id=15&location=" followed by
            // AppConstants.sortTitleId.
            this.requestUrl = this.requestUrl + "&id=" + selectedLocationId + "&location=" + AppConstants.sortTitleId;
            if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                // The stored value defaults to null when the preference is absent, and it is
                // appended only when hasDeliveryAddress is true.
                this.requestUrl = UrlBuilder.concat(this.requestUrl, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
            }
            if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
                this.requestUrl = UrlBuilder.concat(this.requestUrl, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
            }
            FragmentActivity hostActivity2 = getActivity();
            MainActivity mainActivity3;
            if (hostActivity2 instanceof MainActivity) {
                mainActivity3 = (MainActivity) hostActivity2;
            } else {
                mainActivity3 = null;
            }
            if (mainActivity3 != null) {
                // Loading is shown just before the request is sent, and onStop hides it again.
                mainActivity3.showLoading();
            }
            RequestQueue requestQueue = this.requestQueue;
            if (requestQueue != null) {
                String str2 = this.requestUrl;
                // Two separate ProductsResponseListener instances receive the success and error
                // callbacks.
                UrlStringRequest request = new UrlStringRequest(Request.Method.GET, str2, new ProductsResponseListener(this), new ProductsResponseListener(this));
                // A 30-second timeout with zero retries means the request is attempted exactly
                // once.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                request.setTag("getLoyalty");
                requestQueue.add(request);
                return;
            }
            // This is reached only when the queue is null, and it throws instead of sending the
            // request.
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
    }
}
