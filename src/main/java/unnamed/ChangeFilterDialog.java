/*
 * Shows a bottom-sheet dialog for choosing product filters and a price range, and loads the
 * available filters from the filter endpoint each time it starts. onCreateView inflates the layout
 * and builds the binding from its required children. onStart copies the current selection from
 * AppConstants.selectedItems, shows the progress view and queues the GET request for the query in
 * the static keyword, category and brand fields. It then wires the price inputs, the slider and
 * the buttons, and showContent swaps the progress view back for the content. onStop cancels the
 * request by its tag and closes the dialog, so the next start fetches again. The static helpers
 * let other code flag the opening screen for a reload and re-show it.
 */
package unnamed;
import androidx.viewbinding.ViewBindings;

import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import android.os.Bundle;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;
import com.google.android.material.slider.RangeSlider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public final class ChangeFilterDialog extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable while the view
     * exists.
     */
    public ModalChangeFilterBinding binding;

    public RequestQueue requestQueue;

    public MultiTypeAdapter suggestionController;

    /**
     * minBound and maxBound are the outer price limits. selectedMin and selectedMax are the chosen
     * range. The clamp methods keep minBound ≤ selectedMin ≤ selectedMax ≤ maxBound.
     */
    public int minBound;

    public int selectedMax;

    public int selectedMin;

    public int maxBound;

    public final ArrayList itemList = new ArrayList();

    /**
     * Names the screen that opened the sheet, matched against the cases in markForReload. The
     * empty default matches none of them.
     */
    public static String source = "";

    public static Fragment filterState = new Fragment();

    /**
     * keyword, categoryLevel, categoryId and brandSlug are static, so they must be set before the
     * dialog starts. onStart reads them to build the query.
     */
    public static String keyword;

    public static String categoryLevel;

    public static String categoryId;

    public static String brandSlug;

    public static final ArrayList filterList = new ArrayList();

    /**
     * Emptied and refilled from AppConstants.selectedItems on every onStart, so edits from a
     * closed sheet do not carry over.
     */
    public static ArrayList selectedFilters = new ArrayList();

    /**
     * Raises the flag of the screen named by {@link #source}.
     */
    public static void markSourceForReload() {
        markForReload(ChangeFilterDialog.source);
    }

    /** Raises the flag of the screen that screen names (the filter sheet's source or the sort dialog's). */
    public static void markForReload(String screen) {
        // A name outside the listed cases sets no flag, because the switch has no default. A null
        // name throws NullPointerException, as switching on a null String does.
        switch (screen) {
            case "catalog" -> SubCatalogFragment.scrollToTop = true;
            case "search" -> SearchSubCatalogFragment.scrollToTopPending = true;
            case "catalogVisualLevel0" -> SubCatalogFragment3.scrollToTopPending = true;
            case "catalogVisualLevel1" -> SubCatalogFragment4.resetScrollOnLoad = true;
            case "catalogVisualLevel2" -> SubcatalogFragment.scrollToTop = true;
            case "brandPage" -> BrandPageFragment.resetScrollOnReturn = true;
            case "brandzone" -> BrandzoneFragment.scrollToTopRequested = true;
        }
    }

    /** Detaches and re-attaches the screen that opened the sheet or the sort dialog, so that it loads again. */
    public static void showAgain(androidx.fragment.app.Fragment screen) {
        // Two separate transactions are committed, detach first and then attach, so the screen's
        // view is torn down and built again.
        screen.getParentFragmentManager().beginTransaction().detach(screen).commit();
        screen.getParentFragmentManager().beginTransaction().attach(screen).commit();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without attaching (false), because the dialog framework adds the returned root
        // itself.
        View view = layoutInflater.inflate(R.layout.modal_change_filter, viewGroup, false);
        int missingId;
        // Every required child is looked up in turn; the first missing one is reported after the block.
        lookup:
        {
            missingId = R.id.modal_backdrop;
            AppCompatImageView backdrop = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
            if (backdrop == null) {
                break lookup;
            }
            missingId = R.id.modal_close;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
            if (closeIcon == null) {
                break lookup;
            }
            missingId = R.id.modal_content;
            CardView contentCard = (CardView) ViewBindings.findChildViewById(view, missingId);
            if (contentCard == null) {
                break lookup;
            }
            missingId = R.id.modal_filter_apply;
            Button applyButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (applyButton == null) {
                break lookup;
            }
            missingId = R.id.modal_filter_clear;
            LinearLayoutCompat clearButton = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
            if (clearButton == null) {
                break lookup;
            }
            missingId = R.id.modal_filter_items;
            RecyclerView filterItems = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (filterItems == null) {
                break lookup;
            }
            missingId = R.id.modal_filter_max_price;
            AppCompatEditText maxPrice = (AppCompatEditText) ViewBindings.findChildViewById(view, missingId);
            if (maxPrice == null) {
                break lookup;
            }
            missingId = R.id.modal_filter_min_price;
            AppCompatEditText minPrice = (AppCompatEditText) ViewBindings.findChildViewById(view, missingId);
            if (minPrice == null) {
                break lookup;
            }
            missingId = R.id.modal_filter_price;
            ConstraintLayout priceLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (priceLayout == null) {
                break lookup;
            }
            missingId = R.id.modal_filter_price_divider;
            View priceDivider = ViewBindings.findChildViewById(view, missingId);
            if (priceDivider == null) {
                break lookup;
            }
            missingId = R.id.modal_filter_price_header;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.modal_filter_price_slider;
            RangeSlider priceSlider = (RangeSlider) ViewBindings.findChildViewById(view, missingId);
            if (priceSlider == null) {
                break lookup;
            }
            missingId = R.id.modal_filter_wrapper;
            LinearLayoutCompat filterWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
            if (filterWrapper == null) {
                break lookup;
            }
            missingId = R.id.modal_filters_content;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.modal_progress_bar;
            LinearLayoutCompat progressBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
            if (progressBar == null) {
                break lookup;
            }
            missingId = R.id.modal_scroll;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, missingId);
            if (scrollView == null) {
                break lookup;
            }
            missingId = R.id.modal_title;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.modal_warning;
            TextView warning = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (warning == null) {
                break lookup;
            }
            // The layout root itself must be a LinearLayoutCompat, or this cast fails.
            LinearLayoutCompat root = (LinearLayoutCompat) view;
            binding = new ModalChangeFilterBinding(root, backdrop, closeIcon, contentCard, applyButton,
                    clearButton, filterItems, maxPrice, minPrice, priceLayout, priceDivider,
                    priceSlider, filterWrapper, progressBar, scrollView, warning);
            return root;
        }
        // Reached only through a break. getResourceName turns the id of the first missing child
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not hold a destroyed view.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        BottomSheetUtils.setupDialog(dialog, binding.sheet, 0 ,14);
        dialog.setCanceledOnTouchOutside(true);
        binding.backButton.setOnClickListener(new FilterClickListener(this, 0));
        binding.closeButton.setOnClickListener(new FilterClickListener(this, 1));
        ((CardView) binding.contentCard).setOnClickListener(new SharedClickListener(5));
        ((NestedScrollView) binding.scrollView).setOnClickListener(new SharedClickListener(5));
        // Clear plus addAll keeps the same list object, so any holder of selectedFilters sees the
        // refreshed copy.
        selectedFilters.clear();
        selectedFilters.addAll(AppConstants.selectedItems);
        // The queue comes from a provider keyed to the application context, so the activity is not
        // retained by it.
        requestQueue = QueueProvider.getInstance(requireActivity().getApplicationContext())
                .requestQueue();
        ((LinearLayoutCompat) binding.progressBar).setVisibility(View.VISIBLE);
        ((LinearLayoutCompat) binding.contentLayout).setVisibility(View.GONE);
        String filterUrl;
        // Location and token are always sent. The delivery street id and the drugstore id are
        // added only when the helpers report that one is set.
        filterUrl = "https://api.pharmacy.example/v2/filter?location=" + AppUtilsKt.getCityIntId(
                requireActivity()) + "&token=" + AppUtilsKt.getTokenId(requireActivity());
        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            filterUrl =
                    filterUrl + "&kladrId=" + PrefsHelper.getPreferences(requireContext()).getString(
                            "street_kladr_id", null);
        }
        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            filterUrl = filterUrl + "&drugstoreId=" + PrefsHelper.getPreferences(requireContext()).getString(
                    "drugstore_id",
                    null
            );
        }
        // A keyword takes precedence over category and brand. Category needs both id and level,
        // and brand is used only when one of those is missing. For example, keyword null,
        // categoryId "5", categoryLevel "1" and brandSlug "x" sends only the category pair.
        if (keyword == null) {
            if (categoryId != null && categoryLevel != null) {
                filterUrl =
                        filterUrl + "&categoryLevel=" + categoryLevel + "&categoryId=" +
                                categoryId;
            } else {
                if (brandSlug != null) {
                    filterUrl = filterUrl + "&brandSlug=" + brandSlug;
                }
            }
        } else {
            try {
                // Only the keyword is URL-encoded. The category and brand values are appended as
                // they are.
                filterUrl = filterUrl + "&keyword=" + URLEncoder.encode(keyword, "utf-8");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        // Two FilterListCallback instances on this dialog serve as the success listener and the
        // error listener. An empty JSONObject is passed as the body of the GET.
        Request listFilter =
                new JsonObjectRequest(Request.Method.GET, filterUrl,
                        new JSONObject(), new FilterListCallback(this),
                        new FilterListCallback(this)
                );
        // Volley's DefaultRetryPolicy arguments: a 30000 ms timeout, 0 retries and a backoff
        // multiplier of 1.
        listFilter.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // onStop cancels by this tag, so it must stay in step with the cancelAll call there.
        listFilter.setTag("productFilters");
        requestQueue.add(listFilter);

        RangeSlider priceSlider = (RangeSlider) binding.priceSlider;
        AppCompatEditText minPriceInput = (AppCompatEditText) binding.minPriceInput;
        AppCompatEditText maxPriceInput = (AppCompatEditText) binding.maxPriceInput;
        // The int tells the shared listener classes which field they serve: 0 for the minimum
        // field, 1 for the maximum field. The focus listener takes it as its first argument.
        minPriceInput.setOnEditorActionListener(new PriceEditorActionListener(this, 0));
        minPriceInput.setOnFocusChangeListener(new PriceFocusListener(0, this));
        maxPriceInput.setOnEditorActionListener(new PriceEditorActionListener(this, 1));
        maxPriceInput.setOnFocusChangeListener(new PriceFocusListener(1, this));
        // Sets the slider to whatever bounds the fields hold at this point, before the change
        // listener is attached, so this initial set does not reach SliderFilterListener.
        priceSlider.setValues((float) minBound, (float) maxBound);
        ((RangeSlider) binding.priceSlider).addOnChangeListener(new SliderFilterListener(this));
        ((Button) binding.applyButton).setOnClickListener(new FilterClickListener(this, 3));
        // -1 in both index fields plus an empty selection means nothing is chosen, and only then
        // is the reset button hidden.
        if (AppConstants.selectedSortIndex == -1 && AppConstants.selectedFilterIndex == -1
                && AppConstants.selectedItems.isEmpty()) {
            binding.resetButton.setVisibility(View.GONE);
        } else {
            binding.resetButton.setVisibility(View.VISIBLE);
        }

        binding.resetButton.setOnClickListener(new FilterClickListener(this, 2));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clears the suggestion text before leaving, and cancels any pending filter request. Both
        // run before the dialog is dismissed.
        resetSuggestions();
        // The queue is first assigned in onStart, so it can still be null here.
        if (requestQueue != null) {
            requestQueue.cancelAll("productFilters");
        }
        Dialog dialog = getDialog();
        // Dismissing on stop means that returning to the app does not bring back a stale sheet.
        dialog.dismiss();
    }

    /**
     * Reverses the progress state that onStart sets up.
     */
    public final void showContent() {
        ((LinearLayoutCompat) binding.progressBar).setVisibility(View.GONE);
        ((LinearLayoutCompat) binding.contentLayout).setVisibility(View.VISIBLE);
    }

    public final void resetSuggestions() {
        // Does nothing until an adapter has been assigned to suggestionController.
        if (suggestionController != null) {
            suggestionController.extra = "";
            suggestionController.notifyDataSetChanged();
        }
    }

    /**
     * Clamps a typed maximum to [selectedMin, maxBound]. When the value is clamped, the field text
     * is rewritten to match. The lower thumb keeps its current value. For example, with
     * selectedMin 100 and maxBound 5000, typing 50 gives 100 and typing 6000 gives 5000.
     */
    public final void clampMaxInput(int rawValue, EditText field) {
        RangeSlider slider = (RangeSlider) binding.priceSlider;
        int value = rawValue;
        if (value < selectedMin) {
            value = selectedMin;
            field.setText(String.valueOf(value));
            Float currentMin = slider.getValues().get(0);
            setSliderValues(currentMin, selectedMin);
        } else if (value > maxBound) {
            value = maxBound;
            field.setText(String.valueOf(value));
            Float currentMin = slider.getValues().get(0);
            setSliderValues(currentMin, maxBound);
        } else {
            Float currentMin = slider.getValues().get(0);
            setSliderValues(currentMin, value);
        }
        // Recorded after clamping, so clampMinInput later compares against the corrected value.
        selectedMax = value;
    }

    public final void setSliderValues(float firstValue, float secondValue) {
        ((RangeSlider) binding.priceSlider).setValues(firstValue, secondValue);
    }

    /**
     * Clamps a typed minimum to [minBound, selectedMax] and leaves the upper thumb where it is.
     * For example, with minBound 0 and selectedMax 3000, typing 4000 writes 3000 into the field
     * and puts both thumbs at 3000.
     */
    public final void clampMinInput(int rawValue, EditText field) {
        RangeSlider slider = (RangeSlider) binding.priceSlider;
        int value = rawValue;
        if (value < minBound) {
            value = minBound;
            field.setText(String.valueOf(value));
            float currentMax = slider.getValues().get(1);
            setSliderValues(minBound, currentMax);
        } else if (value > selectedMax) {
            value = selectedMax;
            field.setText(String.valueOf(value));
            float currentMax = slider.getValues().get(1);
            setSliderValues(selectedMax, currentMax);
        } else {
            float currentMax = slider.getValues().get(1);
            setSliderValues(value, currentMax);
        }
        // Stored after clamping, so clampMaxInput uses it as its lower limit.
        selectedMin = value;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original checked exception propagates
        // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(e)" so
        // the compiler sees the path end.
        throw (T) thrown;
    }

}
