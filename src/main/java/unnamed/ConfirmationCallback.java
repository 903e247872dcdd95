package unnamed;

/** The two answers of a yes/no dialog (MultiRoleHolder's city roles 16 and 22). */
public interface ConfirmationCallback {
    void onConfirm();

    void onDecline();
}
