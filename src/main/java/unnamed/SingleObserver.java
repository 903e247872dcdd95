/*
 * Receives a subscription handle, then either a success value or an error.
 */
package unnamed;

public interface SingleObserver {
    void onSubscribe(Disposable d);

    void onSuccess(Object t);

    void onError(Throwable e);
}
