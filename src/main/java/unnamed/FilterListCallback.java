/*
 * Fills a ChangeFilterDialog from the server's filter JSON: a price range and a list of filter
 * property groups. It resets the dialog's four price fields. When the response has distinct
 * minPrice and maxPrice it sets up the inputs and RangeSlider, seeding them from previously chosen
 * values kept in AppConstants. It then builds FilterGroup items for a RecyclerView and reveals the
 * content layout. A failed request, an empty object or any exception while parsing shows the empty
 * view instead.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;
import com.obnerix.android.dialog.FilterListLayoutManager;
import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class FilterListCallback implements Response.ErrorListener, Response.Listener {
    public final ChangeFilterDialog fragment;

    public FilterListCallback(ChangeFilterDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        String str = ChangeFilterDialog.keyword;
        Log.i("ObnerixError", requestError.toString());
        final ChangeFilterDialog changeFilterDialog = this.fragment;
        // Error path: the loading state is ended and only the empty view is shown.
        changeFilterDialog.showContent();
        // The getClass calls throughout dereference binding, so a null binding fails here with a
        // NullPointerException.
        changeFilterDialog.binding.getClass();
        changeFilterDialog.binding.emptyView.setVisibility(0);
    }

    @Override
    public void onResponse(Object obj) {
        final ChangeFilterDialog changeFilterDialog = this.fragment;
        JSONObject jSONObject = (JSONObject) obj;
        String str = ChangeFilterDialog.keyword;
        try {
            FragmentActivity hostActivity = changeFilterDialog.getActivity();
            ArrayList arrayList = changeFilterDialog.itemList;
            // When this helper returns true the callback does nothing further, not even
            // showContent.
            if (!AppUtils.handleApiResponseDefaults(hostActivity, jSONObject, 0, changeFilterDialog.isAdded(), 16)) {
                // An empty JSON object {} skips all parsing and shows the empty view.
                if (jSONObject.length() != 0) {
                    // Resetting all four to 0 means a response without prices, or with equal
                    // prices, leaves the range at 0..0.
                    changeFilterDialog.minBound = 0;
                    changeFilterDialog.selectedMax = 0;
                    changeFilterDialog.selectedMin = 0;
                    changeFilterDialog.maxBound = 0;
                    if (jSONObject.has("minPrice") && jSONObject.has("maxPrice")) {
                        int i = jSONObject.getInt("minPrice");
                        int i2 = jSONObject.getInt("maxPrice");
                        // Equal prices give no usable range, so the price container and slider are
                        // left untouched; for example min 100 and max 100 skip this block.
                        if (i != i2) {
                            if (jSONObject.has("minPrice")) {
                                changeFilterDialog.minBound = i;
                                changeFilterDialog.selectedMin = i;
                            }
                            if (jSONObject.has("maxPrice")) {
                                changeFilterDialog.selectedMax = i2;
                                changeFilterDialog.maxBound = i2;
                            }
                            changeFilterDialog.binding.getClass();
                            changeFilterDialog.binding.priceContainer.setVisibility(0);
                            changeFilterDialog.binding.getClass();
                            ((AppCompatEditText) changeFilterDialog.binding.minPriceInput).setHint(String.valueOf(i));
                            changeFilterDialog.binding.getClass();
                            ((AppCompatEditText) changeFilterDialog.binding.maxPriceInput).setHint(String.valueOf(i2));
                            // A value other than -1 is a minimum chosen earlier. It overrides both
                            // the input text and selectedMin, while minBound keeps the server
                            // value.
                            if (AppConstants.selectedSortIndex != -1) {
                                changeFilterDialog.binding.getClass();
                                ((AppCompatEditText) changeFilterDialog.binding.minPriceInput).setText(String.valueOf(AppConstants.selectedSortIndex));
                                changeFilterDialog.selectedMin = AppConstants.selectedSortIndex;
                            }
                            if (AppConstants.selectedFilterIndex != -1) {
                                changeFilterDialog.binding.getClass();
                                ((AppCompatEditText) changeFilterDialog.binding.maxPriceInput).setText(String.valueOf(AppConstants.selectedFilterIndex));
                                changeFilterDialog.selectedMax = AppConstants.selectedFilterIndex;
                            }
                            changeFilterDialog.binding.getClass();
                            RangeSlider rangeSlider = (RangeSlider) changeFilterDialog.binding.priceSlider;
                            // The slider spans the server bounds with whole-number steps; the
                            // thumbs then sit at the stored choices or the bounds.
                            rangeSlider.setValueFrom((float) i);
                            rangeSlider.setValueTo((float) i2);
                            rangeSlider.setStepSize(1.0f);
                            int i3 = AppConstants.selectedSortIndex;
                            // Example: bounds 100..500, selectedSortIndex 200 and
                            // selectedFilterIndex -1 put the thumbs at 200 and 500.
                            float m = i3 != -1 ? (float) i3 : (float) i;
                            int i4 = AppConstants.selectedFilterIndex;
                            changeFilterDialog.setSliderValues(m, i4 != -1 ? (float) i4 : (float) i2);
                        }
                    }
                    if (jSONObject.has("properties")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("properties");
                        int length = jSONArray.length();
                        // Each property needs "values", "filterName" and "title", and each value
                        // needs "title" and "value". A missing key throws, and the catch shows the
                        // empty view.
                        for (int i5 = 0; i5 < length; i5++) {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i5);
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("values");
                            Object obj2 = new ArrayList();
                            int length2 = jSONArray2.length();
                            for (int i6 = 0; i6 < length2; i6++) {
                                JSONObject jSONObject3 = jSONArray2.getJSONObject(i6);
                                ((ArrayList) obj2).add(new TextPair(jSONObject3.get("title").toString(), jSONObject3.get("value").toString()));
                            }
                            // Groups are appended to the dialog's itemList, which the adapter
                            // below receives.
                            arrayList.add(new FilterGroup(jSONObject2.get("filterName").toString(), jSONObject2.get("title").toString(), (ArrayList) obj2));
                        }
                        // The recycler is configured and shown only when at least one group was
                        // parsed; otherwise it stays as it was.
                        if (!arrayList.isEmpty()) {
                            changeFilterDialog.suggestionController = new MultiTypeAdapter(arrayList, new PoolConfig(8), changeFilterDialog.getContext());
                            changeFilterDialog.binding.getClass();
                            RecyclerView recyclerView = (RecyclerView) changeFilterDialog.binding.filterRecycler;
                            changeFilterDialog.getContext();
                            recyclerView.setLayoutManager(new FilterListLayoutManager(changeFilterDialog.getContext(), LinearLayoutManager.VERTICAL, false));
                            changeFilterDialog.binding.getClass();
                            ((RecyclerView) changeFilterDialog.binding.filterRecycler).setHasFixedSize(true);
                            changeFilterDialog.binding.getClass();
                            RecyclerView recyclerView2 = (RecyclerView) changeFilterDialog.binding.filterRecycler;
                            MultiTypeAdapter multiTypeAdapter2 = changeFilterDialog.suggestionController;
                            if (multiTypeAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("productFilterAdapter");
                                throw null;
                            }
                            recyclerView2.setAdapter(multiTypeAdapter2);
                            changeFilterDialog.binding.getClass();
                            // Items are spaced by the medium_margin dimension, converted to pixels
                            // for the current display.
                            changeFilterDialog.binding.filterRecycler.addItemDecoration(new SpacingDecoration(0, changeFilterDialog.getResources().getDimensionPixelSize(R.dimen.medium_margin), 3));
                            changeFilterDialog.binding.getClass();
                            ((RecyclerView) changeFilterDialog.binding.filterRecycler).setVisibility(0);
                        }
                    }
                    // Reached for every non-empty object, even when neither prices nor properties
                    // were usable.
                    changeFilterDialog.binding.getClass();
                    ((LinearLayoutCompat) changeFilterDialog.binding.contentLayout).setVisibility(0);
                } else {
                    changeFilterDialog.binding.getClass();
                    changeFilterDialog.binding.emptyView.setVisibility(0);
                }
                // Runs for both the non-empty and the empty-object branches.
                changeFilterDialog.showContent();
            }
        } catch (Exception e) {
            Log.i("ObnerixError", e.toString());
            changeFilterDialog.showContent();
            changeFilterDialog.binding.getClass();
            changeFilterDialog.binding.emptyView.setVisibility(0);
        }
    }
}
