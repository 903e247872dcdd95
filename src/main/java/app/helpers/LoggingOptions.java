/*
 * Immutable value pairing a library name with an event type, compared, hashed and printed by both
 * fields.
 */
package app.helpers;

import app.core.UrlBuilder;

/**
 * Parameters that configure MLKit logging.
 */
public final class LoggingOptions {
  /**
   * The library name for the model that is being downloaded.
   */
  public final String libraryName;
  /**
   * The Firelog event type.
   */
  public final int firelogEventType;

  public LoggingOptions(String libName, int firelogEventType) {
    this.libraryName = libName;
    this.firelogEventType = firelogEventType;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LoggingOptions) {
      LoggingOptions mLKitLoggingOptions = (LoggingOptions) obj;
      // libraryName must be non-null, since both equals and hashCode call methods on it.
      return libraryName.equals(mLKitLoggingOptions.libraryName)
          && firelogEventType == mLKitLoggingOptions.firelogEventType;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = (libraryName.hashCode() ^ 1000003) * 1000003;
    // 1231 is Boolean.TRUE.hashCode(), mixed in as a fixed true flag to match toString's
    // enableFirelog=true; equal fields always give equal hashes.
    return ((hashCode ^ 1231) * 1000003) ^ firelogEventType;
  }

  @Override
  public final String toString() {
    // The enableFirelog=true text is fixed; no field backs it.
    return UrlBuilder.appendAndBuild(
        new StringBuilder("MLKitLoggingOptions{libraryName=")
            .append(libraryName)
            .append(", enableFirelog=true, firelogEventType="),
        firelogEventType,
        "}");
  }
}
