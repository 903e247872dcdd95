package unnamed;

import kotlin.coroutines.Continuation;
/**
 * Tests a TrackingRequest and lists the Continuation entries it matches.
 */
public abstract class Matcher2 {
    public abstract boolean matches(TrackingRequest trackingRequest);

    public abstract Continuation[] findMatches(TrackingRequest trackingRequest);
}
