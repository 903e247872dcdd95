package app.model;

/**
 * Pairs a numeric id with a label, which may be null.
 */
public final class IdLabel {
  public final int id;
  public final String label;

  public IdLabel(int id, String label) {
    this.id = id;
    this.label = label;
  }
}
