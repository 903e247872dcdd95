package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A category tile of the visual catalog's level-0 screen: the filters are reset and the level-1
 * screen opens for the category (its statics are set first, and its saved state is dropped so
 * that it loads the new category).
 */
public final class VisualCatalogTileListener implements ItemListener {
    public final SubCatalogFragment3 fragment;

    public VisualCatalogTileListener(SubCatalogFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChanged(Category category) {
        AppUtils.resetCatalogFilters();
        SubCatalogFragment4.selectedCategoryId = category.id;
        SubCatalogFragment4.selectedCategoryName = category.title;
        SubCatalogFragment4.hasCatalog = true;
        SubCatalogFragment4.hasBrands = Intrinsics.areEqual(category.hasVisualChildren, Boolean.TRUE);
        SubCatalogFragment4.savedProductsUrl = "";
        SubCatalogFragment4.savedBrandsUrl = "";
        SubCatalogFragment4.savedCatalogUrl = "";
        SubCatalogFragment4.savedState.clear();
        SubCatalogFragment4.isVisualMenuEnabled = false;
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new SubCatalogFragment4(), null);
        transaction.addToBackStack("SubCatalogVisualLevel1Fragment");
        transaction.commit();
    }
}
