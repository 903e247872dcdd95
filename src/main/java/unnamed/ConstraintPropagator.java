/*
 * Computes the lowest and highest position reachable from a zq0 node by following its linked nodes
 * and adding their offsets f. Each direction also crosses to the owner's opposite end using the
 * owner's j() length. Both methods recurse and stop at nodes owned by an eo1.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintPropagator {
  public nd4 layoutRoot;
  public ArrayList nodes;

  /**
   * Takes the minimum over linked nodes owned elsewhere, each reached at j2 plus its own f. When
   * the node is the owner's i end, it also walks back to h: with j2 100, j() 30 and h.f 5, j4 is
   * 70 and the candidate is 65.
   */
  public static long minPosition(zq0 zq0Var, long j2) {
    nd4 nd4Var = zq0Var.d;
    ArrayList arrayList = zq0Var.k;
    if (nd4Var instanceof eo1) {
      return j2;
    }
    int size = arrayList.size();
    long j3 = j2;
    int i2 = 0;
    while (i2 < size) {
      Object obj = arrayList.get(i2);
      i2++;
      tq0 tq0Var = (tq0) obj;
      if (tq0Var instanceof zq0) {
        zq0 zq0Var2 = (zq0) tq0Var;
        if (zq0Var2.d != nd4Var) {
          j3 = Math.min(j3, minPosition(zq0Var2, zq0Var2.f + j2));
        }
      }
    }
    if (zq0Var != nd4Var.i) {
      return j3;
    }
    long j4 = j2 - nd4Var.j();
    return Math.min(Math.min(j3, minPosition(nd4Var.h, j4)), j4 - nd4Var.h.f);
  }

  /**
   * Mirror of minPosition: takes maxima, and from the owner's h end adds j() to reach i. With j2
   * 100, j() 30 and i.f 5, j4 is 130 and the extra candidate is 125.
   */
  public static long maxPosition(zq0 zq0Var, long j2) {
    nd4 nd4Var = zq0Var.d;
    ArrayList arrayList = zq0Var.k;
    if (nd4Var instanceof eo1) {
      return j2;
    }
    int size = arrayList.size();
    long j3 = j2;
    int i2 = 0;
    while (i2 < size) {
      Object obj = arrayList.get(i2);
      i2++;
      tq0 tq0Var = (tq0) obj;
      if (tq0Var instanceof zq0) {
        zq0 zq0Var2 = (zq0) tq0Var;
        if (zq0Var2.d != nd4Var) {
          j3 = Math.max(j3, maxPosition(zq0Var2, zq0Var2.f + j2));
        }
      }
    }
    if (zq0Var != nd4Var.h) {
      return j3;
    }
    long j4 = j2 + nd4Var.j();
    return Math.max(Math.max(j3, maxPosition(nd4Var.i, j4)), j4 - nd4Var.i.f);
  }
}
