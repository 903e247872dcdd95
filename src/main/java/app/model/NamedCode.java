package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NamedCode {
  public final String name;
  public final String code;

  // The first argument is accepted but not stored.
  public NamedCode(String key, String name, String code) {
    // Only name must be non-null; code may be null.
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.code = code;
  }
}
