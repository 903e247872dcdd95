package unnamed;

import com.android.volley.Response;
import androidx.activity.result.ActivityResult;
import com.android.volley.VolleyError;
import android.util.Log;


import java.io.FileNotFoundException;

public final class Dispatcher implements Response.ErrorListener, androidx.activity.result.ActivityResultCallback {
    public static final Dispatcher KIND_18;
    public static final Dispatcher KIND_17;
    public static final Dispatcher KIND_16;
    public static final Dispatcher KIND_15;
    public static final Dispatcher KIND_14;
    public final int kind;

    static {
        KIND_18 = new Dispatcher(18);
        KIND_17 = new Dispatcher(17);
        KIND_16 = new Dispatcher(16);
        KIND_15 = new Dispatcher(15);
        KIND_14 = new Dispatcher(14);
    }

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIndexError(int ch, int index) {
        String message = "Failed writing " + ((char) ch) + " at index " + index;
        throw new ArrayIndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateWithCode(int code, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(code);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalState(Object value) {
        throw new IllegalStateException(value.toString());
    }

    public static void throwIllegalArgumentWithValues(Object left, Object right, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(left);
        sb.append(right);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwFileNotFound(Object value, String prefix) throws FileNotFoundException {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new FileNotFoundException(sb.toString());
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }


    public static void throwParseError(Object left, Object right, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(left);
        sb.append(right);
        throw new PositionException(sb.toString(), 2);
    }

    /** The same failure as throwNullPointer, under the name that the screens' view lookups call. */
    public static void fail(String message) {
        throwNullPointer(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgumentConcat(Object left, Object right, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(left);
        sb.append(right);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("ObnerixError", error.toString());
    }


    /** Activity results (permission answers, launched screens) go to onResult. */
    @Override
    public void onActivityResult(Object result) {
        onResult(result);
    }

    public void onResult(Object result) {
        switch (this.kind) {
            case 10:
                boolean allowed = ((Boolean) result).booleanValue();
                if (allowed) {
                    Log.i("Obnerix", "Разрешение на уведомления получено");
                } else {
                    Log.i("Obnerix", "Разрешение на уведомления не получено");
                    return;
                }
                return;
            default:
                ActivityResult smsResult = (ActivityResult) result;
                return;
        }
    }

}
