/*
 * Holds one shared static integer holder, created by IntHolderFactory.ofInt with zero.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
public abstract class Defaults2 {
  public static final Ref.IntRef defaultSource = IntHolderFactory.ofInt(0);
}
