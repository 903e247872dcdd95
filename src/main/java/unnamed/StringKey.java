/*
 * Value wrapper around a possibly null string. Equality and hash code go through Objects helpers,
 * so keys wrapping null compare equal without throwing. EMPTY is the shared key that wraps null.
 */
package unnamed;

import java.util.Objects;

public final class StringKey implements Defaults4 {

	public final String value;
	public static final StringKey EMPTY;

	public StringKey(String value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof StringKey)) {
			return false;
		}
		StringKey other = (StringKey) obj;
		return Objects.equals(this.value, other.value);
	}

	@Override
	public final int hashCode() {
		return Objects.hashCode(this.value);
	}

	static {
		StringKey emptyKey = new StringKey(null);
		EMPTY = emptyKey;
	}
}
