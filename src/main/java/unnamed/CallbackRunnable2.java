/*
 * Runnable that forwards to its Pair3 target's execute. Types 1 and 2 skip the call when the
 * target is null. Types 0 and 3, and any other value, call it directly and throw
 * NullPointerException on a null target.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
  public final int type;
  public final Pair3 target;
  public CallbackRunnable2(final Pair3 target, final int type) {
    this.type = type;
    this.target = target;
  }

    @Override
  public final void run() {
    switch (this.type) {
    case 0:
      this.target.execute();
      break;

    case 1:
      if (target != null) {
        target.execute();
      }
      break;

    case 2:
      if (target != null) {
        target.execute();
      }
      break;

    case 3:

      this.target.execute();
      break;

    default:

      this.target.execute();
    }
  }
}
