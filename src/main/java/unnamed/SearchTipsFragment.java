/*
 * Shows the search suggestions screen: recently searched tips, plus product, category and brand
 * lists, each in its own RecyclerView fed by a fragment-owned list. onViewCreated wires the four
 * adapters and picks the tips endpoint from the toolbar's sortOrder. It hooks a query listener
 * onto the toolbar's SearchView and replays any text already typed there. filterTips rebuilds the
 * tips from the local search history, and openSubCatalog records a query and stacks the results
 * fragment on top. The lifecycle methods keep the bottom navigation hidden, cancel requests tagged
 * "getSuggestions" on resume, and wipe the search box on pause.
 */
package unnamed;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.google.android.flexbox.FlexDirection;
import com.obnerix.android.fragments.catalog.SearchSuggestionsBrandsLayoutManager;
import com.obnerix.android.fragments.catalog.SearchSuggestionsProductsLayoutManager;
import com.obnerix.android.fragments.catalog.SearchSuggestionsTipsLayoutManager;

import androidx.fragment.app.FragmentManager;
import kotlin.text.StringsKt;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentTransaction;
import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;

import app.database.CartDatabase;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.fragments.catalog.SearchSuggestionsCategoriesLayoutManager;

import java.util.ArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class SearchTipsFragment extends BaseFragment {
   /**
    * Static, so it is shared by every instance; this class only ever sets it to false, in onPause
    * and clearSearch.
    */
   public static boolean searchActive;
   /**
    * Non-null only between onCreateView and onDestroyView, so filterTips and onViewCreated must
    * run while the view exists or they throw.
    */
   public FragmentSearchTipsBinding binding;
   public ListAdapter tipsAdapter;
   public ListAdapter productsAdapter;
   public ListAdapter categoriesAdapter;
   public ListAdapter brandsAdapter;
   /**
    * Shared request queue taken from QueueProvider in onViewCreated; it stays null until then,
    * hence the null check in onResume.
    */
   public RequestQueue suggestionsHelper;
   /**
    * Bound to the main looper, so anything posted through it runs on the UI thread.
    */
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   public String currentQuery = "";
   /**
    * These four lists are handed to their adapters when the adapters are built; filterTips edits
    * tipItems in place and then notifies the adapter.
    */
   public final ArrayList tipItems = new ArrayList<>();
   public final ArrayList productItems = new ArrayList<>();
   public final ArrayList categoryItems = new ArrayList<>();
   public final ArrayList brandItems = new ArrayList<>();
   /**
    * Default tips endpoint. onViewCreated may swap it for a promo or personal discount path, and
    * every variant ends in an empty keyword parameter.
    */
   public String tipsUrl = "search-tip/full-tips?&keyword=";
   public final ActionRunnable hideKeyboardRunnable = new ActionRunnable(26, this);

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = FragmentSearchTipsBinding.inflate(inflater, container);
      FragmentSearchTipsBinding holder = this.binding;
      LinearLayoutCompat root = (LinearLayoutCompat)holder.root;
      return root;
   }

   @Override
   public final void onStart() {
      super.onStart();
      FragmentActivity host = this.getActivity();
      MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
      if (activity != null) {
         activity.hideBottomNav();
      }
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Drops the binding so the destroyed view hierarchy is not held past the view's life.
      this.binding = null;
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Pausing also empties the toolbar query through clearSearch, so a resumed screen starts
      // without the old text.
      searchActive = false;
      FragmentActivity host = this.getActivity();
      MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
      if (activity != null) {
         activity.hideBottomNav();
      }

      this.clearSearch();
   }

   @Override
   public final void onResume() {
      super.onResume();
      FragmentActivity host = this.getActivity();
      MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
      if (activity != null) {
         activity.hideLoading();
      }
      host = this.getActivity();
      activity = host instanceof MainActivity ? (MainActivity) host : null;
      if (activity != null) {
         activity.hideBottomNav();
      }
      // Stops any suggestion requests still in flight; the queue is null if the view was never
      // created.
      RequestQueue requestQueue = this.suggestionsHelper;
      if (requestQueue != null) {
         requestQueue.cancelAll("getSuggestions");
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Context appContext = this.requireActivity().getApplicationContext();
      // Uses the application context so the shared queue does not hold on to the activity.
      this.suggestionsHelper = QueueProvider.getInstance(appContext).getRequestQueue();
      FragmentActivity host = this.getActivity();
      MainActivity activity = host instanceof MainActivity ? (MainActivity)host : null;
      ToolbarController farmBar;
      if (activity != null) {
         farmBar = activity.getFarmBar();
      } else {
         farmBar = null;
      }

      host = this.getActivity();
      activity = host instanceof MainActivity ? (MainActivity)host : null;
      if (activity != null) {
         activity.hideLoading();
      }
      host = this.getActivity();
      activity = host instanceof MainActivity ? (MainActivity)host : null;
      ToolbarController toolbar;
      if (activity != null) {
         toolbar = activity.getFarmBar();
      } else {
         toolbar = null;
      }

      if (toolbar != null) {
         // The toolbar is reset first, then its flags are set, and only then does
         // applyViewVisibility apply them for this fragment.
         toolbar.resetState();
      }

      if (toolbar != null) {
         toolbar.toolbarVisible = false;
      }

      if (toolbar != null) {
         toolbar.iconVisible = true;
      }

      if (toolbar != null) {
         toolbar.applyViewVisibility(this.getActivity(), this);
      }

      host = this.getActivity();
      activity = host instanceof MainActivity ? (MainActivity)host : null;
      if (activity != null) {
         String hint = this.getString(R.string.label_search_hint);
         // The hint is written only when the activity's binding exists, so an early call does not
         // touch a missing view.
         if (activity.binding != null) {
            ((TextView) activity.getBinding().searchHint).setText(hint);
         }
      }

      WebViewProviderAdapter tipClickHandler = new WebViewProviderAdapter(this);
      Context context = this.requireContext();
      this.tipsAdapter = new ListAdapter(this.tipItems, tipClickHandler, context);
      RecyclerView tipsRecycler = (RecyclerView) this.binding.tipsRecycler;
      this.requireContext();
      tipsRecycler.setLayoutManager(new SearchSuggestionsTipsLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
      ((RecyclerView) this.binding.tipsRecycler).setHasFixedSize(true);
      AppUtils.removeItemDecorations((RecyclerView) this.binding.productsRecycler);
      ((RecyclerView) this.binding.tipsRecycler).addItemDecoration(
         new SpacingDecoration(
            this.requireContext()
               .getResources()
               .getDimensionPixelSize(R.dimen.small_margin),
            this.requireContext()
               .getResources()
               .getDimensionPixelSize(R.dimen.small_margin),
            3));
      ((RecyclerView) this.binding.tipsRecycler).setAdapter(this.tipsAdapter);
      // An empty query skips the prefix test, so the tips start as the first history entries.
      this.filterTips("");

      CallbackAdapter2 productClickHandler = new CallbackAdapter2(1, this);
      Context productsContext = this.requireContext();
      this.productsAdapter = new ListAdapter(this.productItems, productClickHandler, productsContext);
      RecyclerView productsRecycler = (RecyclerView) this.binding.productsRecycler;
      this.requireContext();
      productsRecycler.setLayoutManager(new SearchSuggestionsProductsLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
      ((RecyclerView) this.binding.productsRecycler).setHasFixedSize(true);
      AppUtils.removeItemDecorations((RecyclerView) this.binding.productsRecycler);
      ((RecyclerView) this.binding.productsRecycler).addItemDecoration(
         new SpacingDecoration(
            this.requireContext()
               .getResources()
               .getDimensionPixelSize(R.dimen.medium_margin),
            this.requireContext()
               .getResources()
               .getDimensionPixelSize(R.dimen.medium_margin),
            3));
      ((RecyclerView) this.binding.productsRecycler).setAdapter(this.productsAdapter);

      ConfigurableDispatcher categoryClickHandler = new ConfigurableDispatcher(2, this);
      Context categoriesContext = this.requireContext();
      this.categoriesAdapter = new ListAdapter(this.categoryItems, categoryClickHandler, categoriesContext);
      Context layoutContext = this.requireContext();
      // Unlike the other three lists, categories use a flex layout so the chips wrap instead of
      // stacking.
      SearchSuggestionsCategoriesLayoutManager categoriesLayoutManager = new SearchSuggestionsCategoriesLayoutManager(layoutContext);
      // Category chips go in rows from the start and wrap onto the next line.
      categoriesLayoutManager.setFlexDirection(FlexDirection.ROW);
      categoriesLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
      categoriesLayoutManager.setFlexWrap(FlexWrap.WRAP);
      ((RecyclerView) this.binding.categoriesRecycler).setHasFixedSize(true);
      ((RecyclerView) this.binding.categoriesRecycler).setLayoutManager(categoriesLayoutManager);
      AppUtils.removeItemDecorations((RecyclerView) this.binding.categoriesRecycler);
      ((RecyclerView) this.binding.categoriesRecycler).addItemDecoration(
         new SpacingDecoration(
            this.requireContext()
               .getResources()
               .getDimensionPixelSize(R.dimen.medium_margin),
            this.requireContext()
               .getResources()
               .getDimensionPixelSize(R.dimen.large_margin),
            3));
      ((RecyclerView) this.binding.categoriesRecycler).setAdapter(this.categoriesAdapter);

      ProxyWrapper brandClickHandler = new ProxyWrapper(this, false);
      Context brandsContext = this.requireContext();
      this.brandsAdapter = new ListAdapter(this.brandItems, brandClickHandler, brandsContext);
      RecyclerView brandsRecycler = (RecyclerView) this.binding.brandsRecycler;
      this.requireContext();
      brandsRecycler.setLayoutManager(new SearchSuggestionsBrandsLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
      ((RecyclerView) this.binding.brandsRecycler).setHasFixedSize(true);
      AppUtils.removeItemDecorations((RecyclerView) this.binding.brandsRecycler);
      ((RecyclerView) this.binding.brandsRecycler).addItemDecoration(
         new SpacingDecoration(
            this.requireContext()
               .getResources()
               .getDimensionPixelSize(R.dimen.medium_margin),
            this.requireContext()
               .getResources()
               .getDimensionPixelSize(R.dimen.huge_margin),
            3));
      ((RecyclerView) this.binding.brandsRecycler).setAdapter(this.brandsAdapter);

      Integer mode;
      if (farmBar != null) {
         // sortOrder picks the tips endpoint: 2 gives the promo path, 3 gives personal discounts,
         // and anything else, or a missing toolbar, keeps the default.
         mode = farmBar.sortOrder;
      } else {
         mode = null;
      }

      // Promo pages and personal discounts fetch tips from their own endpoints
      if (mode != null && mode == 2) {
         // With sortKey 7 this builds "promo-page/search-tip?promo_page_id=7&location=" followed
         // by AppConstants.sortTitleId and "&keyword=".
         StringBuilder url = (new StringBuilder("promo-page/search-tip?promo_page_id=")).append(farmBar.sortKey).append("&location=").append(AppConstants.sortTitleId).append("&keyword=");
         this.tipsUrl = url.toString();
      } else if (mode != null && mode == 3) {
         this.tipsUrl = "personal-discount/search-tip?townId=" + AppConstants.sortTitleId + "&keyword=";
      }

      if (farmBar != null) {
         // The listener is attached before the query replay below, so the replay reaches it.
         farmBar.searchView.setOnQueryTextListener(new QueryTextListener(8, this));
      }

      // Stays null when there is no toolbar or no query text, which skips the replay.
      Boolean hasQuery = null;
      if (farmBar != null) {
         CharSequence query = farmBar.searchView.getQuery();
         if (query != null) {
            hasQuery = query.length() > 0;
         }
      }

      if (hasQuery != null) {
         SearchView searchView = farmBar.searchView;
         CharSequence query = searchView.getQuery();
         // Re-submit the current query so the suggestions are loaded for it
         if (query.length() > 0) {
            CharSequence currentText = searchView.getQuery();
            // setQuery with submit false still fires the text-change callback. Clearing and then
            // restoring the text makes the listener see the existing query again without
            // submitting it.
            searchView.setQuery("", false);
            searchView.setQuery(currentText, false);
         }
      }

      // A back press handler is registered only if child fragments are stacked when the view is
      // created. It is tied to the view's lifecycle owner, so it goes away with the view.
      if (this.isAdded() && this.getChildFragmentManager().getBackStackEntryCount() != 0) {
         BackNavigationTask backPressedHandler = new BackNavigationTask(12, this);
         this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), backPressedHandler);
      }

      ((NestedScrollView) this.binding.scrollView).setOnTouchListener(new ScrollTouchListener(4, this));

   }

   /**
    * Removes focus before emptying the query, then lets the toolbar refresh its views for this
    * fragment. All toolbar steps are skipped when the host is not MainActivity.
    */
   public final void clearSearch() {
      FragmentActivity host = this.getActivity();
      MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
      ToolbarController toolbar = null;
      if (activity != null) {
         toolbar = activity.getFarmBar();
      }
      if (toolbar != null) {
         toolbar.searchView.clearFocus();
      }

      if (toolbar != null) {
         toolbar.searchView.setQuery("", false);
      }

      if (toolbar != null) {
         toolbar.applyViewVisibility(this.getActivity(), this);
      }

      searchActive = false;
   }

   /**
    * The keyboard is hidden only when the toolbar's SearchView holds focus. Focus is then cleared
    * so a later tap can raise the keyboard again.
    */
   public final void hideKeyboardIfFocused() {
      FragmentActivity host = this.getActivity();
      MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
      ToolbarController toolbar;
      if (activity != null) {
         toolbar = activity.getFarmBar();
      } else {
         toolbar = null;
      }
      Boolean focused;
      if (toolbar != null) {
         focused = toolbar.searchView.hasFocus();
      } else {
         focused = null;
      }

      // focused is null only when there is no toolbar, so the null check also guards the
      // searchView access.
      if (focused != null && toolbar.searchView.hasFocus()) {
         AppUtils.hideKeyboard(this.requireActivity(), this.requireView());
         if (toolbar != null) {
            toolbar.searchView.clearFocus();
         }
      }

   }

   /**
    * The query goes into SearchSubCatalogFragment's static fields before the fragment is shown;
    * lastSearchQuery is reset to an empty string.
    */
   public final void openSubCatalog(String query) {
      SearchSubCatalogFragment subCatalog = new SearchSubCatalogFragment();
      SearchSubCatalogFragment.searchQuery = query;
      SearchSubCatalogFragment.lastSearchQuery = "";
      CartDatabase repository = new CartDatabase(this.requireContext(), "orderDB.db", null, 15);
      // Every opened query is written to the search history that filterTips later reads.
      repository.addSearchHistory(query);
      FragmentManager fragmentManager = this.getParentFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.setTransition(4097);
      // The results fragment is added on top of this one rather than replacing it, and it goes on
      // the back stack so Back returns here. The commit runs asynchronously.
      transaction.add(R.id.content_wrapper, subCatalog, null);
      transaction.addToBackStack("SearchSubCatalogFragment");
      transaction.commit();

      // The keyboard is hidden only if some view in the activity currently has focus.
      if (this.requireActivity().getCurrentFocus() != null) {
         AppUtils.hideKeyboard(this.requireActivity(), this.requireView());
      }

   }

   /**
    * Rebuilds the tips from stored search history, limited to the first four entries and filtered
    * by a case-insensitive prefix match. The bottom nav is shown when no tips remain and hidden
    * otherwise.
    */
   public final void filterTips(String query) {
      MainActivity activity = null;
      ArrayList history = new CartDatabase(this.requireContext(), "orderDB.db", null, 15).getSearchHistory();
      if (!history.isEmpty()) {
         // At most the first four entries are shown, matched by prefix when a query is given
         int count = 4;
         // Only the first min(size, 4) entries are checked, so a match in the fifth entry or later
         // never appears.
         if (history.size() <= 4) {
            count = history.size();
         }

         ArrayList tips = this.tipItems;
         // Cleared only when history exists; with empty history the list keeps its contents and
         // the recycler is just hidden.
         tips.clear();

         for (int index = 0; index < count; ++index) {
            if (!"".equals(query)) {
               String name = ((SearchTip) history.get(index)).text;
               // indexOf with ignoreCase true must return 0, which is a prefix match. With history
               // "shoes", "shirt", "hat", "shorts" and query "SH", the result is "shoes", "shirt",
               // "shorts".
               if (StringsKt.indexOf(name, query, 0, true) != 0) {
                  continue;
               }
            }

            // Each tip is rebuilt from the history text with an empty first field and a true flag;
            // String.valueOf turns a null text into "null".
            tips.add(new SearchTip("", String.valueOf(((SearchTip) history.get(index)).text), true));
         }

         // The whole list is redrawn because items may have been both removed and added.
         this.tipsAdapter.notifyDataSetChanged();
         if (tips.isEmpty()) {
            ((RecyclerView) this.binding.tipsRecycler).setVisibility(8);
            FragmentActivity host = this.getActivity();
            if (host instanceof MainActivity) {
               activity = (MainActivity) host;
            }
            if (activity != null) {
               activity.showBottomNav();
            }
         } else {
            ((RecyclerView) this.binding.tipsRecycler).setVisibility(0);
            FragmentActivity host = this.getActivity();
            if (host instanceof MainActivity) {
               activity = (MainActivity) host;
            }
            if (activity != null) {
               activity.hideBottomNav();
            }
         }
      } else {
         ((RecyclerView) this.binding.tipsRecycler).setVisibility(8);
         FragmentActivity host = this.getActivity();
         if (host instanceof MainActivity) {
            activity = (MainActivity) host;
         }
         if (activity != null) {
            activity.showBottomNav();
         }
      }

      ((LinearLayoutCompat) this.binding.tipsHeader).setVisibility(8);
      ((LinearLayoutCompat) this.binding.productsHeader).setVisibility(8);
      ((LinearLayoutCompat) this.binding.brandsHeader).setVisibility(8);
   }
}
