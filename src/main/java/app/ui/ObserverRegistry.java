/*
 * Keeps observers keyed by callback, each paired with the executor it wants to be called on, and
 * tells them when the active or inactive state changes. Adding and removing are posted as tasks to
 * the owner's executor instead of changing the map directly. setActive changes the state, cancels
 * pending futures when the state becomes inactive, and posts the new state to each observer.
 */
package app.ui;
import app.catalog.PromoFragment;

import app.core.DispatchTask;
import app.camera.ObserverCallback;
import app.camera.ObserverSource;
import app.concurrent.PendingFuture;
import app.core.Notifier;
import app.core.ResolverTask;
import app.helpers.FutureHelper;
import app.logging.EncoderLogger;
import app.state.ObserverState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ObserverRegistry implements PromoFragment, ObserverSource {
    /**
     * Supplies the executor that add and remove tasks run on, and the tag used for logging.
     */
    public final InputBufferOwner owner;
    /**
     * Values are Executors, as the cast in setActive shows. A LinkedHashMap notifies observers in
     * the order they were inserted.
     */
    public final LinkedHashMap observers;
    public ObserverState state;
    public final ArrayList pendingFutures;

    public ObserverRegistry(InputBufferOwner inputBufferOwner) {
        this.owner = inputBufferOwner;
        this.observers = new LinkedHashMap<>();
        this.state = ObserverState.INACTIVE;
        this.pendingFutures = new ArrayList<>();
    }

    @Override
    public final void addObserver(Executor executor, ObserverCallback observerCallback) {
        this.owner.executor.execute(new DispatchTask(this, observerCallback, executor, 13));
    }

    @Override
    public final void removeObserver(ObserverCallback observerCallback) {
        this.owner.executor.execute(new Notifier(this, 27, observerCallback));
    }

    @Override
    public final PendingFuture getActiveFuture() {
        return FutureHelper.getFuture(new ResolverTask(16, this));
    }

    public final void setActive(boolean active) {
        ObserverState inactive = ObserverState.INACTIVE;
        ObserverState newState;
        if (active) {
            newState = ObserverState.ACTIVE;
        } else {
            newState = inactive;
        }
        // Returning when the state is unchanged keeps observers from being notified twice for the
        // same state.
        if (this.state == newState) {
            return;
        }
        this.state = newState;
        if (newState == inactive) {
            ArrayList pendingFutures = this.pendingFutures;
            for (PendingFuture future : (ArrayList<PendingFuture>) pendingFutures) {
                // Passing true lets a running future be interrupted. The list is cleared
                // afterwards so that cancelled futures are not held.
                future.cancel(true);
            }
            pendingFutures.clear();
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.observers.entrySet()) {
            try {
                ((Executor) entry.getValue()).execute(new Notifier(entry, 26, newState));
            } catch (RejectedExecutionException e) {
                EncoderLogger.logException(this.owner.tag, "Unable to post to the supplied executor.", e);
            }
        }
    }
}
