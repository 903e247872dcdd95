/*
 * Fills ProductFilterFragment from a Volley JSON reply describing filter options. Unless
 * AppUtilsKt.handleApiError reports the reply as handled, an empty object shows the error view;
 * otherwise the handler does three things. It sets the fragment's four price fields and input
 * hints, applying saved bounds from AppConstants. It turns each "properties" entry into a
 * NamedList of StringPair values, appends them to selectedItems and binds them through a
 * MultiViewAdapter to filterRecycler. It then shows the content layout. The progress view is
 * hidden at the end, and parse exceptions and network errors also hide it and show the error view.
 */
package app.cart.dialog;
import com.android.volley.VolleyError;
import unnamed.ChangeFilterDialog;

import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.global.CustomLinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.MultiViewAdapter;
import app.ui.binding.ProductFilterBinding;
import unnamed.AppConstants;
import app.model.NamedList;
import app.model.StringPair;
import app.filter.FilterHolder;
import app.helpers.AppUtilsKt;

public final class FilterResponseHandler
        implements Response.Listener, Response.ErrorListener {

    /**
     * Fragment whose binding, price fields, selectedItems and adapter this handler writes. Its
     * binding must be non-null whenever a callback runs, including in the catch block, or
     * checkNotNull throws.
     */
    public final ProductFilterFragment owner;

    public FilterResponseHandler(ProductFilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        ProductFilterFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        try {
            androidx.fragment.app.FragmentActivity activity = owner.requireActivity();
            Intrinsics.checkNotNull(json);
            // A true result means the helper dealt with the reply; nothing else happens, and even
            // the progress view is left as it was.
            if (!AppUtilsKt.handleApiError(activity, json, 0)) {
                // For example, {} has length 0, so only the error view is shown and the content
                // layout stays as it was.
                if (json.length() == 0) {
                    ProductFilterBinding b = owner.binding;
                    Intrinsics.checkNotNull(b);
                    b.errorView.setVisibility(View.VISIBLE);
                } else {
                    // The four fields are zeroed first, so a reply without a usable price range
                    // leaves all of them at 0.
                    owner.columnCount = 0;
                    owner.rowCount = 0;
                    owner.pageNumber = 0;
                    owner.pageSize = 0;
                    String minPrKeyOld = "minPrice";

                    // The price section runs only when both keys exist and their values differ; a
                    // reply with min 100 and max 100 leaves the fields at 0 and the price layout
                    // untouched.
                    if (json.has(minPrKeyOld)) {
                        if (json.has("maxPrice")) {
                            int minPr = json.getInt(minPrKeyOld);
                            int maxPr = json.getInt("maxPrice");

                            if (minPr != maxPr) {
                                if (json.has(minPrKeyOld)) {
                                    // columnCount and pageNumber both start at the server minimum,
                                    // and rowCount and pageSize both start at the server maximum.
                                    owner.columnCount = minPr;
                                    owner.pageNumber = minPr;
                                }

                                String maxPrKeyOld = "maxPrice";
                                if (json.has(maxPrKeyOld)) {
                                    owner.rowCount = maxPr;
                                    owner.pageSize = maxPr;
                                }

                                ProductFilterBinding b2 = owner.binding;
                                Intrinsics.checkNotNull(b2);
                                b2.priceLayout.setVisibility(View.VISIBLE);

                                ProductFilterBinding b3 = owner.binding;
                                Intrinsics.checkNotNull(b3);
                                // The hints always show the server range, even when the inputs get
                                // text from saved bounds below.
                                b3.minPriceInput.setHint(String.valueOf(minPr));

                                ProductFilterBinding b4 = owner.binding;
                                Intrinsics.checkNotNull(b4);
                                b4.maxPriceInput.setHint(String.valueOf(maxPr));

                                // -1 marks "no saved bound". A saved value fills the input and
                                // overrides pageNumber for min or rowCount for max, while
                                // columnCount and pageSize keep the server range. For example,
                                // with a server range of 50..900 and a saved min of 200,
                                // columnCount is 50 and pageNumber is 200.
                                if (AppConstants.filterMinPrice != -1) {
                                    ProductFilterBinding b5 = owner.binding;
                                    Intrinsics.checkNotNull(b5);
                                    b5.minPriceInput.setText(String.valueOf(AppConstants.filterMinPrice));
                                    owner.pageNumber = AppConstants.filterMinPrice;
                                }

                                if (AppConstants.filterMaxPrice != -1) {
                                    ProductFilterBinding b6 = owner.binding;
                                    Intrinsics.checkNotNull(b6);
                                    b6.maxPriceInput.setText(String.valueOf(AppConstants.filterMaxPrice));
                                    owner.rowCount = AppConstants.filterMaxPrice;
                                }
                            }
                        }
                    }

                    String propertiesKey = "properties";
                    if (json.has(propertiesKey)) {
                        // Each property needs "values", "filterName" and "title". A missing key
                        // throws JSONException, which the catch turns into the error view, and
                        // entries added before the failure remain in selectedItems.
                        JSONArray properties = json.getJSONArray(propertiesKey);
                        int length2 = properties.length();
                        for (int i = 0; i < length2; i++) {
                            JSONObject j3 = properties.getJSONObject(i);
                            JSONArray values = j3.getJSONArray("values");
                            ArrayList t = new ArrayList();
                            int size = values.length();
                            for (int i2 = 0; i2 < size; i2++) {
                                JSONObject obj = values.getJSONObject(i2);
                                // get(...).toString() accepts non-string JSON values too; a number
                                // 5 becomes "5".
                                String title = obj.get("title").toString();
                                String value = obj.get("value").toString();
                                StringPair stringPair = new StringPair(title, value);
                                t.add(stringPair);
                            }

                            String filterName = j3.get("filterName").toString();
                            String string22 = j3.get("title").toString();
                            NamedList namedList = new NamedList(filterName, string22, t);
                            // selectedItems is not cleared in this handler, so entries accumulate
                            // if the same fragment handles more than one reply.
                            owner.selectedItems.add(namedList);
                        }

                        // The adapter and recycler are set up only when at least one property
                        // exists; with "properties": [] the recycler is not made visible.
                        if (!owner.selectedItems.isEmpty()) {
                            FilterHolder o = new FilterHolder(20);
                            ArrayList items = owner.selectedItems;
                            Context context = owner.requireContext();
                            owner.adapter = new MultiViewAdapter(items, o, context);

                            ProductFilterBinding b7 = owner.binding;
                            Intrinsics.checkNotNull(b7);
                            owner.requireContext();
                            // 1 is the vertical orientation constant.
                            b7.filterRecycler.setLayoutManager(new CustomLinearLayoutManager(owner.requireContext(), 1));

                            ProductFilterBinding b8 = owner.binding;
                            Intrinsics.checkNotNull(b8);
                            b8.filterRecycler.setHasFixedSize(true);

                            ProductFilterBinding b9 = owner.binding;
                            Intrinsics.checkNotNull(b9);
                            RecyclerView recyclerView = b9.filterRecycler;
                            MultiViewAdapter multiViewAdapter = owner.adapter;
                            if (multiViewAdapter != null) {
                                recyclerView.setAdapter(multiViewAdapter);
                                ProductFilterBinding b10 = owner.binding;
                                Intrinsics.checkNotNull(b10);
                                b10.filterRecycler.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("productFilterAdapter");
                                throw null;
                            }
                        }
                    }

                    ProductFilterBinding b13 = owner.binding;
                    Intrinsics.checkNotNull(b13);
                    // The content layout is shown for any non-empty reply, even one that yields no
                    // price range and no properties.
                    b13.contentLayout.setVisibility(View.VISIBLE);
                }

                ProductFilterBinding b14 = owner.binding;
                Intrinsics.checkNotNull(b14);
                b14.progressView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Views already made visible before the exception stay visible; the progress view is
            // set to 8, GONE, and the error view to 0, VISIBLE.
            Log.i("AcmeError", e.toString());
            ProductFilterBinding b11 = owner.binding;
            Intrinsics.checkNotNull(b11);
            b11.progressView.setVisibility(8);
            ProductFilterBinding b12 = owner.binding;
            Intrinsics.checkNotNull(b12);
            b12.errorView.setVisibility(0);
        }
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        ProductFilterFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Log.i("AcmeError", requestError.toString());
        ProductFilterBinding b = owner.binding;
        Intrinsics.checkNotNull(b);
        b.progressView.setVisibility(8);
        ProductFilterBinding a2 = owner.binding;
        Intrinsics.checkNotNull(a2);
        a2.errorView.setVisibility(0);
    }

}
