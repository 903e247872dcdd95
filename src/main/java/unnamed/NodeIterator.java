/*
 * Walks a sequence in one of two modes chosen by the constructor: mode 0 wraps a map-entry
 * iterator and yields its keys, while mode 1 walks the leaves of a ConcatNode tree from left to
 * right. The two fields are reused for each mode. In mode 0, next holds the entry iterator and
 * stack holds the entry last returned, so remove can clear that entry. In mode 1, next holds the
 * leaf to return and stack holds the ConcatNodes whose right subtrees are still pending.
 */
package unnamed;
import androidx.core.util.Preconditions;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterates either over the keys of a map entry iterator (mode 0) or over the non-empty leaves of a
 * concatenated byte string tree (mode 1).
 */
public final class NodeIterator implements Iterator {
    public Object next;
    public final int mode;
    public Object stack;

    /**
     * Pushes each ConcatNode down the root's left spine so the leftmost leaf becomes next; the
     * deque is sized to the tree depth because it holds at most one node per level.
     */
    public NodeIterator(ByteString2 root) {
        mode = 1;
        if (root instanceof ConcatNode) {
            ConcatNode balancedBinaryTree = (ConcatNode) root;
            ArrayDeque arrayDeque = new ArrayDeque(balancedBinaryTree.depth);
            stack = arrayDeque;
            arrayDeque.push(balancedBinaryTree);
            ByteString2 left = balancedBinaryTree.left;
            while (left instanceof ConcatNode) {
                balancedBinaryTree = (ConcatNode) left;
                ((ArrayDeque) stack).push(balancedBinaryTree);
                left = balancedBinaryTree.left;
            }
            next = (LeafNode) left;
            return;
        }
        stack = null;
        next = (LeafNode) root;
    }

    public NodeIterator(EntrySetView rtfMultimap, Iterator iterator) {
        mode = 0;
        next = iterator;
    }

    /**
     * Returns the current leaf, then pops the nearest pending node and descends its right
     * subtree's left spine, skipping zero-size leaves. For Concat(Concat(A,B),C) it returns A with
     * next set to B, then B with next C, then C with next null.
     */
    public LeafNode nextNode() {
        LeafNode leafByteString;
        ArrayDeque arrayDeque = (ArrayDeque) stack;
        LeafNode result = (LeafNode) next;
        if (result == null) {
            UpdateCheckCallback.throwNoSuchElement();
            return null;
        }
        while (true) {
            if (arrayDeque != null && !arrayDeque.isEmpty()) {
                ConcatNode balancedBinaryTree = (ConcatNode) arrayDeque.pop();
                ByteString2 left = balancedBinaryTree.right;
                while (left instanceof ConcatNode) {
                    balancedBinaryTree = (ConcatNode) left;
                    arrayDeque.push(balancedBinaryTree);
                    left = balancedBinaryTree.left;
                }
                leafByteString = (LeafNode) left;
                if (leafByteString.size() != 0) {
                    break;
                }
            } else {
                leafByteString = null;
                break;
            }
        }
        next = leafByteString;
        return result;
    }

    @Override
    public final void remove() {
        if (mode != 0) {
            throw new UnsupportedOperationException();
        }
        Preconditions.checkState(((Map.Entry) stack) != null, "no calls to next() since the last call to remove()");
        Collection value = (Collection) ((Map.Entry) stack).getValue();
        ((Iterator) next).remove();
        int size = value.size();
        value.clear();
        stack = null;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return ((Iterator) next).hasNext();
            default:
                return ((LeafNode) next) != null;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                Map.Entry me = (Map.Entry) ((Iterator) next).next();
                stack = me;
                return me.getKey();
            default:
                return nextNode();
        }
    }
}
