/*
 * Clickable text span that, when clicked, asks the wrapped accessibility node to perform a stored
 * action. It sends the span's id with the action so the receiver can tell which span fired.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickSpan extends ClickableSpan {

    public final int spanId;

    public final int action;

    public final NodeInfoWrapper provider;

    public AccessibilityClickSpan(final int n, final NodeInfoWrapper provider, final int action) {
        this.spanId = n;
        this.provider = provider;
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        final Bundle bundle = new Bundle();
        // The id travels under the fixed key ACCESSIBILITY_CLICKABLE_SPAN_ID, and the clicked view
        // argument is not used.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        final NodeInfoWrapper provider = this.provider;
        provider.info.performAction(this.action, bundle);
    }
}
