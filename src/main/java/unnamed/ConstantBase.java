/*
 * Abstract qi4 subclass implementing de5, built with 0, exposing DEFAULT_FLAGS as zero.
 */
package unnamed;

public abstract class ConstantBase extends qi4 implements de5 {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  protected ConstantBase() {
    super(0);
  }

}
