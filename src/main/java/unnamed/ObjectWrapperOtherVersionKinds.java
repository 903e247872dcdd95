package unnamed;

import android.app.Dialog;

import app.model.SortOption;

/**
 * Kinds of ObjectWrapper that nothing in this version creates: they name the sort dialog of
 * another version of the app (AppState as a fragment with sortDialog, getFragmentStack and
 * FragmentAction 23/24, the "brandPage" and "brandzone" screens) and HostHolder. No ObjectWrapper
 * is built around either; this version's sort dialog is ProductSortFragment (MultiViewAdapter,
 * MultiTask 18). Moved verbatim out of ObjectWrapper; left out of the build (README).
 */
final class ObjectWrapperOtherVersionKinds {
    private ObjectWrapperOtherVersionKinds() {
    }

    /** The moved members, under their own class name. */
    static final class ObjectWrapper {
  public Object delegate;

  /**
   * Stores the sort for the current screen type and flags that screen's fragment as changed. For
   * an unknown screen type nothing is stored, but the dialog is still dismissed and the fragment
   * is still reloaded.
   */
  @Override
  public void onSortSelected(SortOption sortOption) {
    AppState sortFragment = (AppState) this.delegate;
    String title = sortOption.title;
    String order = sortOption.order;
    String field = sortOption.field;
    switch (app.cart.dialog.ProductSortFragment.sortOrder) {
      case "search":
        AppConstants.searchSortField = field;
        AppConstants.searchSortOrder = order;
        AppConstants.searchSortTitle = title;
        SearchSubCatalogFragment.scrollToTopPending = true;
        break;
      case "brandPage":
        AppConstants.catalogSortField = field;
        AppConstants.catalogSortOrder = order;
        AppConstants.catalogSortTitle = title;
        BrandPageFragment.resetScrollOnReturn = true;
        break;
      case "brandzone":
        AppConstants.catalogSortField = field;
        AppConstants.catalogSortOrder = order;
        AppConstants.catalogSortTitle = title;
        BrandzoneFragment.scrollToTopRequested = true;
        break;
      case "catalog":
        AppConstants.catalogSortField = field;
        AppConstants.catalogSortOrder = order;
        AppConstants.catalogSortTitle = title;
        SubCatalogFragment.scrollToTop = true;
        break;
      case "catalogVisualLevel0":
        AppConstants.catalogSortField = field;
        AppConstants.catalogSortOrder = order;
        AppConstants.catalogSortTitle = title;
        SubCatalogFragment3.scrollToTopPending = true;
        break;
      case "catalogVisualLevel1":
        AppConstants.catalogSortField = field;
        AppConstants.catalogSortOrder = order;
        AppConstants.catalogSortTitle = title;
        SubCatalogFragment4.resetScrollOnLoad = true;
        break;
      case "catalogVisualLevel2":
        AppConstants.catalogSortField = field;
        AppConstants.catalogSortOrder = order;
        AppConstants.catalogSortTitle = title;
        SubcatalogFragment.scrollToTop = true;
        break;
      default:
        break;
    }
    Dialog sortDialog = sortFragment.sortDialog;
    sortDialog.dismiss();
    // The detach runs before the attach, so the fragment is attached again after the new sort has
    // been stored.
    AppUtils.runFragmentTransaction(sortFragment.getFragmentStack(), "Detach sorted fragment", new FragmentAction(23));
    AppUtils.runFragmentTransaction(sortFragment.getFragmentStack(), "Attach sorted fragment", new FragmentAction(24));
  }

  public void refreshHost() {
    ((HostHolder) delegate).host.update();
  }
    }
}
