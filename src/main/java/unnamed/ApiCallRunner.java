/*
 * Runs one remote call for an AccountPendingResult and turns every way it can end into an outcome
 * on that object. onExecute sends the request over the context's client: remote failures become
 * status-8 failures, and runtime errors go through onException as status-10 failures. Failures
 * delivered from outside arrive through onStatus. onResult records the boolean outcome in the
 * tracker's results map, then hands a ResultCallback9 to the pending result.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ApiCallRunner extends ApiExceptions {

    public final AccountPendingResult pendingResult;

    public ApiCallRunner(AccountPendingResult account) {
        super(1);
        this.pendingResult = account;
    }

    @Override
    public final void onStatus(Status status) {
        // An IllegalStateException from setFailure is logged rather than thrown, so reporting a
        // failure never raises out of this method.
        try {
            this.pendingResult.setFailure(status);
        } catch (IllegalStateException exception) {
            Log.w("ApiCallRunner", "Exception reporting failure", exception);
        }
    }

    @Override
    public final void onException(Exception exception) {
        String exceptionName = exception.getClass().getSimpleName();
        String message = exception.getLocalizedMessage();
        // The buffer is presized for the name, ": " and the message, and String.valueOf counts a
        // null message as "null". For an IllegalArgumentException with message "bad" that is 24 +
        // 2 + 3 = 29.
        int i = exceptionName.length() + 2 + String.valueOf(message).length();
        String text = StringHelpers.appendAll(new StringBuilder(i), exceptionName, ": ", message);
        Status status = new Status(10, text, null, null);
        try {
            this.pendingResult.setFailure(status);
        }
        catch(IllegalStateException illegalStateException) {
            Log.w("ApiCallRunner", "Exception reporting failure", illegalStateException);
        }
    }

    @Override
    public final void onResult(PendingResultTracker holder, boolean result) {
        ((Map)holder.results).put(this.pendingResult, Boolean.valueOf(result));
        this.pendingResult.a(new ResultCallback9(holder, this.pendingResult));
    }

    @Override
    public final void onExecute(ClientContext context) throws DeadObjectException {
        try {
            AccountPendingResult accountPendingResult = this.pendingResult;
            try {
                accountPendingResult.sendRequest(context.client);
            }
            catch(DeadObjectException deadObjectException) {
                // DeadObjectException extends RemoteException, so Java requires it to be caught
                // first. It fails the result and is rethrown so the caller learns the connection
                // is gone, while other RemoteExceptions are only reported on the result.
                accountPendingResult.setFailure(new Status(8, deadObjectException.getLocalizedMessage(), null, null));
                throw deadObjectException;
            }
            catch(RemoteException remoteException) {
                accountPendingResult.setFailure(new Status(8, remoteException.getLocalizedMessage(), null, null));
            }
        }
        catch(RuntimeException runtimeException) {
            onException(runtimeException);
        }
    }
}
