/*
 * Shows a searchable, sortable list of promo codes loaded over HTTP with Volley, and keeps that
 * list and its scroll position across pause and resume in static fields. onViewCreated builds the
 * request URL and sends a GET only when that URL differs from the one whose results were last
 * saved; PromocodesRequestCallback handles both the reply and the error. onPause copies the item
 * lists, the layout-manager state and the current URL into the static fields. When the URL still
 * matches, onResume rebuilds the screen from them through setupRecyclerView and then empties them.
 * setupRecyclerView sorts by the static sortMode, reapplies the static searchQuery through
 * filterItems and binds a ListAdapter over filteredItems.
 */
package unnamed;
import app.account.PromoCodesFragment;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import app.model.SortOption;

import app.callbacks2.QueueProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.classes.PromocodeListItem;

import java.util.ArrayList;

/**
 * The static fields outlive any single instance, so what one instance stores in onPause is read by
 * whichever instance resumes next.
 */
public final class PromocodesFragment extends BaseFragment {

    /**
     * Holds only the layout-manager state under "PROMOCODES_FRAGMENT_RESULT"; onResume treats a
     * non-empty bundle as proof that onPause ran, and clears it on every resume.
     */
    public static Bundle savedState = new Bundle();
    /**
     * Filled by onPause by appending, read by setupRecyclerView, and emptied at the end of every
     * onResume.
     */
    public static ArrayList<PromocodeListItem> savedFilteredItems = new ArrayList<>();
    public static ArrayList<PromocodeListItem> savedAllItems = new ArrayList<>();
    /**
     * URL whose results the saved lists belong to; onViewCreated skips the network fetch when it
     * equals the new URL, and handleBack resets it to "" so the next view always fetches.
     */
    public static String loadedUrl = "";
    public static Parcelable savedListState;
    /**
     * Empty means no filter; because it is static, the query survives view recreation and
     * setupRecyclerView writes it back into the SearchView.
     */
    public static String searchQuery = "";
    /**
     * Index into allSortModes; sortItems acts on 0, 1 and 2 only, and any other value leaves the
     * lists in their current order.
     */
    public static int sortMode = 0;
    /**
     * Each option carries two strings and a label; index 0 has both strings empty.
     */
    public static final ArrayList allSortModes = CollectionsKt.arrayListOf(new SortOption[]{new SortOption("", "", "По релевантности"), new SortOption("price", "ASC", "По дате"), new SortOption("price", "DESC", "По дате")});

    /**
     * App-wide queue from QueueProvider, assigned in onViewCreated; onStop checks it for null
     * because it may not have been set yet.
     */
    public RequestQueue requestQueue;
    /**
     * Set in onCreateView and nulled in onDestroyView; the getClass() calls before each use throw
     * NullPointerException if the view is gone.
     */
    public BannerViewBinding binding;
    /**
     * URL of the request behind this instance's lists, compared with loadedUrl in onResume;
     * requestUrl is the freshly built URL it is copied from.
     */
    public String currentUrl = "";
    public String requestUrl = "";
    /**
     * The list the adapter is built over; filterItems rebuilds it in place from allItems, so the
     * adapter keeps the same list object.
     */
    public final ArrayList<PromocodeListItem> filteredItems = new ArrayList<>();
    public final ArrayList<PromocodeListItem> allItems = new ArrayList<>();
    public ListAdapter adapter;

