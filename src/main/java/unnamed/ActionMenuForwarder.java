/*
 * Forwards popup handling for one of two views, chosen by kind: 0 wraps an action menu item view
 * and 1 wraps an overflow menu view. getProvider finds the popup panel, invoke triggers the item
 * or opens the overflow menu, and toggleOverflow decides whether a close request is accepted. Both
 * constructors fix kind and view at creation, so every method switches on the same pair.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuForwarder extends ForwarderBase {
    public final int kind;
    public final View view;

    public ActionMenuForwarder(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.kind = 0;
        this.view = actionMenuItemView;
    }

    @Override
    public final FloatingPanel getProvider() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                // For kind 0, this callback must be a ButtonPopupCallback when it is present; any
                // other subclass fails the cast.
                MenuItemBase menuItemBase = ((ActionMenuItemView) view).mPopupCallback;
                if (menuItemBase == null) {
                    return null;
                }
                PopupProvider popupProvider = ((ButtonPopupCallback) menuItemBase).data.popupProvider;
                if (popupProvider != null) {
                    return popupProvider.createPanel();
                }
                return null;
            // Any kind other than 0 takes this branch and asks the presenter's overflow popup for
            // its panel.
            default:
                OverflowMenuView overflowMenuView = (OverflowMenuView) view;
                PopupProvider popupProvider2 = overflowMenuView.presenter.overflowPopup;
                return popupProvider2 != null ? popupProvider2.createPanel() : null;
        }
    }

    @Override
    public final boolean invoke() {
        FloatingPanel provider;
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                ItemInvoker itemInvoker = actionMenuItemView.mItemInvoker;
                // Returns true only when the invoker accepts the item and a panel from getProvider
                // is already showing; a missing invoker or provider gives false.
                if (itemInvoker == null || !itemInvoker.invoke(actionMenuItemView.mItemData) || (provider = getProvider()) == null || !provider.isShowing()) {
                    return false;
                }
                return true;
            default:
                ((OverflowMenuView) view).presenter.showOverflowMenu();
                return true;
        }
    }

    @Override
    public boolean toggleOverflow() {
        // Only kind 1 overrides this: a pending open makes it refuse with false, otherwise the
        // overflow menu is hidden.
        switch (this.kind) {
            case 1:
                OverflowPresenter presenter = ((OverflowMenuView) this.view).presenter;
                if (presenter.pendingOpen != null) {
                    return false;
                } else {
                    presenter.hideOverflowMenu();
                    return true;
                }
            default:
                return super.toggleOverflow();
        }
    }

    /**
     * The second view goes to the base class, while the first is kept as the view whose presenter
     * the methods use.
     */
    public ActionMenuForwarder(OverflowMenuView overflowMenuView, OverflowMenuView overflowMenuView2) {
        super(overflowMenuView2);
        this.kind = 1;
        this.view = overflowMenuView;
    }
}
