/*
 * One listener class for Volley responses and errors and for Play services task failure and
 * cancellation; variant only changes the log tag for Volley errors. Static helpers cast and test
 * CellSignalStrengthNr values and throw NoSuchElementException, IllegalStateException or
 * UnsupportedOperationException.
 */
package unnamed;

import com.android.volley.Response;
import androidx.activity.result.ActivityResult;
import com.android.volley.VolleyError;
import android.os.Bundle;
import android.telephony.CellSignalStrengthNr;
import android.util.Log;

import com.obnerix.android.MainActivity;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.NoSuchElementException;

import org.json.JSONObject;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateCheckCallback implements Response.Listener, Response.ErrorListener, OnFailureListener, OnCanceledListener {
    /**
     * Read only by onErrorResponse: 2 logs under AppError2, every other value under AppError.
     */
    public final int variant;

    public UpdateCheckCallback(int i) {
        this.variant = i;
    }

    /**
     * Throws ClassCastException for a value that is not a CellSignalStrengthNr;
     * isCellSignalStrengthNr tests first.
     */
    public static CellSignalStrengthNr asCellSignalStrengthNr(Object obj) {
        return (CellSignalStrengthNr) obj;
    }

    public static Class cellSignalStrengthNrClass() {
        return CellSignalStrengthNr.class;
    }

    /**
     * Always throws; callers still need a return or throw after the call for the compiler.
     */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Appends each value via String.valueOf, so null values print as "null": prefix "n=" with 1,
     * 2, 3, 4 gives "n=1234". A null prefix throws NullPointerException instead.
     */
    public static void throwIllegalState(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(message.toString());
    }

    public static boolean isCellSignalStrengthNr(Object obj) {
        // Tests the type without casting; pair it with asCellSignalStrengthNr.
        return obj instanceof CellSignalStrengthNr;
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }



    @Override
    public void onErrorResponse(VolleyError requestError) {
        // Each branch logs requestError.toString() at info level and returns; branches differ only
        // in tag and in the static field some of them read.
        switch (this.variant) {
            case 2:
                Log.i("AppError2", requestError.toString());
                return;
            case 3:
                String str = MainActivity.currentSection;
                Log.i("AppError", requestError.toString());
                return;
            case 4:
                str = MainActivity.currentSection;
                Log.i("AppError", requestError.toString());
                return;
            case 5:
                str = MainActivity.currentSection;
                Log.i("AppError", requestError.toString());
                return;
            case 6:
                str = MainActivity.currentSection;
                Log.i("AppError", requestError.toString());
                return;
            case 7:
                str = MainActivity.currentSection;
                Log.i("AppError", requestError.toString());
                return;
            case 8:
                str = MainActivity.currentSection;
                Log.i("AppError", requestError.toString());
                return;
            case 9:
                str = MainActivity.currentSection;
                Log.i("AppError", requestError.toString());
                return;
            case 10:
                str = MainActivity.currentSection;
                Log.i("AppError", requestError.toString());
                return;
            case 11:
                str = MainActivity.currentSection;
                Log.i("AppError", requestError.toString());
                return;
            case 15:
                Log.i("AppError", requestError.toString());
                return;
            case 19:
                Log.i("AppError", requestError.toString());
                return;
            case 20:
                Log.i("AppError", requestError.toString());
                return;
            // Covers every variant without its own case, such as 0, 1, 12 to 14 and 16 to 18.
            default:
                Bundle bundle = NotificationsFragment2.savedBundle;
                Log.i("AppError", requestError.toString());
                return;
        }
    }

    @Override
    public void onCanceled() {
        // Shares the AppError17 tag with onFailure, so both task outcomes log together.
        Log.i("AppError17", "Update check canceled");
    }

    @Override
    public void onResponse(Object obj) {
        // A payload that is not a JSONObject throws ClassCastException.
        JSONObject jSONObject = (JSONObject) obj;
    }

    @Override
    public void onFailure(Exception exception) {
        // Concatenation uses the exception's toString(), its class name plus message; null prints
        // "null".
        Log.i("AppError17", "Update check failed " + exception);
    }

    public void onResult(Object obj) {
        // Any result other than an ActivityResult throws ClassCastException here.
        ActivityResult smsActivityResult = (ActivityResult) obj;
        String str = MainActivity.currentSection;
    }
}
