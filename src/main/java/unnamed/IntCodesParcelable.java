package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

/**
 * The category rows of CatalogThirdFragment (kind 10): a category that shows products opens its
 * product list, any other opens the next catalog level.
 */
public final class IntCodesParcelable implements CategoryListener {
    public final int kind;
    public final CatalogThirdFragment fragment;

    public IntCodesParcelable(int kind, CatalogThirdFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCategoryClicked(Category category) {
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (Boolean.TRUE.equals(category.showProducts)) {
            AppUtils.resetCatalogFilters();
            SubCatalogFragment.categoryId = category.id;
            SubCatalogFragment.title = category.title;
            if (category.categoryLvl != null) {
                SubCatalogFragment.level = category.categoryLvl;
            }
            SubCatalogFragment.lastUrl = "";
            transaction.replace(R.id.content_wrapper, new SubCatalogFragment(), null);
            transaction.addToBackStack("SubCatalogFragment");
        } else {
            CatalogThirdFragment.categoryId = category.id;
            CatalogThirdFragment.categoryTitle = category.title;
            transaction.replace(R.id.content_wrapper, new CatalogThirdFragment(), null);
            transaction.addToBackStack("CatalogThirdFragment");
        }
        transaction.commit();
    }
}
