/*
 * Tracks requests and sends each new request to either the cache queue or the network queue,
 * depending on its shouldCache flag. Both are priority blocking queues. Every request gets a
 * rising sequence number and is kept in currentRequests, which is how cancelAll finds requests by
 * tag. Registered finished-listeners are told about events through finish. Responses are delivered
 * through a handler bound to the main looper, and the dispatcher array has room for four network
 * workers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    /**
     * Guarded by its own lock in add and cancelAll, so one never iterates the set while the other
     * is changing it.
     */
    public final HashSet currentRequests;
    public final PriorityBlockingQueue cacheQueue;
    public final PriorityBlockingQueue networkQueue;
    public final ArrayList waitingRequests;
    public final ArrayList requestFinishedListeners;
    public final RequestCache cache;
    public final ResourceHub network;
    public final ConfigurableHandler responseDelivery;
    public final NetworkWorker[] networkDispatchers;
    public CacheWorker responseCache;
    /**
     * Atomic, so concurrent calls to add each get a different sequence number.
     */
    public final AtomicInteger sequenceGenerator;

    public RequestQueue(RequestCache cache, ResourceHub network) {
        // The Handler is built on the main looper, so delivery runs on the main thread.
        ConfigurableHandler delivery = new ConfigurableHandler(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet();
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.waitingRequests = new ArrayList();
        this.requestFinishedListeners = new ArrayList();
        this.cache = cache;
        this.network = network;
        this.networkDispatchers = new NetworkWorker[4];
        this.responseDelivery = delivery;
    }

    /**
     * The order is: link the request to this queue, register it, number it, mark it, notify
     * listeners with code 0, and only then enqueue it. Listeners therefore see the request before
     * any queue can hand it out.
     */
    public final void add(Request request) {
        request.requestQueue = this;
        synchronized (this.currentRequests) {
            this.currentRequests.add(request);
        }
        // Numbers start at 1 for the first request added to this queue.
        request.sequence = this.sequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        finish(request, 0);
        if (request.shouldCache) {
            this.cacheQueue.add(request);
        } else {
            this.networkQueue.add(request);
        }
    }

    public final void addRequestFinishedListener(DispatchingHandler dispatchingHandler) {
        synchronized (this.requestFinishedListeners) {
            this.requestFinishedListeners.add(dispatchingHandler);
        }
    }

    /**
     * A null tag is rejected. Matching uses identity (==), not equals, so a tag only matches the
     * very same object.
     */
    public final void cancelAll(Object obj) {
        if (obj == null) {
            Assert.illegalArgument("Cannot cancelAll with a null tag");
            return;
        }
        synchronized (this.currentRequests) {
            Iterator it = this.currentRequests.iterator();
            while (it.hasNext()) {
                Request request = (Request) it.next();
                if (request.tag == obj) {
                    request.cancel();
                }
            }
        }
    }

    /**
     * Every listener is called with the request and the code while the listener list is locked, so
     * a listener added during the loop waits until the loop is done. add passes code 0.
     */
    public final void finish(Request request, int i) {
        synchronized (this.requestFinishedListeners) {
            Iterator it = this.requestFinishedListeners.iterator();
            while (it.hasNext()) {
                ((DispatchingHandler) it.next()).dispatch(request, i);
            }
        }
    }
}
