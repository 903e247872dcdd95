/*
 * Stream stage that attaches a downstream observer to an upstream stream, picking the wiring from
 * kind. Kinds 0 and 2 wrap the observer in a ForwardingObserver on an upstream Forwarder. Kind 1
 * and kinds above 3 wrap it in a CombinedObserver on an upstream Source. Kind 3 hands the
 * subscription to the scheduler held in source. The first constructor sets kind 4, the second sets
 * kind 3, and the third takes kind from its caller.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class Forwarder extends ReactiveStream {
    /**
     * Holds either a TaskScheduler or a StreamFunction, depending on the constructor; subscribe
     * casts it only for kind 3.
     */
    public final Object source;
    public final int kind;
    public final ReactiveStream upstream;

    public Forwarder(Source upstream, TaskScheduler scheduler) {
        super();
        this.kind = 4;
        TimeUnit.MILLISECONDS.getClass();
        this.upstream = upstream;
        this.source = scheduler;
    }

    @Override
    public final void subscribe(StreamObserver observer) {
        int kind = this.kind;
        ReactiveStream upstream = this.upstream;
        // Each cast assumes the constructor paired kind with a matching upstream type. A mismatch
        // throws ClassCastException when subscribe is called.
        switch (kind) {
            case 0: {
                ForwardingObserver forwardingObserver = new ForwardingObserver(observer, this);
                ((Forwarder) upstream).subscribe(forwardingObserver);
                return;
            }
            case 1: {
                CombinedObserver combinedObserver = new CombinedObserver(observer, this);
                ((Source) upstream).subscribe(combinedObserver);
                return;
            }
            case 2: {
                ForwardingObserver forwardingObserver = new ForwardingObserver(observer, this, (byte) 0);
                ((Forwarder) upstream).subscribe(forwardingObserver);
                return;
            }
            case 3:
                ((TaskScheduler) this.source).schedule(new SubscribeTask(this, 4, observer));
                return;
            default: {
                CombinedObserver combinedObserver = new CombinedObserver(this, observer);
                ((Source) upstream).subscribe(combinedObserver);
                return;
            }
        }

    }

    public Forwarder(ReactiveStream upstream, TaskScheduler source) {
        super();
        this.kind = 3;
        source.getClass();
        this.upstream = upstream;
        this.source = source;
    }

    public Forwarder(ReactiveStream upstream, StreamFunction function, int kind) {
        super();
        this.kind = kind;
        this.upstream = upstream;
        this.source = function;
    }
}
