package app.model;

public final class StringPair {
  public final String key;
  public final String value;
  /** The same as key: a filter value's shown title (FilterResponseHandler builds it from "title"). */
  public final String title;

  /**
   * Either string may be null; nothing is checked.
   */
  public StringPair(String key, String value) {
    this.key = key;
    this.value = value;
    this.title = key;
  }
}
