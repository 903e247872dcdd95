package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest2 extends Request {
    public final Object lock = new Object();
    public Response.Listener listener;
    public final String requestBody;

    public JsonRequest2(int i, String str, JSONObject jSONObject, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, errorListener);
        String jSONObject2 = jSONObject.toString();
        this.listener = listener;
        this.requestBody = jSONObject2;
    }

    @Override
    public final void b() {
        synchronized (this.e) {
            this.j = true;
            this.f = null;
        }
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void c(Object obj) {
        Response.Listener currentListener;
        synchronized (this.lock) {
            currentListener = this.listener;
        }
        if (currentListener != null) {
            currentListener.d(obj);
        }
    }

    @Override
    public byte[] e() throws JSONException {
        String str = this.requestBody;
        if (str == null) {
            return null;
        }
        try {
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            sb4.e(str, "utf-8");
            return null;
        }
    }

    @Override
    public String f() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Response m(Response gt0Var) {
        try {
            return new Response(new JSONObject(new String((byte[]) gt0Var.b, HttpHeaderParser.b("utf-8", (Map) gt0Var.c))), HttpHeaderParser.a(gt0Var));
        } catch (UnsupportedEncodingException e) {
            return new Response(new ParseError(e));
        } catch (JSONException e2) {
            return new Response(new ParseError(e2));
        }
    }

}
