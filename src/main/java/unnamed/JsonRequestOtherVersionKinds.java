package unnamed;

import app.account.PromoCodesFragment;
import app.catalog.CartFragment;
import app.catalog.PromocodeFragment;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Cache;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import java.nio.charset.StandardCharsets;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.util.Log;
import com.obnerix.android.MainActivity;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser types of JsonRequest that nothing in this version creates (every new JsonRequest passes 8,
 * 11, 19, 24, 25 or 27): they name CartFragment (0), ProfileFragment (1), AddressesFragment (2),
 * OrdersFragment (3), ContactsFragment (4), DeliveryFragment, UrlHolder and ResponseCallback (5 and
 * its constructor), BrandFragment (9), BaseFragment.isBackEnabled/getContainerId and BaseFragmentKt
 * (15), PromocodeFragment.resetPayment (22) and PromocodesHistoryFragment (21; only that screen, which
 * nothing constructs, asks for 21, through app.catalog.ApiRequest) of another version of the app. Moved verbatim out of
 * JsonRequest (the cases of parseNetworkResponse and the parsers and constructor that only they use);
 * left out of the build (README).
 */
final class JsonRequestOtherVersionKinds {

    void kind0() {
        switch (0) {
            case 0:
                {
                    // parserType 0, CartFragment. On failure it clears loading and then calls
                    // onRequestFailed.
                    CartFragment fragment = (CartFragment) this.fragment;
                    Response result;
                    try {
                        if (false) {
                            throw new UnsupportedEncodingException();
                        }

                        byte[] data = response.data;
                        Charset charset = StandardCharsets.UTF_8;
                        String body = new String(data, charset);
                        if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                            String json = new JSONObject(body).toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        } else {
                            JSONArray array = new JSONArray(body);
                            JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                            array.put(array.length(), headers);
                            String json = array.toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        }
                    } catch (UnsupportedEncodingException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.loading = false;
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    } catch (JSONException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.loading = false;
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    }
                    return result;
                }
        }
    }

    void kind1() {
        switch (1) {
            case 1:
                {
                    // parserType 1, ProfileFragment. On failure it clears loading and then calls
                    // onRequestFailed.
                    ProfileFragment fragment = (ProfileFragment) this.fragment;
                    Response result;
                    try {
                        if (false) {
                            throw new UnsupportedEncodingException();
                        }

                        byte[] data = response.data;
                        Charset charset = StandardCharsets.UTF_8;
                        String body = new String(data, charset);
                        if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                            String json = new JSONObject(body).toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        } else {
                            JSONArray array = new JSONArray(body);
                            JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                            array.put(array.length(), headers);
                            String json = array.toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        }
                    } catch (UnsupportedEncodingException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.loading = false;
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    } catch (JSONException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.loading = false;
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    }
                    return result;
                }
        }
    }

    void kind2() {
        switch (2) {
            case 2:
                {
                    // parserType 2, AddressesFragment. On failure it clears loading and then calls
                    // onRequestFailed.
                    AddressesFragment fragment = (AddressesFragment) this.fragment;
                    Response result;
                    try {
                        if (false) {
                            throw new UnsupportedEncodingException();
                        }

                        byte[] data = response.data;
                        Charset charset = StandardCharsets.UTF_8;
                        String body = new String(data, charset);
                        if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                            String json = new JSONObject(body).toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        } else {
                            JSONArray array = new JSONArray(body);
                            JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                            array.put(array.length(), headers);
                            String json = array.toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        }
                    } catch (UnsupportedEncodingException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.loading = false;
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    } catch (JSONException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.loading = false;
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    }
                    return result;
                }
        }
    }

    void kind3() {
        switch (3) {
            case 3:
                {
                    // parserType 3, OrdersFragment. On failure it clears loading and then calls
                    // onRequestFailed.
                    OrdersFragment fragment = (OrdersFragment) this.fragment;
                    Response result;
                    try {
                        if (false) {
                            throw new UnsupportedEncodingException();
                        }

                        byte[] data = response.data;
                        Charset charset = StandardCharsets.UTF_8;
                        String body = new String(data, charset);
                        if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                            String json = new JSONObject(body).toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        } else {
                            JSONArray array = new JSONArray(body);
                            JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                            array.put(array.length(), headers);
                            String json = array.toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        }
                    } catch (UnsupportedEncodingException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.loading = false;
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    } catch (JSONException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.loading = false;
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    }
                    return result;
                }
        }
    }

    void kind4() {
        switch (4) {
            case 4:
                {
                    // parserType 4, ContactsFragment. On failure it calls only onRequestFailed;
                    // unlike cases 0–3, no loading flag is cleared.
                    ContactsFragment fragment = (ContactsFragment) this.fragment;
                    Response result;
                    try {
                        if (false) {
                            throw new UnsupportedEncodingException();
                        }

                        byte[] data = response.data;
                        Charset charset = StandardCharsets.UTF_8;
                        String body = new String(data, charset);
                        if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                            String json = new JSONObject(body).toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        } else {
                            JSONArray array = new JSONArray(body);
                            JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                            array.put(array.length(), headers);
                            String json = array.toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        }
                    } catch (UnsupportedEncodingException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    } catch (JSONException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    }
                    return result;
                }
        }
    }

    void kind5() {
        switch (5) {
            case 5:
                {
                    // parserType 5, DeliveryFragment, also fixed by the UrlHolder constructor. On
                    // failure it calls only onRequestFailed and clears no loading flag.
                    DeliveryFragment fragment = (DeliveryFragment) this.fragment;
                    Response result;
                    try {
                        if (false) {
                            throw new UnsupportedEncodingException();
                        }

                        byte[] data = response.data;
                        Charset charset = StandardCharsets.UTF_8;
                        String body = new String(data, charset);
                        if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                            String json = new JSONObject(body).toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        } else {
                            JSONArray array = new JSONArray(body);
                            JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                            array.put(array.length(), headers);
                            String json = array.toString();
                            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                            result = Response.success(json, cacheEntry);
                        }
                    } catch (UnsupportedEncodingException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    } catch (JSONException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    }
                    return result;
                }
        }
    }

    void kind9() {
        switch (9) {
            case 9:
                return this.parseBrandFragment(response);
        }
    }

    void kind15() {
        switch (15) {
            case 15:
                return this.parseBackFragment(response);
        }
    }

    void kind22() {
        switch (22) {
            case 22:
                return this.parsePromocode(response);
        }
    }

    void kind21() {
        switch (21) {
            case 21:
                return this.parsePromocodesHistory(response);
        }
    }

    /**
     * parserType 21. On failure it calls goBack.
     */
    private final Response parsePromocodesHistory(NetworkResponse response) {
        PromocodesHistoryFragment fragment = (PromocodesHistoryFragment) this.fragment;
        Response result;
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }

            byte[] data = response.data;
            Charset charset = StandardCharsets.UTF_8;
            String body = new String(data, charset);
            if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                String json = new JSONObject(body).toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            } else {
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = PromocodesHistoryFragment.savedBundle;
            fragment.goBack();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = PromocodesHistoryFragment.savedBundle;
            fragment.goBack();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * parserType 15. On failure it hides the loading indicator for a MainActivity host, then may
     * open an error screen.
     */
    private final Response parseBackFragment(NetworkResponse response) {
        BaseFragment fragment = (PromoCodesFragment) this.fragment;
        MainActivity activity = null;
        Response result;
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }

            byte[] data = response.data;
            Charset charset = StandardCharsets.UTF_8;
            String body = new String(data, charset);
            if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                String json = new JSONObject(body).toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            } else {
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            FragmentActivity host = fragment.getHostActivity();
            if (host instanceof MainActivity) {
                activity = (MainActivity) host;
            }

            if (activity != null) {
                activity.hideLoading();
            }

            // The error screen opens only when isBackEnabled returns true. Otherwise the failure
            // is logged, the loader hidden, and the value returned.
            if (fragment.isBackEnabled()) {
                // A new BackFragment instance is placed in this fragment's container under the tag
                // "BackFragment" on every failure that reaches this line.
                BaseFragmentKt.openErrorRequestFragment(fragment.getContainerId(), new PromoCodesFragment(), "BackFragment");
            }

            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            FragmentActivity host = fragment.getHostActivity();
            if (host instanceof MainActivity) {
                activity = (MainActivity) host;
            }

            if (activity != null) {
                activity.hideLoading();
            }

            if (fragment.isBackEnabled()) {
                BaseFragmentKt.openErrorRequestFragment(fragment.getContainerId(), new PromoCodesFragment(), "BackFragment");
            }

            result = Response.error(new ParseError(e));
        }

        return result;
    }


    /**
     * parserType 9. On failure it calls goBack.
     */
    private final Response parseBrandFragment(NetworkResponse response) {
        BrandFragment fragment = (BrandFragment) this.fragment;
        Response result;
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }

            byte[] data = response.data;
            Charset charset = StandardCharsets.UTF_8;
            String body = new String(data, charset);
            if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                String json = new JSONObject(body).toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            } else {
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = BrandFragment.savedState;
            fragment.goBack();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = BrandFragment.savedState;
            fragment.goBack();
            result = Response.error(new ParseError(e));
        }

        return result;
    }


    /**
     * parserType 22. On failure it calls resetPayment. It shares the AcmeError6 and AcmeError7 log
     * tags with parseNewsPage.
     */
    private final Response parsePromocode(NetworkResponse response) {
        PromocodeFragment fragment = (PromocodeFragment) this.fragment;
        Response result;
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }

            byte[] data = response.data;
            Charset charset = StandardCharsets.UTF_8;
            String body = new String(data, charset);
            if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                String json = new JSONObject(body).toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            } else {
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError6", e.toString());
            Bundle errorCode = PromocodeFragment.savedState;
            fragment.resetPayment();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError7", e.toString());
            Bundle errorCode = PromocodeFragment.savedState;
            fragment.resetPayment();
            result = Response.error(new ParseError(e));
        }

        return result;
    }


    static final class JsonRequest {
    /**
     * This fixes parserType at 5, so the request always takes the DeliveryFragment branch.
     * urlHolder.value must hold a String; any other type fails the cast before the superclass
     * constructor runs.
     */
    public JsonRequest(UrlHolder urlHolder, DeliveryFragment fragment, ResponseCallback listener, ResponseCallback errorListener) {
        super(0, (String) urlHolder.value, listener, errorListener);
        this.parserType = 5;
        this.fragment = fragment;
    }
    }

}
