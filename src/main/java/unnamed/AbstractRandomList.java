/*
 * Abstract list base that marks its lists RandomAccess and passes false upward.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends q75 implements RandomAccess {

  protected AbstractRandomList() {
    super(false);
  }
}
