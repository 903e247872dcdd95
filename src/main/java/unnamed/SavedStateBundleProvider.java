/*
 * Supplies a Bundle when state is saved, in one of two modes fixed by the constructor used. For a
 * BaseActivity it calls beforeSaveState and returns an empty bundle. Otherwise it registers itself
 * under "androidx.savedstate.Restarter" and saves the collected class names as a string list under
 * "classes_to_restore".
 */
package unnamed;
import androidx.core.app.BundleCompat;
import app.callbacks2.BaseActivity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class SavedStateBundleProvider implements SavedStateProvider {
    public final int kind;
    public final Object state;

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                // The bundle stays empty; this mode exists for the beforeSaveState call that
                // follows.
                Bundle bundle = new Bundle();
                ((BaseActivity) this.state).beforeSaveState();
                return bundle;
            default:
                // A bundle built from zero entries, so it starts empty.
                Bundle createBundle = BundleCompat.createBundle(Arrays.copyOf(new HeaderEntry[0], 0));
                // The LinkedHashSet keeps insertion order. The converted collection is stored as
                // it is when it is already an ArrayList and copied into one otherwise.
                Collection collection = (Collection) CollectionUtils.toList((LinkedHashSet) this.state);
                createBundle.putStringArrayList("classes_to_restore",
                        collection instanceof ArrayList ? (ArrayList) collection : new ArrayList(collection));
                return createBundle;
        }
    }

    public SavedStateBundleProvider(BaseActivity baseActivity) {
        this.kind = 0;
        this.state = baseActivity;
    }

    public SavedStateBundleProvider(ListenerHolder listenerHolder) {
        this.kind = 1;
        this.state = new LinkedHashSet();
        // Registers during construction, after state is assigned, so the set exists whenever
        // saving is requested.
        listenerHolder.register("androidx.savedstate.Restarter", this);
    }
}
