/*
 * Keeps key-value nodes in a doubly linked list from head to tail and records every iterator it
 * hands out in a weak map. Lookups scan from head comparing keys with equals, so they take linear
 * time. remove notifies each tracked iterator and then unlinks the node. equals, hashCode and
 * toString each walk the entries through a new iterator, which is registered like any other.
 */
package collect;
import unnamed.LinkedMapIterator;
import unnamed.Node;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {
    public Node head;
    /**
     * Keys are the handed-out iterators and the only value stored is Boolean.FALSE; weak keys let
     * iterators nobody references drop out with no unregistering.
     */
    public final WeakHashMap activeIterators = new WeakHashMap();
    public int size = 0;
    public Node tail;

    /**
     * Sizes are compared first, then entries pairwise in list order, so [a=1, b=2] and [b=2, a=1]
     * are not equal.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedMap)) {
            return false;
        }
        LinkedMap other = (LinkedMap) o;
        if (this.size != other.size) {
            return false;
        }
        Iterator iterator0 = iterator();
        Iterator iterator1 = other.iterator();
        while (true) {
            LinkedMapIterator it0 = (LinkedMapIterator) iterator0;
            if (it0.hasNext()) {
                LinkedMapIterator it1 = (LinkedMapIterator) iterator1;
                if (it1.hasNext()) {
                    Map.Entry entry0 = (Map.Entry) it0.next();
                    Object obj = it1.next();
                    // A null entry only matches a null entry; otherwise the entry's own equals
                    // decides.
                    if ((entry0 == null && obj != null) || (entry0 != null && !entry0.equals(obj))) {
                        break;
                    }
                    continue;
                }
            }
            // Equal only when both iterators run out together; with equal sizes this is reached
            // after every pair matched.
            if (!it0.hasNext()) {
                if (!((LinkedMapIterator) iterator1).hasNext()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public Node findNode(Object obj) {
        Node node = this.head;
        // equals is called on the stored key, so a null key in the list throws here, while a null
        // obj simply matches nothing and returns null.
        while (node != null && !node.key.equals(obj)) {
            node = node.next;
        }
        return node;
    }

    public final int hashCode() {
        LinkedMapIterator it = (LinkedMapIterator) iterator();
        int i = 0;
        // Summing the entry hashes ignores order, so maps that are equal in order always get equal
        // hashes, and reordered ones do too.
        while (it.hasNext()) {
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }

    public final Iterator iterator() {
        LinkedMapIterator itr = new LinkedMapIterator(this.head, this.tail, 0);
        // Each call registers a new iterator, so even internal walks add weak entries until those
        // iterators are collected.
        this.activeIterators.put(itr, Boolean.FALSE);
        return itr;
    }

    public Object remove(Object obj) {
        Node node = findNode(obj);
        if (node == null) {
            return null;
        }
        // size is lowered before the iterators are told, and they are told before the links
        // change, so they still see the node's old neighbours.
        this.size--;
        WeakHashMap weakHashMap = this.activeIterators;
        if (!weakHashMap.isEmpty()) {
            for (Object listener : weakHashMap.keySet()) {
                ((RemovalListener) listener).onRemove(node);
            }
        }
        Node node2 = node.prev;
        if (node2 != null) {
            node2.next = node.next;
        } else {
            // A node with no prev was the head, and one with no next was the tail, so each end
            // pointer is moved past it.
            this.head = node.next;
        }
        Node node3 = node.next;
        if (node3 != null) {
            node3.prev = node2;
        } else {
            this.tail = node2;
        }
        // Clearing both links keeps the removed node from pointing back into the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = iterator();
        while (true) {
            LinkedMapIterator it2 = (LinkedMapIterator) it;
            if (!it2.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) it2.next();
            sb.append(entry.toString());
            if (it2.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
