/*
 * Contract with a single saveState method that returns an android.os.Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
