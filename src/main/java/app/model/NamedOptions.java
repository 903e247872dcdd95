/*
 * Immutable record of a name with a title, three display flags and a hint; only name is
 * null-checked, so title and hint may be null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NamedOptions {
  public final String title;
  public final String name;
  public final boolean flagged;
  public final boolean pinned;
  public final boolean expanded;
  public final String hint;

  public NamedOptions(String title, String name, boolean flagged, boolean pinned, boolean expanded, String hint) {
    Intrinsics.checkNotNullParameter(name, "name");
    this.title = title;
    this.name = name;
    this.flagged = flagged;
    this.pinned = pinned;
    this.expanded = expanded;
    this.hint = hint;
  }
}
