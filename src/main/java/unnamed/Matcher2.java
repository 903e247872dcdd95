package unnamed;

/**
 * Tests a TrackingRequest and lists the ii0 entries it matches.
 */
public abstract class Matcher2 {
    public abstract boolean matches(TrackingRequest trackingRequest);

    public abstract ii0[] findMatches(TrackingRequest trackingRequest);
}
