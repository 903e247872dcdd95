package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import app.helpers.AppUtilsKt;

import app.cart.dialog.ProductSortFragment;

/**
 * Clicks of the visual catalog's level-1 screen, by kind: 0 "show all" (opens the visual
 * category screen with the level's categories), 1 the sort row (sort dialog), 2 the filter row
 * (filter dialog), 3 the toolbar back button (resets the filters and leaves the level).
 */
public final class OptionClickListener implements View.OnClickListener {
    public final SubCatalogFragment4 fragment;
    public final int kind;

    /** The drugstore chooser (ChooseDrugstoreFragment) whose controls these are, or null. */
    public final ChooseDrugstoreFragment chooser;

    public OptionClickListener(SubCatalogFragment4 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        this.chooser = null;
    }

    /**
     * The drugstore chooser's controls, as on the drugstore list (DrugstoreToolbarClickListener): 0 the
     * sort row, 1 the filter row, 2 the delivery-only toggle, 3 the bottom button shown once a
     * drugstore is stored (resets the chosen location and starts over).
     */
    public OptionClickListener(ChooseDrugstoreFragment chooser, int kind) {
        this.fragment = null;
        this.kind = kind;
        this.chooser = chooser;
    }

    @Override
    public void onClick(View view) {
        if (chooser != null) {
            onChooserClick(chooser);
            return;
        }
        SubCatalogFragment4 fragment = this.fragment;
        switch (kind) {
            case 0: {
                CatalogVisualCategoryFragment.categoryTitle = SubCatalogFragment4.selectedCategoryName;
                CatalogVisualCategoryFragment.categoryItems = fragment.catalogSource;
                FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new CatalogVisualCategoryFragment(), null);
                transaction.addToBackStack("Sub Catalog Visual Category");
                transaction.commit();
                return;
            }
            case 1:
                ProductSortFragment.appState = fragment;
                new ProductSortFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            case 2:
                ChangeFilterDialog.filterState = fragment;
                ChangeFilterDialog.keyword = null;
                ChangeFilterDialog.categoryId = SubCatalogFragment4.selectedCategoryId;
                ChangeFilterDialog.categoryLevel = fragment.categoryLevel;
                ChangeFilterDialog.source = "catalogVisualLevel1";
                new ChangeFilterDialog().show(fragment.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
            default:
                try {
                    AppUtils.resetCatalogFilters();
                    fragment.getParentFragmentManager().popBackStack("SubCatalogVisualLevel1Fragment", 1);
                } catch (Exception e) {
                    Log.i("ShopError", "Back pressed exception " + e);
                }
        }
    }

    private void onChooserClick(ChooseDrugstoreFragment chooser) {
        switch (kind) {
            case 0: {
                if (!chooser.allItems.isEmpty()) {
                    boolean hasDistance = false;
                    for (Object item : chooser.allItems) {
                        if (((ClickItem) item).distance != null) {
                            hasDistance = true;
                            break;
                        }
                    }
                    DrugstoreSortFilterDialog.mode = 0;
                    DrugstoreSortFilterDialog.category = 0;
                    DrugstoreSortFilterDialog.cachedItems = new ArrayList<>();
                    DrugstoreSortFilterDialog.selectedIndex = chooser.orderBy;
                    DrugstoreSortFilterDialog.distanceSortEnabled = hasDistance;
                    new DrugstoreSortFilterDialog(chooser.self).show(chooser.getActivity().getSupportFragmentManager(), "Change Drugstore Sort");
                }
                return;
            }
            case 1:
                if (!chooser.allItems.isEmpty()) {
                    DrugstoreSortFilterDialog.mode = 1;
                    DrugstoreSortFilterDialog.category = 0;
                    DrugstoreSortFilterDialog.cachedItems = chooser.filterOptions;
                    if (chooser.filterBy != null) {
                        DrugstoreSortFilterDialog.defaultTitle = chooser.filterBy;
                    }
                    new DrugstoreSortFilterDialog(chooser.self).show(chooser.getActivity().getSupportFragmentManager(), "Change Drugstore Filter");
                }
                return;
            case 2:
                if (!chooser.allItems.isEmpty()) {
                    chooser.yandexDeliveryOnly = !chooser.yandexDeliveryOnly;
                    chooser.updateDeliveryIcon(chooser.yandexDeliveryOnly);
                    chooser.applyFilters(chooser.searchKeyword);
                }
                return;
            default:
                AppUtils.resetLocation(chooser.requireContext());
                AppUtilsKt.putPrefString(chooser.requireContext(), "firstRunLocation", "true");
                AppUtilsKt.putPrefString(chooser.requireContext(), "finishStart", "true");
                chooser.startActivity(new Intent(chooser.requireContext(), MainActivity.class));
                chooser.getActivity().finish();
        }
    }
}
