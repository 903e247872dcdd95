package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest2 extends j73 {
    public final Object lock = new Object();
    public g93 listener;
    public final String requestBody;

    public JsonRequest2(int i, String str, JSONObject jSONObject, g93 listener, f93 errorListener) {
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
        g93 currentListener;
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
    public final gt0 m(gt0 gt0Var) {
        try {
            return new gt0(new JSONObject(new String((byte[]) gt0Var.b, mx5.b("utf-8", (Map) gt0Var.c))), mx5.a(gt0Var));
        } catch (UnsupportedEncodingException e) {
            return new gt0(new ve(e));
        } catch (JSONException e2) {
            return new gt0(new ve(e2));
        }
    }

}
