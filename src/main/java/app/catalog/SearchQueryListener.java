/*
 * Reacts to typing in search fields on four screens, with kind choosing the host type and how the
 * text is used. Kind 1 filters rare-drug drugstores, kind 2 asks the server for address
 * suggestions, and kind 3 filters a local drugstore list by name. Any other kind debounces the
 * text for the search screen. Only the default kind acts on submit, where it saves the query and
 * opens the results screen. host must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentTransaction;

import app.database.CartDatabase;
import android.util.Log;
import android.widget.SearchView;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import unnamed.AppConstants;
import app.callbacks2.JsonObjectPostRequest;
import app.model.FavoriteItem;
import com.obnerix.android.R;
import app.ui.binding.MainScreenBinding;
import app.adapter.MultiViewAdapter;
import app.cart.PharmacyAdapter;
import com.obnerix.android.databinding.ActivityMainBinding;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Selects the branch in both callbacks. Every branch casts host directly, so kind and host
     * have to be paired when the listener is created.
     */
    public final int kind;
    public final Fragment host;      // целевой фрагмент

    public SearchQueryListener(int kind, Fragment host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onQueryTextChange(String keyword) {
        // The whole switch runs inside a try, so checked exceptions can be rethrown unchecked
        // through rethrow. One example is the UnsupportedEncodingException that URLEncoder.encode
        // declares.
        try {
            switch (kind) {
                case 1:
                    DrugstoreChooseRareFragment fragment2 = (DrugstoreChooseRareFragment) this.host;
                    // Text of three or more characters filters by keyword and sets pendingRequest.
                    // When the text shrinks to two characters or fewer, the field filter is
                    // restored once, and the flag makes sure this only follows a keyword filter.
                    if (keyword.length() > 2) {
                        fragment2.pendingRequest = true;
                        fragment2.filterByQuery(keyword, fragment2.query);
                    } else if (fragment2.pendingRequest) {
                        fragment2.filterByField(fragment2.query);
                        fragment2.pendingRequest = false;
                    }
                    // Kinds 1 to 3 return false, which leaves the SearchView's default handling in
                    // place. Only the default kind returns true.
                    return false;
                case 2:
                    DeliveryAddressFragment fragment3 = (DeliveryAddressFragment) this.host;
                    // At three or more characters the default content is hidden and a suggestions
                    // request is sent. Shorter text shows the default content again and empties
                    // the suggestion sections.
                    if (keyword.length() > 2) {
                        ActivityMainBinding binding = fragment3.bindingActivity;
                        if (binding != null) {
                            binding.defaultContent.setVisibility(8);
                            // The keyword is URL-encoded as UTF-8, so spaces and non-ASCII letters
                            // survive in the query string.
                            String encode = URLEncoder.encode(keyword, "utf-8");
                            String url = "https://api.store.example/v2/delivery/suggestions?address=" + encode + "&townId=" + AppUtilsKt.getCityId(fragment3.requireActivity()) + "&withHouse=1&token=" + AppUtilsKt.getTokenId(fragment3.requireActivity());
                            RequestQueue requestQueue = fragment3.requestQueue;
                            if (requestQueue != null) {
                                JSONObject emptyRequest = new JSONObject();
                                // Instances of the same listener class, each bound to this
                                // fragment, receive the success and error callbacks.
                                DeliverySuggestionsListener response = new DeliverySuggestionsListener(fragment3);
                                DeliverySuggestionsListener errorListener = new DeliverySuggestionsListener(fragment3);
                                Request request = new JsonObjectPostRequest(Request.Method.GET, url, emptyRequest, response, errorListener);
                                boolean enabled = AppConstants.enabled;
                                // The policy sets a 30 s timeout, no retries and a backoff
                                // multiplier of 1, so a slow server fails after one attempt.
                                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                                // The tag lets RequestQueue.cancelAll remove these suggestion
                                // requests as a group.
                                request.setTag("deliverySuggestions");
                                requestQueue.add(request);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingActivity");
                            throw null;
                        }
                    } else {
                        ActivityMainBinding binding2 = fragment3.bindingActivity;
                        if (binding2 != null) {
                            binding2.defaultContent.setVisibility(0);
                            fragment3.sections.clear();
                            MultiViewAdapter sectionAdapter = fragment3.sectionAdapter;
                            if (sectionAdapter != null) {
                                sectionAdapter.notifyDataSetChanged();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sectionAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingActivity");
                            throw null;
                        }
                    }
                    return false;
                case 3:
                    DrugstoreListFragment2 fragment4 = (DrugstoreListFragment2) this.host;
                    if (keyword.length() > 2) {
                        // The length check counts the untrimmed text, while matching uses the
                        // trimmed text and ignores case. For example, "abc" matches a drugstore
                        // named "ABC Pharmacy".
                        String keyword2 = kotlin.text.StringsKt.trim((CharSequence) keyword).toString();
                        ArrayList<FavoriteItem> arrayList = fragment4.sortedItems;
                        // sortedItems is rebuilt from drugstoreItems on every change instead of
                        // being narrowed further, so deleting characters widens the result again.
                        arrayList.clear();
                        for (FavoriteItem item : (ArrayList<FavoriteItem>) fragment4.drugstoreItems) {
                            String name = item.name;
                            Boolean valueOf = null;
                            if (name != null) {
                                valueOf = kotlin.text.StringsKt.contains(name, keyword2, true);
                            }
                            Intrinsics.checkNotNull(valueOf);
                            if (valueOf.booleanValue()) {
                                arrayList.add(item);
                            }
                        }
                        // While mapAdapter is still null, the list is updated without any
                        // notification.
                        PharmacyAdapter subcategoryAdapter = fragment4.mapAdapter;
                        if (subcategoryAdapter != null) {
                            subcategoryAdapter.notifyItemChanged(0);
                            PharmacyAdapter subcategoryAdapter2 = fragment4.mapAdapter;
                            if (subcategoryAdapter2 != null) {
                                subcategoryAdapter2.notifyDataSetChanged();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mapAdapter");
                                throw null;
                            }
                        }
                    } else {
                        // Short text restores the full list in its original order.
                        ArrayList<FavoriteItem> arrayList2 = fragment4.sortedItems;
                        arrayList2.clear();
                        for (FavoriteItem item2 : (ArrayList<FavoriteItem>) fragment4.drugstoreItems) {
                            arrayList2.add(item2);
                        }
                        PharmacyAdapter subcategoryAdapter3 = fragment4.mapAdapter;
                        if (subcategoryAdapter3 != null) {
                            subcategoryAdapter3.notifyItemChanged(0);
                            PharmacyAdapter subcategoryAdapter4 = fragment4.mapAdapter;
                            if (subcategoryAdapter4 != null) {
                                subcategoryAdapter4.notifyDataSetChanged();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mapAdapter");
                                throw null;
                            }
                        }
                    }
                    return false;
                default:
                    // The default kind debounces. Each change cancels the pending searchCallback
                    // and schedules it 500 ms later, so typing abc quickly runs only one search,
                    // for abc. Nothing happens while the fragment is detached.
                    SearchFragment2 fragment5 = (SearchFragment2) this.host;
                    if (fragment5.isAdded()) {
                        fragment5.searchQuery = keyword;
                        fragment5.mainHandler.removeCallbacks(fragment5.searchCallback);
                        fragment5.mainHandler.postDelayed(fragment5.searchCallback, 500L);
                    }
                    return true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String keyword) {
        switch (kind) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            default:
                // Submitted text shorter than three characters is ignored.
                if (keyword.length() > 2) {
                    SearchFragment2 fragment = (SearchFragment2) this.host;
                    if (fragment.isAdded()) {
                        // Before the transaction, catalog filters are reset and the query is
                        // placed in SearchFragment's static fields with savedUrl emptied. The
                        // query is also saved to the local database.
                        unnamed.AppUtils.resetCatalogFilters();
                        SearchFragment searchFragment = new SearchFragment();
                        SearchFragment.searchQuery = keyword;
                        SearchFragment.savedUrl = "";
                        new CartDatabase(fragment.requireContext()).saveQuery(keyword);
                        FragmentManager fragmentManager = fragment.getParentFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // 4097 is TRANSIT_FRAGMENT_OPEN. The Search back stack entry lets Back
                        // return to this screen.
                        fragmentTransaction.setTransition(4097);
                        fragmentTransaction.replace(R.id.content_wrapper, searchFragment, null);
                        fragmentTransaction.addToBackStack("Search");
                        fragmentTransaction.commit();
                        // The keyboard is hidden only when a view has focus. A failure to hide it
                        // is logged and does not stop the navigation.
                        if (fragment.requireActivity().getCurrentFocus() != null) {
                            try {
                                fragment.hideKeyboard();
                            } catch (Exception e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                    }
                }
                // Every kind returns false, which lets the SearchView apply its default submit
                // handling.
                return false;
        }
    }

    // пробрасывает проверяемое исключение без объявления в throws
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
