/*
 * Map entry holding a comparable key, a mutable value and the SortedEntryMap that owns it. Entries
 * order by key alone, while equality and hashing follow the Map.Entry contract over both key and
 * value, so they match any other Map.Entry with equal contents.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {

   public final SortedEntryMap owner;
   public final Comparable key;
   public Object value;

   public SortedMapEntry(SortedEntryMap owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   /**
    * Compares keys only; an argument that is not a SortedMapEntry raises ClassCastException, and a
    * null key here raises NullPointerException.
    */
   @Override
   public final int compareTo(Object other) {
      Comparable otherKey = ((SortedMapEntry)other).key;
      Comparable key = this.key;
      return key.compareTo(otherKey);
   }

   /**
    * Equal when both keys and both values are equal, with two nulls counting as equal; entries
    * with equal keys but different values are unequal.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other != this) {
         if(other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            Object otherKey = entry.getKey();
            Comparable key = this.key;
            boolean keysEqual;
            if(key == null) {
               if(otherKey == null) {
                  keysEqual = true;
               } else {
                  keysEqual = false;
               }
            } else {
               keysEqual = key.equals(otherKey);
            }

            if(keysEqual) {
               Object value = this.value;
               Object otherValue = entry.getValue();
               boolean valuesEqual;
               if(value == null) {
                  if(otherValue == null) {
                     valuesEqual = true;
                  } else {
                     valuesEqual = false;
                  }
               } else {
                  valuesEqual = value.equals(otherValue);
               }

               if(valuesEqual) {
                  result = true;
                  return result;
               }
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   /**
    * Key hash XOR value hash, with null counting as 0; for example key hash 5 and value hash 3
    * give 6.
    */
   @Override
   public final int hashCode() {
      int keyHash;
      if(this.key == null) {
         keyHash = 0;
      } else {
         keyHash = this.key.hashCode();
      }

      int valueHash;
      if(this.value == null) {
         valueHash = 0;
      } else {
         valueHash = this.value.hashCode();
      }

      return keyHash ^ valueHash;
   }

   /**
    * The owner's check runs before the value changes, so if it throws the entry keeps its old
    * value.
    */
   @Override
   public final Object setValue(Object newValue) {
      this.owner.checkMutable();
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   /**
    * Renders as key=value, with null parts printed as "null".
    */
   @Override
   public final String toString() {
      return this.key + "=" + this.value;
   }
}
