/*
 * Pairs a required number string with a title that may be null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NumberTitle {
  public final String number;
  public final String title;

  public NumberTitle(String number, String title) {
    Intrinsics.checkNotNullParameter(number, "number");
    this.number = number;
    this.title = title;
  }
}
