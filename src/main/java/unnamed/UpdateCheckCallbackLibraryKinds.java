package unnamed;

import com.android.volley.Response;
import androidx.activity.result.ActivityResult;
import com.android.volley.VolleyError;
import android.os.Bundle;
import android.telephony.CellSignalStrengthNr;
import android.util.Log;
import com.obnerix.android.MainActivity;
import io.appmetrica.analytics.impl.N1;
import io.appmetrica.analytics.impl.Q5;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.NoSuchElementException;
import org.json.JSONObject;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Library kinds of UpdateCheckCallback (metrics error filter, update-request encoder), moved
 * verbatim out of UpdateCheckCallback; a library copy that stays out of the build.
 */
public final class UpdateCheckCallbackLibraryKinds implements Applier, Q5 {
    public final int variant;

    public UpdateCheckCallbackLibraryKinds(int i) {
        this.variant = i;
    }

    @Override
    public boolean a(Throwable th) {
        return N1.a(th);
    }
    /**
     * Serialises an UpdateRequest with the shared encoder. An IOException is swallowed, so the
     * caller may get partial or empty bytes instead of an error.
     */
    @Override
    public final Object apply(Object obj) {
        UpdateRequest updateRequest = (UpdateRequest) obj;
        // Throws NullPointerException on a null request before any encoding happens.
        updateRequest.getClass();
        StreamEncoder encoder = EncoderConfig.encoder;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(updateRequest, byteArrayOutputStream);
        } catch (IOException e) {
        }
        return byteArrayOutputStream.toByteArray();
    }
}
