/*
 * Holds a key, name and value; only name is required, so key and value may be null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NamedValue {
  public final String key;
  public final String name;
  public final String value;

  public NamedValue(String key, String name, String value) {
    Intrinsics.checkNotNullParameter(name, "name");
    this.key = key;
    this.name = name;
    this.value = value;
  }
}
