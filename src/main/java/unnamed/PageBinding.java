package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of layout fragment_page: the page text and the warning shown without a page. */
public final class PageBinding {
    public final LinearLayoutCompat root;
    public final TextView pageContent;
    public final TextView pageWarning;

    public PageBinding(LinearLayoutCompat root, TextView pageContent, TextView pageWarning) {
        this.root = root;
        this.pageContent = pageContent;
        this.pageWarning = pageWarning;
    }
}
