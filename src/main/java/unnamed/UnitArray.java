package unnamed;

/**
 * Wraps a UnitEntry array as a UnitSource, storing the given reference.
 */
public final class UnitArray implements UnitSource {
  public final UnitEntry[] units;

  public UnitArray(UnitEntry[] units) {
    this.units = units;
  }
}
