/*
 * Makes note text clickable, opening a policy screen on tap and drawing the link in the theme
 * colour.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obnerix.android.R;

/** Link in PhoneAuthFragment's notes: kind 0 opens the privacy policy, kind 1 the service rules. */
public final class SpanClickListener extends ClickableSpan {
    public final PhoneAuthFragment fragment;
    public final int kind;

    public SpanClickListener(PhoneAuthFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 passes 1, and any other kind passes 2, to openPolicyFragment.
        fragment.openPolicyFragment(kind == 0 ? 1 : 2);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // requireContext throws if the fragment is detached while the span is drawn.
        ds.setColor(fragment.requireContext().getColor(R.color.colorMainTheme));
    }
}