    /**
     * Makes the wrapper visible, then animates its bottom margin from its current value to -12dp
     * over 300 ms. With a density of 2 and a starting margin of 0, the margin steps from 0 to -24
     * px.
     */
    public final void showActivateButton() {
        BannerViewBinding bannerViewBinding = this.binding;
        bannerViewBinding.getClass();
        final CardView cardView = (CardView) bannerViewBinding.activateButtonWrapper;
        cardView.setVisibility(0);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.getClass();
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        int dpToPx = AppUtils.dpToPx(-12, requireContext());
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(marginLayoutParams.bottomMargin, dpToPx);
        valueAnimatorOfInt.setDuration(300L);
        valueAnimatorOfInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                ValueAnimator it = valueAnimator;
                Object animatedValue = it.getAnimatedValue();
                // A value that is not an Integer leaves the margin unchanged for that frame.
                Integer num = animatedValue instanceof Integer ? (Integer) animatedValue : null;
                ViewGroup.MarginLayoutParams marginLayoutParams2 = marginLayoutParams;
                marginLayoutParams2.bottomMargin = num == null ? marginLayoutParams2.bottomMargin : num.intValue();
                // Changing the margin in the params alone does not move the view; requestLayout
                // makes each frame take effect.
                cardView.requestLayout();
            }
        });
        valueAnimatorOfInt.start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View viewInflate = inflater.inflate(R.layout.fragment_promocodes, group, false);
        // i always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int i = R.id.promocode_filter_button;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.promocode_filter_button);
        if (appCompatImageView != null) {
            i = R.id.promocode_search_input;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(viewInflate, R.id.promocode_search_input);
            if (searchView != null) {
                i = R.id.promocodes_activate_button;
                Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.promocodes_activate_button);
                if (button != null) {
                    i = R.id.promocodes_activate_button_wrapper;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.promocodes_activate_button_wrapper);
                    if (cardView != null) {
                        i = R.id.promocodes_items;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.promocodes_items);
                        if (recyclerView != null) {
                            i = R.id.promocodes_tools_wrapper;
                            // The tools wrapper is only checked for presence and is not kept in
                            // the binding.
                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate, R.id.promocodes_tools_wrapper) != null) {
                                i = R.id.promocodes_warning;
                                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.promocodes_warning);
                                if (textView != null) {
                                    BannerViewBinding bannerViewBinding = new BannerViewBinding((LinearLayoutCompat) viewInflate, appCompatImageView, searchView, button, cardView, recyclerView, textView, 13);
                                    this.binding = bannerViewBinding;
                                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) bannerViewBinding.root;
                                    return linearLayoutCompat2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent; getResourceName turns the failing id into its
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the fragment from holding views after they are destroyed;
        // later binding use before onCreateView fails fast.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The lists are appended, not replaced, to the static copies; onResume empties those
        // copies afterwards.
        for (PromocodeListItem promocodeListItem : this.filteredItems) {
            savedFilteredItems.add(promocodeListItem);
        }
        for (PromocodeListItem promocodeListItem2 : this.allItems) {
            savedAllItems.add(promocodeListItem2);
        }
        BannerViewBinding bannerViewBinding = this.binding;
        bannerViewBinding.getClass();
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) bannerViewBinding.itemsList).getLayoutManager();
        // A null layout manager stores null, and onRestoreInstanceState later receives that null.
        Parcelable parcelable = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        savedListState = parcelable;
        savedState.putParcelable("PROMOCODES_FRAGMENT_RESULT", parcelable);
        // Records which request the saved lists came from, so onResume restores them only for the
        // same URL.
        loadedUrl = this.currentUrl;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores the list saved in onPause when the same request is shown again.
        if (savedState.size() != 0 && Intrinsics.areEqual(loadedUrl, this.currentUrl)) {
            savedListState = savedState.getParcelable("PROMOCODES_FRAGMENT_RESULT");
            // An empty saved list means the last load had no items, so the warning is shown in
            // place of the list.
            if (!savedFilteredItems.isEmpty()) {
                showList();
                setupRecyclerView();
                BannerViewBinding bannerViewBinding3 = this.binding;
                bannerViewBinding3.getClass();
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) bannerViewBinding3.itemsList).getLayoutManager();
                if (layoutManager != null) {
                    // Restored after setupRecyclerView has set a new layout manager and adapter,
                    // so the saved scroll position applies to the rebuilt list.
                    layoutManager.onRestoreInstanceState(savedListState);
                }
            } else {
                setupRecyclerView();
                BannerViewBinding bannerViewBinding = this.binding;
                bannerViewBinding.getClass();
                ((TextView) bannerViewBinding.warning).setVisibility(0);
                BannerViewBinding bannerViewBinding2 = this.binding;
                bannerViewBinding2.getClass();
                ((RecyclerView) bannerViewBinding2.itemsList).setVisibility(8);
            }
            // The activate button appears only when the global flag allows activation.
            if (AppConstants.activationAvailable) {
                showActivateButton();
            }
        }
        // Cleared whether or not a restore happened, so lists saved for one URL are never reused
        // for another.
        savedState.clear();
        savedFilteredItems.clear();
        savedAllItems.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();
        FragmentActivity hostActivity = getActivity();
        // The host may not be MainActivity, in which case the loading indicator is not touched.
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // Cancels every request tagged "Promocodes", matching the tag set in onViewCreated, so
            // no reply reaches a stopped fragment.
            requestQueue.cancelAll("Promocodes");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        BannerViewBinding bannerViewBinding = this.binding;
        bannerViewBinding.getClass();
        AppUtils.attachFragmentHandlers((LinearLayoutCompat) bannerViewBinding.root);
        String tokenId = AppUtils.getTokenId(requireActivity());
        Integer num = AppConstants.sortTitleId;
        Integer num2 = AppConstants.sortDefaultId;
        // Carries the user's token, the two constants as location and region, and a fixed
        // groupGift=1; a change in any value yields a new URL and forces a new fetch.
        this.requestUrl = "https://api.service.example/v2/promocode?token=" + tokenId + "&location=" + num + "&region=" + num2 + "&groupGift=1";
        Context applicationContext = requireActivity().getApplicationContext();
        this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        final String str = this.requestUrl;
        this.currentUrl = str;
        // An unchanged URL means the saved lists still apply, so no request is sent and onResume
        // restores them instead.
        if (!Intrinsics.areEqual(loadedUrl, str)) {
            this.filteredItems.clear();
            this.allItems.clear();
            RequestQueue requestQueue = this.requestQueue;
            if (requestQueue == null) {
                // Only throws if QueueProvider returned null.
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            String str2 = this.requestUrl;
            FragmentActivity hostActivity = getActivity();
            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
            if (mainActivity != null) {
                mainActivity.showLoading();
            }
            // Method 0 is GET in Volley; the same callback class is passed as both the success and
            // the error listener.
            StringRequest stringRequest = new StringRequest(0, str2, new PromocodesRequestCallback(this), new PromocodesRequestCallback(this));
            stringRequest.setTag("Promocodes");
            // A 30-second timeout with zero retries and backoff 1, so the request is tried only
            // once.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            requestQueue.add(stringRequest);
        }
        BannerViewBinding bannerViewBinding2 = this.binding;
        bannerViewBinding2.getClass();
        ((AppCompatImageView) bannerViewBinding2.filterButton).setOnClickListener(new PromocodesClickListener(this, 0));
        BannerViewBinding bannerViewBinding3 = this.binding;
        bannerViewBinding3.getClass();
        ((SearchView) bannerViewBinding3.searchInput).setOnQueryTextListener(new QueryTextListener(7, this));
        BannerViewBinding bannerViewBinding4 = this.binding;
        bannerViewBinding4.getClass();
        ((Button) bannerViewBinding4.activateButton).setOnClickListener(new PromocodesClickListener(this, 1));
        BannerViewBinding bannerViewBinding5 = this.binding;
        bannerViewBinding5.getClass();
        bannerViewBinding5.root.setOnTouchListener(new FragmentTouchListener(this, 0));
        BannerViewBinding bannerViewBinding6 = this.binding;
        bannerViewBinding6.getClass();
        bannerViewBinding6.itemsList.setOnTouchListener(new FragmentTouchListener(this, 1));
    }

    /**
     * Hides the keyboard and clears focus only when the search field is focused; otherwise it does
     * nothing.
     */
    public final void clearSearchFocus() {
        BannerViewBinding bannerViewBinding = this.binding;
        bannerViewBinding.getClass();
        SearchView searchView = (SearchView) bannerViewBinding.searchInput;
        if (searchView.hasFocus()) {
            AppUtils.hideKeyboard(requireActivity(), requireView());
            searchView.clearFocus();
        }
    }

    /**
     * Checks title, description, usage rules and code in that order with case-insensitive
     * contains, and adds an item once at its first match; null fields are skipped. A query "sale"
     * with title "Summer SALE" adds the item without checking the other fields. Because it walks
     * allItems, filtered order follows allItems order.
     */
    public final void filterItems() {
        this.filteredItems.clear();
        if (!Intrinsics.areEqual(searchQuery, "")) {
            for (PromocodeListItem promocodeListItem : this.allItems) {
                String title = promocodeListItem.getTitle();
                if (title == null || !StringsKt.contains(title, searchQuery, true)) {
                    String description = promocodeListItem.getDescription();
                    if (description != null && StringsKt.contains(description, searchQuery, true)) {
                        this.filteredItems.add(promocodeListItem);
                    } else {
                        String usageRules = promocodeListItem.getUsageRules();
                        if (usageRules != null && StringsKt.contains(usageRules, searchQuery, true)) {
                            this.filteredItems.add(promocodeListItem);
                        } else {
                            String code = promocodeListItem.getCode();
                            if (code != null && StringsKt.contains(code, searchQuery, true)) {
                                this.filteredItems.add(promocodeListItem);
                            }
                        }
                    }
                } else {
                    this.filteredItems.add(promocodeListItem);
                }
            }
            // With no matches the list is hidden and the warning text shown; with matches the list
            // is shown and the warning hidden.
            if (this.filteredItems.isEmpty()) {
                BannerViewBinding bannerViewBinding = this.binding;
                bannerViewBinding.getClass();
                ((RecyclerView) bannerViewBinding.itemsList).setVisibility(8);
                BannerViewBinding bannerViewBinding2 = this.binding;
                bannerViewBinding2.getClass();
                ((TextView) bannerViewBinding2.warning).setText("Промокодов не найдено");
                BannerViewBinding bannerViewBinding3 = this.binding;
                bannerViewBinding3.getClass();
                ((TextView) bannerViewBinding3.warning).setVisibility(0);
                return;
            }
            BannerViewBinding bannerViewBinding4 = this.binding;
            bannerViewBinding4.getClass();
            ((RecyclerView) bannerViewBinding4.itemsList).setVisibility(0);
            BannerViewBinding bannerViewBinding5 = this.binding;
            bannerViewBinding5.getClass();
            ((TextView) bannerViewBinding5.warning).setVisibility(8);
            return;
        }
        // An empty query copies every item and leaves the visibility of the list and the warning
        // as they were.
        for (PromocodeListItem promocodeListItem2 : this.allItems) {
            this.filteredItems.add(promocodeListItem2);
        }
    }

    /**
     * Hides the loader, then, only while the fragment is attached, clears both URLs so the next
     * view fetches again and opens PromoCodesFragment tagged "BackFragment".
     */
    public final void handleBack() {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // requireActivity would throw on a detached fragment, hence the isAdded check.
        if (isAdded()) {
            this.currentUrl = "";
            loadedUrl = "";
            AppUtils.openErrorRequestFragment(requireActivity().getSupportFragmentManager(), new PromoCodesFragment(), "BackFragment");
        }
    }

    public final void setupRecyclerView() {
        // Saved items are copied in only when the instance lists are empty, so data loaded by this
        // instance is not overwritten or doubled.
        if (!savedFilteredItems.isEmpty() && this.filteredItems.isEmpty()) {
            this.filteredItems.addAll(savedFilteredItems);
        }
        if (!savedAllItems.isEmpty() && this.allItems.isEmpty()) {
            this.allItems.addAll(savedAllItems);
        }
        // Sorting allItems first means filterItems, which walks allItems, yields filtered items
        // already in the chosen order.
        sortItems();
        if (!Intrinsics.areEqual(searchQuery, "")) {
            BannerViewBinding bannerViewBinding = this.binding;
            bannerViewBinding.getClass();
            ((SearchView) bannerViewBinding.searchInput).setQuery(searchQuery, false);
            filterItems();
        }
        ListAdapter promocodesAdapter = new ListAdapter(this.filteredItems, new ResourceHub(this), requireContext());
        this.adapter = promocodesAdapter;
        BannerViewBinding bannerViewBinding2 = this.binding;
        bannerViewBinding2.getClass();
        ((RecyclerView) bannerViewBinding2.itemsList).setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        BannerViewBinding bannerViewBinding3 = this.binding;
        bannerViewBinding3.getClass();
        // Existing decorations are removed first so repeated calls do not stack the spacing.
        AppUtils.removeItemDecorations((RecyclerView) bannerViewBinding3.itemsList);
        BannerViewBinding bannerViewBinding4 = this.binding;
        bannerViewBinding4.getClass();
        int dimensionPixelSize = requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin);
        int dimensionPixelSize2 = requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin);
        ((RecyclerView) bannerViewBinding4.itemsList).addItemDecoration(new SpacingDecoration(dimensionPixelSize, dimensionPixelSize2, 3));
        BannerViewBinding bannerViewBinding5 = this.binding;
        bannerViewBinding5.getClass();
        RecyclerView recyclerView = (RecyclerView) bannerViewBinding5.itemsList;
        ListAdapter promocodesAdapter2 = this.adapter;
        if (promocodesAdapter2 != null) {
            recyclerView.setAdapter(promocodesAdapter2);
            showList();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("promocodesAdapter");
            throw null;
        }
    }

    /**
     * Shows the list and hides the warning, without changing the adapter or data.
     */
    public final void showList() {
        BannerViewBinding bannerViewBinding = this.binding;
        bannerViewBinding.getClass();
        ((TextView) bannerViewBinding.warning).setVisibility(8);
        BannerViewBinding bannerViewBinding2 = this.binding;
        bannerViewBinding2.getClass();
        ((RecyclerView) bannerViewBinding2.itemsList).setVisibility(0);
    }

    /**
     * Each mode sorts filteredItems and allItems with its own SortComparator2, chosen by the
     * integer argument; a list with fewer than two items is left as is.
     */
    public final void sortItems() {
        int i = sortMode;
        if (i == 0) {
            if (!this.filteredItems.isEmpty() && this.filteredItems.size() > 1) {
                CollectionsKt.sortWith(this.filteredItems, new SortComparator2(20));
            }
            if (this.allItems.size() > 1) {
                CollectionsKt.sortWith(this.allItems, new SortComparator2(21));
                return;
            }
            return;
        }
        if (i == 1) {
            if (!this.filteredItems.isEmpty() && this.filteredItems.size() > 1) {
                CollectionsKt.sortWith(this.filteredItems, new SortComparator2(22));
            }
            if (this.allItems.size() > 1) {
                CollectionsKt.sortWith(this.allItems, new SortComparator2(23));
                return;
            }
            return;
        }
        if (i != 2) {
            return;
        }
        if (!this.filteredItems.isEmpty() && this.filteredItems.size() > 1) {
            CollectionsKt.sortWith(this.filteredItems, new SortComparator2(24));
        }
        if (this.allItems.size() > 1) {
            CollectionsKt.sortWith(this.allItems, new SortComparator2(25));
        }
    }
}
