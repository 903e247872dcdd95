/*
 * Click handler that opens the captured PageAppItemElem through the adapter's extra object, cast
 * to ObjectWrapper.
 */
package unnamed;

import android.view.View;

import com.obnerix.android.classes.PageAppItemElem;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;

    public final MultiTypeAdapter owner;

    public final PageAppItemElem item;

    public ItemClickListener(MultiTypeAdapter owner, PageAppItemElem item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PageAppItemElem item = this.item;
        MultiTypeAdapter owner = this.owner;
        // Mode 0 and every other mode make the same openLink call. The cast throws
        // ClassCastException when owner.extra is not an ObjectWrapper.
        switch (mode) {
            case 0 :
                ((ObjectWrapper) owner.extra).openLink(item);
                return;
            default :
                ((ObjectWrapper) owner.extra).openLink(item);
                return;
        }
    }
}
