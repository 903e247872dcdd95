/*
 * Turns a checkbox toggle into one of two actions, chosen by kind. Either it adds or drops an item
 * id in the error list held by an adapter's callback payload, or it saves the toggle as "1" or "0"
 * for a profile field. Both lists share this class, so target and extra are kept as Object and
 * cast only in the matching branch.
 */
package app.cart;

import app.callbacks2.BaseActivity;
import android.widget.CompoundButton;

import app.adapter.MultiViewAdapter;
import app.catalog.ErrorFeedbackFragment;
import app.helpers.AppUtilsKt;
import app.model.IdLabel;
import app.model.PostSummary;
import app.notification.NotificationParams;
import kotlin.jvm.internal.Intrinsics;

/**
 * For kind 0, target is a MultiViewAdapter and extra is an IdLabel. For other kinds the roles are
 * reversed: target is a PostSummary and extra is the settings list's app.cart.MultiViewAdapter.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final Object extra;
    /**
     * Any value other than 0 takes the profile-field branch, so a mismatched kind fails with a
     * ClassCastException on the first cast.
     */
    public final int kind;

    public CheckChangeListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                MultiViewAdapter adapter = (MultiViewAdapter)this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                IdLabel item = (IdLabel)this.extra;
                Intrinsics.checkNotNullParameter(item, "$item");
                // The callback must be a NotificationParams whose payload is an
                // ErrorFeedbackFragment, or the casts throw.
                NotificationParams callback = (NotificationParams)adapter.callback;
                int id = item.id;
                // Checking adds the id and unchecking removes it, so the error collection tracks
                // the ticked boxes; boxing with Integer.valueOf makes removal go by value, not by
                // position.
                if (isChecked) {
                    ((ErrorFeedbackFragment)callback.payload).errors.add(Integer.valueOf(id));
                    return;
                }

                ((ErrorFeedbackFragment)callback.payload).errors.remove(Integer.valueOf(id));
                return;
            }
            default: {
                PostSummary item = (PostSummary)this.target;
                app.cart.MultiViewAdapter adapter = (app.cart.MultiViewAdapter)this.extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                String value;
                if (isChecked) {
                    value = "1";
                } else {
                    value = "0";
                }

                // The post's postKey names the field being saved.
                AppUtilsKt.editProfileFieldDefault(item.postKey, value, (BaseActivity)adapter.activity, adapter.context);
                return;
            }
        }
    }
}
