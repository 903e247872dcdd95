package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obnerix.android.classes.PageAppItemElem;

/** A link (kind 0) or a text element with a url (kind 1) of an info page opens its url. */
public final class PageAppElemClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final PageAppItemElem elem;
    public final int kind;

    public PageAppElemClickListener(MultiTypeAdapter adapter, PageAppItemElem elem, int kind) {
        this.adapter = adapter;
        this.elem = elem;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = elem.getUrl();
        if (url == null || url.isEmpty() || url.equals("null")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
