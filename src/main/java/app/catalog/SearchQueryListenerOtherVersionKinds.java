package app.catalog;

/**
 * Kinds of SearchQueryListener that nothing in this version creates: they name ChooseMapFragment
 * (unusedFlag, filterByName, filterByRegion, selectedRegion) of another version of the app. Moved
 * verbatim out of SearchQueryListener; left out of the build (README).
 */
final class SearchQueryListenerOtherVersionKinds {
    private SearchQueryListenerOtherVersionKinds() {
    }

    boolean kind0(String keyword) {
                    ChooseMapFragment fragment = (ChooseMapFragment) this.host;
                    // A query needs at least 3 characters to filter. The flag records that a
                    // filter is active, so dropping below 3 characters restores the unfiltered
                    // view once rather than on every keystroke.
                    if (keyword.length() > 2) {
                        fragment.unusedFlag = true;
                        fragment.filterByName(keyword, fragment.selectedRegion);
                    } else if (fragment.unusedFlag) {
                        fragment.filterByRegion(fragment.selectedRegion);
                        fragment.unusedFlag = false;
                    }
                    return false;
    }
}
