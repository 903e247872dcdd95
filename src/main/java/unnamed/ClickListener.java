package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

/**
 * Click listener shared by several screens; kind selects the action. Kinds 3 (PageFragment),
 * 4 (PersonalDiscountFragment), 5 (PersonalNotificationsFragment) and 11 (PromocodePromoFragment):
 * the toolbar's back button, which the screens show only above the root of the back stack; it goes
 * back the way the system back key does, so the screens' own back callbacks run.
 */
public final class ClickListener implements View.OnClickListener, PromoHost {
    public final int kind;
    public final Object owner;
    /** The owner, under the name that the winners' competition chips (ActionClickListener3 kind 2) read. */
    public final Object target;

    public ClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.target = owner;
    }

    /**
     * Title and text of the confirmation dialog that the (Context, ConfirmationCallback)
     * constructor shows; each caller sets both just before building it.
     */
    public static String title;
    public static String message;

    /**
     * A confirmation dialog, shown as soon as it is built: "Да" confirms to the callback, "Нет"
     * declines. An instance built this way is no click listener (kind -1).
     */
    public ClickListener(Context context, ConfirmationCallback callback) {
        this.kind = -1;
        this.owner = callback;
        this.target = callback;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Да", (dialog, which) -> callback.onConfirm());
        builder.setNegativeButton("Нет", (dialog, which) -> callback.onDecline());
        builder.create().show();
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
            case 4:
            case 5:
            case 11:
                ((Fragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                throw new IllegalStateException("ClickListener kind " + kind);
        }
    }
}
