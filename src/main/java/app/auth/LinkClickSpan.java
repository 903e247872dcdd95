/*
 * Clickable text span in AuthFragment that colors its text green. On click it asks the fragment to
 * open step 1 for actionId 0, or step 2 for any other value.
 */
package app.auth;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obnerix.android.R;

/**
 * Clickable link span of {@link AuthFragment}; opens step 1 or 2 depending on
 * {@code actionId}.
 */
final class LinkClickSpan extends ClickableSpan {

    private final int actionId;
    private final AuthFragment fragment;

    LinkClickSpan(AuthFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // Only the view's presence is checked; which text view was clicked does not affect
                // the step opened.
                Intrinsics.checkNotNullParameter(view, "textView");
                fragment.openStep(1);
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "textView");
                fragment.openStep(2);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(ds, "ds");
                // The super call applies the default link styling first; setting the color
                // afterwards keeps it from being replaced by the link color.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.primary_green));
                break;
            default:
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.primary_green));
                break;
        }
    }
}
