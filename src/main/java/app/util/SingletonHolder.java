package app.util;

import kotlin.jvm.functions.Function1;

/** One instance per process, made on first use from the argument of that first call. */
public class SingletonHolder<T, A> {

    private Function1<? super A, ? extends T> creator;
    private volatile T instance;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }

    public final T getInstance(A arg) {
        T result = instance;
        if (result != null) {
            return result;
        }
        synchronized (this) {
            if (instance == null) {
                instance = creator.invoke(arg);
                creator = null;
            }
            return instance;
        }
    }
}
