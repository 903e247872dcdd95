/*
 * Keeps named events, each mapped to a queue of Callback2 objects that emit calls in the order
 * they were added. addListener wraps each listener in an OnceListener that holds this emitter and
 * the event name, so removeListener checks both the queued object and any wrapper's delegate. The
 * same map also works as a cache for getOrCreate, whose values come from the subclass's create().
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class EventEmitter
{
    public final ConcurrentHashMap listeners;


    public EventEmitter(int kind)
    {
        // Every value of kind creates the same empty map, so listeners is never null once the
        // constructor returns.
        switch (kind) {
            case 1:
                listeners = new ConcurrentHashMap<>();
                return;
            default:
                listeners = new ConcurrentHashMap<>();
                return;
        }
    }


    public void emit(String event, Object... args)
    {
        // The iterator of ConcurrentLinkedQueue is weakly consistent, so listeners added or
        // removed while emit runs may or may not be called, and no ConcurrentModificationException
        // is thrown.
        ConcurrentLinkedQueue<Callback2> observers = (ConcurrentLinkedQueue<Callback2>) listeners.get(event);

        if (observers != null) {
            for (Callback2 callback : observers) {
                callback.call(args);
            }
        }
    }

    public void clear()
    {
        listeners.clear();
    }

    public void removeListener(String event, Callback2 listener)
    {
        ConcurrentLinkedQueue<Callback2> observers = (ConcurrentLinkedQueue<Callback2>) listeners.get(event);
        if (observers == null) {
            return;
        }

        // only the first matching listener is removed
        for (Iterator<Callback2> iterator = observers.iterator(); iterator.hasNext(); ) {
            Callback2 callback = iterator.next();

            if (listener.equals(callback)) {
                iterator.remove();
                return;
            }

            // A listener registered through addListener sits in the queue wrapped in OnceListener,
            // so the wrapper's delegate is compared as well.
            if (callback instanceof OnceListener) {
                if (listener.equals((((OnceListener)callback).delegate))) {
                    iterator.remove();
                    return;
                }
            }
        }
    }

    public void addListenerInternal(String event, Callback2 listener)
    {
        ConcurrentLinkedQueue<Callback2> listeners = (ConcurrentLinkedQueue<Callback2>) this.listeners.get(event);

        // putIfAbsent settles the race when two threads add the first listener for one event: the
        // thread that loses adopts the queue already stored, so neither listener is dropped.
        if (listeners == null) {
            listeners = new ConcurrentLinkedQueue<>();
            ConcurrentLinkedQueue<Callback2> existing =
                    (ConcurrentLinkedQueue<Callback2>) this.listeners.putIfAbsent(event, listeners);
            if (existing != null) {
                listeners = existing;
            }
        }

        listeners.add(listener);
    }

    public void addListener(String event, Callback2 listener)
    {
        addListenerInternal(event, new OnceListener(this, event, listener));
    }

    public Object getOrCreate(CacheKey key, LogFormatter formatter) {
        ConcurrentHashMap<CacheKey, Object> cache = this.listeners;

        Object existing = cache.get(key);
        if (existing != null) {
            return existing;
        }

        // create() can run in several threads for the same key. Only the value that putIfAbsent
        // stores is returned to all callers, and only the thread that stored it prunes formatter.
        Object newEntry = create();

        Object raced = cache.putIfAbsent(key, newEntry);
        if (raced == null) {
            int count = formatter.count();
            // Going from the end keeps the indexes still to be visited valid after a removal: with
            // count 3, removing index 2 leaves indexes 1 and 0 unchanged.
            for (int i = count - 1; i >= 0; i--) {
                if (Markers.IGNORED.equals(formatter.get(i))) {
                    formatter.remove(i);
                }
            }

            return newEntry;
        }

        return raced;
    }

    public abstract Object create();
}
