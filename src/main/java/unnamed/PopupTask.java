/*
 * Runnable acting on a PopupController by type: 0 hides the list selection and lays the list out
 * again, and any other value shows the popup again when its list has more items than it has child
 * views.
 */
package unnamed;

public final class PopupTask implements Runnable {
    public final int type;

    public final PopupController popup;

    public PopupTask(PopupController popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void run() {
        int type = this.type;
        PopupController popup = this.popup;
        switch (type) {
            case 0: {
                // Does nothing when the popup has no list view.
                SelectableChildView listView = popup.listView;
                if (listView != null) {
                    listView.setListSelectionHidden(true);
                    listView.requestLayout();
                    return;
                }
                return;
            }
            default: {
                SelectableChildView listView = popup.listView;
                // Example: with 20 items, 8 children and expandMaximum 10 the popup is shown
                // again; with 12 children it is not.
                if (listView != null && listView.isAttachedToWindow() && popup.listView.getCount() > popup.listView.getChildCount()) {
                    int childCount = popup.listView.getChildCount();
                    int maximum = popup.expandMaximum;
                    if (childCount <= maximum) {
                        popup.popupWindow.setInputMethodMode(2);
                        popup.show();
                        return;
                    }
                }
                return;
            }
        }
    }
}
