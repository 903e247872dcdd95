/*
 * Supplies the NavigableSet view methods of an immutable sorted set ordered by a stored
 * comparator. Each view method casts this to Defaults, turns its bounds into positions with
 * headIndex and tailIndex, and builds the view over that range with createView. The reversed set
 * is built once and linked both ways. pollFirst and pollLast throw UnsupportedOperationException.
 */
package unnamed;
import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.Comparator;
import java.util.NavigableSet;
import java.util.SortedSet;

public abstract class ImmutableSortedSetBase extends Constants2 implements NavigableSet, Iterable {
    public static final int SPLITERATOR_CHARACTERISTICS = 0;
    public transient ImmutableSortedSetBase descendingView;
    public final transient Comparator ordering;

    /**
     * The natural comparator maps to the shared Defaults.EMPTY. Any other comparator gets a new
     * empty Defaults that carries it, so comparator() still reports it.
     */
    public static Defaults emptyWithComparator(Comparator comparator) {
        if (NaturalComparator.INSTANCE == comparator) {
            return Defaults.EMPTY;
        }
        // Touches the shared empty instances before building the set
        Object empty = Defaults.EMPTY;
        ReadOnlyListIterator emptyIterator = ImmutableListSupport.EMPTY_ITERATOR;
        ImmutableListType emptyList = ImmutableListType.EMPTY_LIST;
        return new Defaults(emptyList, comparator);
    }

    @Override
    public final Comparator comparator() {
        return ordering;
    }

    @Override
    public final NavigableSet descendingSet() {
        ImmutableSortedSetBase descending = descendingView;
        if (descending == null) {
            Defaults set = (Defaults) this;
            Comparator reverseOrder = Collections.reverseOrder(set.ordering);
            if (set.isEmpty()) {
                descending = emptyWithComparator(reverseOrder);
            } else {
                descending = new Defaults(set.contents.reverse(), reverseOrder);

            }
            // Linking both directions caches the reversed set, and reversing it again returns this
            // same object instead of a new copy.
            descendingView = descending;
            descending.descendingView = this;
        }
        return descending;
    }

    @Override
    public final NavigableSet headSet(Object anyObject, boolean z) {
        // Forces a NullPointerException on a null bound before any index lookup.
        anyObject.getClass();
        Defaults set = (Defaults) this;
        return set.createView(0, set.headIndex(anyObject, z));
    }

    @Override
    public final Defaults subSet(Object anyObject, boolean z, Object anyObject2, boolean z2) {
        anyObject.getClass();
        anyObject2.getClass();
        // Throws IllegalArgumentException when the lower bound sorts after the upper one under
        // this set's comparator.
        Preconditions.checkArgument(ordering.compare(anyObject, anyObject2) <= 0);
        Defaults set = (Defaults) this;
        // The view is cut in two steps: from the lower bound to the end, then from the start of
        // that tail up to the upper bound. Example under the NavigableSet contract: on {1,3,5,7},
        // 3 inclusive and 7 exclusive give {3,5,7} and then {3,5}.
        Defaults tail = set.createView(set.tailIndex(anyObject, z), set.contents.size());
        return tail.createView(0, tail.headIndex(anyObject2, z2));
    }

    @Override
    public final Object pollFirst() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object pollLast() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final SortedSet subSet(Object anyObject, Object anyObject2) {
        // As SortedSet requires, the lower bound is included and the upper bound excluded.
        return subSet(anyObject, true, anyObject2, false);
    }

    @Override
    public final SortedSet tailSet(Object anyObject) {
        anyObject.getClass();
        Defaults set = (Defaults) this;
        return set.createView(set.tailIndex(anyObject, true), set.contents.size());
    }

    @Override
    public final SortedSet headSet(Object anyObject) {
        anyObject.getClass();
        Defaults set = (Defaults) this;
        return set.createView(0, set.headIndex(anyObject, false));
    }

    @Override
    public final NavigableSet tailSet(Object anyObject, boolean z) {
        anyObject.getClass();
        Defaults set = (Defaults) this;
        return set.createView(set.tailIndex(anyObject, z), set.contents.size());
    }

    public ImmutableSortedSetBase(Comparator comparator) {
        this.ordering = comparator;
    }
}
