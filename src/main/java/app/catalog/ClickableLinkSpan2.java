/*
 * Makes a span of text act as a link: a tap parses the UrlBuilder's url and starts a VIEW activity
 * for it from the owning fragment, and drawing recolors the text with the title text color taken
 * from that fragment's context.
 */
package app.catalog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obnerix.android.R;

public final class ClickableLinkSpan2 extends ClickableSpan {

    public final app.core.UrlBuilder link;
    public final CartFragment4 fragment;

    public ClickableLinkSpan2(app.core.UrlBuilder link, CartFragment4 cartFragment2) {
        this.link = link;
        this.fragment = cartFragment2;
    }

    @Override
    public final void onClick(View textView) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.link.url));
        this.fragment.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // requireContext throws if the fragment is not attached when the span is drawn.
        ds.setColor(androidx.core.content.ContextCompat.getColor(this.fragment.requireContext(), R.color.titleTextColor));
    }
}
