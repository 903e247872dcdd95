/*
 * Fragment that forwards its own lifecycle to a registry of keyed ComponentObserver objects and
 * lets callers store and fetch them by key. Start, resume, stop and destroy each write a state
 * number into the registry before walking its observers. Create, save and activity results go
 * through the registry's dispatch methods. Dump prints the fragment first, then each observer.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleComponentFragment extends BaseFragment implements ActivityHost {
    public static final WeakHashMap componentCache = new WeakHashMap<>();
    public final LifecycleRegistry2 componentRegistry = new LifecycleRegistry2(16, (byte) 0);

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        this.componentRegistry.dispatchActivityResult(i, i2, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.componentRegistry.dispatchCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        this.called = true;
        LifecycleRegistry2 lifecycleRegistry2 = this.componentRegistry;
        // State 5 is stored first; the loop then only null-checks each observer and calls nothing
        // on it.
        lifecycleRegistry2.state = 5;
        for (ComponentObserver observer : (Collection<ComponentObserver>) ((Map) lifecycleRegistry2.callbacks).values()) {
            observer.getClass();
        }
    }

    @Override
    public final void onResume() {
        this.called = true;
        LifecycleRegistry2 lifecycleRegistry2 = this.componentRegistry;
        // State 3 is stored before the observers are resumed, so an observer that reads the
        // registry state sees the new value.
        lifecycleRegistry2.state = 3;
        for (ComponentObserver observer : (Collection<ComponentObserver>) ((Map) lifecycleRegistry2.callbacks).values()) {
            observer.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        this.componentRegistry.dispatchSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        this.called = true;
        LifecycleRegistry2 lifecycleRegistry2 = this.componentRegistry;
        // State 2 is set before onStart reaches each observer, in the map's iteration order.
        lifecycleRegistry2.state = 2;
        for (ComponentObserver observer : (Collection<ComponentObserver>) ((Map) lifecycleRegistry2.callbacks).values()) {
            observer.onStart();
        }
    }

    @Override
    public final void onStop() {
        this.called = true;
        LifecycleRegistry2 lifecycleRegistry2 = this.componentRegistry;
        // State 4 is set before each observer's onStop.
        lifecycleRegistry2.state = 4;
        for (ComponentObserver observer : (Collection<ComponentObserver>) ((Map) lifecycleRegistry2.callbacks).values()) {
            observer.onStop();
        }
    }

    @Override
    public final ComponentObserver getViewModel(Class cls, String str) {
        // Looks the key up in the registry's callback map and casts the value to the class. An
        // absent key gives null, and a value of another type throws ClassCastException.
        return (ComponentObserver) cls.cast(((Map) this.componentRegistry.callbacks).get(str));
    }

    @Override
    public final void putViewModel(String str, ComponentObserver observer) {
        // Stores through register, and getViewModel reads the value back with the same key.
        this.componentRegistry.register(str, observer);
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        for (ComponentObserver observer : (Collection<ComponentObserver>) ((Map) this.componentRegistry.callbacks).values()) {
            observer.dump(str, fileDescriptor, printWriter, strArr);
        }
    }
}
