/*
 * Marks AbstractListBase subclasses as RandomAccess, signalling fast indexed access, with no
 * members.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ListBase extends AbstractListBase implements RandomAccess {
}
