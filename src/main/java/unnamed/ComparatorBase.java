/*
 * Abstract raw Comparator base; the int constructor argument is ignored.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {
		public ComparatorBase(int temp) {}	
		public ComparatorBase() {}
}
