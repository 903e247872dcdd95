/*
 * Bundles the rules page views: the content and warning texts plus the contacts footer. The footer
 * comes as its own CheckFooterBinding, with a ValueHolder footer button and two wrapper layouts.
 * Only the references passed in are stored.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of check_fragment_page (RulesFragment): the rules text, its warning and the contacts footer. */
public final class CheckPageBinding {
    public final LinearLayoutCompat root;
    public final CheckFooterBinding footer;
    /**
     * Unlike the other fields, footerButton is a ValueHolder rather than a View.
     */
    public final ValueHolder footerButton;
    public final LinearLayoutCompat footerButtonWrapper;
    public final LinearLayoutCompat footerWrapper;
    public final TextView pageContent;
    public final TextView pageWarning;

    public CheckPageBinding(LinearLayoutCompat root, CheckFooterBinding footer, ValueHolder footerButton,
            LinearLayoutCompat footerButtonWrapper, LinearLayoutCompat footerWrapper, TextView pageContent, TextView pageWarning) {
        this.root = root;
        this.footer = footer;
        this.footerButton = footerButton;
        this.footerButtonWrapper = footerButtonWrapper;
        this.footerWrapper = footerWrapper;
        this.pageContent = pageContent;
        this.pageWarning = pageWarning;
    }
}
