package app.helpers;

import java.util.Objects;

/**
 * Read-only list over one slot of an alternating key/value array. Offset 0 selects the key and
 * offset 1 the value.
 */
public final class SingleElementList extends B_2
{
  public final transient Object[] elements;
  
  public final transient int offset;
  
  public final transient int size;
  
  public SingleElementList(Object[] elements, int offset)
  {
    this.elements = elements;
    this.offset = offset;
    size = 1;
  }
  
  @Override
  public final Object get(int i)
  {
    i7.a(i, size);
    // Keys and values alternate in the backing array.
    i += i;
    Object element = elements[(i + offset)];
    // A null slot throws NullPointerException instead of returning null.
    Objects.requireNonNull(element);
    return element;
  }
  
  @Override
  public final int size()
  {
    return size;
  }
}
