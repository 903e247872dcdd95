/*
 * Mutable holder for four integer edges: left, right, top and bottom.
 */
package unnamed;

public final class Bounds {

  public int left;
  public int right;
  public int top;
  public int bottom;
}
