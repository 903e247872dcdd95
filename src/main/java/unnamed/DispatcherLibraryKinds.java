package unnamed;

import com.android.volley.Response;
import androidx.activity.result.ActivityResult;
import com.android.volley.VolleyError;
import android.util.Log;
import com.google.firebase.datatransport.TransportRegistrar;
import java.io.FileNotFoundException;

/**
 * Library kinds of Dispatcher (Firebase transport registrar, lazy sequence, wrapped errors), moved
 * verbatim out of Dispatcher; a library copy that stays out of the build.
 */
public final class DispatcherLibraryKinds implements Sequence, ComponentFactory {
    public final int kind;

    public DispatcherLibraryKinds(int kind) {
        this.kind = kind;
    }

    public static void throwWrapped(StringBuilder sb, Object cause, Throwable throwable) {
        sb.append(cause);
        String message = sb.toString();
        throw new WrappedException(6, message, throwable);
    }
    @Override
    public Object get() {
        throw new IllegalStateException();
    }
    @Override
    public Object buildTransport(CartPaymentStatusBinding builder) {
        switch (this.kind) {
            case 20:
                return TransportRegistrar.c(builder);
            case 21:
                return TransportRegistrar.b(builder);
            default:
                return TransportRegistrar.a(builder);
        }
    }
}
