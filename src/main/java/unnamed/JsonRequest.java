/*
 * Turns the bytes of a GET response into JSON text for a Volley string listener, with one parse
 * routine per screen fragment. parseNetworkResponse switches on parserType to pick a routine. Each
 * routine casts the shared fragment field to its screen's class and decodes the body as UTF-8. It
 * then either re-serializes an error object or parses an array and appends the response headers as
 * its last element, wrapping the text with a cache entry built from those headers. On a
 * JSONException it logs, calls that fragment's recovery method and returns a ParseError, so the
 * constructor's parserType and fragment must be chosen together.
 */
package unnamed;
import app.account.PromoCodesFragment;
import app.catalog.PromocodeFragment;
import app.catalog.SearchFragment;


import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Cache;
import com.android.volley.ParseError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import java.nio.charset.StandardCharsets;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * GET request whose body is returned as JSON text. A body that is an error object
 * ({"status":false...) is passed on as an object; any other body is parsed as an array
 * and gets the response headers appended as its last element. When parsing fails, the
 * fragment selected by parserType is told about it.
 */
public final class JsonRequest extends StringRequest {

    /**
     * Selects the routine in parseNetworkResponse. The recognised values are 6, 7, 8, 10 to 14, 16
     * to 20 and 23 to 27; any other value, such as 0 or 9, is handled as the search screen.
     */
    public final int parserType;
    /**
     * Screen that owns this request. Each routine downcasts it to the class that matches
     * parserType and touches only that class's flags and recovery methods on failure. Because it
     * is final, a request stays bound to one fragment for its whole life.
     */
    public final BaseFragment fragment;

    /**
     * Routine for parserType 10. Unlike every other routine, it treats the body as an error object
     * only when the trimmed text starts with the marker. A body with leading spaces before
     * {"status":false,...} therefore takes the object branch, while an array whose elements
     * contain the marker is parsed as an array. On failure it hides the host activity's loading
     * indicator and clears needsRefresh.
     */
    private final Response parseMainFragment(NetworkResponse response) {
        // The cast runs before the try block, so a fragment of another class throws
        // ClassCastException here rather than ending in a ParseError.
        MainFragment fragment = (MainFragment) this.fragment;
        // Stays null unless the failure path finds a MainActivity host, which guards the
        // hideLoading call below.
        MainActivity activity = null;
        Response result;
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }

            byte[] data = response.data;
            // The decoding charset is fixed to UTF-8 whatever the Content-Type header names. With
            // a Charset argument, the String constructor replaces malformed bytes with U+FFFD
            // instead of throwing.
            Charset charset = StandardCharsets.UTF_8;
            String body = new String(data, charset);
            // The first two checks send an empty body or an empty array straight to the array
            // branch without a marker search. There, [] becomes a one-element array holding only
            // the headers, while an empty body makes JSONArray throw and ends in the failure path.
            if (!body.equals("") && !body.equals("[]") && body.trim().startsWith("{\"status\":false")) {
                // Parsing and then re-serializing checks that the error object is well-formed and
                // yields compact text. A malformed object throws JSONException and is handled like
                // any other parse failure.
                String json = new JSONObject(body).toString();
                // The cache entry is built from the response headers alone, so how long the result
                // may be cached follows the server's cache directives, not the body.
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            } else {
                // Any body that is not an error object must be a JSON array. An object without the
                // marker, such as {"items":[]}, throws JSONException here.
                JSONArray array = new JSONArray(body);
                // requireNonNull throws NullPointerException when the response has no header map,
                // and neither catch block below handles that exception. Each header name becomes a
                // key whose value is stored as a string.
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                // Putting at index length() appends, so a body of [1,2] becomes [1,2,{headers}].
                // The body's own elements keep their indexes, and the headers always sit at the
                // last index.
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError15", e.toString());
            // getActivity returns null once the fragment is detached. Because instanceof is false
            // for null, a detached fragment simply skips the hideLoading call.
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                activity = (MainActivity) host;
            }

            if (activity != null) {
                activity.hideLoading();
            }

            // This flag is cleared even when no activity was found, so it does not depend on the
            // fragment still being attached.
            fragment.needsRefresh = false;
            // Wrapping the cause in ParseError makes Volley deliver this response to the error
            // listener instead of the success listener.
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError16", e.toString());
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                activity = (MainActivity) host;
            }

            if (activity != null) {
                activity.hideLoading();
            }

            fragment.needsRefresh = false;
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 18, the main page. It looks for the error marker anywhere in the
     * body. On failure it clears the fragment's loading flag and sends it back to the catalog.
     */
    private final Response parseMainPage(NetworkResponse response) {
        MainPageFragment fragment = (MainPageFragment) this.fragment;
        Response result;
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }

            byte[] data = response.data;
            Charset charset = StandardCharsets.UTF_8;
            String body = new String(data, charset);
            // contains matches the marker at any position. A body such as [{"status":false}]
            // therefore takes the object branch, JSONObject rejects text that begins with '[', and
            // the failure path runs.
            if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                String json = new JSONObject(body).toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            } else {
                JSONArray array = new JSONArray(body);
                // Header values end up as JSON strings, so a numeric header such as Content-Length
                // reads back as text, not as a number.
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            // The flag is cleared before returnToCatalog is called, so the fragment no longer
            // reports a load in progress during that call.
            fragment.loading = false;
            fragment.returnToCatalog();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            fragment.loading = false;
            fragment.returnToCatalog();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 13, a single news page. On failure it only asks the fragment to show
     * its error state.
     */
    private final Response parseNewsPage(NetworkResponse response) {
        NewsPageFragment fragment = (NewsPageFragment) this.fragment;
        Response result;
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }

            byte[] data = response.data;
            Charset charset = StandardCharsets.UTF_8;
            String body = new String(data, charset);
            // Successful output has two shapes: the error object on its own, or the body's array
            // with the headers appended. The listener has to tell them apart by the first
            // character, '{' or '['.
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
            Bundle errorCode = NewsPageFragment.savedState;
            // showError is the only recovery step here; no loading flag is reset, unlike the
            // catalog routines.
            fragment.showError();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError7", e.toString());
            Bundle errorCode = NewsPageFragment.savedState;
            fragment.showError();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 6, the news list. A parse failure resets the fragment's news content
     * through resetNews.
     */
    private final Response parseNews(NetworkResponse response) {
        NewsFragment fragment = (NewsFragment) this.fragment;
        Response result;
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }

            byte[] data = response.data;
            Charset charset = StandardCharsets.UTF_8;
            String body = new String(data, charset);
            // A body of {"status":false,"message":"x"} is passed on as that object without the
            // headers, since headers are added only in the array branch.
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
            Bundle state = NewsFragment.savedState;
            // resetNews runs inside the parse step, before Volley delivers the ParseError, so the
            // fragment is already reset when any error callback fires.
            fragment.resetNews();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = NewsFragment.savedState;
            fragment.resetNews();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 7, the notifications screen. On failure the fragment navigates away
     * with goBack.
     */
    private final Response parseNotifications(NetworkResponse response) {
        NotificationsFragment2 fragment = (NotificationsFragment2) this.fragment;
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
                // An empty list from the server is not an error. [] becomes [{headers}], so a
                // successful array result always holds at least the headers element.
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = NotificationsFragment2.savedBundle;
            // The ParseError is still returned after goBack, so the error listener fires as well.
            fragment.goBack();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = NotificationsFragment2.savedBundle;
            fragment.goBack();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 8, the personal discount screen. A parse failure calls the fragment's
     * onBackClicked.
     */
    private final Response parsePersonalDiscount(NetworkResponse response) {
        PersonalDiscountFragment fragment = (PersonalDiscountFragment) this.fragment;
        Response result;
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }

            byte[] data = response.data;
            Charset charset = StandardCharsets.UTF_8;
            String body = new String(data, charset);
            // The equals checks only short-circuit the marker search; neither an empty body nor []
            // could contain the marker anyway.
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
            Bundle state = PersonalDiscountFragment.savedState;
            // Recovery goes through onBackClicked; the ParseError built next still reaches the
            // error listener afterwards.
            fragment.onBackClicked();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = PersonalDiscountFragment.savedState;
            fragment.onBackClicked();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 26. On failure the fragment stops loading and calls
     * openVisualLevelOne.
     */
    private final Response parseSubCatalog4(NetworkResponse response) {
        SubCatalogFragment4 fragment = (SubCatalogFragment4) this.fragment;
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
                // Example: a body of [{"id":5}] with the single header Content-Type:
                // application/json yields [{"id":5},{"Content-Type":"application/json"}].
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            // isLoading is set to false before openVisualLevelOne runs, so that call sees no load
            // in progress.
            fragment.isLoading = false;
            fragment.openVisualLevelOne();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            fragment.isLoading = false;
            fragment.openVisualLevelOne();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 27. Failures clear isLoading and open the root catalog.
     */
    private final Response parseSubCatalog3(NetworkResponse response) {
        SubCatalogFragment3 fragment = (SubCatalogFragment3) this.fragment;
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
                // Any top-level value other than an array lands here too: a bare number or string
                // body, such as 5, throws JSONException.
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            fragment.isLoading = false;
            // The fallback here is the root catalog, whereas parserType 26 falls back to its
            // level-one view.
            fragment.openRootCatalog();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            fragment.isLoading = false;
            fragment.openRootCatalog();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 12, order history. On failure the fragment goes back.
     */
    private final Response parseHistoryOrders(NetworkResponse response) {
        HistoryOrdersFragment fragment = (HistoryOrdersFragment) this.fragment;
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
                // A response with an empty header map still succeeds and appends {} as the last
                // element.
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = HistoryOrdersFragment.savedState;
            // No loading flag is touched here; goBack is the whole recovery.
            fragment.goBack();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = HistoryOrdersFragment.savedState;
            fragment.goBack();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 11, group sales. Failures clear isLoading and navigate back.
     */
    private final Response parseGroupSale(NetworkResponse response) {
        GroupSaleFragment fragment = (GroupSaleFragment) this.fragment;
        Response result;
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }

            byte[] data = response.data;
            Charset charset = StandardCharsets.UTF_8;
            String body = new String(data, charset);
            // The check compares exact text, so an error object written with a space, such as
            // {"status": false}, does not match. It then goes to the array branch, where JSONArray
            // throws.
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
            // The flag is reset in both handlers, so the screen is never left marked as loading
            // after navigateBack.
            fragment.isLoading = false;
            fragment.navigateBack();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            fragment.isLoading = false;
            fragment.navigateBack();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 14, favourite products. On failure the fragment returns to its start
     * state through returnToStart.
     */
    private final Response parseFavoriteProducts(NetworkResponse response) {
        FavoriteProductsFragment fragment = (FavoriteProductsFragment) this.fragment;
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
                // StringRequest hands a single String to the listener, so embedding the headers in
                // the JSON is the only way they reach it.
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = FavoriteProductsFragment.savedState;
            // The success listener gets nothing for this response; returnToStart runs here, and
            // the error listener receives the ParseError.
            fragment.returnToStart();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = FavoriteProductsFragment.savedState;
            fragment.returnToStart();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 16, deferred products. A failure sends the fragment back with goBack.
     */
    private final Response parseDeferProducts(NetworkResponse response) {
        DeferProductsFragment fragment = (DeferProductsFragment) this.fragment;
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
                // toString writes the items in index order, so the output keeps the body's order
                // and ends with the headers object.
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = DeferProductsFragment.stateBundle;
            fragment.goBack();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = DeferProductsFragment.stateBundle;
            fragment.goBack();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 17. A failure clears the search and reloads the list through
     * clearSearchAndReload.
     */
    private final Response parseSubCatalogRare(NetworkResponse response) {
        SubCatalogRareFragment fragment = (SubCatalogRareFragment) this.fragment;
        Response result;
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }

            byte[] data = response.data;
            Charset charset = StandardCharsets.UTF_8;
            String body = new String(data, charset);
            // Only a syntactically valid error body reaches the listener as an object; a broken
            // one throws in JSONObject and takes the failure path.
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
            Bundle state = SubCatalogRareFragment.stateBundle;
            // Unlike the other catalog routines, this one resets no loading flag;
            // clearSearchAndReload is the only step.
            fragment.clearSearchAndReload();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = SubCatalogRareFragment.stateBundle;
            fragment.clearSearchAndReload();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 19. A failure resets the list and reloads it through resetAndReload.
     */
    private final Response parseSubCatalog(NetworkResponse response) {
        SubCatalogFragment fragment = (SubCatalogFragment) this.fragment;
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
                // The JSON tokenizer skips leading whitespace, so a body with a newline before [1]
                // still parses and yields [1,{headers}].
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            String text = SubCatalogFragment.lastUrl;
            // resetAndReload starts recovery from within the parse step, before the ParseError is
            // delivered.
            fragment.resetAndReload();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            String text = SubCatalogFragment.lastUrl;
            fragment.resetAndReload();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 20, search results within a sub-catalog. A failure resets the search
     * through resetSearch.
     */
    private final Response parseSearchSubCatalog(NetworkResponse response) {
        SearchSubCatalogFragment fragment = (SearchSubCatalogFragment) this.fragment;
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
                // For an empty result body [], the listener gets a one-item array whose only item
                // is the headers, not a search hit.
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            String text = SearchSubCatalogFragment.searchQuery;
            fragment.resetSearch();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            String text = SearchSubCatalogFragment.searchQuery;
            fragment.resetSearch();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 23. A parse failure makes the fragment reload.
     */
    private final Response parsePromoSubcategory(NetworkResponse response) {
        PromoSubcategoryFragment fragment = (PromoSubcategoryFragment) this.fragment;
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
                // Only the top level has to be an array; nested arrays, objects and null elements
                // are carried over unchanged.
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            String text = PromoSubcategoryFragment.savedUrl;
            // reload is called before the ParseError is handed back to Volley.
            fragment.reload();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            String text = PromoSubcategoryFragment.savedUrl;
            fragment.reload();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 24, a promo page. Failures call refresh on the fragment.
     */
    private final Response parsePromoPage(NetworkResponse response) {
        PromocodePromoFragment fragment = (PromocodePromoFragment) this.fragment;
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
                // The output is compact JSON whatever spacing the server used, so it will not
                // match the raw body character for character.
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            String text = PromocodePromoFragment.lastRequestUrl;
            // refresh is the whole recovery for this screen; no flag is reset first.
            fragment.refresh();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            String text = PromocodePromoFragment.lastRequestUrl;
            fragment.refresh();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Routine for parserType 25. A failure moves the fragment to its second catalog level through
     * navigateToLevel2.
     */
    private final Response parseSubCatalog2(NetworkResponse response) {
        SubCatalogFragment2 fragment = (SubCatalogFragment2) this.fragment;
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
                // Same array-plus-headers result as the other routines: a body of ["a"] becomes
                // ["a",{headers}].
                JSONArray array = new JSONArray(body);
                JSONObject headers = new JSONObject(Objects.requireNonNull(response.headers));
                array.put(array.length(), headers);
                String json = array.toString();
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                result = Response.success(json, cacheEntry);
            }
        } catch (UnsupportedEncodingException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = SubCatalogFragment2.savedState;
            fragment.navigateToLevel2();
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.i("AcmeError", e.toString());
            Bundle state = SubCatalogFragment2.savedState;
            fragment.navigateToLevel2();
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    /**
     * Volley calls this on its network thread to turn the raw response into a Response. The switch
     * maps parserType to a routine, and each one returns either a success carrying JSON text or an
     * error carrying a ParseError. Each routine also runs its fragment's recovery step before
     * returning that error.
     */
    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        // parserType must match the fragment's class. For example, 12 casts to
        // HistoryOrdersFragment, so passing any other fragment with 12 throws ClassCastException.
        switch(this.parserType) {
            case 6:
                return this.parseNews(response);
            case 7:
                return this.parseNotifications(response);
            case 8:
                return this.parsePersonalDiscount(response);
            case 10:
                return this.parseMainFragment(response);
            case 11:
                return this.parseGroupSale(response);
            case 12:
                return this.parseHistoryOrders(response);
            case 13:
                return this.parseNewsPage(response);
            case 14:
                return this.parseFavoriteProducts(response);
            case 16:
                return this.parseDeferProducts(response);
            case 17:
                return this.parseSubCatalogRare(response);
            case 18:
                return this.parseMainPage(response);
            case 19:
                return this.parseSubCatalog(response);
            case 20:
                return this.parseSearchSubCatalog(response);
            case 23:
                return this.parsePromoSubcategory(response);
            case 24:
                return this.parsePromoPage(response);
            case 25:
                return this.parseSubCatalog2(response);
            case 26:
                return this.parseSubCatalog4(response);
            case 27:
                return this.parseSubCatalog3(response);
            // Every unlisted value, including 9, 15, 21 and 22, lands here and treats the fragment
            // as a SearchFragment.
            default:
                {
                    // The cast runs before the try block, so a non-search fragment with an
                    // unlisted parserType throws ClassCastException instead of returning an error
                    // response.
                    SearchFragment fragment = (SearchFragment) this.fragment;
                    Response result;
                    try {
                        if (false) {
                            throw new UnsupportedEncodingException();
                        }

                        byte[] data = response.data;
                        Charset charset = StandardCharsets.UTF_8;
                        String body = new String(data, charset);
                        // A substring match, as in most routines, not the trimmed-prefix test used
                        // for parserType 10.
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
                        // Clearing isLoading before onRequestFailed means that callback sees no
                        // load in progress.
                        fragment.isLoading = false;
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    } catch (JSONException e) {
                        Log.i("AcmeError", e.toString());
                        fragment.isLoading = false;
                        fragment.onRequestFailed();
                        result = Response.error(new ParseError(e));
                    }
                    return result;
                }
        }
    }

    /**
     * Builds a GET request (method 0) for url. The listener receives the JSON text produced by
     * parseNetworkResponse, and the error listener receives the ParseError from a failed parse.
     */
    public JsonRequest(String url, BaseFragment fragment, Response.Listener listener, Response.ErrorListener errorListener, int parserType) {
        // The fields are set right after super returns; parsing happens only once Volley runs the
        // request, so both are in place by then.
        super(0, url, listener, errorListener);
        this.parserType = parserType;
        this.fragment = fragment;
    }

    /**
     * Same as the other constructor with the first two arguments swapped. Both store the same
     * fields, so either argument order produces an identical request.
     */
    public JsonRequest(BaseFragment fragment, String url, Response.Listener listener, Response.ErrorListener errorListener, int parserType) {
        super(0, url, listener, errorListener);
        this.parserType = parserType;
        this.fragment = fragment;
    }
}
