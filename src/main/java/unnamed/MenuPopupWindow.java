/*
 * Menu popup controller that forwards item hover events to an optional ConfigurableHandler. It
 * supplies a MenuListView as its list view and registers itself as that view's hover listener. On
 * API level 28 and below it looks up PopupWindow's setTouchModal method once by reflection and
 * keeps the result in a static field.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends PopupController implements MenuHoverListener {
    /**
     * Null on API levels above 28 or when the lookup failed, so any use of it has to check for
     * null first.
     */
    public static final Method setTouchModalMethod;
    /**
     * Optional; while it is null, hover events are dropped.
     */
    public ConfigurableHandler listener;

    static {
        Method methodDeclaredMethod = null;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                methodDeclaredMethod = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            }
        } catch (NoSuchMethodException unused) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        setTouchModalMethod = methodDeclaredMethod;
    }

    public MenuPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public final void onItemHoverExit(MenuModel menuModel, MenuItem menuItem) {
        ConfigurableHandler popupController = this.listener;
        if (popupController != null) {
            // Leaving an item cancels whatever the handler had pending for it.
            popupController.cancelPending(menuModel, menuItem);
        }
    }

    @Override
    public final void onItemHoverEnter(MenuModel menuModel, MenuItemModel menuItemModel) {
        ConfigurableHandler popupController = this.listener;
        if (popupController != null) {
            // Entering an item asks the handler to schedule the next step for that item.
            popupController.scheduleNext(menuModel, menuItemModel);
        }
    }

    @Override
    public final SelectableChildView createHelper(Context context, boolean z) {
        MenuListView menuListView = new MenuListView(context, z);
        // This link is what routes the list view's hover enter and exit events back to this
        // window.
        menuListView.setHoverListener(this);
        return menuListView;
    }
}
