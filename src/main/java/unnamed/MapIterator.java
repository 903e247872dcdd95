/*
 * Adapts an Iterator in one of two ways, chosen by the constructor. It walks a MapHolder's map
 * keys and returns each as a String, or it walks Map.Entry items and returns each one's value. The
 * mode field records which constructor ran. Removal is refused for keys but passed through for
 * entries.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapIterator implements Iterator {
    public final int mode;
    public final Iterator iterator;

    public MapIterator(MapHolder holder) {
      this.mode = 0;
      this.iterator = holder.map.keySet().iterator();
    }

    public MapIterator(Iterator iterator) {
      this.mode = 1;
      iterator.getClass();
      this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
      switch (this.mode) {
        case 0:
          return this.iterator.hasNext();
        default:
          return this.iterator.hasNext();
      }
    }

    @Override
    public final Object next() {
      switch (this.mode) {
        case 0:
          return (String) this.iterator.next();
        default:
          // Elements must be Map.Entry, otherwise ClassCastException is thrown.
          return ((Map.Entry)this.iterator.next()).getValue();
      }
    }

    @Override
    public final void remove() {
      switch (this.mode) {
        case 0:
          throw new UnsupportedOperationException("Remove not supported");
        default:
          this.iterator.remove();
          return;
      }
    }
  }
