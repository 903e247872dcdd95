/*
 * MapBackedList variant that adds only the RandomAccess marker, so list algorithms may use indexed
 * access; all behavior comes from the superclass.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends MapBackedList implements RandomAccess {
   public RandomAccessSubList(ConcreteMapView map, Object key, List list, MapBackedList parent) {
      super(map, key, list, parent);
   }
}
