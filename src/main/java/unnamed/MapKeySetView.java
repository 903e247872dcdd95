/*
 * Read-only set view that takes membership and size from a map, and iteration, list view and array
 * copying from a backing list.
 */
package unnamed;

public final class MapKeySetView extends ReadOnlySet {
  public final transient ReadOnlyMap map;
  public final transient ArrayReadOnlyList list;

  public MapKeySetView(ReadOnlyMap map, ArrayReadOnlyList list) {
    this.map = map;
    this.list = list;
  }

  @Override
  public final ReadOnlyIterator readOnlyIterator() {
    return list.listIterator(0);
  }

  @Override
  public final ReadOnlyList asList() {
    return list;
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    return list.copyIntoArray(dst);
  }

  @Override
  public final boolean contains(Object object) {
    // Membership is a map lookup, so a key whose lookup yields null counts as absent.
    return map.get(object) != null;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final int size() {
    // Size comes from the map's entry count, not from the list.
    return map.entryCount;
  }
}
