/*
 * Passes SearchView text events to one of several fragments, chosen by kind and cast on each call.
 * Kinds 0, 1 and 6, plus the default, debounce: they store the text and reschedule the fragment's
 * runnable on its handler, with a delay of 1400 ms, or 1000 ms for kind 6. Kinds 2, 3, 5, 7 and 9
 * filter loaded lists at once. Kind 4 sends an address suggestion request for texts over two
 * characters. On submit, kinds 0 and 1 hide the keyboard and the default kind opens search
 * results; every submit branch returns false.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentTransaction;


import app.database.CartDatabase;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.os.Handler;
import android.util.Log;
import androidx.appcompat.widget.SearchView;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Search view query listener shared by several fragments; {@link #kind} selects the fragment.
 */
public final class QueryTextListener implements SearchQueryListener, SearchView.OnQueryTextListener{
    /**
     * Selects the type that fragment is cast to. A mismatched pair throws ClassCastException on
     * the first text event. Values 0 to 7 and 9 have their own cases, and any other value is
     * treated as SearchTipsFragment.
     */
    public final int kind;
    /**
     * Held as a plain Fragment and cast to the type that kind selects, on each event.
     */
    public final Fragment fragment;
    // Minimum query length to trigger search
    private static final int MIN_SEARCH_LENGTH = 2;

