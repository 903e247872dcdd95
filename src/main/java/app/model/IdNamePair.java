/*
 * Pairs a string id with a name; the constructor throws if either is null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class IdNamePair {
  public final String id;
  public final String name;

  public IdNamePair(String id, String name) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
  }
}
