package app.cart;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.catalog.CatalogSecondFragment;
import app.catalog.FragmentHolder;
import app.catalog.MultiCallback;
import app.catalog.SearchFragment2;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.model.NamedCode;
import app.model.NamedFlag;
import app.model.NamedOptions;
import app.model.NamedValue;
import app.model.Product;
import app.model.SearchOptions;
import app.notification.NotificationParams;
import app.product.ProductFragment;
import com.obnerix.android.R;
import unnamed.CatalogThirdFragment;
import unnamed.SubCatalogFragment3;
import unnamed.SubCatalogFragment4;
import unnamed.SubCatalogRareFragment;
import unnamed.SubcatalogFragment;

/**
 * The row clicks of MultiTypeCartAdapter, chosen by kind. The search suggestions' rows
 * (SearchFragment2): 17 a tip and 18 a brand search for their text (a brand row keeps no slug),
 * 19 a category opens the catalog screen of its level, 20 a product opens the product screen;
 * each first resets the catalog filters and clears the search. 21 hands the clicked catalog
 * option to the list's OnItemSelectListener, 24 the clicked product card to the list's
 * MultiCallback (which opens the product screen).
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public RowClickListener(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 17: {
                SearchFragment2 fragment = ((FragmentHolder) ((MultiTypeCartAdapter) this.owner).owner).fragment;
                AppUtilsKt.resetCatalogFilters();
                fragment.clearSearchQuery();
                SearchFragment2.Companion.openSearchResults(fragment, ((NamedFlag) this.payload).name);
                return;
            }
            case 18: {
                SearchFragment2 fragment = ((FragmentHolder) ((MultiTypeCartAdapter) this.owner).owner).fragment;
                AppUtilsKt.resetCatalogFilters();
                fragment.clearSearchQuery();
                SearchFragment2.Companion.openSearchResults(fragment, ((NamedCode) this.payload).name);
                return;
            }
            case 19: {
                NamedOptions category = (NamedOptions) this.payload;
                SearchFragment2 fragment = (SearchFragment2) ((NotificationParams) ((MultiTypeCartAdapter) this.owner).owner).payload;
                AppUtilsKt.resetCatalogFilters();
                fragment.clearSearchQuery();
                // title holds the category id, flagged showProducts, pinned showBrands, expanded
                // visualMenu and hint the level.
                openCategory(fragment, category.title, category.name, category.flagged, category.pinned, category.expanded, category.hint);
                return;
            }
            case 20: {
                SearchFragment2 fragment = (SearchFragment2) ((MultiCallback) ((MultiTypeCartAdapter) this.owner).owner).target;
                // The product screen is prepared first and the search cleared afterwards.
                AppUtils.prepareProductScreen(((NamedValue) this.payload).key, null, null, null, null);
                fragment.clearSearchQuery();
                FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(R.id.content_wrapper, new ProductFragment(), null);
                transaction.addToBackStack("ProductFragment");
                transaction.commit();
                return;
            }
            case 21: {
                GalleryHolder holder = (GalleryHolder) this.owner;
                MultiTypeCartAdapter adapter = (MultiTypeCartAdapter) this.payload;
                // A holder at position -1 is not bound to a row, and the click is ignored.
                if (holder.getAdapterPosition() != -1) {
                    ((OnItemSelectListener) adapter.owner).onSelect((SearchOptions) adapter.items.get(holder.getAdapterPosition()));
                }
                return;
            }
            case 24: {
                SaleProductViewHolder holder = (SaleProductViewHolder) this.owner;
                MultiTypeCartAdapter adapter = (MultiTypeCartAdapter) this.payload;
                if (holder.getAdapterPosition() != -1) {
                    ((MultiCallback) adapter.owner).onProductClick((Product) adapter.items.get(holder.getAdapterPosition()));
                }
                return;
            }
            default:
                throw new IllegalStateException("RowClickListener kind " + this.kind);
        }
    }

    /**
     * The catalog screen of a category by its level, compared as text: at level "0" the id "0" is
     * the rare list; a level with products or a visual menu opens its visual subcatalog, else its
     * catalog list; level "2" is always the visual subcatalog. Any other level opens nothing.
     */
    private static void openCategory(Fragment fragment, String categoryId, String title, boolean hasCatalog,
                                     boolean hasBrands, boolean isDirect, String level) {
        Fragment screen = null;
        String tag = null;
        switch (level) {
            case "0":
                if (categoryId.equals("0")) {
                    screen = new SubCatalogRareFragment();
                    SubCatalogRareFragment.lastUrl = "";
                    SubCatalogRareFragment.useSecondaryFragment = true;
                    tag = "SubCatalogRareFragment";
                } else if (isDirect || hasCatalog) {
                    screen = new SubCatalogFragment3();
                    SubCatalogFragment3.categoryId = categoryId;
                    SubCatalogFragment3.parentTitle = AppUtilsKt.capitalizeFirst(title);
                    SubCatalogFragment3.showCatalog = true;
                    SubCatalogFragment3.showBrands = hasBrands;
                    SubCatalogFragment3.lastProductsUrl = "";
                    SubCatalogFragment3.lastBrandsUrl = "";
                    SubCatalogFragment3.lastCatalogUrl = "";
                    SubCatalogFragment3.savedState.clear();
                    SubCatalogFragment3.useAltScreen = true;
                    tag = "SubCatalogVisualLevel0Fragment";
                } else {
                    screen = new CatalogSecondFragment();
                    CatalogSecondFragment.sectionId = categoryId;
                    CatalogSecondFragment.title = AppUtilsKt.capitalizeFirst(title);
                    CatalogSecondFragment.loadedUrl = "";
                    CatalogSecondFragment.isTwoPane = true;
                    tag = "CatalogSecondFragment";
                }
                break;
            case "1":
                if (isDirect || hasCatalog) {
                    screen = new SubCatalogFragment4();
                    SubCatalogFragment4.selectedCategoryId = categoryId;
                    SubCatalogFragment4.selectedCategoryName = AppUtilsKt.capitalizeFirst(title);
                    SubCatalogFragment4.hasCatalog = true;
                    SubCatalogFragment4.hasBrands = hasBrands;
                    SubCatalogFragment4.savedProductsUrl = "";
                    SubCatalogFragment4.savedBrandsUrl = "";
                    SubCatalogFragment4.savedCatalogUrl = "";
                    SubCatalogFragment4.savedState.clear();
                    SubCatalogFragment4.isVisualMenuEnabled = true;
                    tag = "SubCatalogVisualLevel1Fragment";
                } else {
                    screen = new CatalogThirdFragment();
                    CatalogThirdFragment.categoryId = categoryId;
                    CatalogThirdFragment.categoryTitle = AppUtilsKt.capitalizeFirst(title);
                    CatalogThirdFragment.lastApiUrl = "";
                    CatalogThirdFragment.useSimpleLayout = true;
                    tag = "CatalogThirdFragment";
                }
                break;
            case "2":
                screen = new SubcatalogFragment();
                SubcatalogFragment.categoryId = categoryId;
                SubcatalogFragment.categoryTitle = AppUtilsKt.capitalizeFirst(title);
                SubcatalogFragment.hasBrands = hasBrands;
                SubcatalogFragment.lastProductsUrl = "";
                SubcatalogFragment.lastBrandsUrl = "";
                SubcatalogFragment.savedState.clear();
                SubcatalogFragment.useAlternateFragment = true;
                tag = "SubCatalogVisualLevel2Fragment";
                break;
        }
        if (screen != null) {
            FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.replace(R.id.content_wrapper, screen, null);
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }
}
