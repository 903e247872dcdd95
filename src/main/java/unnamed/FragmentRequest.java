package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import kotlin.jvm.internal.Ref;

/**
 * WinnersFragment's page request: a GET of the URL that createWinnersRequest built, answered with
 * the JSON object ({"status", "data": [winners]}) that ResponseListener2 reads.
 */
public final class FragmentRequest extends JsonObjectRequest {
    public final WinnersFragment fragment;

    public FragmentRequest(Ref.ObjectRef url, WinnersFragment fragment, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, (String) url.element, null, listener, errorListener);
        this.fragment = fragment;
    }
}
