/*
 * Shows a full-screen product filter dialog that loads its filter options over the network when it
 * starts. onCreateView inflates the layout and gathers its views into a ProductFilterBinding.
 * onStart styles the window, wires click and focus listeners, builds a query URL from stored
 * location and token values and from the static keyword or category inputs, then queues a tagged
 * Volley request whose results go to FilterResponseHandler. onStop cancels that request by tag and
 * dismisses the dialog, and onDestroyView drops the binding. Static fields carry filter state
 * between instances, and setFilterScreenFlag raises a flag on the screen named in pendingScreen.
 */
package app.cart.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.adapter.MultiViewAdapter;
import unnamed.AppConstants;
import app.callbacks2.JsonObjectPostRequest;
import app.callbacks2.QueueProvider;
import app.catalog.SearchFragment;
import app.catalog.SubcatalogFragment;
import app.catalog.SubcatalogFragment2;
import app.catalog.SubcatalogFragment3;
import app.catalog.SubcatalogFragment6;
import app.core.UrlBuilder;
import app.dispatch2.DispatchHolder;
import app.helpers.AppUtilsKt;
import app.filter.FilterHolder;
import app.ui.binding.ProductFilterBinding;

import kotlin.jvm.internal.Intrinsics;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;
import com.obnerix.android.R;

/**
 * Dialog for product filtering screen
 */

public final class ProductFilterFragment extends DialogFragment {
    public static Fragment appState = new Fragment();
    public final ArrayList selectedItems = new ArrayList<>();
    public MultiViewAdapter adapter;
    public MultiViewAdapter productFilterAppliedAdapter;
    public static final FilterHolder defaultCallback = new FilterHolder(0);
    public ProductFilterBinding binding;
    public RequestQueue queue;
    public int columnCount;
    public int rowCount;
    public int pageNumber, pageSize;
    /**
     * Static, so the keys outlive one dialog instance and are seen by the next one. onStart hides the
     * price section when "price" is among them.
     */
    public static final ArrayList<String> selectedFilterKeys = new ArrayList<>();
    /**
     * Refilled by onStart as a snapshot of AppConstants.filterItems. ArrayList.addAll copies the
     * references, so later changes to filterItems show up here only after the next onStart.
     */
    public static ArrayList appliedFilters = new ArrayList<>();
    /**
     * Static query inputs that onStart reads when it builds the request URL. A non-null keyword wins,
     * and the category pair is sent only when both categoryId and categoryLevel are non-null.
     */
    public static String keyword;
    public static String categoryId;
    public static String categoryLevel;
    /**
     * Compared as an exact string in setFilterScreenFlag, where the empty default matches no case.
     */
    public static String pendingScreen = "";

