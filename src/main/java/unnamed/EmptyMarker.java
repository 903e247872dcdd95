/*
 * Stateless serializable type whose shared instance is EMPTY.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyMarker implements Serializable {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
