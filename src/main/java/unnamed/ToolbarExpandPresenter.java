/*
 * Menu presenter that shows one menu item's action view inside a Toolbar in place of the toolbar's
 * other children and puts those children back on collapse. expandItemActionView moves the item's
 * view into the toolbar and stashes every other child except toolbar.a in toolbar.E.
 * collapseItemActionView removes the expanded view and re-adds the stashed children, and
 * expandedItem records which item is open. updateMenuView and initForMenu collapse that item when
 * it leaves the menu or the menu is replaced.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarExpandPresenter implements MenuItemPresenter {

    public MenuModel menu;
    public MenuItemModel expandedItem;
    public final Toolbar toolbar;

    public ToolbarExpandPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void updateMenuView(boolean z) {
        // The expanded item is looked up by identity; if the menu is gone or no longer holds it,
        // its action view is collapsed.
        if (this.expandedItem != null) {
            MenuModel currentMenu = this.menu;
            if (currentMenu == null) {
                collapseItemActionView(this.expandedItem);
                return;
            }
            int size = currentMenu.items.size();
            for (int i = 0; i < size; i++) {
                if (this.menu.getItem(i) == this.expandedItem) {
                    return;
                }
            }
            collapseItemActionView(this.expandedItem);
        }
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel item) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.i;
        if (view instanceof CollapsibleView) {
            ((CollapsibleView) view).onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.i);
        toolbar.removeView(toolbar.h);
        toolbar.i = null;
        // Stashed children are re-added from the end of E: expansion stashes A, B, C as [C, B, A],
        // so adding indexes 2, 1, 0 restores the order A, B, C.
        for (int size = toolbar.E.size() - 1; size >= 0; size--) {
            toolbar.addView((View) toolbar.E.get(size));
        }
        toolbar.E.clear();
        // The item is marked collapsed and its menu notified only after the toolbar children are
        // restored.
        this.expandedItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        toolbar.v();
        return true;
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel item) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        // toolbar.h is moved under the toolbar when it has another parent, because an Android view
        // can have only one parent.
        ViewParent parent = toolbar.h.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.h);
            }
            toolbar.addView(toolbar.h);
        }
        toolbar.i = item.getActionView();
        this.expandedItem = item;
        ViewParent parent2 = toolbar.i.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.i);
            }
            ToolbarItemLayoutParams layoutParams = Toolbar.h();
            // The new layout params get viewType 2, which the loop below uses to keep this view
            // while clearing the rest.
            layoutParams.gravity = 8388611 | (toolbar.n & 112);
            layoutParams.viewType = 2;
            toolbar.i.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.i);
        }
        // Hide every child except the expanded view and the menu view
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            // Walks from the last index down, so removeViewAt never shifts children that have not
            // yet been visited.
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarItemLayoutParams) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar.a) {
                toolbar.removeViewAt(childCount);
                toolbar.E.add(childAt);
            }
        }
        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.menu.onItemsChanged(false);
        View view = toolbar.i;
        if (view instanceof CollapsibleView) {
            ((CollapsibleView) view).onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        // Keeps no state beyond its fields: it flags no action items, reports id 0, ignores
        // submenus and menu close, and saves no instance state.
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void initForMenu(Context context, MenuModel newMenu) {
        MenuItemModel item;
        MenuModel oldMenu = this.menu;
        // The expanded item is collapsed through the old menu before the new menu is stored.
        if (oldMenu != null && (item = this.expandedItem) != null) {
            oldMenu.collapseItemActionView(item);
        }
        this.menu = newMenu;
    }

    @Override
    public final void onCloseMenu(MenuModel closedMenu, boolean z) {
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        return false;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
    }
}
