/*
 * Value type whose instances are all equal and share one constant hash code, so any two compare
 * equal.
 */
package unnamed;

public final class LoggingOptions {

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LoggingOptions) {
      return true;
    }
    return false;
  }

  public final int hashCode() {
    return -228219804;
  }

  public final String toString() {
    // Fixed text; no field state feeds into it.
    return "MLKitLoggingOptions{" + "libraryName=" + "common" + ", enableFirelog=" + true + ", firelogEventType=" + 1 + "}";
  }
}
