/*
 * Routes callbacks from three listener interfaces to whichever fragment object is stored in
 * delegate, casting it to the fragment type that callback expects. Filter and drugstore callbacks
 * hand data to other screens by writing static fields on those fragment classes and on
 * AppConstants, then trigger navigation or a list refresh. The two sort getters pick between
 * search and catalog sort settings based on the static ProductSortFragment.sortOrder screen key.
 * Page-item clicks open link items in an external viewer.
 */
package unnamed;
import androidx.core.util.Preconditions;
import app.catalog.SearchFragment;
import app.model.SortOption;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.system.Os;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Toast;

import androidx.appcompat.widget.ActionBarContextView;

import com.obnerix.android.R;
import com.obnerix.android.classes.PageAppItemElem;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ObjectWrapper implements FilterOptionListener, SortListener,
    DrugstoreListener {

  /**
   * Each callback casts this to a different type (BrandzoneFragment, DrugstoresFragment,
   * PageFragment), so a wrapper built for one screen throws ClassCastException if another screen's
   * callback is invoked on it.
   */
  public Object delegate;

  /**
   * Leaves delegate null, so it must be assigned before any callback runs.
   */
  public ObjectWrapper() {}


  public ObjectWrapper(Object object) {
    this.delegate = object;
  }









  @Override
  public void onFilterOptionSelected(FilterOption filterOption) {
    AppUtils.resetCatalogFilters();
    // The sub-catalog screen is set up through static fields rather than fragment arguments, and
    // all of them are written before the transaction below is committed.
    String previousCategoryId = SubCatalogFragment.categoryId;
    SubCatalogFragment.categoryId = BrandzoneFragment.categoryId;
    String title = filterOption.title;
    // A null option title falls back to the brandzone's category title for the screen title only;
    // the second Filter below still receives the null title.
    SubCatalogFragment.title = title == null ? BrandzoneFragment.categoryTitle : title;
    SubCatalogFragment.level = BrandzoneFragment.categoryLevel;
    SubCatalogFragment.lastUrl = "";
    // Adds two filters in order: the brandzone's own filter first, then the option the user
    // picked.
    for (Filter filter : java.util.Arrays.asList(new Filter[]{
        new Filter(BrandzoneFragment.filterName, BrandzoneFragment.filterValue, BrandzoneFragment.filterTitle),
        new Filter(filterOption.key, filterOption.value, title)})) {
      AppConstants.selectedItems.add(filter);
    }
    androidx.fragment.app.FragmentManager fragmentStack = ((BrandzoneFragment) delegate).getParentFragmentManager();
    androidx.fragment.app.FragmentTransaction transaction = fragmentStack.beginTransaction();
    transaction.setTransition(4097);
    transaction.replace(R.id.content_wrapper, new SubCatalogFragment(), null);
    // Named back-stack entry, so pressing back returns to the brandzone screen.
    transaction.addToBackStack("SubCatalogFragment");
    transaction.commit();
  }



  @Override
  public void onFavoriteClicked(Drugstore drugstore, int position) {
    BaseFragment fragment = (DrugstoresFragment) this.delegate;
    // The favorite request is passed the fragment's attached state, and the callback is given the
    // drugstore and fragment so it can act on the result.
    AppUtils.addFavoriteDrugstore(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(),
        String.valueOf(drugstore.id), drugstore.favorite, new TaskCallback(drugstore, 7, fragment));
  }




  @Override
  public void onDrugstoreBound(Drugstore drugstore) {}

  @Override
  public String getSortField() {
    String screen = app.cart.dialog.ProductSortFragment.sortOrder;
    // A null sortOrder throws NullPointerException here. "search" returns the search field; the
    // six catalog-style keys break out and return the catalog field; any other key returns "".
    // Example: "brandzone" yields AppConstants.catalogSortField.
    switch (app.cart.dialog.ProductSortFragment.sortOrder) {
      case "search": {
        boolean initialized = AppConstants.initialized;
        return AppConstants.searchSortField;
      }
      case "brandPage":
        break;
      case "brandzone":
        break;
      case "catalog":
        break;
      case "catalogVisualLevel0":
        break;
      case "catalogVisualLevel1":
        break;
      case "catalogVisualLevel2":
        break;
      default:
        return "";
    }
    boolean initialized = AppConstants.initialized;
    return AppConstants.catalogSortField;
  }







  @Override
  public String getSortOrder() {
    String screen = app.cart.dialog.ProductSortFragment.sortOrder;
    // Uses the same key mapping as getSortField, so the two must be changed together to keep field
    // and order consistent.
    switch (app.cart.dialog.ProductSortFragment.sortOrder) {
      case "search": {
        boolean initialized = AppConstants.initialized;
        return AppConstants.searchSortOrder;
      }
      case "brandPage":
        break;
      case "brandzone":
        break;
      case "catalog":
        break;
      case "catalogVisualLevel0":
        break;
      case "catalogVisualLevel1":
        break;
      case "catalogVisualLevel2":
        break;
      default:
        return "";
    }
    boolean initialized = AppConstants.initialized;
    return AppConstants.catalogSortOrder;
  }




  @Override
  public void onDrugstoreSelected(Drugstore drugstore) {
    AppUtils.resetModalState();
    PharmacyListFragment.pendingReset = true;
    String cityId = DrugstoresMapFragment.currentCityId;
    // The chosen drugstore's coordinates and id are stored on the map fragment class, with server
    // search switched on and the list page reset to 1 before the parent shows its list.
    DrugstoresMapFragment.savedLatitude = drugstore.latitude;
    DrugstoresMapFragment.savedLongitude = drugstore.longitude;
    DrugstoresMapFragment.pendingDrugstoreId = drugstore.id;
    DrugstoresMapFragment.useServerSearch = true;
    DrugstoresMapFragment.loadDrugstoreId = null;
    PharmacyListFragment.currentPage = 1;
    DrugstoresFragment fragment = (DrugstoresFragment) this.delegate;
    // Assumes the drugstores fragment is nested inside a PharmacyListFragment; any other parent
    // throws ClassCastException.
    BaseFragment parent = (BaseFragment) fragment.getParentFragment();
    ((PharmacyListFragment) parent).showFavorites();
    Bundle savedState = DrugstoresFragment.savedStateBundle;
    fragment.hideKeyboard();
  }



  /** The name under which the page's item rows open an item. */
  public void openLink(PageAppItemElem elem) {
    openPageItem(elem);
  }

  public void openPageItem(PageAppItemElem elem) {
    BaseFragment fragment = (PageFragment) this.delegate;
    // Only items whose type is "link" do anything; every other type returns without action. The
    // comparison is null-safe.
    if (kotlin.jvm.internal.Intrinsics.areEqual(elem.getType(), "link")) {
      try {
        fragment.startActivity(new Intent("android.intent.action.VIEW",
            Objects.requireNonNull(Uri.parse(String.valueOf(elem.getUrl())))));
        return;
      } catch (ActivityNotFoundException e) {
        Log.i("ExampleAppError", e.toString());
        if (fragment.getActivity() != null) {
          Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
        }
        return;
      }
    }
  }
}
