package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

/**
 * Link on a phone number in the check screen's texts (CheckActivity.linkify): a tap opens the
 * dialer with phoneUri ("tel:+..."); kind 1 draws it in the check screen's main colour, as
 * NavigationSpan kind 1 does for the rules link.
 */
public final class PhoneSpan extends ClickableSpan {
    public final String phoneUri;
    public final CheckActivity activity;
    public final int kind;

    public PhoneSpan(String phoneUri, CheckActivity activity, int kind) {
        this.phoneUri = phoneUri;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        if (phoneUri != null) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri)));
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        if (kind == 1) {
            paint.setColor(activity.getBaseContext().getColor(R.color.checkColorMain));
        }
    }
}
