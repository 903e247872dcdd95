package app.helpers;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Immutable map that always holds exactly one entry, with the key at table[0] and the value at
 * table[1]. The mode field picks which view classes back the map, and both branches behave the
 * same in every method here.
 */
public final class SingletonImmutableMap implements Map, Serializable
{
  /**
   * The entry, key and value views are built on first use and then reused for later calls.
   */
  public transient AbstractCollection entrySetCache;
  
  public transient AbstractCollection keySetCache;
  
  // Selects which family of collection views backs this map.
  public final int mode;
  
  public final transient Object[] table;
  
  public transient AbstractCollection valuesCache;
  
  public SingletonImmutableMap(Object[] table, int mode)
  {
    this.mode = mode;
    this.table = table;
  }
  
  @Override
  public final void clear()
  {
    // Every mutator throws UnsupportedOperationException in both modes.
    switch (mode) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  @Override
  public final boolean containsKey(Object key)
  {
    switch (mode) {
      case 0:
        // A stored value is never returned as null, so a null result always means the key is
        // absent.
        return get(key) != null;
      default:
        return get(key) != null;
    }
  }
  
  @Override
  public final boolean containsValue(Object value)
  {
    switch (mode) {
      case 0:
        {
          // The value view is a list over the table starting at offset 1. containsValue and
          // values() share this cached instance.
          B_2 values = (SingleElementList) valuesCache;
          if (values == null) {
            values = new SingleElementList(table, 1);
            valuesCache = values;
          }
          return values.contains(value);
        }
      default:
        {
          dispatch.stubs.W4 values = (t3.c5_2) valuesCache;
          if (values == null) {
            values = new t3.c5_2(table, 1);
            valuesCache = values;
          }
          return values.contains(value);
        }
    }
  }
  
  @Override
  public final Set entrySet()
  {
    switch (mode) {
      case 0:
        {
          G_2 entries = (G_2) entrySetCache;
          if (entries == null) {
            entries = new G_2(this, table);
            entrySetCache = entries;
          }
          return entries;
        }
      default:
        {
          t3.a5_2 entries = (t3.a5_2) entrySetCache;
          if (entries == null) {
            entries = new t3.a5_2(this, table);
            entrySetCache = entries;
          }
          return entries;
        }
    }
  }
  
  @Override
  public final boolean equals(Object other)
  {
    switch (mode) {
      case 0:
        {
          boolean equal;
          if (this == other) {
            equal = true;
          } else if (!(other instanceof Map)) {
            equal = false;
          } else {
            Map map = (Map) other;
            // Equal to any Map with an equal entry set, whatever its class, as Map.equals
            // requires.
            equal = entrySet().equals(map.entrySet());
          }
          return equal;
        }
      default:
        {
          boolean equal;
          if (this == other) {
            equal = true;
          } else if (!(other instanceof Map)) {
            equal = false;
          } else {
            Map map = (Map) other;
            equal = entrySet().equals(map.entrySet());
          }
          return equal;
        }
    }
  }
  
  @Override
  public final Object get(Object key)
  {
    switch (mode) {
      case 0:
        {
          Object fallback = null;
          Object value;
          // A null key never matches. It returns null instead of throwing.
          if (key != null) {
            Object[] table = this.table;
            Object storedKey = table[0];
            // A null stored key throws NullPointerException rather than failing to match.
            Objects.requireNonNull(storedKey);
            if (storedKey.equals(key)) {
              value = table[1];
              Objects.requireNonNull(value);
            } else {
              value = null;
            }
          } else {
            value = null;
          }
          // fallback is always null, so the value is returned unchanged.
          return value != null ? value : fallback;
        }
      default:
        {
          Object fallback = null;
          Object value;
          if (key != null) {
            Object[] table = this.table;
            Object storedKey = table[0];
            // getClass() works as the null check here, with the same effect as requireNonNull in
            // mode 0.
            storedKey.getClass();
            if (storedKey.equals(key)) {
              value = table[1];
              value.getClass();
            } else {
              value = null;
            }
          } else {
            value = null;
          }
          return value != null ? value : fallback;
        }
    }
  }
  
  @Override
  public final Object getOrDefault(Object key, Object defaultValue)
  {
    switch (mode) {
      case 0:
        {
          Object value = get(key);
          // get never returns a stored null, so the default is used only when the key is absent.
          return value != null ? value : defaultValue;
        }
      default:
        {
          Object value = get(key);
          return value != null ? value : defaultValue;
        }
    }
  }
  
  @Override
  public final int hashCode()
  {
    switch (mode) {
      case 0:
        {
          G_2 entries = (G_2) entrySetCache;
          if (entries == null) {
            entries = new G_2(this, table);
            entrySetCache = entries;
          }
          Iterator iterator = entries.iterator();
          int hashed = 0;
          while (iterator.hasNext()) {
            Object obj = iterator.next();
            // The sum of entry hash codes, as Map.hashCode requires. With one entry, it equals
            // that entry's hash.
            hashed += obj != null ? obj.hashCode() : 0;
          }
          return hashed;
        }
      default:
        {
          t3.a5_2 entries = (t3.a5_2) entrySetCache;
          if (entries == null) {
            entries = new t3.a5_2(this, table);
            entrySetCache = entries;
          }
          Iterator iterator = entries.iterator();
          int hashed = 0;
          while (iterator.hasNext()) {
            Object obj = iterator.next();
            hashed += obj != null ? obj.hashCode() : 0;
          }
          return hashed;
        }
    }
  }
  
  @Override
  public final boolean isEmpty()
  {
    switch (mode) {
      // Never empty, because the map always holds exactly one entry.
      case 0:
        return false;
      default:
        return false;
    }
  }
  
  @Override
  public final Set keySet()
  {
    switch (mode) {
      case 0:
        {
          H_2 keys = (H_2) keySetCache;
          if (keys == null) {
            // The key set wraps a list over the table at offset 0.
            SingleElementList keyList = new SingleElementList(table, 0);
            keys = new H_2(this, keyList);
            keySetCache = keys;
          }
          return keys;
        }
      default:
        {
          t3.b5_2 keys = (t3.b5_2) keySetCache;
          if (keys == null) {
            t3.c5_2 keyList = new t3.c5_2(table, 0);
            keys = new t3.b5_2(this, keyList);
            keySetCache = keys;
          }
          return keys;
        }
    }
  }
  
  @Override
  public final Object put(Object key, Object value)
  {
    switch (mode) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  @Override
  public final void putAll(Map map)
  {
    switch (mode) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  @Override
  public final Object remove(Object key)
  {
    switch (mode) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  @Override
  public final int size()
  {
    switch (mode) {
      case 0:
        return 1;
      default:
        return 1;
    }
  }
  
  @Override
  public final String toString()
  {
    switch (mode) {
      case 0:
        {
          boolean first = true;
          // Capacity is size times 8, capped at 2^30. With size 1 the builder starts at 8
          // characters and grows as needed.
          int initialCapacity = (int) Math.min(1 * 8L, 1073741824L);
          StringBuilder sb = new StringBuilder(initialCapacity);
          sb.append('{');
          for (Map.Entry entry : (Iterable<Map.Entry>) (G_2) entrySet()) {
            // A separator goes before every entry except the first.
            if (!first) {
              sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
          }
          return sb.append('}').toString();
        }
      default:
        {
          boolean first = true;
          int initialCapacity = (int) Math.min(1 * 8L, 1073741824L);
          StringBuilder sb = new StringBuilder(initialCapacity);
          sb.append('{');
          for (Map.Entry entry : (Iterable<Map.Entry>) (t3.a5_2) entrySet()) {
            if (!first) {
              sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
          }
          return sb.append('}').toString();
        }
    }
  }
  
  @Override
  public final Collection values()
  {
    switch (mode) {
      case 0:
        {
          SingleElementList values = (SingleElementList) valuesCache;
          if (values == null) {
            values = new SingleElementList(table, 1);
            valuesCache = values;
          }
          return values;
        }
      default:
        {
          t3.c5_2 values = (t3.c5_2) valuesCache;
          if (values == null) {
            values = new t3.c5_2(table, 1);
            valuesCache = values;
          }
          return values;
        }
    }
  }
}
