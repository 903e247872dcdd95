package app.model;

/**
 * Plain holder with no checks; any of the three strings may be null.
 */
public final class TextTriple {
  public final String key;
  public final String name;
  public final String value;
  /** value under the name that the image row (MultiViewAdapter type 3) reads: there it is the image path. */
  public final String imagePath;

  public TextTriple(String key, String name, String value) {
    this.key = key;
    this.name = name;
    this.value = value;
    this.imagePath = value;
  }
}
