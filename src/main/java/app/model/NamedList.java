package app.model;

import java.util.ArrayList;

public final class NamedList {
  public final String id;
  public final String name;
  public final ArrayList items;
  /** The same as id, name and items, under the names that MultiViewAdapter's filter groups read. */
  public final String key;
  public final String title;
  public final ArrayList values;

  /**
   * Nothing is checked; any argument, including items, may be null.
   */
  public NamedList(String id, String name, ArrayList items) {
    this.id = id;
    this.name = name;
    this.items = items;
    this.key = id;
    this.title = name;
    this.values = items;
  }
}
