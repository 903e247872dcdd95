/*
 * Two-method callback for an HttpCall: c receives an IOException failure, and b receives an h93
 * response.
 */
package unnamed;

import java.io.IOException;

public interface hs {
    void c(final HttpCall call, final IOException e);

    void b(final HttpCall call, final h93 response);
}
