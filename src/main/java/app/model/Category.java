/*
 * Plain category record with an id, name, code, total count and raw list of subcategories; only
 * subcategories is checked for null, so name and code may be null.
 */
package app.model;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Category {
  public final int id;
  public final String name;
  public final String code;
  public final int total;
  public final ArrayList subcategories;

  public Category(int id, String name, String code, int total, ArrayList subcategories) {
    Intrinsics.checkNotNullParameter(subcategories, "subcategories");
    this.id = id;
    this.name = name;
    this.code = code;
    this.total = total;
    this.subcategories = subcategories;
  }
}
