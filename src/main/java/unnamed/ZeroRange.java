package unnamed;

import android.util.Range;

/** A zero-width {@link Range}. */
public abstract class ZeroRange {

  /**
   * Range is immutable, so one shared instance serves all callers.
   */
  public static final Range<Integer> ZERO = new Range<>(0, 0);
}
