/*
 * Contract for building a map from a size request.
 */
package unnamed;

import java.util.Map;

public interface SizeMapProvider {
    Map buildMap(SizeRequest sizeRequest);
}
