package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

/**
 * The brand list of the visual catalog's level 0 (SubCatalogFragment3, kind 0): a tapped brand
 * opens the category's product list filtered by that brand.
 */
public final class ApiFactory implements BrandClickHost, BrandSelector {
    public final int kind;
    public final SubCatalogFragment3 fragment;

    public ApiFactory(int kind, SubCatalogFragment3 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void openSubCatalog(Brand brand) {
        // Filters are reset first, so the brand filter is the only one.
        AppUtils.resetCatalogFilters();
        SubCatalogFragment.categoryId = SubCatalogFragment3.categoryId;
        SubCatalogFragment.title = brand.title;
        SubCatalogFragment.level = fragment.categoryLevel;
        SubCatalogFragment.lastUrl = "";
        AppConstants.selectedFilters.add(new FilterEntry(fragment.brandsFilterName, brand.value, brand.title));
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.content_wrapper, new SubCatalogFragment(), null);
        transaction.addToBackStack("SubCatalogFragment");
        transaction.commit();
    }
}
