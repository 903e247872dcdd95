/*
 * Serializable final subclass of ValueHolder that adds no members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableBase extends ValueHolder implements Serializable {
}
