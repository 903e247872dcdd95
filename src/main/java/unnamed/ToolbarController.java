/*
 * Drives the main activity's shared filter toolbar from a set of public boolean flags. A screen
 * clears the bar with resetState, sets the flags it needs, directly or under the alias names some
 * screens use, and then calls applyViewVisibility. That call first folds the aliases into the
 * primary flags, then copies each flag onto its view, rebuilds the applied-filter chips when asked
 * and sizes the toolbar for the status-bar inset. Finally, for a MainActivity host and a fragment
 * in the content container, it records the resulting state. Flags persist between calls, so
 * whatever one screen leaves set stays in effect until the next resetState, and buildState
 * snapshots the flags and visible texts into a FilterState.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.databinding.ActivityMainBinding;
import com.obnerix.android.databinding.ToolbarBinding;

import app.callbacks2.ItemViews;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ToolbarController {
    /**
     * Source of dimensions, strings, preferences and the chip adapter's context; the same context
     * is passed to AppUtilsKt.isAvailable.
     */
    public final Context context;
    /**
     * Kept so applyViewVisibility can show or hide the whole bar through binding.root.
     */
    public final ToolbarBinding binding;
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
    // the names under which the screens reach the title and the back button (the filter bar, that
    // the screens hide at the root of the back stack and give the back action)
    public final TextView titleView;
    public final LinearLayoutCompat backButton;
    // More names under which the screens reach the same views: the filter bar (their back
    // action), the sort bar's sort row (priceRangeRow) and filter row (footerRow), the sort label,
    // the title, and the search layout (the select-all row of the pharmacy list).
    public final LinearLayoutCompat filterButton;
    public final LinearLayoutCompat filterBarFrameLayout;
    public final LinearLayoutCompat actionButton;
    public final LinearLayoutCompat sortButton;
    public final LinearLayoutCompat priceRangeButton;
    public final LinearLayoutCompat filterListButton;
    public final TextView sortTextView;
    public final TextView titleText;
    public final ConstraintLayout searchButton;
    // The product screen's share button: the price icon, that priceVisible shows.
    public final AppCompatImageView shareButton;
    // The names under which the screens set some of the flags below. applyViewVisibility folds
    // each into its flag (see applyAliasFlags), and resetState clears them with the flags.
    public boolean filterButtonVisible;
    public boolean filterBadgeVisible;
    public boolean mFilterVisible;
    public boolean actionVisible;
    public boolean showTitleExtras;
    public boolean backButtonVisible;
    public boolean sortButtonVisible;
    public boolean sortBadgeVisible;
    public boolean mSortVisible;
    public boolean menuVisible;
    public boolean cartVisible;
    public boolean showTitle;
    public boolean showHeader;
    public boolean showSearch;
    public boolean showRatingFilterRow;
    public boolean extraPadding;
    public boolean shareVisible;
    // searchHidden hides the search view (resultsVisible). The filter bar has no cart view, so
    // cartHidden, that the product screen sets beside it, changes nothing here.
    public boolean searchHidden;
    public boolean cartHidden;
    // The feedback screen's names: visible is titleVisible, filterEnabled filterVisible,
    // searchEnabled searchVisible.
    public boolean visible;
    public boolean filterEnabled;
    public boolean searchEnabled;
    // These two hide the filter row of the sort bar when set to false, so they start true.
    public boolean secondaryVisible = true;
    public boolean showPriceRangeRadios = true;
    // Names of sortOrder; 0 means not set.
    public int sortOrderMode;
    public int displayMode;
    // The manager and the fragment that the applied-filter chips detach and re-attach
    // (ActionClickListener, FilterFragmentAction); the screens set them under the other names.
    public FragmentManager filterFragmentManager;
    public BaseFragment contentKey;
    public FragmentManager selectionListener;
    public FragmentManager fragmentManager;
    public BaseFragment contentFragment;
    public BaseFragment ownerFragment;
    /**
     * Primary flags, read by applyViewVisibility, updateToolbarHeight and buildState. Several
     * names differ from the view they drive: sortVisible shows subtitleView, cityVisible chipIcon,
     * dividerVisible searchLayout, tagVisible cityIcon, iconVisible filterRow, resultsVisible
     * searchView, countVisible resultsLayout, regionVisible filterIcon, categoryVisible sortRow,
     * brandVisible chipContainer, ratingVisible footer, badgeVisible priceRangeRow,
     * priceRangeVisible sortIcon, subtitleVisible resultCount, closeVisible applyButtonContainer,
     * extraPaddingVisible closeIcon.
     */
    public boolean rootVisible;
    public boolean titleVisible;
    public boolean toolbarVisible;
    public boolean filterVisible;
    public boolean sortVisible;
    public boolean backVisible;
    public boolean clearVisible;
    public boolean closeVisible;
    public boolean searchVisible;
    public boolean cityVisible;
    public boolean dividerVisible;
    public boolean tagVisible;
    public boolean priceVisible;
    public boolean iconVisible;
    public boolean resultsVisible;
    public boolean extraPaddingVisible;
    public boolean countVisible;
    public boolean regionVisible;
    public boolean categoryVisible;
    public boolean brandVisible;
    public boolean ratingVisible;
    public boolean badgeVisible;
    public boolean priceRangeVisible;
    public boolean sortLabelVisible;
    public boolean footerVisible;
    public boolean subtitleVisible;
    public boolean filtersAppliedVisible;
    public boolean listVisible;
    public boolean emptyVisible;
    /**
     * After construction only applyAliasFlags writes it, taking sortOrderMode or displayMode when
     * either is nonzero.
     */
    public int sortOrder;
    public String sortKey;
    /**
     * Null until the first apply that shows the chips; created then and reused on later applies.
     */
    public MultiTypeAdapter productFilterAppliedAdapter;
    public BaseFragment currentFragment;
    /**
     * The chip list handed to the adapter when it is created; each apply that shows the chips
     * clears and refills this same list object rather than replacing it.
     */
    public final ArrayList appliedFilters;

    /**
     * Every view comes from the ToolbarBinding held by mainBinding.
     */
    public ToolbarController(ActivityMainBinding mainBinding, Context context) {
        this.context = context;
        ToolbarBinding filterBinding = mainBinding.filterBinding;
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
        this.titleView = this.title;
        this.backButton = this.filterBar;
        this.filterButton = this.filterBar;
        this.filterBarFrameLayout = this.filterBar;
        this.actionButton = this.filterBar;
        this.sortButton = this.priceRangeRow;
        this.priceRangeButton = this.priceRangeRow;
        this.filterListButton = this.footerRow;
        this.sortTextView = this.sortText;
        this.titleText = this.title;
        this.searchButton = this.searchLayout;
        this.shareButton = this.priceIcon;

        // The twelve flags that start true; resetState sets exactly these twelve back to true and
        // the other primary flags to false, so a new controller and a reset one have the same
        // primary flags.
        this.rootVisible = true;
        this.toolbarVisible = true;
        this.backVisible = true;
        this.resultsVisible = true;
        this.extraPaddingVisible = true;
        this.regionVisible = true;
        this.badgeVisible = true;
        this.priceRangeVisible = true;
        this.sortLabelVisible = true;
        this.footerVisible = true;
        this.subtitleVisible = true;
        this.listVisible = true;
        // sortOrder and sortKey are saved by buildState, and resetState never changes them.
        this.sortOrder = 1;
        this.sortKey = "0";
        this.appliedFilters = new ArrayList();
    }

    /**
     * Type 1 picks the small title padding and any other value the big one, applied equally left
     * and right with no vertical padding; applyViewVisibility passes 2 only when both side
     * controls are shown.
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
     * Counts six row flags: title row, filter row, sort row, chip container, footer and empty
     * container. With exactly one row the bar gets a fixed 42 dp plus topPadding, e.g. only
     * toolbarVisible set with a 63 px inset gives dpToPx(42) + 63. With no rows, or two or more,
     * the height becomes WRAP_CONTENT so the rows size it.
     */
    public final void updateToolbarHeight(int topPadding) {
        ViewGroup.LayoutParams params = this.toolbar.getLayoutParams();
        int activeRows;
        List<Boolean> visibilityList = Arrays.asList(new Boolean[]{
                toolbarVisible, iconVisible, categoryVisible, brandVisible, ratingVisible,
                emptyVisible
        });
        int count = 0;
        for (Boolean visible : visibilityList) {
            if (visible) {
                count++;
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
        // Setting the params back is what makes the view lay out again with the new height.
        this.toolbar.setLayoutParams(params);
    }

    /**
     * Any exception from setImageResource is logged under the AppError tag instead of propagating
     * to the caller.
     */
    public final void setSortIcon(int imageResId) {
        try {
            this.sortIcon.setImageResource(imageResId);
        } catch (Exception e) {
            Log.i("AppError", "Не верно задано изображение");
        }
    }

    /**
     * Zero clears the text and makes the badge INVISIBLE, so it keeps its space; counts above 9
     * show "9+", e.g. 12 gives "9+", and any other nonzero value, negatives included, is shown as
     * written.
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
     * when both filtersAppliedVisible and listVisible are true. The close icon also needs
     * AppUtilsKt.isAvailable to pass. The state is recorded on the host only at the end, after all
     * views are updated.
     */
    public final void applyViewVisibility(FragmentActivity activity, BaseFragment fragment) {
        // Folding first lets alias settings made since the last call take part; the folded values
        // stay in the primary flags, so a later call without new settings keeps them until
        // resetState.
        applyAliasFlags();
        if (rootVisible) {
            binding.root.setVisibility(View.VISIBLE);
        }
        else {
            binding.root.setVisibility(View.GONE);
        }

        if (toolbarVisible) {
            titleContainer.setVisibility(View.VISIBLE);
            if (titleVisible) {
                title.setVisibility(View.VISIBLE);
                // Big title padding when both the filter bar and the subtitle are shown, small
                // otherwise, e.g. filterVisible alone gives type 1.
                if (filterVisible && sortVisible) {
                    applyTitlePadding(2);
                }
                else {
                    applyTitlePadding(1);
                }
            } else {
                title.setVisibility(View.GONE);
            }
        } else {
            // With toolbarVisible false the title is hidden whatever titleVisible says.
            title.setVisibility(View.GONE);
            titleContainer.setVisibility(View.GONE);
        }

        if (filterVisible) {
            filterBar.setVisibility(View.VISIBLE);
        } else {
            filterBar.setVisibility(View.GONE);
        }

        if (sortVisible) {
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        if (backVisible) {
            backIcon.setVisibility(View.VISIBLE);
        } else {
            backIcon.setVisibility(View.GONE);
        }

        if (clearVisible) {
            clearText.setVisibility(View.VISIBLE);
        } else {
            clearText.setVisibility(View.GONE);
        }

        if (closeVisible) {
            applyButtonContainer.setVisibility(View.VISIBLE);
        } else {
            applyButtonContainer.setVisibility(View.GONE);
        }

        if (searchVisible) {
            searchIcon.setVisibility(View.VISIBLE);
        } else {
            searchIcon.setVisibility(View.GONE);
        }

        if (cityVisible) {
            chipIcon.setVisibility(View.VISIBLE);
        } else {
            chipIcon.setVisibility(View.GONE);
        }

        if (dividerVisible) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        if (tagVisible) {
            cityIcon.setVisibility(View.VISIBLE);
        } else {
            cityIcon.setVisibility(View.GONE);
        }

        if (priceVisible) {
            priceIcon.setVisibility(View.VISIBLE);
        } else {
            priceIcon.setVisibility(View.GONE);
        }

        if (iconVisible) {
            filterRow.setVisibility(View.VISIBLE);
        } else {
            filterRow.setVisibility(View.GONE);
        }

        if (resultsVisible) {
            searchView.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.GONE);
        }

        if (countVisible) {
            resultsLayout.setVisibility(View.VISIBLE);
        } else {
            resultsLayout.setVisibility(View.GONE);
        }

        if (regionVisible) {
            filterIcon.setVisibility(View.VISIBLE);
        } else {
            filterIcon.setVisibility(View.GONE);
        }

        if (categoryVisible) {
            sortRow.setVisibility(View.VISIBLE);
        } else {
            sortRow.setVisibility(View.GONE);
        }

        if (brandVisible) {
            chipContainer.setVisibility(View.VISIBLE);
        } else {
            chipContainer.setVisibility(View.GONE);
        }

        if (ratingVisible) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }

        if (badgeVisible) {
            priceRangeRow.setVisibility(View.VISIBLE);
        } else {
            priceRangeRow.setVisibility(View.GONE);
        }

        if (priceRangeVisible) {
            sortIcon.setVisibility(View.VISIBLE);
        } else {
            sortIcon.setVisibility(View.GONE);
        }

        if (sortLabelVisible) {
            sortText.setVisibility(View.VISIBLE);
        } else {
            sortText.setVisibility(View.GONE);
        }

        if (footerVisible) {
            footerRow.setVisibility(View.VISIBLE);
        } else {
            footerRow.setVisibility(View.GONE);
        }

        if (subtitleVisible) {
            resultCount.setVisibility(View.VISIBLE);
        } else {
            resultCount.setVisibility(View.GONE);
        }

        if (filtersAppliedVisible) {
            filtersContainer.setVisibility(View.VISIBLE);
        } else {
            filtersContainer.setVisibility(View.GONE);
        }

        if (listVisible) {
            filtersList.setVisibility(View.VISIBLE);
        } else {
            filtersList.setVisibility(View.GONE);
        }

        if (emptyVisible) {
            emptyContainer.setVisibility(View.VISIBLE);
        } else {
            emptyContainer.setVisibility(View.GONE);
        }

        // When either flag is false the chip list is neither rebuilt nor notified, so it keeps its
        // last contents under the hidden container.
        if (filtersAppliedVisible && listVisible) {
            ArrayList list = this.appliedFilters;
            // Rebuilt from scratch: the reset chip at index 0, then the current
            // AppConstants.selectedFilters, e.g. two selected filters make a three-item list.
            list.clear();
            // First chip resets all applied filters
            list.add(new FilterEntry(null, null, "Очистить"));
            list.addAll(AppConstants.selectedFilters);
            RecyclerView.Adapter adapter = this.productFilterAppliedAdapter;
            // The layout manager and spacing decoration are set only here, together with the
            // adapter; adding the decoration again on each apply would stack its spacing.
            if (adapter == null) {
                this.productFilterAppliedAdapter =
                        new MultiTypeAdapter(list, new MultiRoleHolder(this, 15, this), context, 22);
                filtersList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                filtersList.addItemDecoration(new SpacingDecoration(
                        context.getResources().getDimensionPixelSize(R.dimen.big_margin),
                        context.getResources().getDimensionPixelSize(R.dimen.medium_margin), 0));
                filtersList.setAdapter(this.productFilterAppliedAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        // isAvailable is asked again on each apply, so a change in its result shows up the next
        // time the bar is applied.
        if (AppUtilsKt.isAvailable(context)) {
            if (extraPaddingVisible) {
                closeIcon.setVisibility(View.VISIBLE);
            } else {
                closeIcon.setVisibility(View.GONE);
            }
        } else {
            closeIcon.setVisibility(View.GONE);
        }

        // topExtraPadding is a preference read with default 0 and used as pixels. Below API 35, or
        // when it is 0, the bar gets no inset. Otherwise the status-bar spacer is shown with that
        // top padding and the same amount is added to a one-row toolbar height, e.g. 63 gives
        // padding 63 and height dpToPx(42) + 63.
        int i = PrefsHelper.getPreferences(context).getInt("topExtraPadding", 0);
        if (Build.VERSION.SDK_INT < 35 || i == 0) {
            updateToolbarHeight(0);
        } else {
            statusBarSpacer.setVisibility(View.VISIBLE);
            statusBarSpacer.setPadding(0, i, 0, 0);
            updateToolbarHeight(i);
        }
        // Only a MainActivity host and a fragment whose container id is R.id.content_wrapper get
        // an entry; a null activity or fragment skips it, and captureUiState reads the views just
        // set.
        if (activity != null && fragment != null) {
            MainActivity host = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (host != null && fragment.getId() == R.id.content_wrapper) {
                host.fragmentStates.put(fragment, host.captureUiState());
            }
        }
    }

    /**
     * Restores the default flags and resets the view state that no flag covers: the price icon
     * becomes clickable, the clear icon is hidden, sorting returns to relevance with the ascending
     * icon, and the title gets big padding. The flag-driven views change only on the next
     * applyViewVisibility. sortOrder and sortKey are left as they are.
     */
    public final void resetState() {
        rootVisible = true;
        // titleVisible is false after a reset, so a screen must set it, or showHeader or visible,
        // again for the title to appear.
        titleVisible = false;
        toolbarVisible = true;
        filterVisible = false;
        sortVisible = false;
        backVisible = true;
        clearVisible = false;
        closeVisible = false;
        searchVisible = false;
        cityVisible = false;
        dividerVisible = false;
        tagVisible = false;
        priceVisible = false;
        iconVisible = false;
        resultsVisible = true;
        extraPaddingVisible = true;
        countVisible = false;
        regionVisible = true;
        categoryVisible = false;
        brandVisible = false;
        ratingVisible = false;
        badgeVisible = true;
        priceRangeVisible = true;
        sortLabelVisible = true;
        footerVisible = true;
        subtitleVisible = true;
        filtersAppliedVisible = false;
        listVisible = true;
        emptyVisible = false;
        priceIcon.setClickable(true);
        priceIcon.setFocusable(true);
        // The clear icon has no flag, so among these methods only a reset hides it; buildState
        // reports its visibility.
        clearIcon.setVisibility(View.GONE);
        TextView textView = sortText;
        Context context = this.context;
        String string = context.getString(R.string.sort_relevant);
        textView.setText(string);
        sortIcon.setImageResource(R.drawable.sort_asc);
        applyTitlePadding(2);
        // Aliases are cleared too, so settings made before a reset do not leak into the next
        // apply.
        clearAliasFlags();
        // The shell bar (SessionManager.itemViews), where the Kotlin screens set their titles, stands
        // in this activity beside this bar: it is cleared with it, so that no title stays from another screen.
        ItemViews shell = SessionManager.itemViews;
        // Runs only when the shell's primaryLabel exists and shares its root view with this title,
        // that is, both sit in the same view hierarchy; otherwise the shell is left as it is.
        if (shell.primaryLabel != null && shell.primaryLabel.getRootView() == title.getRootView()) {
            shell.reset();
            shell.applyVisibility();
        }
    }

    /**
     * Folds the flags set under other names into the flags that applyViewVisibility reads, then
     * clears them, so each setting counts once. A set name turns its flag on (secondaryVisible and
     * showPriceRangeRadios turn footerVisible off); the manager and fragment names replace
     * filterFragmentManager and contentKey.
     */
    public final void applyAliasFlags() {
        // OR folding lets an alias only switch a flag on, e.g. filterEnabled true with
        // filterVisible false yields true; a false alias never clears a flag.
        filterVisible = filterVisible || filterButtonVisible || filterBadgeVisible || mFilterVisible
                || actionVisible || showTitleExtras || backButtonVisible || filterEnabled;
        sortVisible = sortVisible || sortButtonVisible || sortBadgeVisible || mSortVisible || menuVisible
                || cartVisible || showTitle;
        titleVisible = titleVisible || showHeader || visible;
        searchVisible = searchVisible || showSearch || searchEnabled;
        ratingVisible = ratingVisible || showRatingFilterRow;
        extraPaddingVisible = extraPaddingVisible || extraPadding;
        priceVisible = priceVisible || shareVisible;
        // The hiding aliases work the other way: ANDed in, they can only switch their flag off,
        // e.g. searchHidden true turns a true resultsVisible false.
        resultsVisible = resultsVisible && !searchHidden;
        footerVisible = footerVisible && secondaryVisible && showPriceRangeRadios;
        // displayMode is checked second and wins, e.g. sortOrderMode 2 and displayMode 3 leave
        // sortOrder 3; 0 in both keeps the current value.
        if (sortOrderMode != 0) {
            sortOrder = sortOrderMode;
        }
        if (displayMode != 0) {
            sortOrder = displayMode;
        }
        // Likewise fragmentManager overrides selectionListener, and ownerFragment overrides
        // contentFragment, when both of a pair are set.
        if (selectionListener != null) {
            filterFragmentManager = selectionListener;
        }
        if (fragmentManager != null) {
            filterFragmentManager = fragmentManager;
        }
        if (contentFragment != null) {
            contentKey = contentFragment;
        }
        if (ownerFragment != null) {
            contentKey = ownerFragment;
        }
        clearAliasFlags();
    }

    /**
     * Sets each alias to the value that leaves its flag unchanged when folded: false, 0 or null
     * for the OR and replacing aliases and for the negated searchHidden, true for the two ANDed
     * into footerVisible.
     */
    public final void clearAliasFlags() {
        filterButtonVisible = false;
        filterBadgeVisible = false;
        mFilterVisible = false;
        actionVisible = false;
        showTitleExtras = false;
        backButtonVisible = false;
        sortButtonVisible = false;
        sortBadgeVisible = false;
        mSortVisible = false;
        menuVisible = false;
        cartVisible = false;
        showTitle = false;
        showHeader = false;
        showSearch = false;
        showRatingFilterRow = false;
        extraPadding = false;
        shareVisible = false;
        searchHidden = false;
        cartHidden = false;
        visible = false;
        filterEnabled = false;
        searchEnabled = false;
        secondaryVisible = true;
        showPriceRangeRadios = true;
        sortOrderMode = 0;
        displayMode = 0;
        selectionListener = null;
        fragmentManager = null;
        contentFragment = null;
        ownerFragment = null;
    }

    // attach, bind, setVisible and updateVisibility are the names the screens call applyViewVisibility by; reset is resetState.
    public final void attach(FragmentActivity activity, BaseFragment fragment) {
        applyViewVisibility(activity, fragment);
    }

    public final void bind(FragmentActivity activity, BaseFragment fragment) {
        applyViewVisibility(activity, fragment);
    }

    public final void setVisible(FragmentActivity activity, BaseFragment fragment) {
        applyViewVisibility(activity, fragment);
    }

    public final void updateVisibility(FragmentActivity activity, BaseFragment fragment) {
        applyViewVisibility(activity, fragment);
    }

    public final void reset() {
        resetState();
    }

    /**
     * The 29 primary flags go in a fixed order, so adding or moving one shifts the position of
     * each flag after it; alias fields are not included, so settings made since the last apply are
     * not captured.
     */
    public final FilterState buildState() {
        List<Boolean> visibility = Arrays.asList(new Boolean[]{
                rootVisible, titleVisible, toolbarVisible, filterVisible, sortVisible, backVisible,
                clearVisible, closeVisible, searchVisible, cityVisible, dividerVisible,
                tagVisible, priceVisible, iconVisible, resultsVisible, extraPaddingVisible,
                countVisible, regionVisible, categoryVisible, brandVisible, ratingVisible,
                badgeVisible, priceRangeVisible, sortLabelVisible, footerVisible, subtitleVisible,
                filtersAppliedVisible, listVisible, emptyVisible
        });
        // The texts come from the views, not from fields, so they hold whatever was last set on
        // the title, sort label and result count; the final value records whether the clear icon
        // is VISIBLE.
        String title = this.title.getText().toString();
        String s = this.sortText.getText().toString();
        String count = this.resultCount.getText().toString();
        int i = this.sortOrder;
        String str = this.sortKey;
        boolean z = this.clearIcon.getVisibility() == View.VISIBLE;
        return new FilterState(visibility, title, s, count, i, str, z);
    }
}
