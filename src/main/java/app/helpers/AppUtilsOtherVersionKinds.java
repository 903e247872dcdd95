package app.helpers;

import android.widget.SearchView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnerix.android.MainActivity;

import app.catalog.CatalogFragment;
import app.ui.binding.MainScreenBinding;
import unnamed.SearchTipsFragment;

/**
 * Roles of AppUtils that nothing in this version's build calls: resetSearch (called only from
 * app.ui.MultiHandlerLibraryKinds) and selectBottomNavTab (no caller) take the main screen as a
 * MainScreenBinding with searchView, searchOverlay and bottomNavigation, and clear
 * CatalogFragment.isSearching, of another version of the app; this version's MainActivity
 * (ActivityMainBinding) closes the search with unnamed.AppUtils.closeSearchView and selects its tab
 * itself. Moved verbatim out of AppUtils; left out of the build (README).
 */
final class AppUtilsOtherVersionKinds {

    /**
     * Clears both search flags. setQuery with false only empties the field and does not submit.
     */
    public static final void resetSearch(MainScreenBinding binding) {
        CatalogFragment.isSearching = false;
        SearchTipsFragment.searchActive = false;
        SearchView searchView = (SearchView) binding.searchView;
        searchView.clearFocus();
        searchView.setQuery("", false);
        binding.searchOverlay.setVisibility(8);
    }

    /**
     * Does nothing when select is false. An unknown tab name still becomes currentTab, but no menu
     * item is checked.
     */
    public static final void selectBottomNavTab(MainScreenBinding binding, boolean select, String tab) {
        if (select) {
            MainActivity.currentSection = tab;
            BottomNavigationView bottomNav = (BottomNavigationView) binding.bottomNavigation;
            switch (tab) {
                case "Catalog":
                    bottomNav.getMenu().findItem(2131297300).setChecked(true);
                    break;
                case "DrugStore":
                    bottomNav.getMenu().findItem(2131297301).setChecked(true);
                    break;
                case "Cart":
                    bottomNav.getMenu().findItem(2131297299).setChecked(true);
                    break;
                case "Home":
                    bottomNav.getMenu().findItem(2131297303).setChecked(true);
                    break;
                case "Account":
                    bottomNav.getMenu().findItem(2131297292).setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }
}
