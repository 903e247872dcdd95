/*
 * Abstract base declaring the raw Map.Entry and raw Comparable contracts, adding no members of its
 * own.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractEntry implements Map.Entry, Comparable {}
