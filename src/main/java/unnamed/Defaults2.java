package unnamed;

public abstract class Defaults2 {
  /**
   * Static and final, so every user shares this one holder, which starts at 0.
   */
  public static final IntHolder defaultSource = IntHolderFactory.ofInt(0);
}
