/*
 * Click handler for a gift item in a SectionAdapter list. On click it passes the item to
 * setProducts on the adapter's context, cast to ValueHolder.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener2 implements android.view.View.OnClickListener {

    public final GiftItem item;
    public final SectionAdapter owner;
    public final int mode;

    public ItemClickListener2(SectionAdapter owner, GiftItem item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        GiftItem item = this.item;
        SectionAdapter owner = this.owner;

        // Mode 0 and every other mode take the same path. The context must implement ValueHolder
        // or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                ValueHolder listener = (ValueHolder) (owner.context);
                listener.setProducts(item);
                break;
            default:
                listener = (ValueHolder) owner.context;
                listener.setProducts(item);
        }

        return;
    }
}
