package unnamed;

import java.util.Collections;
import java.util.Map;

/** The empty map that a request without headers, or a receipt text without fields, stands for. */
public final class EmptyHeaders {
    public static final Map EMPTY_MAP = Collections.emptyMap();
    public static final Map INSTANCE = EMPTY_MAP;

    private EmptyHeaders() {
    }
}
