/*
 * Represents JavaScript's undefined value: it converts to NaN and false, reports "undefined" as
 * its type, and rejects every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** The JS value {@code undefined}. */
public final class UndefinedValue implements JsValue {

  @Override
  public Iterator iterator() {
    // There is nothing to iterate; callers get null instead of an iterator.
    return null;
  }

  @Override
  public JsValue getProperty() {
    // Property reads on undefined give undefined back instead of failing.
    return UNDEFINED;
  }

  @Override
  public Double toNumber() {
    return Double.NaN;
  }

  @Override
  public Boolean toBoolean() {
    return false;
  }

  @Override
  public String typeName() {
    return "undefined";
  }

  @Override
  public JsValue call(String name, ContextHolder context, ArrayList arguments) {
    throw new IllegalStateException("Undefined has no function ".concat(name));
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    // Equality is by type, so any two instances are equal.
    return (other instanceof UndefinedValue);
  }

  @Override
  public int hashCode() {
    // All instances share one hash code, consistent with equals.
    return 0;
  }
}
