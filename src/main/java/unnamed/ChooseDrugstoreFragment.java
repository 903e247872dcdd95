/*
 * Shows a list of drugstores for either a rare product or a discount kit, loaded by one GET
 * request whose URL onViewCreated builds from static mode ids and stored preferences.
 * DrugstoreResponseHandler receives the response, and setupList builds the adapter over
 * displayedItems, which applyFilters and sortItems keep in step with allItems and filteredItems.
 * Static fields carry the list, scroll position and options across fragment instances: onPause
 * writes them, and onResume restores them when the request URL matches the last one, refetching if
 * no items were saved, and then clears them. Filter and sort choices arrive as labels through
 * onReceived and onFailed.
 */
package unnamed;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import app.product.ProductFragment;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import androidx.fragment.app.FragmentManager;
import app.helpers.AppUtilsKt;
import androidx.core.content.ContextCompat;
import java.util.Collections;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;

import app.callbacks2.QueueProvider;
import androidx.fragment.app.FragmentTransaction;


import app.database.CartDatabase;
import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import com.android.volley.Request;

/**
 * Both listener interfaces are implemented here: onReceived and onFailed carry filter and sort
 * labels, and onGiftFlowComplete ends the gift flow.
 */
public final class ChooseDrugstoreFragment extends BaseFragment implements CartActionsListener, StringResultListener {
    public static final String TAG = "ChooseDrugstoreFragment";
    /**
     * requestUrl stays empty until onViewCreated picks a mode, and an empty value stops the
     * request there. A null filterBy means no filter label has been chosen, and
     * selectDefaultFilter then shows the all-items label instead.
     */
    public String requestUrl = "", filterBy;
    /**
     * isNetworkFilter and hasDistrictFilter are set only by collectFilterOptions and never reset
     * to false in this class. They decide which item field a filter label is matched against and
     * whether the filter button shows.
     */
    public boolean needExpiryInfo, yandexDeliveryOnly, isNetworkFilter, hasDistrictFilter;
    /**
     * orderBy indexes AppConstants.allSortOptions; sortItems reorders only for 0 to 3, and
     * setupList skips sorting at 0.
     */
    public int orderBy;
    /**
     * Checked in onResume: when set, it is cleared and RarePostFragment is pushed on top of this
     * screen.
     */
    public static boolean needsRarePostNavigation;
    public String searchKeyword;
    /**
     * Mode ids: a non-empty rareProductId wins over discountKitId in onViewCreated, and when both
     * are empty there is nothing to load.
     */
    public static String rareProductId = "", discountKitId = "";
    /**
     * Appended to the rare-product URL only when non-null.
     */
    public static Integer singleKitCount;
    /**
     * Static, so the items outlive this fragment instance; onPause appends allItems here, and
     * onResume restores from it and then empties it.
     */
    public static final ArrayList savedItems = new ArrayList();
    /**
     * Layout manager scroll state, saved in onPause and restored in onResume after the adapter is
     * rebuilt.
     */
    public static Parcelable savedListState;
    /**
     * Static bundle of sort, filter, search, delivery and scroll state; a size of zero in onResume
     * means nothing was saved.
     */
    public static final Bundle savedState = new Bundle();
    /**
     * URL of the list saved by the last onPause, compared with requestUrl to decide whether saved
     * state still applies and whether onViewCreated must fetch.
     */
    public static String lastRequestUrl = "";
    /**
     * allItems holds every loaded item, and filterOptions holds the distinct network or district
     * labels with the all-items label at index 0.
     */
    public final ArrayList allItems = new ArrayList(), filterOptions = new ArrayList();
    /**
     * Result of the last search and filters, not final because applyFilters replaces it with new
     * lists; empty with no active criteria means the whole list is shown.
     */
    public ArrayList filteredItems = new ArrayList();
    /**
     * The list handed to the adapter and to DrugstoresMapFragment, so it is cleared and refilled
     * in place rather than reassigned.
     */
    public final ArrayList displayedItems = new ArrayList();
    public ActivityResultLauncher resultLauncher;
    public RequestQueue requestQueue;
    public DrugstoreAdapter drugstoreItemsAdapter;
    public ChooseDrugstoreBinding binding;
    public final ChooseDrugstoreFragment self = this;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set to null in onDestroyView, so applyFilters, sortItems and
        // updateDeliveryIcon check it before use.
        this.binding = ChooseDrugstoreBinding.inflate(inflater, container);
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Released because the view is gone, while the fragment itself may live on.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // savedItems is emptied at the end of every onResume, so in a normal pause and resume
        // cycle it receives only this pause's items.
        Iterator it = allItems.iterator();
        while (it.hasNext()) {
            Object objNext = it.next();
            ClickItem category = (ClickItem) objNext;
            savedItems.add(category);
        }
        // binding is read without a null check, which holds because the fragment lifecycle runs
        // onPause before onDestroyView.
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.recyclerView).getLayoutManager();
        if (layoutManager != null) {
            savedListState = layoutManager.onSaveInstanceState();
        } else {
            savedListState = null;
        }
        savedState.putInt("CHOOSE_DRUGSTORE_FRAGMENT_ORDER_BY", orderBy);
        savedState.putString("CHOOSE_DRUGSTORE_FRAGMENT_FILTER_BY", filterBy);
        savedState.putString("CHOOSE_DRUGSTORE_FRAGMENT_SEARCH_KEYWORD", searchKeyword);
        savedState.putBoolean("CHOOSE_DRUGSTORE_FRAGMENT_NEED_EXPIRY_INFO", needExpiryInfo);
        savedState.putBoolean("CHOOSE_DRUGSTORE_FRAGMENT_YANDEX_DELIVERY_ONLY", yandexDeliveryOnly);
        // The scroll state goes into the bundle as well as the static field, and onResume reads it
        // back from the bundle.
        savedState.putParcelable("CHOOSE_DRUGSTORE_FRAGMENT_RESULT", savedListState);
        // Recording the URL lets the next onViewCreated skip the request when the same list is
        // shown again.
        lastRequestUrl = requestUrl;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Restores only if something was saved for the same URL; with a different URL,
        // onViewCreated has already started a fresh request.
        if (savedState.size() != 0 && Intrinsics.areEqual(lastRequestUrl, requestUrl)) {
            FragmentActivity activity = getActivity();
            MainActivity mainActivity = null;
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
            if (mainActivity != null) {
                // Loading is shown here but hidden below only when saved items exist, so on the
                // refetch path this method leaves it visible.
                mainActivity.showLoading();
            }

            orderBy = savedState.getInt("CHOOSE_DRUGSTORE_FRAGMENT_ORDER_BY");
            filterBy = savedState.getString("CHOOSE_DRUGSTORE_FRAGMENT_FILTER_BY");
            searchKeyword = savedState.getString("CHOOSE_DRUGSTORE_FRAGMENT_SEARCH_KEYWORD");
            needExpiryInfo = savedState.getBoolean("CHOOSE_DRUGSTORE_FRAGMENT_NEED_EXPIRY_INFO");

            // The saved delivery-only choice survives only while the global delivery status is on;
            // for example, saved true with the status false restores false.
            yandexDeliveryOnly = savedState.getBoolean("CHOOSE_DRUGSTORE_FRAGMENT_YANDEX_DELIVERY_ONLY") && AppConstants.yandexDeliveryStatus;
            updateDeliveryIcon(yandexDeliveryOnly);

            // Passing false for submit only fills the text and does not submit the query.
            if (searchKeyword != null && !searchKeyword.equals("")) {
                ((SearchView) binding.searchView).setQuery(searchKeyword, false);
            }

            // Read from the bundle, which onPause filled with the same value it gave the static
            // field.
            savedListState = (Parcelable) BundleUtils.getParcelable(savedState, "CHOOSE_DRUGSTORE_FRAGMENT_RESULT", Parcelable.class);

            // With saved items the list is rebuilt locally and the old scroll position is
            // reapplied; with none, the list is fetched again.
            if (!savedItems.isEmpty()) {
                showList();
                setupList();
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.recyclerView).getLayoutManager();
                if (layoutManager != null) {
                    // This must follow setupList, which installs a new layout manager, so a
                    // restore made earlier would go to the replaced manager.
                    layoutManager.onRestoreInstanceState(savedListState);
                }
            } else {
                sendDrugstoreRequest();
            }

            FragmentActivity activity2 = getActivity();
            MainActivity mainActivity2 = null;
            if (activity2 instanceof MainActivity) {
                mainActivity2 = (MainActivity) activity2;
            }
            if (mainActivity2 != null && !savedItems.isEmpty()) {
                mainActivity2.hideLoading();
            }
        }

        // Cleared on every resume, whether or not it was restored, so saved state is used at most
        // once.
        savedState.clear();
        savedItems.clear();

        // isAdded guards requireActivity, which throws when the fragment is not attached.
        if (needsRarePostNavigation && isAdded()) {
            needsRarePostNavigation = false;

            FragmentManager fm = requireActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // TRANSIT_FRAGMENT_OPEN
            ft.setTransition(4097);
            // The back-stack entry lets back navigation return to this list.
            ft.replace(R.id.content_wrapper, new RarePostFragment(), null);
            ft.addToBackStack("RarePostFragment");
            ft.commit();
        }
    }

    /**
     * Clearing filterOptions makes the next setupList rebuild the options from the new response,
     * since collectFilterOptions runs only when that list is empty.
     */
    private void sendDrugstoreRequest() {
        filterOptions.clear();
        allItems.clear();
        filteredItems.clear();
        // method 0 is GET
        StringRequest okRequest = new StringRequest(Request.Method.GET, requestUrl, new DrugstoreResponseHandler(this), new DrugstoreResponseHandler(this));
        // Volley policy of a 30000 ms timeout, zero retries and backoff multiplier 1, so a slow
        // server fails once after 30 seconds.
        okRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // The tag lets onStop cancel this request with cancelAll.
        okRequest.setTag("GetChooseDrugstores");
        requestQueue.add(okRequest);
    }

    @Override
    public final void onStop() {
        // On stop the loading indicator is hidden and the tagged request cancelled, so Volley
        // delivers no response to the stopped fragment.
        super.onStop();

        FragmentActivity activity = getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        if (requestQueue != null) {
            requestQueue.cancelAll("GetChooseDrugstores");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtilsKt.attachFragmentHandlers(this.binding.root);

        // Tied to the view lifecycle owner, so the FragmentManager removes the listener when this
        // view is destroyed.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("add_gift_to_cart_result", getViewLifecycleOwner(), new DrugstoreResponseHandler(this));

        Context ctx = requireActivity().getApplicationContext();
        this.requestQueue = QueueProvider.getInstance(ctx).getRequestQueue();

        // registerForActivityResult has to be called before the fragment is started, which
        // onViewCreated satisfies.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });

        // Loading is shown before the mode check, so it appears even when no request follows.
        FragmentActivity activity3 = getActivity();
        MainActivity mainActivity3 = null;
        if (activity3 instanceof MainActivity) {
            mainActivity3 = (MainActivity) activity3;
        }
        if (mainActivity3 != null) {
            mainActivity3.showLoading();
        }

        // Rare-product mode: the URL carries location, token and fixed flags, and then the
        // address, drugstore, kit count and sphere parameters, each added only when present.
        if (!rareProductId.equals("")) {
            this.requestUrl = "https://api.pharmacy.example/v2/product-with-rare/" + rareProductId + "?location=" + AppConstants.sortTitleId + "&token=" + AppUtilsKt.getTokenId(requireActivity()) + "&puls=true&groupGift=1";
            if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                this.requestUrl = this.requestUrl + "&kladrId=" + PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
            }
            if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
                this.requestUrl = this.requestUrl + "&drugstoreId=" + PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null);
            }
            if (singleKitCount != null) {
                this.requestUrl = this.requestUrl + "&singleKitCount=" + singleKitCount;
            }
            // ProductFragment.sphere is a static value, and only a non-empty one is sent.
            if (ProductFragment.sphere != null && !ProductFragment.sphere.equals("")) {
                this.requestUrl = this.requestUrl + "&sphere=" + ProductFragment.sphere;
            }

        } else if (!discountKitId.equals("")) {

            // Discount-kit mode adds the region parameter and only the optional address and
            // drugstore parameters.
            this.requestUrl = "https://api.pharmacy.example/v2/discount-kit-product/" + discountKitId + "?location=" + AppConstants.sortTitleId + "&region=" + AppConstants.sortDefaultId + "&token=" + AppUtilsKt.getTokenId(requireActivity()) + "&puls=true";
            if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                this.requestUrl = this.requestUrl + "&kladrId=" + PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
            }
            if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
                this.requestUrl = this.requestUrl + "&drugstoreId=" + PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null);
            }

        } else {
            // When neither id is set, an error toast appears and MainFragment replaces this screen
            // without a back-stack entry; requestUrl stays empty, so the check below sends
            // nothing.
            Toast.makeText(requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
            FragmentManager fm2 = requireActivity().getSupportFragmentManager();
            FragmentTransaction ft2 = fm2.beginTransaction();
            // TRANSIT_FRAGMENT_OPEN
            ft2.setTransition(4097);
            ft2.replace(R.id.content_wrapper, new MainFragment(), null);
            ft2.commit();
        }
        // Fetches only for a new, non-empty URL. Returning to the same URL leaves the work to
        // onResume, which restores the saved list or refetches; for example, lastRequestUrl equal
        // to the new URL skips this block.
        if (!Intrinsics.areEqual(lastRequestUrl, requestUrl) && !Intrinsics.areEqual(requestUrl, "")) {
            RequestQueue requestQueue = this.requestQueue;
            if (requestQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }

            FragmentActivity activity5 = getActivity();
            MainActivity mainActivity5 = null;
            if (activity5 instanceof MainActivity) {
                mainActivity5 = (MainActivity) activity5;
            }
            if (mainActivity5 != null) {
                mainActivity5.showLoading();
            }
            sendDrugstoreRequest();
        }
        // allSortOptions.get throws IndexOutOfBoundsException if orderBy lies outside the list.
        this.binding.sortTitle.setText(AppConstants.allSortOptions.get(this.orderBy));
        ((LinearLayoutCompat) this.binding.sortButton).setOnClickListener(new OptionClickListener(this, 0));
        ((LinearLayoutCompat) this.binding.filterButton).setOnClickListener(new OptionClickListener(this, 1));
        ((LinearLayoutCompat) this.binding.yandexLayout).setOnClickListener(new OptionClickListener(this, 2));
        ((SearchView) this.binding.searchView).setOnQueryTextListener(new QueryTextListener(2, this));
        // The root and the list each get a TouchActionListener, told apart by the integer passed.
        this.binding.root.setOnTouchListener(new TouchActionListener(this, 0));
        ((RecyclerView) this.binding.recyclerView).setOnTouchListener(new TouchActionListener(this, 1));
        ((TextView) this.binding.emptyText).setText(requireContext().getString(R.string.drugstores_warning_with_ost));
    }

    /**
     * Receives a filter label and reapplies filters, keeping the current search keyword, only when
     * the label differs from the current one.
     */
    @Override
    public final void onReceived(String value) {
        if (!Intrinsics.areEqual(filterBy, value)) {
            this.filterBy = value;
            applyFilters(searchKeyword);
        }
    }

    /**
     * Receives a sort option label and maps it to its index in allSortOptions, ignoring unknown
     * labels (index -1) and the current order. Example: the label at index 2 with orderBy 0 sets
     * orderBy to 2 and sorts.
     */
    @Override
    public final void onFailed(String value) {
        int index = AppConstants.allSortOptions.indexOf(value);
        if (index != -1 && this.orderBy != index) {
            orderBy = index;
            sortItems();
        }
    }

    /**
     * Runs the search, then the network or district filter, then the delivery-only filter, each
     * narrowing filteredItems, and copies the result into displayedItems. A null keyword skips the
     * search step and leaves the previous searchKeyword in place.
     */
    public final void applyFilters(String keyword) {
        if (binding == null) return;

        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        TextView emptyView = (TextView) binding.emptyText;
        filteredItems.clear();

        // --- Search ---
        ArrayList sourceItems = allItems;
        // Matching is a case-insensitive substring test of the title against the trimmed keyword,
        // and an empty keyword matches every title. Example: the keyword " asp " becomes "asp" and
        // matches the title "Aspirin".
        if (keyword != null) {
            searchKeyword = StringsKt.trim((CharSequence) keyword).toString();
            Iterator i = allItems.iterator();
            while (i.hasNext()) {
                ClickItem product = (ClickItem) i.next();
                if (StringsKt.contains(product.title, searchKeyword, true)) {
                    filteredItems.add(product);
                }
            }
        }

        // --- Filter dropdown ---
        String allLabel = isNetworkFilter ? "Все станции" : "Все районы";

        // The label filter runs only when a label is chosen and either no search is stored or the
        // search found items, so a search with no hits leaves filteredItems empty.
        if (filterBy != null && (searchKeyword == null || !filteredItems.isEmpty() || searchKeyword == null)) {
            binding.filterText.setText(filterBy);
            // With search hits the label narrows those hits, and otherwise it is applied to
            // allItems. Items are matched on network when isNetworkFilter is set and on district
            // otherwise.
            if (!filteredItems.isEmpty()) {
                if (!Intrinsics.areEqual(filterBy, allLabel)) {
                    ArrayList result = new ArrayList();
                    Iterator i = filteredItems.iterator();
                    while (i.hasNext()) {
                        ClickItem product = (ClickItem) i.next();
                        boolean matches;
                        if (isNetworkFilter) {
                            matches = Intrinsics.areEqual(product.network, filterBy);
                        } else {
                            matches = Intrinsics.areEqual(product.district, filterBy);
                        }
                        if (matches) {
                            result.add(product);
                        }
                    }
                    filteredItems = new ArrayList<ClickItem>(result);
                }
            } else if (!Intrinsics.areEqual(filterBy, allLabel)) {
                ArrayList result = new ArrayList();
                Iterator i = allItems.iterator();
                while (i.hasNext()) {
                    ClickItem product = (ClickItem) i.next();
                    boolean matches;
                    if (isNetworkFilter) {
                        matches = Intrinsics.areEqual(product.network, filterBy);
                    } else {
                        matches = Intrinsics.areEqual(product.district, filterBy);
                    }
                    if (matches) {
                        result.add(product);
                    }
                }
                filteredItems = new ArrayList<ClickItem>(result);
            }
        }

        // --- Yandex delivery filter ---
        if (yandexDeliveryOnly) {
            // Delivery-only starts from allItems when neither a search nor a named filter is
            // active and from filteredItems otherwise, then keeps items with delivery available.
            // Example: no search and the all-items label, with two of five items available, leaves
            // those two.
            boolean hasNamedFilter = filterBy != null && !filterBy.equals(allLabel);

            ArrayList deliverySource;
            if (searchKeyword == null && !hasNamedFilter) {
                deliverySource = allItems;
            } else {
                deliverySource = filteredItems;
            }

            ArrayList yandexOnly = new ArrayList();
            Iterator i = deliverySource.iterator();
            while (i.hasNext()) {
                ClickItem item = (ClickItem) i.next();
                if (item.yandexDeliveryAvailable) {
                    yandexOnly.add(item);
                }
            }
            filteredItems = new ArrayList<ClickItem>(yandexOnly);
        }

        // --- Update adapter ---
        if (drugstoreItemsAdapter != null) {
            ArrayList listToDisplay;
            // With no search, no delivery filter and nothing filtered, everything is shown;
            // otherwise the filtered list is shown, even if empty.
            if (searchKeyword == null && !yandexDeliveryOnly && filteredItems.isEmpty()) {
                listToDisplay = sourceItems;
            } else {
                listToDisplay = filteredItems;
            }
            displayedItems.clear();
            displayedItems.addAll(listToDisplay);
            drugstoreItemsAdapter.notifyDataSetChanged();
        }

        // --- Empty state check ---
        boolean shouldShowEmpty;
        // The empty message appears only when the result is empty and some criterion was active,
        // and an empty result with no criteria shows the full list instead.
        if (filteredItems.isEmpty() && (searchKeyword != null || !Intrinsics.areEqual(filterBy, allLabel) && filterBy != null || yandexDeliveryOnly)) {
            shouldShowEmpty = true;
        } else {
            shouldShowEmpty = false;
        }

        if (shouldShowEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * requireContext throws when the fragment is detached, so the toast is skipped when
     * getActivity returns null.
     */
    public final void showLoadError() {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (getActivity() != null) {
            Toast.makeText(requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }

    /** GiftChooseDialog's end of the gift flow: the list is redrawn as for a data change. */
    @Override
    public final void onGiftFlowComplete(boolean giftAdded) {
        onDataSetChanged(giftAdded);
    }

    /**
     * Refreshes the adapter only if setupList has already built it.
     */
    public final void onDataSetChanged(boolean show) {
        if (this.drugstoreItemsAdapter != null) {
            this.drugstoreItemsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the empty state in applyFilters, this also hides the content, filter, delivery and
     * bottom controls, leaving only the message.
     */
    public final void showEmptyState() {
        ((TextView) this.binding.emptyText).setVisibility(View.VISIBLE);
        ((LinearLayoutCompat) this.binding.contentLayout).setVisibility(View.GONE);
        ((LinearLayoutCompat) this.binding.filterButton).setVisibility(View.GONE);
        ((LinearLayoutCompat) this.binding.yandexLayout).setVisibility(View.GONE);
        ((LinearLayoutCompat) this.binding.bottomLayout).setVisibility(View.GONE);
        ((RecyclerView) this.binding.recyclerView).setVisibility(View.GONE);
    }

    /**
     * Loads saved orders and moves items whose id equals an order's userId to the front, marked
     * selected, when the mode-specific condition holds; the remaining items are sorted and every
     * position renumbered. Nothing changes when there are no orders.
     */
    public final void markPreviousOrders() {
        // A new CartDatabase on orderDB.db, version 15, is opened for each call.
        ArrayList orders = new CartDatabase(requireContext(), "orderDB.db", null, 15).loadOrders();
        if (!orders.isEmpty()) {
            // Set when an order is not among the delivery products of the first item
            boolean hasMissingProduct = false;
            // Only the first item's delivery products are checked, and the loop stops at the first
            // order whose orderId has no matching productId. An empty allItems or a first item
            // with no delivery products never sets the flag.
            int size = orders.size();
            for (int i = 0; i < size; i++) {
                int orderId = ((Order) orders.get(i)).orderId;
                if (!this.allItems.isEmpty() && !((ClickItem) this.allItems.get(0)).deliveryProducts.isEmpty()) {
                    ArrayList deliveryProducts = ((ClickItem) this.allItems.get(0)).deliveryProducts;
                    Object match = null;
                    int deliverySize = deliveryProducts.size();
                    for (int j = 0; j < deliverySize; j++) {
                        Object item = deliveryProducts.get(j);
                        if (((DeliveryProduct) item).productId == orderId) {
                            match = item;
                            break;
                        }
                    }
                    if (match == null) {
                        hasMissingProduct = true;
                        break;
                    }
                }
            }

            // Items matching previous orders are moved to the front and marked as selected
            int selectedCount = 0;
            int ordersSize = orders.size();
            for (int orderIndex = 0; orderIndex < ordersSize; orderIndex++) {
                // insertIndex is the next front slot, and scanning starts past the items already
                // moved, so front items are not scanned again.
                int insertIndex = selectedCount;
                int itemsSize = this.allItems.size();
                for (int itemIndex = selectedCount; itemIndex < itemsSize; itemIndex++) {
                    int orderId = ((Order) orders.get(orderIndex)).orderId;
                    boolean condition;
                    // In rare mode the item's first product's orderId must differ from the order's
                    // orderId, and in discount-kit mode the result is hasMissingProduct; otherwise
                    // nothing matches. A rare-mode item with no products falls through to the
                    // discount-kit test.
                    if (!rareProductId.equals("") && !((ClickItem) this.allItems.get(itemIndex)).products.isEmpty()) {
                        condition = ((CartItem) ((ClickItem) this.allItems.get(itemIndex)).products.get(0)).orderId != orderId;
                    } else if (!discountKitId.equals("")) {
                        condition = hasMissingProduct;
                    } else {
                        condition = false;
                    }
                    if (((ClickItem) this.allItems.get(itemIndex)).id == ((Order) orders.get(orderIndex)).userId && condition) {
                        int count = 0;
                        int countSize = orders.size();
                        for (int k = 0; k < countSize; k++) {
                            if (Intrinsics.areEqual(String.valueOf(((Order) orders.get(k)).userId), String.valueOf(((Order) orders.get(orderIndex)).userId))) {
                                count++;
                            }
                        }
                        if (count >= 1) {
                            // The matched item swaps places with the one at insertIndex. Example:
                            // [A,B,C] with an order whose userId equals C.id gives [C,B,A], with C
                            // selected and selectedCount 1.
                            ClickItem itemToMove = (ClickItem) this.allItems.get(itemIndex);
                            this.allItems.set(itemIndex, this.allItems.get(insertIndex));
                            this.allItems.set(insertIndex, itemToMove);
                            ((ClickItem) this.allItems.get(insertIndex)).selected = true;
                            insertIndex++;
                        }
                    }
                }
                selectedCount = insertIndex;
            }
            // The selected block keeps the order in which items were moved, and only the rest is
            // sorted with SortComparator(9).
            List selectedItems = this.allItems.subList(0, selectedCount);
            ArrayList sortedSelected = new ArrayList(selectedItems);
            List unselectedItems;
            if (selectedCount < this.allItems.size()) {
                unselectedItems = new ArrayList(this.allItems.subList(selectedCount, this.allItems.size()));
            } else {
                unselectedItems = new ArrayList<ClickItem>();
            }
            if (unselectedItems.size() > 1) {
                Comparator comparator = new SortComparator(9);
                Collections.sort(unselectedItems, comparator);
            }
            this.allItems.clear();
            this.allItems.addAll(sortedSelected);
            this.allItems.addAll(unselectedItems);
            // position is rewritten so that each item's field equals its new index.
            int totalSize = this.allItems.size();
            for (int position = 0; position < totalSize; position++) {
                ((ClickItem) this.allItems.get(position)).position = position;
            }
        }
    }

    /**
     * Builds the list screen from allItems: it restores from savedItems when nothing is loaded,
     * prepares the filter options, creates a new adapter over displayedItems, reapplies sort and
     * filter, and shows the list.
     */
    public final void setupList() {
        // Restored items go into both lists, which makes their sizes equal, so the next check
        // empties filteredItems and the display falls back to allItems.
        if (!savedItems.isEmpty() && this.allItems.isEmpty()) {
            Iterator savedIterator = savedItems.iterator();
            while (savedIterator.hasNext()) {
                Object next = savedIterator.next();
                ClickItem clickItem = (ClickItem) next;
                this.allItems.add(clickItem);
                this.filteredItems.add(clickItem);
            }
        }
        // A filtered list as long as allItems counts as no filter. Example: five items in both
        // lists empties filteredItems, and all five are displayed.
        if (this.allItems.size() == this.filteredItems.size()) {
            this.filteredItems.clear();
        }
        // Options are collected once per load, and sendDrugstoreRequest clears them so that a new
        // response rebuilds them.
        if (this.filterOptions.isEmpty()) {
            collectFilterOptions();
        }

        ArrayList listToDisplay = this.filteredItems;
        if (listToDisplay.isEmpty()) {
            listToDisplay = this.allItems;
        }

        this.displayedItems.clear();
        this.displayedItems.addAll(listToDisplay);

        AppUtilsKt.resetModalState();
        // The map fragment's static field points to this same displayedItems object, so later
        // in-place refills here change the list it refers to.
        DrugstoresMapFragment.drugstoreList = this.displayedItems;
        DrugstoresMapFragment.currentCityId = rareProductId;

        ResourceHub inflateCallback =
                new ResourceHub(this);
        FragmentActivity host = requireActivity();
        Context context = requireContext();
        this.drugstoreItemsAdapter =
                new DrugstoreAdapter(this.displayedItems, inflateCallback, host, context, this.needExpiryInfo);

        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        // addItemDecoration adds to any existing decorations, so they are removed first to keep
        // repeated setupList calls from stacking spacing.
        AppUtilsKt.removeItemDecorations((RecyclerView) this.binding.recyclerView);

        int spacing = requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin);
        ((RecyclerView) this.binding.recyclerView).addItemDecoration(new SpacingDecoration(spacing, 0, 3));

        ((RecyclerView) this.binding.recyclerView).setAdapter(this.drugstoreItemsAdapter);

        // At orderBy 0 the list keeps its incoming order here.
        if (this.orderBy != 0) {
            sortItems();
        }

        String allLabel = isNetworkFilter ? "Все станции" : "Все районы";
        // A null filterBy also differs from the label, so filters are reapplied then too, which
        // applies the stored search keyword.
        if (!Intrinsics.areEqual(filterBy, allLabel)) {
            applyFilters(this.searchKeyword);
        }

        // The retry button is shown only when a drugstore is stored in preferences.
        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            ((Button) this.binding.retryButton).setVisibility(View.VISIBLE);
            ((Button) this.binding.retryButton).setOnClickListener(new OptionClickListener(this, 3));
        }

        // showList runs last, so the filter button sees the flags that collectFilterOptions has
        // just set.
        showList();
    }

    /**
     * Sorts filteredItems, allItems and displayedItems with comparators chosen by orderBy, so the
     * shown list and its sources share one order, then refreshes the adapter. Values outside 0 to
     * 3 only update the title.
     */
    public final void sortItems() {
        if (this.binding == null) return;

        this.binding.sortTitle.setText(AppConstants.allSortOptions.get(this.orderBy));

        switch (this.orderBy) {
            case 0:
                // Lists with fewer than two items are left alone because they are already sorted.
                if (!this.filteredItems.isEmpty() && this.filteredItems.size() > 1) {
                    Comparator comparator = new SortComparator(13);
                    Collections.sort(this.filteredItems, comparator);
                }
                if (this.allItems.size() > 1) {
                    Comparator comparator2 = new SortComparator(14);
                    Collections.sort(this.allItems, comparator2);
                }
                if (this.displayedItems.size() > 1) {
                    Comparator comparator3 = new SortComparator(15);
                    Collections.sort(this.displayedItems, comparator3);
                }
                break;
            case 1:
                if (!this.filteredItems.isEmpty() && this.filteredItems.size() > 1) {
                    Comparator comparator1 = new SortComparator(16);
                    Collections.sort(this.filteredItems, comparator1);
                }
                if (this.allItems.size() > 1) {
                    Comparator comparator2 = new SortComparator(17);
                    Collections.sort(this.allItems, comparator2);
                }
                if (this.displayedItems.size() > 1) {
                    Comparator comparator3 = new SortComparator(18);
                    Collections.sort(this.displayedItems, comparator3);
                }
                break;
            case 2:
                if (!this.filteredItems.isEmpty() && this.filteredItems.size() > 1) {
                    Comparator comparator1 = new SortComparator(19);
                    Collections.sort(this.filteredItems, comparator1);
                }
                if (this.allItems.size() > 1) {
                    Comparator comparator2 = new SortComparator(20);
                    Collections.sort(this.allItems, comparator2);
                }
                if (this.displayedItems.size() > 1) {
                    Comparator comparator3 = new SortComparator(21);
                    Collections.sort(this.displayedItems, comparator3);
                }
                break;
            case 3:
                if (!this.filteredItems.isEmpty() && this.filteredItems.size() > 1) {
                    Comparator comparator1 = new SortComparator(10);
                    Collections.sort(this.filteredItems, comparator1);
                }
                if (this.allItems.size() > 1) {
                    Comparator comparator2 = new SortComparator(11);
                    Collections.sort(this.allItems, comparator2);
                }
                if (this.displayedItems.size() > 1) {
                    Comparator comparator3 = new SortComparator(12);
                    Collections.sort(this.displayedItems, comparator3);
                }
                break;
        }

        if (this.drugstoreItemsAdapter != null) {
            this.drugstoreItemsAdapter.notifyDataSetChanged();
        }
    }

    public final void hideKeyboard() {
        SearchView searchView = (SearchView) this.binding.searchView;
        // Acts only when the search view has focus, and clears that focus after hiding the
        // keyboard.
        if (searchView.hasFocus()) {
            AppUtilsKt.hideKeyboard(requireActivity(), requireView());
            searchView.clearFocus();
        }
    }

    /**
     * Active uses the filled drawable tinted with the main theme color in MULTIPLY mode, and
     * inactive the bordered drawable with the divider color in SCREEN mode. Once the view is
     * destroyed, nothing happens.
     */
    public final void updateDeliveryIcon(boolean active) {
        if (this.binding != null) {
            AppCompatImageView icon = (AppCompatImageView) this.binding.deliveryIcon;
            if (active) {
                icon.setBackground(requireContext().getDrawable(R.drawable.button_round_small_fill));
                icon.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorMainTheme));
                icon.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
            } else {
                icon.setBackground(requireContext().getDrawable(R.drawable.button_round_small_border));
                icon.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorDividerLight));
                icon.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
            }
        }
    }

    /**
     * Networks take precedence, and districts are gathered only when no item has a non-empty
     * network. Duplicates are skipped, the labels are sorted, and the all-items label goes first.
     * Example: networks X, Y, X give two options with the all-items label at index 0.
     */
    public final void collectFilterOptions() {
        ArrayList allowedFilterKeys = this.filterOptions;
        Iterator it = this.allItems.iterator();
        while (it.hasNext()) {
            ClickItem item = (ClickItem) it.next();
            String network = item.network;
            if (network != null && !network.equals("")) {
                if (!allowedFilterKeys.contains(network)) allowedFilterKeys.add(network);
                // Set as soon as any item has a network, even if that label was already listed.
                isNetworkFilter = true;
            }
        }
        if (!isNetworkFilter) {
            Iterator it2 = this.allItems.iterator();
            while (it2.hasNext()) {
                ClickItem item2 = (ClickItem) it2.next();
                String district = item2.district;
                if (district != null && !district.equals("") && !allowedFilterKeys.contains(district)) {
                    allowedFilterKeys.add(district);
                    // Set only when a district is actually added.
                    hasDistrictFilter = true;
                }
            }
        }
        // With no labels at all, no default is selected, and showList keeps the filter button
        // hidden.
        if (isNetworkFilter || hasDistrictFilter) {
            if (allowedFilterKeys.size() > 1) {
                Comparator comparator = new SortComparator(22);
                Collections.sort(allowedFilterKeys, comparator);
            }
            if (isNetworkFilter) {
                selectDefaultFilter("Все станции");
            } else if (hasDistrictFilter) {
                selectDefaultFilter("Все районы");
            }
        }

    }

    public final void selectDefaultFilter(String allLabel) {
        // A chosen filterBy is kept; otherwise the all-items label is shown and given to the
        // dialog as its default title.
        String resolvedFilter = (filterBy != null) ? filterBy : allLabel;
        this.binding.filterText.setText(resolvedFilter);
        DrugstoreSortFilterDialog.defaultTitle = resolvedFilter;
        // The label is inserted after sorting, so it stays at index 0.
        filterOptions.add(0, allLabel);
    }

    /**
     * The filter button shows only if collectFilterOptions found networks or districts.
     */
    public final void showList() {
        ((TextView) this.binding.emptyText).setVisibility(View.GONE);
        ((LinearLayoutCompat) this.binding.contentLayout).setVisibility(View.VISIBLE);
        ((LinearLayoutCompat) this.binding.filterButton).setVisibility((this.isNetworkFilter || this.hasDistrictFilter) ? View.VISIBLE : View.GONE);
        ((LinearLayoutCompat) this.binding.bottomLayout).setVisibility(View.VISIBLE);
        ((RecyclerView) this.binding.recyclerView).setVisibility(View.VISIBLE);
        // When the global delivery status is off, the delivery toggle is hidden and the
        // delivery-only flag forced off, so applyFilters stops narrowing by it. The icon is then
        // updated to match.
        if (AppConstants.yandexDeliveryStatus) {
            ((LinearLayoutCompat) this.binding.yandexLayout).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayoutCompat) this.binding.yandexLayout).setVisibility(View.GONE);
            this.yandexDeliveryOnly = false;
        }
        updateDeliveryIcon(this.yandexDeliveryOnly);
    }
}
