/*
 * Wraps one of three unrelated jobs in a single Callable, chosen by kind, with the three Object
 * fields cast to whatever that job needs. Kind 0 hands a callable to a background executor, kind 1
 * calls a styling helper with three strings, and any other kind reads from a work database by
 * name. Nothing runs until call() is invoked, and a wrong field type for the chosen kind fails
 * there with a ClassCastException.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkCallable implements Callable {
    public final int kind;
    public final Object source;
    public final Object collection;
    public final Object argument;

    public WorkCallable(int n, Object object, Object object2, Object object3) {
        this.kind = n;
        this.source = object;
        this.collection = object2;
        this.argument = object3;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                BackgroundExecutor backgroundExecutor = (BackgroundExecutor) this.source;
                Callable callable = (Callable) this.collection;
                ConfigurableHandler configurableHandler = (ConfigurableHandler) this.argument;
                // Returns the Future from submit without waiting for it; the callable runs later
                // on the executor service.
                return backgroundExecutor.executorService.submit(new CallableWrapper(callable, 17, configurableHandler));
            }
            case 1: {
                return AppStyleUtils.appColorFilterEditTransparent((String) this.source, (String) this.collection, (String) this.argument);
            }
            default: {
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.source;
                ArrayList arrayList = (ArrayList) this.collection;
                String name = (String) this.argument;
                WorkDatabase workDatabase = listenerRegistry.workDatabase;
                WorkSpecStore workSpecStore = workDatabase.w();
                // The query results are appended to the caller's list as a side effect, and only
                // the name lookup below is returned.
                arrayList.addAll((List) QueryRunner.runQuery(workSpecStore.database, true, false, new NameQuery(name, 20)));
                return workDatabase.v().findByName(name);
            }
        }
    }
}
