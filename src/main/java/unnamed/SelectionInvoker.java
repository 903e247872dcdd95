/*
 * A one-argument function over a SelectionState, where the mode chooses between starting and
 * continuing an interaction. Mode 0 finds the last selected item in the list, stores it as the
 * active item (possibly null) and calls begin with the event. Any other mode calls update on the
 * active item. If none is stored it falls back to the same backward search without storing the
 * result, so calling mode 0 first avoids repeating that search.
 */
package unnamed;
import kotlin.Unit;

import java.util.ListIterator;

public final class SelectionInvoker extends FunctionImpl implements SingleArgFunction {
    public final int mode;
    public final SelectionState owner;

    public SelectionInvoker(SelectionState owner, int mode) {
        // Arity 1 for FunctionImpl, matching invoke's single event argument.
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.mode;
        Unit u = Unit.INSTANCE;
        Object found = null;
        SelectionState s = this.owner;
        switch (i) {
            case 0:
            {
                Event2 event = (Event2) p1;
                // Throws NullPointerException on a null event.
                event.getClass();
                ItemList2 root = s.items;
                ListIterator iterator = root.listIterator(root.count());
                // the last selected item in the list
                while (iterator.hasPrevious()) {
                    Object previous = iterator.previous();
                    if (((SelectableItem) previous).selected) {
                        found = previous;
                        break;
                    }
                }
                SelectableItem selectedItem = (SelectableItem) found;

                // The active item is overwritten even when nothing is selected, which clears an
                // earlier active item.
                s.activeItem = selectedItem;
                if (selectedItem != null) {
                    selectedItem.begin(event);
                }

                return u;
            }
            default:
            {
                Event2 event = (Event2) p1;
                event.getClass();

                SelectableItem item = s.activeItem;
                if (item == null) {
                    ItemList2 root = s.items;
                    ListIterator it = root.listIterator(root.count());
                    while (it.hasPrevious()) {
                        Object previous = it.previous();
                        if (((SelectableItem) previous).selected) {
                            found = previous;
                            break;
                        }
                    }
                    item = (SelectableItem) found;
                }

                if (item != null) {
                    item.update(event);
                }

                // Always returns Unit, whether or not an item was found.
                return u;
            }
        }
    }
}
