/*
 * Forwards a click on a filter row to the host adapter's source, cast to FilterListener, and
 * passes it the FilterOption bound at construction. Every branch of the switch on type makes this
 * same call.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener8 implements View.OnClickListener {
    public final int type;
    public ActionClickListener8(final OrderItemAdapter host, final FilterOption item, final int type) {
        this.type = type;
        this.host = host;
        this.item = item;
    }

    public final OrderItemAdapter host;
    public final FilterOption item;

    @Override
    public final void onClick(final View view) {
        switch(this.type) {
            default: {
                final FilterOption item = this.item;
                final OrderItemAdapter host = this.host;
                ((FilterListener)host.source).onFilterSelected(item);
                return;
            }
            case 0: {
                final FilterListener listener = ((FilterListener)this.host.source);
                final FilterOption item2 = this.item;
                listener.onFilterSelected(item2);
                return;
            }
            case 1: {
                final FilterListener listener2 = ((FilterListener)this.host.source);
                final FilterOption item3 = this.item;
                listener2.onFilterSelected(item3);
            }
        }
    }
}
