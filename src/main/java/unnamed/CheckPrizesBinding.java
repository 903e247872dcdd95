/*
 * Bundles the prizes page: a RecyclerView of prizes, the warning text and the same contacts footer
 * pieces as CheckPageBinding, namely a nested CheckFooterBinding, a ValueHolder button and two
 * wrappers. The constructor only stores what it is given.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of check_fragment_prizes (PrizesFragment): the prize list, its warning and the contacts footer. */
public final class CheckPrizesBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView recyclerView;
    public final TextView warningText;
    public final CheckFooterBinding footer;
    /**
     * The footer fields have the same types as CheckPageBinding's, so footer code can take either
     * page's pieces.
     */
    public final ValueHolder footerButton;
    public final LinearLayoutCompat footerButtonWrapper;
    public final LinearLayoutCompat footerWrapper;

    public CheckPrizesBinding(LinearLayoutCompat root, RecyclerView recyclerView, TextView warningText, CheckFooterBinding footer,
            ValueHolder footerButton, LinearLayoutCompat footerButtonWrapper, LinearLayoutCompat footerWrapper) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.warningText = warningText;
        this.footer = footer;
        this.footerButton = footerButton;
        this.footerButtonWrapper = footerButtonWrapper;
        this.footerWrapper = footerWrapper;
    }
}
