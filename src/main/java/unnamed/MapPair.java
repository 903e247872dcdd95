/*
 * Pairs two HashMaps, object encoders and value encoders; the field references are final, but the
 * maps are not copied and stay mutable.
 */
package unnamed;

import java.util.HashMap;

public final class MapPair {
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;

    public MapPair(HashMap objectEncoders, HashMap valueEncoders) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }
}
