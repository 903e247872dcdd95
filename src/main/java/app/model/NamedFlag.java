package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NamedFlag {
  public final String name;
  public final boolean enabled;
  /** The same values under the names that MultiTypeCartAdapter's rows read. */
  public final String flag;
  public final boolean value;

  // The first argument is accepted but not stored.
  public NamedFlag(String key, String name, boolean enabled) {
    // Only name is checked; a null name throws before assignment.
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.enabled = enabled;
    this.flag = name;
    this.value = enabled;
  }
}
