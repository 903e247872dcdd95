package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the filter toolbar's views plus one visibility flag per view. Callers set the flags, then
 * applyViewVisibility pushes them onto the views in one pass. buildState snapshots the flags along
 * with the title, sort and count texts.
 */
public final class ToolbarController {
    public final Context context;
    public final FilterBinding binding;
    public final Toolbar toolbar;
    public final TextView title;
    public final LinearLayoutCompat titleContainer;
    public final TextView subtitleView;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView searchIcon;
    public final LinearLayoutCompat filterRow;
    public final AppCompatImageView closeIcon;
    public final TextView badge;
    public final AppCompatImageView filterIcon;
    public final LinearLayoutCompat sortRow;
    public final LinearLayoutCompat chipContainer;
    public final LinearLayoutCompat footer;
    public final AppCompatImageView sortIcon;
    public final TextView sortText;
    public final TextView resultCount;
    public final LinearLayoutCompat filtersContainer;
    public final RecyclerView filtersList;
    public final LinearLayoutCompat emptyContainer;
    public final LinearLayoutCompat statusBarSpacer;
    public final LinearLayoutCompat filterBar;
    public final AppCompatImageView chipIcon;
    public final AppCompatImageView cityIcon;
    public final AppCompatImageView priceIcon;
    public final ConstraintLayout searchLayout;
    public final AppCompatImageView clearIcon;
    public final TextView clearText;
    public final LinearLayoutCompat applyButtonContainer;
    public final ConstraintLayout resultsLayout;
    public final SearchView searchView;
    public final SearchView citySearchView;
    public final SearchView brandSearchView;
    public final LinearLayoutCompat priceRangeRow;
    public final LinearLayoutCompat footerRow;
    public boolean rootVisible;
    public boolean titleVisible;
    public boolean titleContainerVisible;
    public boolean filterBarVisible;
    public boolean subtitleVisible;
    public boolean backIconVisible;
    public boolean clearTextVisible;
    public boolean applyButtonVisible;
    public boolean searchIconVisible;
    public boolean chipIconVisible;
    public boolean searchLayoutVisible;
    public boolean cityIconVisible;
    public boolean priceIconVisible;
    public boolean filterRowVisible;
    public boolean searchViewVisible;
    public boolean closeIconVisible;
    public boolean resultsLayoutVisible;
    public boolean filterIconVisible;
    public boolean sortRowVisible;
    public boolean chipContainerVisible;
    public boolean footerVisible;
    public boolean priceRangeRowVisible;
    public boolean sortIconVisible;
    public boolean sortTextVisible;
    public boolean footerRowVisible;
    public boolean resultCountVisible;
    public boolean filtersContainerVisible;
    public boolean filtersListVisible;
    public boolean emptyContainerVisible;
    public int mode;
    public String selectedId;
    public MultiTypeAdapter productFilterAppliedAdapter;
    public HostController hostController;
    public BaseFragment currentFragment;
    public final ArrayList appliedFilters;

    /**
     * Every view comes from the FilterBinding held by mainBinding. The cast throws
     * ClassCastException if that field holds another binding type.
     */
    public ToolbarController(MainBinding mainBinding, Context context) {
        this.context = context;
        FilterBinding filterBinding = (FilterBinding) mainBinding.filterBinding;
        this.binding = filterBinding;
        this.toolbar = filterBinding.toolbar;
        this.title = filterBinding.title;
        this.titleContainer = filterBinding.titleContainer;
        this.subtitleView = filterBinding.subtitleView;
        this.backIcon = filterBinding.backIcon;
        this.searchIcon = filterBinding.searchIcon;
        this.filterRow = filterBinding.filterRow;
        this.closeIcon = filterBinding.closeIcon;
        this.badge = filterBinding.badge;
        this.filterIcon = filterBinding.filterIcon;
        this.sortRow = filterBinding.sortRow;
        this.chipContainer = filterBinding.chipContainer;
        this.footer = filterBinding.footer;
        this.sortIcon = filterBinding.sortIcon;
        this.sortText = filterBinding.sortText;
        this.resultCount = filterBinding.resultCount;
        this.filtersContainer = filterBinding.filtersContainer;
        this.filtersList = filterBinding.filtersList;
        this.emptyContainer = filterBinding.emptyContainer;
        this.statusBarSpacer = filterBinding.statusBarSpacer;
        this.filterBar = filterBinding.filterBar;
        this.chipIcon = filterBinding.chipIcon;
        this.cityIcon = filterBinding.cityIcon;
        this.priceIcon = filterBinding.priceIcon;
        this.searchLayout = filterBinding.searchLayout;
        this.clearIcon = filterBinding.clearIcon;
        this.clearText = filterBinding.clearText;
        this.applyButtonContainer = filterBinding.applyButtonContainer;
        this.resultsLayout = filterBinding.resultsLayout;
        this.searchView = filterBinding.searchView;
        this.citySearchView = filterBinding.citySearchView;
        this.brandSearchView = filterBinding.brandSearchView;
        this.priceRangeRow = filterBinding.priceRangeRow;
        this.footerRow = filterBinding.footerRow;

        // These flags are exactly the ones resetState sets to true, so a fresh controller and a
        // reset one agree. Keep the two lists in step.
        this.rootVisible = true;
        this.titleContainerVisible = true;
        this.backIconVisible = true;
        this.searchViewVisible = true;
        this.closeIconVisible = true;
        this.filterIconVisible = true;
        this.priceRangeRowVisible = true;
        this.sortIconVisible = true;
        this.sortTextVisible = true;
        this.footerRowVisible = true;
        this.resultCountVisible = true;
        this.filtersListVisible = true;
        // mode and selectedId are saved by buildState, and resetState never changes them.
        this.mode = 1;
        this.selectedId = "0";
        this.appliedFilters = new ArrayList();
    }

