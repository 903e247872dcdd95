package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The buttons of a saved address's edit/delete popup: 0 edits the address in the address dialog,
 * 1 asks whether to delete it. Either closes the popup first.
 */
public final class AddressPopupActionListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final SavedAddressesFragment fragment;
    public final DeliveryAddress address;
    public final int action;

    public AddressPopupActionListener(PopupWindow popupWindow, SavedAddressesFragment fragment, DeliveryAddress address, int action) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
        this.address = address;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        popupWindow.dismiss();
        fragment.popupWindow = null;
        if (action == 0) {
            fragment.showAddressDialog(address);
            return;
        }
        ConfirmDialog.title = "Предупреждение";
        ConfirmDialog.message = "Вы действительно хотите удалить адрес?";
        new ConfirmDialog(fragment.requireContext(), new ConfirmAction(fragment, address, 5));
    }
}
