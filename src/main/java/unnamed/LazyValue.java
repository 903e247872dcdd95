/*
 * Computes its value on the first getValue call and caches it; until then _value holds the
 * PoolConfig.UNINITIALIZED marker.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements ValueProvider, Serializable {
   public Function0 initializer;
   public Object _value;

   @Override
   public final Object getValue() {
      Object value = this._value;
      if (value == PoolConfig.UNINITIALIZED) {
         Function0 initializer = this.initializer;
         value = initializer.invoke();
         this._value = value;
         // Drops the initializer, which is never called again because _value no longer equals the
         // marker.
         this.initializer = null;
      }

      return value;
   }

   @Override
   public final String toString() {
      // Checks the marker directly, so printing never runs the initializer.
      return this._value != PoolConfig.UNINITIALIZED ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