    /**
     * The caller must pass a fragment whose type matches kind; no check is made here.
     */
    public QueryTextListener(int i, Fragment baseFragment) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {

        switch (kind) {
            case 0: {
                AddGiftToCartFragment f = (AddGiftToCartFragment) fragment;
                f.currentSearch = newText;
                // Removing the pending runnable before posting means only the latest text triggers
                // a search. Example: typing "asp" quickly gives one run, 1400 ms after the last
                // key.
                f.handler.removeCallbacks(f.searchRunnable);
                f.handler.postDelayed(f.searchRunnable, 1400L);
                return true;
            }
            case 1: {
                ChatMainFragment f = (ChatMainFragment) fragment;
                ChatScrollListener updateListener = f.updateListener;
                Handler handler = f.mainHandler;
                // While detached, the text is dropped, but true is still returned.
                if (f.isAdded()) {
                    f.searchQuery = newText;
                    handler.removeCallbacks(updateListener);
                    handler.postDelayed(updateListener, 1400);
                }
                return true;
            }
            case 2: {
                ChooseDrugstoreFragment f = (ChooseDrugstoreFragment) fragment;
                if (newText.length() > 0) {
                    f.applyFilters(newText);
                } else {
                    // An empty text restores the full list: keyword cleared, filtered list
                    // emptied, displayed list refilled from allItems and redrawn, then
                    // applyFilters runs with the null keyword.
                    f.searchKeyword = null;
                    f.filteredItems.clear();
                    f.displayedItems.clear();
                    f.displayedItems.addAll(f.allItems);
                    RecyclerView.Adapter adapter = f.drugstoreItemsAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    f.applyFilters(f.searchKeyword);
                }
                return false;
            }
            case 3: {
                DrugstoreListFragment f = (DrugstoreListFragment) fragment;
                if (newText.length() > 0) {
                    f.filterDrugstores(newText);
                } else {
                    f.searchQuery = null;
                    Iterator it = f.allDrugstores.iterator();
                    // Every drugstore is marked checked before the full list goes back to the
                    // adapter.
                    while (it.hasNext()) {
                        ((Drugstore) it.next()).checked = true;
                    }
                    f.filteredDrugstores.clear();
                    MultiTypeAdapter multiTypeAdapter = f.drugstoreItemsAdapter;
                    if (multiTypeAdapter != null) {
                        // The adapter gets the allDrugstores list object itself as its items.
                        multiTypeAdapter.items = f.allDrugstores;
                        if (multiTypeAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("drugstoreItemsAdapter");
                            throw null;
                        }
                        multiTypeAdapter.notifyDataSetChanged();
                    }
                    f.filterDrugstores(f.searchQuery);
                }
                return false;
            }
            case 4: {
                DeliveryStreetFragment f = (DeliveryStreetFragment) fragment;
                // Needs at least three characters. Example: "Le" clears the suggestions and shows
                // the bottom nav; "Len" sends a request.
                if (newText.length() > 2) {
                    FragmentActivity activity = f.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        mainActivity.hideBottomNav();
                    }
                    if (f.isAdded()) {
                        String encodedAddress;
                        try {
                            // Encoding keeps spaces and reserved characters from breaking the
                            // query string; the checked encoding exception passes through rethrow
                            // unchecked.
                            encodedAddress = URLEncoder.encode(newText, "utf-8");
                        } catch (Throwable e) {
                            throw rethrow(e);
                        }
                        int cityId = AppUtilsKt.getCityIntId(f.requireActivity());
                        String token = AppUtilsKt.getTokenId(f.requireActivity());
                        String url = "https://api.pharmacy.example/v2/delivery/suggestions?address=" + encodedAddress + "&townId=" + cityId + "&withHouse=1&token=" + token;
                        // The fragment's field named analytics serves as the request queue here.
                        RequestQueue requestQueue = f.analytics;
                        if (requestQueue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        // An empty JSON object is passed as the body of this GET.
                        JSONObject jSONObject = new JSONObject();
                        SuggestionResponseListener successListener = new SuggestionResponseListener(f);
                        SuggestionResponseListener errorListener = new SuggestionResponseListener(f);
                        Request request = new JsonObjectRequest(Request.Method.GET, url, jSONObject, successListener, errorListener);
                        boolean debug = AppConstants.isDebug;
                        // 30-second timeout, no retries, as in the catalog request.
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                        request.setTag("deliverySuggestions");
                        requestQueue.add(request);
                    }
                } else {
                    FragmentActivity activity2 = f.getActivity();
                    MainActivity mainActivity2 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
                    if (mainActivity2 != null) {
                        mainActivity2.showBottomNav();
                    }
                    // Too-short text empties the suggestions; a null sectionAdapter throws an
                    // uninitialized-property exception.
                    f.items.clear();
                    RecyclerView.Adapter adapter2 = f.sectionAdapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sectionAdapter");
                        throw null;
                    }
                    adapter2.notifyDataSetChanged();
                }
                return false;
            }
            case 5: {
                DrugstoresFragment f = (DrugstoresFragment) fragment;
                if (newText.length() > 0) {
                    f.filterDrugstores(newText);
                } else {
                    // Same reset as kind 2: clear the keyword and filtered list, refill from
                    // drugstores, redraw, then filter with the null keyword.
                    f.searchKeyword = null;
                    f.filteredDrugstores.clear();
                    f.displayedDrugstores.clear();
                    f.displayedDrugstores.addAll(f.drugstores);
                    RecyclerView.Adapter adapter = f.drugstoreAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    f.filterDrugstores(f.searchKeyword);
                }
                return false;
            }
            case 6: {
                AddressInputDialog f = (AddressInputDialog) fragment;
                ActionRunnable pendingRunnable = f.pendingRunnable;
                Handler handler = f.mainHandler;
                if (f.isAdded()) {
                    f.query = newText;
                    handler.removeCallbacks(pendingRunnable);
                    // Shorter debounce than the other kinds: 1000 ms after the last change.
                    handler.postDelayed(pendingRunnable, 1000L);
                }
                return true;
            }
            case 7: {
                // The query goes into a static field of PromocodesFragment, not the instance,
                // before that instance filters and redraws.
                PromocodesFragment.searchQuery = newText;
                PromocodesFragment f = (PromocodesFragment) fragment;
                f.filterItems();
                RecyclerView.Adapter adapter = f.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
            case 9: {
                // The drugstore change dialog filters its loaded list at once; an empty text
                // clears the text filter.
                ChangeDrugstoreDialog f = (ChangeDrugstoreDialog) fragment;
                f.searchQuery = newText.length() > 0 ? newText : null;
                f.applyFilters();
                return false;
            }
            default: {
                SearchTipsFragment f = (SearchTipsFragment) fragment;
                // The runnable held in hideKeyboardRunnable is the one rescheduled on each change.
                ActionRunnable searchRunnable = f.hideKeyboardRunnable;
                Handler handler = f.mainHandler;
                if (f.isAdded()) {
                    f.currentQuery = newText;
                    handler.removeCallbacks(searchRunnable);
                    handler.postDelayed(searchRunnable, 1400);
                }
                return true;
            }

        }
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        switch (kind) {
            case 0: {
                AddGiftToCartFragment f = (AddGiftToCartFragment) fragment;
                // Submit here only hides the keyboard; the search itself runs from the debounced
                // runnable.
                AppUtilsKt.hideKeyboard(f.requireActivity(), f.getView());
                return false;
            }
            case 1: {
                ChatMainFragment f = (ChatMainFragment) fragment;
                AppUtilsKt.hideKeyboard(f.requireActivity(), f.getView());
                return false;
            }
            case 2: {
                return false;
            }
            case 3: {
                return false;
            }
            case 4: {
                return false;
            }
            case 5: {
                return false;
            }
            case 6: {
                return false;
            }
            case 7: {
                return false;
            }
            case 9: {
                return false;
            }
            default: {
                SearchTipsFragment f = (SearchTipsFragment) fragment;
                // Proceed only if query is long enough and fragment is still attached
                if (query.length() > MIN_SEARCH_LENGTH && f.isAdded()) {
                    // Example: "ab" is two characters, not above the minimum, so it shows the
                    // warning toast; "abc" opens results.
                    AppUtilsKt.resetCatalogFilters();
                    SearchSubCatalogFragment newFragment = new SearchSubCatalogFragment();
                    // The query is handed to the results screen in a static field, not in fragment
                    // arguments; lastSearchQuery is reset alongside it.
                    SearchSubCatalogFragment.searchQuery = query;
                    SearchSubCatalogFragment.lastSearchQuery = "";

                    // Each accepted query is saved through addSearchHistory before navigating.
                    new CartDatabase(f.requireContext(), "orderDB.db", null, 15).addSearchHistory(query);

                    FragmentManager fm = f.getFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
                    transaction.setTransition(4097);
                    transaction.replace(R.id.content_wrapper, newFragment, null);
                    // Added to the back stack, so Back returns to the tips screen.
                    transaction.addToBackStack("SearchSubCatalogFragment");
                    transaction.commit();

                    // The keyboard is hidden only when a view has focus; a failure there is
                    // logged, not thrown.
                    if (f.requireActivity().getCurrentFocus() != null) {
                        try {
                            AppUtilsKt.hideKeyboard(f.requireActivity(), f.getView());
                        } catch (Exception e) {
                            Log.i("AppError", e.toString());
                        }
                    }
                } else if (f.isAdded()) {
                    Toast.makeText(f.requireContext(), R.string.search_warning, Toast.LENGTH_LONG).show();
                }
                // Return false to let default SearchView behavior handle the query
                return false;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and a checked exception leaves without
        // being declared; the RuntimeException return type only lets callers write "throw
        // rethrow(e)", since the method never returns.
        throw (T) thrown;
    }

}
