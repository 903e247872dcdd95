package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/** Kind 0: the support phone row of the account menu opens the dialer with the number it shows. */
public final class PhoneClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiTypeAdapter adapter;

    public PhoneClickListener(int kind, MultiTypeAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0 || !(view instanceof TextView)) {
            return;
        }
        String phone = ((TextView) view).getText().toString().replaceAll("[^0-9+]", "");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
