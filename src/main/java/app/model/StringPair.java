package app.model;

public final class StringPair {
  public final String key;
  public final String value;

  /**
   * Either string may be null; nothing is checked.
   */
  public StringPair(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
