/*
 * A text watcher that enables or disables a button and its surrounding container together as the
 * watched field changes. It tints both views with one of two color pairs and toggles their
 * clickable and focusable state.
 */
package app.callbacks2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;

import input.FieldWatcher;

import app.auth.AuthFragment;

public final class ButtonTintWatcher extends FieldWatcher {

    public final Context context;

    /**
     * The button is styled together with the container, and the two always share the same enabled
     * state.
     */
    public final Button button;

    public final LinearLayoutCompat container;

    public ButtonTintWatcher(String str, EditText editText, Context context, Button button, LinearLayoutCompat linearLayoutCompat) {
        super(str, editText);
        this.context = context;
        this.button = button;
        this.container = linearLayoutCompat;
    }

    // The button becomes active only once at least 15 characters are entered and the action is allowed.
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Lets FieldWatcher handle the change before the views are restyled.
        super.onTextChanged(charSequence, start, before, count);
        // AuthFragment.isActionEnabled is read only here, so changing the flag by itself restyles
        // nothing until the next edit. For example, 20 characters with the flag false still leave
        // both views disabled.
        if (charSequence.length() < 15 || !AuthFragment.isActionEnabled) {
            this.button.setBackgroundTintList(ColorStateList.valueOf(v0.h.d(this.context, 2131034142)));
            this.container.setBackgroundTintList(ColorStateList.valueOf(v0.h.d(this.context, 2131034168)));
            this.button.setClickable(false);
            this.button.setFocusable(false);
            this.container.setClickable(false);
            this.container.setFocusable(false);
            // The early return stops the enabled styling below from overriding the disabled one.
            return;
        }
        this.button.setBackgroundTintList(ColorStateList.valueOf(v0.h.d(this.context, 2131034143)));
        this.container.setBackgroundTintList(ColorStateList.valueOf(v0.h.d(this.context, 2131034167)));
        this.button.setClickable(true);
        this.button.setFocusable(true);
        this.container.setClickable(true);
        this.container.setFocusable(true);
    }
}
