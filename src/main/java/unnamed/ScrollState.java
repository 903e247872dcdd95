/*
 * A mutable holder for a scroll position, direction and velocity.
 */
package unnamed;

public final class ScrollState {

   public int position;
   public int direction;
   public float velocity;
}
