/*
 * Mirrors the platform Fragment lifecycle into a LifecycleRegistry2 that keeps named
 * ComponentObserver objects. Each callback first runs the superclass version. It then either hands
 * the call to the registry, or records a state code there and notifies every stored observer.
 * Observers are added with putViewModel and fetched by name with getViewModel, so the fragment
 * acts as the host through which they reach the Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class ComponentFragment extends Fragment implements ActivityHost {
    public static final WeakHashMap WEAK_INSTANCES = new WeakHashMap();
    public final LifecycleRegistry2 lifecycle = new LifecycleRegistry2(16, (byte) 0);

    /**
     * Looks up the observer stored under name and casts it to modelClass. An absent name yields
     * null, and a stored observer of another class throws ClassCastException.
     */
    @Override public final ComponentObserver getViewModel(Class modelClass, String name) {
        return (ComponentObserver) modelClass.cast(((Map) lifecycle.observers).get(name));
    }

    @Override
    public final Activity getActivity2() {
        return getActivity();
    }

    @Override
    public final void putViewModel(String key, ComponentObserver observer) {
        this.lifecycle.put(key, observer);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        lifecycle.onCreate(bundle);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.lifecycle.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        LifecycleRegistry2 lifecycle = this.lifecycle;
        // The state code is written before any observer is notified. An observer that reads it
        // from its callback therefore sees 2 here, 3 on resume, 4 on stop and 5 on destroy.
        lifecycle.state = 2;
        for (ComponentObserver componentObserver : (Collection<ComponentObserver>) ((Map) lifecycle.observers).values()) {
            componentObserver.onStart();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleRegistry2 lifecycle = this.lifecycle;
        lifecycle.state = 3;
        for (ComponentObserver componentObserver : (Collection<ComponentObserver>) ((Map) lifecycle.observers).values()) {
            componentObserver.onResume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        LifecycleRegistry2 lifecycle = this.lifecycle;
        lifecycle.state = 4;
        for (ComponentObserver componentObserver : (Collection<ComponentObserver>) ((Map) lifecycle.observers).values()) {
            componentObserver.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LifecycleRegistry2 lifecycle = this.lifecycle;
        lifecycle.state = 5;
        for (ComponentObserver componentObserver : (Collection<ComponentObserver>) ((Map) lifecycle.observers).values()) {
            // Only checks that no registered observer is null
            componentObserver.getClass();
        }
    }

    @Override public final void dump(String arr, FileDescriptor fileDescriptor, PrintWriter writer, String[] strArr) {
        super.dump(arr, fileDescriptor, writer, strArr);
        // Each observer dumps after the fragment's own state and receives the same prefix,
        // descriptor, writer and arguments.
        for (ComponentObserver componentObserver : (Collection<ComponentObserver>) ((Map) lifecycle.observers).values()) {
            componentObserver.dump(arr, fileDescriptor, writer, strArr);
        }
    }
}
