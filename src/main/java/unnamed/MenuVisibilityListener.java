/*
 * Reacts to an ActionProvider visibility change by marking the menu of the presenter's target as
 * stale and reporting an item change to it; until presenter is set, changes are ignored.
 */
package unnamed;

import android.view.ActionProvider;

public final class MenuVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider actionProvider;
    public ClickListener presenter;

    public MenuVisibilityListener(MenuItemWrapper wrapper, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        ClickListener clickListener = this.presenter;
        if (clickListener != null) {
            MenuModel menuModel = ((MenuEntry) clickListener.target).menu;
            menuModel.itemsStale = true;
            menuModel.onItemsChanged(true);
        }
    }
}
