/*
 * Iterable wrapper around an ArrayList whose equality and hash code are those of the list, so two
 * ItemLists holding equal items in the same order compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList extends JsonSerializableObject implements Iterable {

	public final ArrayList items;

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ItemList)) {
			return false;
		}
		return ((ItemList) o).items.equals(this.items);
	}

	@Override
	public final int hashCode() {
		return this.items.hashCode();
	}

	@Override
	public final Iterator iterator() {
		return this.items.iterator();
	}

	public ItemList() {
		this.items = new ArrayList();
	}
}
