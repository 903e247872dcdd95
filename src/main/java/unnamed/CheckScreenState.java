package unnamed;

import java.util.Objects;

/**
 * What CheckActivity restores when a fragment in content_wrapper is shown again: the toolbar
 * state, the selected navigation item id and the tab name (the check screen's FragmentUiState).
 */
public final class CheckScreenState {
    public final CheckFarmBar.State toolbar;
    public final int selectedTab;
    public final String title;

    public CheckScreenState(CheckFarmBar.State toolbar, int selectedTab, String title) {
        this.toolbar = toolbar;
        this.selectedTab = selectedTab;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckScreenState)) {
            return false;
        }
        CheckScreenState state = (CheckScreenState) other;
        return toolbar.equals(state.toolbar) && selectedTab == state.selectedTab && title.equals(state.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(toolbar, selectedTab, title);
    }
}
