package app.model;

import java.util.ArrayList;

public final class NamedList {
  public final String id;
  public final String name;
  public final ArrayList items;

  /**
   * Nothing is checked; any argument, including items, may be null.
   */
  public NamedList(String id, String name, ArrayList items) {
    this.id = id;
    this.name = name;
    this.items = items;
  }
}
