/*
 * A live List view of the collection stored under one key in a ConcreteMapView's map. A top-level
 * view (no parent) owns the delegate. Its refreshDelegate adopts the map's collection for the key
 * while its own delegate is empty, putIntoMap stores the delegate when an add makes it non-empty,
 * and removeIfEmpty drops the key once removals empty it. Sublists forward those three calls to
 * their parent. Their refreshDelegate throws ConcurrentModificationException when the parent's
 * delegate is no longer the one captured at creation. Operations refresh before they touch the
 * delegate, either directly or through size().
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class MapBackedList extends AbstractCollection implements List {
    public final ConcreteMapView owner;
    public final ConcreteMapView store;
    public final Object key;
    /**
     * Not final, because refreshDelegate may replace it with the collection found in the map.
     */
    public Collection delegate;
    public final MapBackedList parent;
    /**
     * Holds the parent's delegate at construction; refreshDelegate compares it by identity to
     * detect that the parent has switched collections.
     */
    public final Collection ancestorContents;

    public MapBackedList(ConcreteMapView multimap, Object obj, List list, MapBackedList parent) {
        this.owner = multimap;
        this.store = multimap;
        this.key = obj;
        this.delegate = list;
        this.parent = parent;
        this.ancestorContents = parent == null ? null : parent.delegate;
    }

    @Override
    public final void clear() {
        // A view that is already empty returns without touching the map.
        if (size() == 0) {
            return;
        }
        this.delegate.clear();
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        refreshDelegate();
        return this.delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return this.delegate.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns before any refresh; otherwise equality and hashCode are
        // whatever the delegate collection defines.
        if (obj == this) {
            return true;
        }
        refreshDelegate();
        return this.delegate.equals(obj);
    }

    @Override
    public final Object get(int index) {
        refreshDelegate();
        return ((List) this.delegate).get(index);
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return this.delegate.hashCode();
    }

    @Override
    public final int indexOf(Object obj) {
        refreshDelegate();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override
    public final Iterator iterator() {
        refreshDelegate();
        return new WrappedIterator(this);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        refreshDelegate();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator() {
        refreshDelegate();
        return new WrappedListIterator(this);
    }

    @Override
    public final Object remove(int index) {
        refreshDelegate();
        Object previous = ((List) this.delegate).remove(index);
        // removeIfEmpty runs after every positional remove, and it drops the key only when the
        // top-level delegate is now empty.
        removeIfEmpty();
        return previous;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // An empty argument returns false before any refresh; the size() call below runs
        // refreshDelegate, so the bulk removal sees the current collection.
        if (collection.isEmpty()) {
            return false;
        }
        size();
        boolean removeAll = this.delegate.removeAll(collection);
        if (removeAll) {
            this.delegate.size();
            removeIfEmpty();
        }
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // A null collection throws here. Example: retaining [c] in a delegate [a, b] empties it,
        // so retainAll returns true and the key leaves the map.
        collection.getClass();
        size();
        boolean retainAll = this.delegate.retainAll(collection);
        if (retainAll) {
            this.delegate.size();
            removeIfEmpty();
        }
        return retainAll;
    }

    @Override
    public final Object set(int index, Object obj) {
        refreshDelegate();
        return ((List) this.delegate).set(index, obj);
    }

    @Override
    public final int size() {
        refreshDelegate();
        return this.delegate.size();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        // Because root is the parent whenever one exists, sublists created here always hang
        // directly off the top-level view, even when nested.
        List delegate = ((List) this.delegate).subList(fromIndex, toIndex);
        MapBackedList root = this.parent;
        if (root == null) {
            root = this;
        }
        // Backing sublists that implement RandomAccess are wrapped in RandomAccessSubList, and
        // others in a plain MapBackedList.
        if (delegate instanceof RandomAccess) {
            return new RandomAccessSubList(this.owner, this.key, delegate, root);
        }
        return new MapBackedList(this.owner, this.key, delegate, root);
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return this.delegate.toString();
    }

    /**
     * Only the top-level view writes to the map, putting its whole delegate under key; a sublist's
     * own slice is never stored.
     */
    public final void putIntoMap() {
        MapBackedList parent = this.parent;
        if (parent != null) {
            parent.putIntoMap();
        } else {
            this.store.map.put(this.key, this.delegate);
        }
    }

    /**
     * Emptiness is judged on the top-level delegate, so emptying a sublist while the full list
     * still has elements keeps the key.
     */
    public final void removeIfEmpty() {
        MapBackedList parent = this.parent;
        if (parent != null) {
            parent.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.store.map.remove(this.key);
        }
    }

    /**
     * Example: a top-level view starts with an empty list E, and a sublist S captures E; another
     * writer then maps key to a list L. The next top-level refresh adopts L, and S's refresh
     * throws because L is not E. A non-empty delegate is never replaced.
     */
    public final void refreshDelegate() {
        MapBackedList parent = this.parent;
        if (parent != null) {
            parent.refreshDelegate();
            if (parent.delegate != this.ancestorContents) {
                throw new ConcurrentModificationException();
            }
        } else if (this.delegate.isEmpty()) {
            Collection collection = (Collection) this.store.map.get(this.key);
            if (collection != null) {
                this.delegate = collection;
            }
        }
    }

    @Override
    public final ListIterator listIterator(int index) {
        refreshDelegate();
        return new WrappedListIterator(this, index);
    }

    @Override
    public final boolean remove(Object obj) {
        refreshDelegate();
        boolean remove = this.delegate.remove(obj);
        if (remove) {
            removeIfEmpty();
        }
        return remove;
    }

    @Override
    public final void add(int index, Object obj) {
        refreshDelegate();
        // Emptiness is checked before the insert, so adding the first element registers the
        // delegate in the map again.
        boolean isEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(index, obj);
        if (isEmpty) {
            putIntoMap();
        }
    }

    @Override
    public final boolean add(Object obj) {
        refreshDelegate();
        boolean isEmpty = this.delegate.isEmpty();
        boolean add = this.delegate.add(obj);
        if (add && isEmpty) {
            putIntoMap();
            return true;
        }
        return add;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        // size() both refreshes and records whether the list was empty, so the first bulk insert
        // into an empty list calls putIntoMap.
        int size = size();
        boolean addAll = ((List) this.delegate).addAll(index, collection);
        if (addAll) {
            this.delegate.size();
            if (size == 0) {
                putIntoMap();
                return true;
            }
        }
        return addAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = this.delegate.addAll(collection);
        if (addAll) {
            this.delegate.size();
            if (size == 0) {
                putIntoMap();
                return true;
            }
        }
        return addAll;
    }
}
