package app.catalog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obnerix.android.R;

public final class ClickableLinkSpan2 extends ClickableSpan {

    public final F8.d_2 link;
    public final CartFragment2 fragment;

    public ClickableLinkSpan2(F8.d_2 link, CartFragment2 cartFragment2) {
        this.link = link;
        this.fragment = cartFragment2;
    }

    @Override
    public final void onClick(View textView) {
        // The link's b field must hold a String URI, or the cast throws on click.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) this.link.b));
        this.fragment.a0(intent);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The superclass sets the link colour and underline; only the colour is replaced here, so
        // the underline remains.
        ds.setColor(v0.h.d(this.fragment.requireContext(), R.color.titleTextColor));
    }
}