    /**
     * Type 1 selects the small padding and any other value selects the big one, for example 2 as
     * used by resetState. Only horizontal padding is set; vertical padding is forced to 0.
     */
    public final void applyTitlePadding(int type) {
        int resId = R.dimen.title_big_padding;
        if (type == 1) {
            resId = R.dimen.title_small_padding;
        }
        int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(resId);
        this.title.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
    }

    /**
     * Counts the visible rows among six flags. Exactly one visible row gives a fixed 42dp plus
     * topPadding. Zero rows or two or more give wrap_content. Example: if 42dp converts to 84px, a
     * topPadding of 48 gives a height of 132px.
     */
    public final void updateToolbarHeight(int topPadding) {
        ViewGroup.LayoutParams params = this.toolbar.getLayoutParams();
        int activeRows;
        List<Boolean> visibilityList = BarcodeUtils.listOf(new Boolean[]{
                titleContainerVisible, filterRowVisible, sortRowVisible, chipContainerVisible, footerVisible,
                emptyContainerVisible
        });
        int count = 0;
        for (Boolean visible : visibilityList) {
            if (visible && ++count < 0) {
                BarcodeUtils.throwCountOverflow();
                throw null;
            }
        }
        activeRows = count;
        if (activeRows == 1) {
            int defaultHeightDp = 42;
            int defaultHeightPx = AppUtilsKt.dpToPx(defaultHeightDp, this.context);
            params.height = defaultHeightPx + topPadding;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        this.toolbar.setLayoutParams(params);
    }

    /**
     * Any exception from setting the image is logged under "AppError" and not rethrown.
     */
    public final void setSortIcon(int imageResId) {
        try {
            this.sortIcon.setImageResource(imageResId);
        } catch (Exception e) {
            Log.i("AppError", "Не верно задано изображение");
        }
    }

    /**
     * Counts above 9 show as "9+". Negative counts are not capped, so -1 shows as "-1". Zero uses
     * INVISIBLE, not GONE, so the badge keeps its space and the row does not shift.
     */
    public final void setBadgeCount(int count) {
        if (count != 0) {
            this.badge.setText(count > 9 ? "9+" : String.valueOf(count));
            this.badge.setVisibility(View.VISIBLE);
        } else {
            this.badge.setText("");
            this.badge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Copies every flag onto its view, using GONE for false. The filter chips are rebuilt only
     * when both filtersContainerVisible and filtersListVisible are true. The close icon also needs
     * AppUtilsKt.isAvailable to pass. The state is recorded on the host only at the end, after all
     * views are updated.
     */
    public final void applyViewVisibility(HostActivity activity, BaseFragment fragment) {
        if (rootVisible) {
            binding.root.setVisibility(View.VISIBLE);
        }
        else {
            binding.root.setVisibility(View.GONE);
        }

        if (titleContainerVisible) {
            titleContainer.setVisibility(View.VISIBLE);
            // The title takes the big padding (type 2) only when the filter bar and subtitle are
            // both shown; otherwise it takes the small padding. A hidden container hides the title
            // whatever titleVisible says.
            if (titleVisible) {
                title.setVisibility(View.VISIBLE);
                if (filterBarVisible && subtitleVisible) {
                    applyTitlePadding(2);
                }
                else {
                    applyTitlePadding(1);
                }
            } else {
                title.setVisibility(View.GONE);
            }
        } else {
            title.setVisibility(View.GONE);
            titleContainer.setVisibility(View.GONE);
        }

        if (filterBarVisible) {
            filterBar.setVisibility(View.VISIBLE);
        } else {
            filterBar.setVisibility(View.GONE);
        }

        if (subtitleVisible) {
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        if (backIconVisible) {
            backIcon.setVisibility(View.VISIBLE);
        } else {
            backIcon.setVisibility(View.GONE);
        }

        if (clearTextVisible) {
            clearText.setVisibility(View.VISIBLE);
        } else {
            clearText.setVisibility(View.GONE);
        }

        if (applyButtonVisible) {
            applyButtonContainer.setVisibility(View.VISIBLE);
        } else {
            applyButtonContainer.setVisibility(View.GONE);
        }

        if (searchIconVisible) {
            searchIcon.setVisibility(View.VISIBLE);
        } else {
            searchIcon.setVisibility(View.GONE);
        }

        if (chipIconVisible) {
            chipIcon.setVisibility(View.VISIBLE);
        } else {
            chipIcon.setVisibility(View.GONE);
        }

        if (searchLayoutVisible) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        if (cityIconVisible) {
            cityIcon.setVisibility(View.VISIBLE);
        } else {
            cityIcon.setVisibility(View.GONE);
        }

        if (priceIconVisible) {
            priceIcon.setVisibility(View.VISIBLE);
        } else {
            priceIcon.setVisibility(View.GONE);
        }

        if (filterRowVisible) {
            filterRow.setVisibility(View.VISIBLE);
        } else {
            filterRow.setVisibility(View.GONE);
        }

        if (searchViewVisible) {
            searchView.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.GONE);
        }

        if (resultsLayoutVisible) {
            resultsLayout.setVisibility(View.VISIBLE);
        } else {
            resultsLayout.setVisibility(View.GONE);
        }

        if (filterIconVisible) {
            filterIcon.setVisibility(View.VISIBLE);
        } else {
            filterIcon.setVisibility(View.GONE);
        }

        if (sortRowVisible) {
            sortRow.setVisibility(View.VISIBLE);
        } else {
            sortRow.setVisibility(View.GONE);
        }

        if (chipContainerVisible) {
            chipContainer.setVisibility(View.VISIBLE);
        } else {
            chipContainer.setVisibility(View.GONE);
        }

        if (footerVisible) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }

        if (priceRangeRowVisible) {
            priceRangeRow.setVisibility(View.VISIBLE);
        } else {
            priceRangeRow.setVisibility(View.GONE);
        }

        if (sortIconVisible) {
            sortIcon.setVisibility(View.VISIBLE);
        } else {
            sortIcon.setVisibility(View.GONE);
        }

        if (sortTextVisible) {
            sortText.setVisibility(View.VISIBLE);
        } else {
            sortText.setVisibility(View.GONE);
        }

        if (footerRowVisible) {
            footerRow.setVisibility(View.VISIBLE);
        } else {
            footerRow.setVisibility(View.GONE);
        }

        if (resultCountVisible) {
            resultCount.setVisibility(View.VISIBLE);
        } else {
            resultCount.setVisibility(View.GONE);
        }

        if (filtersContainerVisible) {
            filtersContainer.setVisibility(View.VISIBLE);
        } else {
            filtersContainer.setVisibility(View.GONE);
        }

        if (filtersListVisible) {
            filtersList.setVisibility(View.VISIBLE);
        } else {
            filtersList.setVisibility(View.GONE);
        }

        if (emptyContainerVisible) {
            emptyContainer.setVisibility(View.VISIBLE);
        } else {
            emptyContainer.setVisibility(View.GONE);
        }

        if (filtersContainerVisible && filtersListVisible) {
            // appliedFilters is final, so it is cleared and refilled in place rather than
            // replaced.
            ArrayList list = this.appliedFilters;
            list.clear();
            // First chip resets all applied filters
            list.add(new FilterChip(null, null, "Очистить"));
            // The selected filters follow the clear chip in store order. With none selected, the
            // list holds only the clear chip.
            list.addAll(FilterStore.selectedFilters);
            RecyclerAdapter adapter = this.productFilterAppliedAdapter;
            // The adapter, layout manager and spacing decoration are set up once. Later calls only
            // notify, because adding the decoration on every call would stack the spacing.
            if (adapter == null) {
                this.productFilterAppliedAdapter =
                        new MultiTypeAdapter(list, new DispatchListener(this, 15, this), context, 22);
                filtersList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                filtersList.addItemDecoration(new SpacingDecoration(
                        context.getResources().getDimensionPixelSize(R.dimen.big_margin),
                        context.getResources().getDimensionPixelSize(R.dimen.medium_margin), 0));
                filtersList.setAdapter(this.productFilterAppliedAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        if (AppUtilsKt.isAvailable(context)) {
            if (closeIconVisible) {
                closeIcon.setVisibility(View.VISIBLE);
            } else {
                closeIcon.setVisibility(View.GONE);
            }
        } else {
            closeIcon.setVisibility(View.GONE);
        }

        // A stored "topExtraPadding" of 0, or an API below 35, leaves the spacer untouched and
        // adds no height. Otherwise the spacer is shown with that top padding, and the same amount
        // is added to the toolbar height.
        int i = PrefsHelper.getPreferences(context).getInt("topExtraPadding", 0);
        if (Build.VERSION.SDK_INT < 35 || i == 0) {
            updateToolbarHeight(0);
        } else {
            statusBarSpacer.setVisibility(View.VISIBLE);
            statusBarSpacer.setPadding(0, i, 0, 0);
            updateToolbarHeight(i);
        }
        // A snapshot is recorded, keyed by fragment, only when the host is a MainActivity and the
        // fragment sits in R.id.content_wrapper.
        if (activity != null && fragment != null) {
            MainActivity host = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (host != null && fragment.containerId == R.id.content_wrapper) {
                host.fragmentStates.put(fragment, host.captureState());
            }
        }
    }

    /**
     * Restores the default flags and resets the view state that no flag covers: the price icon
     * becomes clickable, the clear icon is hidden, sorting returns to relevance with the ascending
     * icon, and the title gets big padding. The flag-driven views change only on the next
     * applyViewVisibility. mode and selectedId are left as they are.
     */
    public final void resetState() {
        rootVisible = true;
        titleVisible = false;
        titleContainerVisible = true;
        filterBarVisible = false;
        subtitleVisible = false;
        backIconVisible = true;
        clearTextVisible = false;
        applyButtonVisible = false;
        searchIconVisible = false;
        chipIconVisible = false;
        searchLayoutVisible = false;
        cityIconVisible = false;
        priceIconVisible = false;
        filterRowVisible = false;
        searchViewVisible = true;
        closeIconVisible = true;
        resultsLayoutVisible = false;
        filterIconVisible = true;
        sortRowVisible = false;
        chipContainerVisible = false;
        footerVisible = false;
        priceRangeRowVisible = true;
        sortIconVisible = true;
        sortTextVisible = true;
        footerRowVisible = true;
        resultCountVisible = true;
        filtersContainerVisible = false;
        filtersListVisible = true;
        emptyContainerVisible = false;
        priceIcon.setClickable(true);
        priceIcon.setFocusable(true);
        clearIcon.setVisibility(View.GONE);
        TextView textView = sortText;
        Context context = this.context;
        String string = context.getString(R.string.sort_relevant);
        textView.setText(string);
        sortIcon.setImageResource(R.drawable.sort_asc);
        applyTitlePadding(2);
    }

    public final FilterState buildState() {
        // FilterState receives the 29 flags in this order. Inserting or moving one shifts every
        // later index for anyone reading the list.
        List<Boolean> visibility = BarcodeUtils.listOf(new Boolean[]{
                rootVisible, titleVisible, titleContainerVisible, filterBarVisible, subtitleVisible, backIconVisible,
                clearTextVisible, applyButtonVisible, searchIconVisible, chipIconVisible, searchLayoutVisible,
                cityIconVisible, priceIconVisible, filterRowVisible, searchViewVisible, closeIconVisible,
                resultsLayoutVisible, filterIconVisible, sortRowVisible, chipContainerVisible, footerVisible,
                priceRangeRowVisible, sortIconVisible, sortTextVisible, footerRowVisible, resultCountVisible,
                filtersContainerVisible, filtersListVisible, emptyContainerVisible
        });
        String title = this.title.getText().toString();
        String s = this.sortText.getText().toString();
        String count = this.resultCount.getText().toString();
        int i = this.mode;
        String str = this.selectedId;
        // The clear icon has no flag, so its state is read from the view itself.
        boolean z = this.clearIcon.getVisibility() == View.VISIBLE;
        return new FilterState(visibility, title, s, count, i, str, z);
    }
}
