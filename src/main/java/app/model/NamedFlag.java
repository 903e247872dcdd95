package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NamedFlag {
  public final String name;
  public final boolean enabled;

  // The first argument is accepted but not stored.
  public NamedFlag(String key, String name, boolean enabled) {
    // Only name is checked; a null name throws before assignment.
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.enabled = enabled;
  }
}