    // Raises the flag of the screen named by pendingScreen.
    public static void setFilterScreenFlag() {
        // Any value outside the five cases, the empty default included, raises no flag. A null
        // pendingScreen makes the string switch throw NullPointerException.
        switch (pendingScreen) {
            case "catalogVisualLevel0":
                SubcatalogFragment.scrollToTopPending = true;
                break;
            case "catalogVisualLevel1":
                SubcatalogFragment2.scrollResetPending = true;
                break;
            case "catalogVisualLevel2":
                SubcatalogFragment3.scrollToTop = true;
                break;
            case "catalog":
                SubcatalogFragment6.scrollToTop = true;
                break;
            case "search":
                SearchFragment.scrollToTop = true;
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // id always holds the resource of the view about to be looked up. When a lookup returns
        // null, control drops to the end and the exception names that view; if the very first
        // lookup fails, the message names the id set here.
        View view = inflater.inflate(2131493035, container, false);
        int id = 2131297184;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_back_button);
        if (backButton != null) {
            id = 2131297191;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_close_button);
            if (closeButton != null) {
                id = 2131297192;
                CardView applyCard = (CardView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_dismiss_card);
                if (applyCard != null) {
                    id = 2131297205;
                    RecyclerView appliedRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.product_filter_applied_recycler);
                    if (appliedRecycler != null) {
                        id = 2131297206;
                        ConstraintLayout appliedContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.product_filter_applied_container);
                        if (appliedContainer != null) {
                            id = 2131297207;
                            Button filterButton = (Button) ViewBindings.findChildViewById(view, R.id.product_filter_filter_button);
                            if (filterButton != null) {
                                id = 2131297216;
                                RecyclerView filterRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.product_filter_filter_recycler);
                                if (filterRecycler != null) {
                                    id = 2131297217;
                                    EditText rangeToInput = (EditText) ViewBindings.findChildViewById(view, R.id.product_filter_range_to_input);
                                    if (rangeToInput != null) {
                                        id = 2131297218;
                                        // This card, product_filter_card_2, product_filter_text
                                        // and dismiss_confirm_first_text are only checked for
                                        // presence and are not stored in the binding.
                                        if ((CardView) ViewBindings.findChildViewById(view, R.id.product_filter_card) != null) {
                                            id = 2131297219;
                                            EditText rangeFromInput = (EditText) ViewBindings.findChildViewById(view, R.id.product_filter_range_from_input);
                                            if (rangeFromInput != null) {
                                                id = 2131297220;
                                                if ((CardView) ViewBindings.findChildViewById(view, R.id.product_filter_card_2) != null) {
                                                    id = 2131297221;
                                                    ConstraintLayout priceHeader = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                            2131297221);
                                                    if (priceHeader != null) {
                                                        id = 2131297222;
                                                        AppCompatImageView priceArrow = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                2131297222);
                                                        if (priceArrow != null) {
                                                            id = 2131297223;
                                                            ConstraintLayout priceLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                    2131297223);
                                                            if (priceLayout != null) {
                                                                id = 2131297224;
                                                                View divider = ViewBindings.findChildViewById(view, R.id.product_filter_divider);
                                                                if (divider != null) {
                                                                    id = 2131297225;
                                                                    CardView sortCard = (CardView) ViewBindings.findChildViewById(view, R.id.product_filter_sort_card);
                                                                    if (sortCard != null) {
                                                                        id = 2131297226;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.product_filter_text) != null) {
                                                                            id = 2131297232;
                                                                            Button submitButton = (Button) ViewBindings.findChildViewById(view,
                                                                                    2131297232);
                                                                            if (submitButton != null) {
                                                                                id = 2131297233;
                                                                                ConstraintLayout sortLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                        2131297233);
                                                                                if (sortLayout != null) {
                                                                                    id = 2131297236;
                                                                                    ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                            2131297236);
                                                                                    if (loadingLayout != null) {
                                                                                        id = 2131297242;
                                                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view,
                                                                                                2131297242);
                                                                                        if (scrollView != null) {
                                                                                            id = 2131297243;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_first_text) != null) {
                                                                                                id = 2131297248;
                                                                                                TextView titleView = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        2131297248);
                                                                                                if (titleView != null) {
                                                                                                    // The inflated root must be a LinearLayoutCompat;
                                                                                                    // any other root type fails this cast with
                                                                                                    // ClassCastException.
                                                                                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                                                                    binding = new ProductFilterBinding(root,
                                                                                                            backButton, closeButton, applyCard, appliedRecycler, appliedContainer,
                                                                                                            filterButton, filterRecycler, rangeToInput, rangeFromInput, priceHeader,
                                                                                                            priceArrow, priceLayout, divider, sortCard, submitButton,
                                                                                                            sortLayout, loadingLayout, scrollView, titleView);
                                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views once its view is destroyed. Code that reads
        // binding after this fails at its checkNotNull call.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        // The whole body is wrapped so that the checked exception of URLEncoder.encode can leave
        // onStart, which cannot declare it. Every other Throwable is rethrown unchanged.
        try {
            super.onStart();
            // getDialog must return non-null here. Each of the three getDialog calls below is
            // checked separately.
            Dialog dialog = this.getDialog();
            Intrinsics.checkNotNull(dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(2131034251);
            }
            Dialog dialog2 = this.getDialog();
            Intrinsics.checkNotNull(dialog2);
            dialog2.setCanceledOnTouchOutside(true);
            Dialog dialog3 = this.getDialog();
            Intrinsics.checkNotNull(dialog3);
            Window window2 = dialog3.getWindow();
            if (window2 != null) {
                window2.setLayout(-1, -1);
            }
            ProductFilterBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            // The close and back buttons, the sort card, the filter button and the submit button
            // each get their own DialogClickListener2 bound to this fragment, each created with a
            // different integer.
            binding2.closeButton.setOnClickListener(new DialogClickListener2(this, 0));
            ProductFilterBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.backButton.setOnClickListener(new DialogClickListener2(this, 1));
            ProductFilterBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            // The apply card and the reset button both get a NoOpClickListener created with 2.
            binding4.applyCard.setOnClickListener(new NoOpClickListener(2));
            ProductFilterBinding binding5 = this.binding;
            Intrinsics.checkNotNull(binding5);
            binding5.resetButton.setOnClickListener(new NoOpClickListener(2));
            ProductFilterBinding binding6 = this.binding;
            Intrinsics.checkNotNull(binding6);
            // The loading layout is shown before the request is queued, and nothing in onStart hides it
            // again.
            binding6.loadingLayout.setVisibility(View.VISIBLE);
            // Clearing before addAll keeps the list from growing each time the dialog starts
            // again.
            appliedFilters.clear();
            appliedFilters.addAll(AppConstants.filterItems);
            Context applicationContext = requireActivity().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // The queue is kept in a field because onStop reads it. If onStart never gets this far, onStop throws
            // UninitializedPropertyAccessException.
            RequestQueue requestQueue = QueueProvider.getInstance(applicationContext).getQueue();
            this.queue = requestQueue;
            if (requestQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            // requireActivity and requireContext throw IllegalStateException if the fragment is
            // not attached, so this URL can only be built while attached. Location and token are
            // always sent, while kladrId and drugstoreId are each added on their own check, so
            // both, one or neither may appear.
            String sb = "https://api.shop.example/v2/filter?location=" + AppUtilsKt.getCityId(requireActivity()) + "&token=" + AppUtilsKt.getTokenId(requireActivity());
            if (AppUtilsKt.hasDeliveryType(requireContext())) {
                sb = UrlBuilder.withParam(sb, "&kladrId=").append(AppUtilsKt.getPrefString(requireContext(), "street_kladr_id")).toString();
            }
            if (AppUtilsKt.hasDrugstoreId(requireContext())) {
                sb = UrlBuilder.withParam(sb, "&drugstoreId=").append(AppUtilsKt.getPrefString(requireContext(), "drugstore_id")).toString();
            }
            // The keyword is encoded as UTF-8 form data, so "red shoes" is sent as "red+shoes".
            // Category values are appended as they are, and neither category parameter is sent
            // when a keyword is set.
            if (keyword != null) {
                sb = UrlBuilder.withParam(sb, "&keyword=").append(URLEncoder.encode(keyword, "utf-8")).toString();
            } else if (categoryId != null && categoryLevel != null) {
                sb = UrlBuilder.withParam(sb, "&categoryLevel=").append(categoryLevel).append("&categoryId=").append(categoryId).toString();
            }
            // An empty JSON object is passed as the body of a GET request. Two separate
            // FilterResponseHandler instances, each bound to this fragment, are given as the
            // handlers.
            JSONObject requestBody = new JSONObject();
            Request request = new JsonObjectPostRequest(Request.Method.GET, sb, requestBody, new FilterResponseHandler(this), new FilterResponseHandler(this));
            // Volley waits 30000 ms for a reply with zero retries and a backoff multiplier of 1,
            // so a slow reply fails after a single 30-second attempt.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            // onStop passes the same string to queue.c. Keep the two in step.
            request.setTag("productFilters");
            requestQueue.add(request);
            ProductFilterBinding binding7 = this.binding;
            Intrinsics.checkNotNull(binding7);
            // Each range input gets a RangeFocusListener bound to this fragment: 0 for the from
            // field and 1 for the to field.
            binding7.rangeFromInput.setOnFocusChangeListener(new RangeFocusListener(this, 0));
            ProductFilterBinding binding8 = this.binding;
            Intrinsics.checkNotNull(binding8);
            binding8.rangeToInput.setOnFocusChangeListener(new RangeFocusListener(this, 1));
            // When "price" is not among the keys, the price section keeps the visibility and arrow
            // rotation it was inflated with.
            if (selectedFilterKeys.contains("price")) {
                ProductFilterBinding binding9 = this.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.priceLayout.setVisibility(View.GONE);
                ProductFilterBinding binding10 = this.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.priceArrow.setRotation(0.0f);
            }
            ProductFilterBinding binding11 = this.binding;
            Intrinsics.checkNotNull(binding11);
            binding11.sortCard.setOnClickListener(new DialogClickListener2(this, 4));
            ProductFilterBinding binding12 = this.binding;
            Intrinsics.checkNotNull(binding12);
            binding12.filterButton.setOnClickListener(new DialogClickListener2(this, 3));
            // The container is hidden only when all three conditions hold: level -1, id -1 and no
            // items. With level 2, id -1 and no items, the container is shown but no adapter is
            // set, so the recycler keeps whatever the layout gives it.
            if (AppConstants.filterLevel == -1 && AppConstants.filterId == -1 && AppConstants.filterItems.isEmpty()) {
                ProductFilterBinding binding13 = this.binding;
                Intrinsics.checkNotNull(binding13);
                binding13.appliedContainer.setVisibility(View.GONE);
            } else {
                ProductFilterBinding binding14 = this.binding;
                Intrinsics.checkNotNull(binding14);
                binding14.appliedContainer.setVisibility(View.VISIBLE);
                if (!AppConstants.filterItems.isEmpty()) {
                    byte b = 0;
                    ArrayList arrayList = AppConstants.filterItems;
                    // The adapter is built over AppConstants.filterItems itself, not the
                    // appliedFilters snapshot, with a DispatchHolder created with 17 and this
                    // fragment.
                    productFilterAppliedAdapter = new MultiViewAdapter(arrayList, new DispatchHolder(17, this), requireContext(), b);
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
                    flexboxLayoutManager.setFlexDirection(0);
                    // The justify setting and requestLayout run only when the value differs from
                    // 2, so a manager already set to 2 is not asked to lay out again.
                    if (flexboxLayoutManager.getJustifyContent() != 2) {
                        flexboxLayoutManager.setJustifyContent(2);
                        flexboxLayoutManager.requestLayout();
                    }
                    flexboxLayoutManager.setFlexWrap(1);
                    ProductFilterBinding binding15 = this.binding;
                    Intrinsics.checkNotNull(binding15);
                    // The layout manager is attached before the adapter, and the recycler is made
                    // visible only after both are set.
                    binding15.appliedRecycler.setLayoutManager(flexboxLayoutManager);
                    ProductFilterBinding binding16 = this.binding;
                    Intrinsics.checkNotNull(binding16);
                    MultiViewAdapter multiViewAdapter2 = productFilterAppliedAdapter;
                    if (multiViewAdapter2 != null) {
                        binding16.appliedRecycler.setAdapter(multiViewAdapter2);
                        ProductFilterBinding binding17 = this.binding;
                        Intrinsics.checkNotNull(binding17);
                        binding17.appliedRecycler.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("productFilterAppliedAdapter");
                        throw null;
                    }
                }
            }
            ProductFilterBinding binding18 = this.binding;
            Intrinsics.checkNotNull(binding18);
            // Set last and inside the try, so if any earlier step throws, the submit button is
            // left without a listener.
            binding18.submitButton.setOnClickListener(new DialogClickListener2(this, 2));
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw in front of it lets the compiler see that
            // onStart ends here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onStop() {
        // Tagged requests are cancelled after super.onStop, so Volley delivers no response to this
        // dialog once it has stopped.
        super.onStop();
        RequestQueue requestQueue2 = this.queue;
        // This is set only in onStart, so onStop throws here if onStart never stored the queue.
        if (requestQueue2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        // The same tag string that onStart set on the request.
        requestQueue2.cancelAll("productFilters");
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        // Stopping also dismisses the dialog, so sending the app to the background closes it.
        dialog.dismiss();
    }

    // Rethrows the checked encoding exception of URLEncoder without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at run time.
        // The original Throwable therefore leaves unchanged, with no checked exception declared.
        throw (T) thrown;
    }
}
