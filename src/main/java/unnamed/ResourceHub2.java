package unnamed;

/**
 * The pick of DrugstoreSortFilterDialog's list: a sort option (mode 0) goes to the listener's
 * onFailed, a filter value (mode 1) to its onReceived, and the dialog closes.
 */
public final class ResourceHub2 {
    public final DrugstoreSortFilterDialog dialog;

    public ResourceHub2(DrugstoreSortFilterDialog dialog) {
        this.dialog = dialog;
    }

    public final void onSelect(String title, int type) {
        StringResultListener listener = dialog.listener;
        if (listener != null) {
            if (type == 0) {
                listener.onFailed(title);
            } else {
                listener.onReceived(title);
            }
        }
        dialog.dismiss();
    }
}
