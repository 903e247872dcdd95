/*
 * Handles the Volley response for one product slider on the main screen. It turns the JSON array
 * into Product objects, stores the list and a SectionAdapter on the fragment under the slider's
 * type, and shows the list horizontally with spacing. It then queues the banner request for the
 * same slider type on the fragment's request queue. Loading is hidden on each path that gets past
 * the API defaults check, the error path included. Errors are only logged.
 */
package unnamed;
import app.model.Product;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductSliderLoader implements Response.Listener {

    public final MainFragment fragment;
    public final TextView titleView;
    /**
     * 1 fills the fragment's first-slider fields and 2 its second-slider fields. Other values
     * still build the products, but no list or adapter is stored and none is attached.
     */
    public final int sliderType;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat container;
    /**
     * Not read here. It is passed unchanged to the banner request.
     */
    public final ComponentRuntime request;

    public ProductSliderLoader(MainFragment fragment, TextView titleView, int sliderType, RecyclerView recyclerView, LinearLayoutCompat container, ComponentRuntime request)
    {
        this.fragment = fragment;
        this.titleView = titleView;
        this.sliderType = sliderType;
        this.recyclerView = recyclerView;
        this.container = container;
        this.request = request;
    }

    @Override
    public final void onResponse(Object response)
    {
        // The body must be a String. Any other type throws ClassCastException here, before the try
        // block, so the catch below does not handle it.
        String json = (String) response;

        MainFragment fragment = this.fragment;
        TextView titleView = this.titleView;
        RecyclerView recyclerView = this.recyclerView;
        LinearLayoutCompat container = this.container;
        ComponentRuntime request = this.request;

        try {
            FragmentActivity hostActivity = fragment.requireActivity();
            json.getClass();
            // A true result ends the call here: no slider is filled, loading is not hidden by this
            // method, and no banner request is queued.
            if (AppUtils.handleApiResponseDefaults(hostActivity, json, 1, fragment.isAdded(), 16)) {
                return;
            }

            ArrayList products = new ArrayList();

            JSONArray productsFromJSON = new JSONArray(json);

            int len = productsFromJSON.length();

            // An empty array leaves the title, list and section as they were, but still hides
            // loading and queues the banner request.
            if (len > 0) {
                JSONObject firstProduct = productsFromJSON.getJSONObject(0);
                String groupTitle = firstProduct.optString("groupTitle");
                // Only the first product's groupTitle is used. An empty value or the literal text
                // "null" leaves the title view unchanged.
                if (!Intrinsics.areEqual(groupTitle, "") && !Intrinsics.areEqual(groupTitle, "null")) {
                    titleView.setText(groupTitle);
                    titleView.setVisibility(View.VISIBLE);
                }

                int len2 = productsFromJSON.length();
                for (int i = 0; i < len2; i++) {
                    JSONObject jsonItem = productsFromJSON.getJSONObject(i);
                    // optString does not return null, so a missing id becomes an empty string
                    // rather than an error.
                    String id = jsonItem.optString("id");
                    id.getClass();

                    Product product = new Product(
                            id,
                            AppUtilsKt.optStringOrNull(jsonItem, "imagePath"),
                            AppUtilsKt.optStringOrNull(jsonItem, "name"),
                            AppUtilsKt.optStringOrNull(jsonItem, "firm"),
                            jsonItem.optDouble("price", 0.0),
                            AppUtilsKt.optStringOrNull(jsonItem, "label"),
                            AppUtilsKt.optStringOrNull(jsonItem, "labelColor"),
                            AppUtilsKt.optStringOrNull(jsonItem, "labelKit"),
                            AppUtilsKt.optStringOrNull(jsonItem, "labelKitColor")
                    );

                    product.labelGift = AppUtilsKt.optStringOrNull(jsonItem, "labelGift");
                    product.messageGift = AppUtilsKt.optStringOrNull(jsonItem, "messageGift");
                    product.giftPriceString = AppUtilsKt.optStringOrNull(jsonItem, "giftPriceString");
                    AppUtilsKt.optStringOrNull(jsonItem, "cardTitle");
                    product.salePrice = jsonItem.optDouble("salePrice", 0.0);
                    // These integer flags are true only when the value is exactly 1, so a missing
                    // key or a 2 gives false. lenses and segmentSale are read as JSON booleans and
                    // default to false.
                    product.isRare = jsonItem.optInt("isRare") == 1;
                    product.recepture = jsonItem.optInt("recepture") == 1;
                    product.lenses = jsonItem.optBoolean("lenses");
                    product.favorite = jsonItem.optInt("favorite") == 1;
                    product.avgRating = jsonItem.optInt("avgRating", 0);

                    // The "" default keeps saleTitle non-null when the key is missing.
                    String saleTitle = jsonItem.optString("saleTitle", "");
                    saleTitle.getClass();
                    product.saleTitle = saleTitle;

                    product.saleNumber = AppUtilsKt.optIntOrNull(jsonItem, "saleNumber");
                    product.adLabelHint = AppUtilsKt.optStringOrNull(jsonItem, "adLabelHint");

                    product.segmentSale = jsonItem.optBoolean("segmentSale");

                    products.add(product);
                }

                // Type 1 pairs its adapter with ConfigurableHandler and type 2 with SharedHandler.
                // Both adapters also take the activity's fragment manager.
                if (this.sliderType != 1)
                {
                    if (this.sliderType == 2)
                    {
                        fragment.secondSliderItems = products;

                        SharedHandler elementListener = new SharedHandler(fragment);
                        Context context = fragment.requireContext();

                        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                        fragment.secondSliderAdapter = new SectionAdapter(products, elementListener, context, fragmentManager);
                    }
                } else
                {
                    fragment.firstSliderItems = products;

                    ConfigurableHandler elementListener = new ConfigurableHandler(22, fragment);
                    Context context = fragment.requireContext();

                    FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    fragment.firstSliderAdapter = new SectionAdapter(products, elementListener, context, fragmentManager);
                }

                fragment.requireContext();
                // The horizontal layout and the spacing decoration are applied for any non-empty
                // response, whatever the slider type.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);

                int bigMargin = fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.big_margin);
                int smallMargin = fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin);
                recyclerView.addItemDecoration(new SpacingDecoration(bigMargin, smallMargin, 0));

                if (this.sliderType != 1)
                {
                    if (this.sliderType == 2)
                    {
                        SectionAdapter secondAdapter = fragment.secondSliderAdapter;
                        if (secondAdapter != null)
                        {
                            recyclerView.setAdapter(secondAdapter);
                        } else
                        {
                            // The adapter field was assigned earlier in this same call, so this
                            // branch only keeps the uninitialized-property contract.
                            Intrinsics.throwUninitializedPropertyAccessException("secondSliderAdapter");
                            throw null;
                        }
                    }

                } else
                {
                    SectionAdapter firstAdapter = fragment.firstSliderAdapter;
                    if (firstAdapter != null)
                    {
                        recyclerView.setAdapter(firstAdapter);
                    } else
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("firstSliderAdapter");
                        throw null;
                    }
                }


                // These run for slider types other than 1 and 2 as well, even though no adapter
                // was attached for them.
                recyclerView.setVisibility(View.VISIBLE);

                fragment.binding.getClass();

                // The shared slider section becomes visible as soon as any slider has products.
                fragment.binding.sliderSection.setVisibility(View.VISIBLE);
            }

            FragmentActivity hostActivity2 = fragment.getActivity();
            MainActivity mainActivity = null;
            if (hostActivity2 instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity2;
            }

            if (mainActivity != null) {
                mainActivity.hideLoading();
            }

            // requestQueue must be set on the fragment before this response arrives. If it is not,
            // the exception thrown here is caught below and the banner is skipped.
            RequestQueue queue = fragment.requestQueue;
            if (queue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }

            // The banner request is queued only after the products were handled, and it carries
            // the same slider type, so each slider gets its own banner.
            queue.add(
                    AppUtils.buildBannerRequestDefaults(
                            fragment.isAdded(),
                            this.sliderType,
                            0,
                            container,
                            request,
                            fragment.requireActivity(),
                            fragment.requireContext(),
                            fragment,
                            fragment.getParentFragmentManager(),
                            null,
                            null,
                            null,
                            0,
                            null,
                            65024
                    )
            );
        } catch (Exception e) {
            // Any failure inside the try, such as malformed JSON or requireActivity on a detached
            // fragment, skips the banner request. Loading is still hidden and the error is only
            // logged.
            FragmentActivity hostActivity2 = fragment.getActivity();
            MainActivity mainActivity = null;
            if (hostActivity2 instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity2;
            }

            if (mainActivity != null) {
                mainActivity.hideLoading();
            }

            Log.i("ShopError3", e.toString());
        }
    }
}
