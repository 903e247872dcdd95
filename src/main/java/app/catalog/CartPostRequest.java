/*
 * Builds a Volley POST request whose body is the cart fragment's requestBody, encoded as UTF-8
 * JSON. Volley calls getBody and getBodyContentType when it sends the request, and both branch on
 * the mode set by the constructor. getBody reads requestBody at send time, not at construction, so
 * the request sends whatever that object holds when it goes out. Success and error go to the
 * CartResponseHandler objects passed in.
 */
package app.catalog;

import app.callbacks2.UrlStringRequest;
import app.helpers.SessionManager;

import com.android.volley.Request;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * The two constructors pick mode 0 or 1. Both send the fragment's requestBody as JSON, and only
 * mode 0 clears fragment.populating when encoding fails.
 */
public final class CartPostRequest extends UrlStringRequest {
   /**
    * 0 from the URL-builder constructor and 1 from the plain-URL one; both overrides treat any
    * value other than 0 as the default branch.
    */
   public final int mode;
   public final CartFragment4 fragment;

   public CartPostRequest(app.core.UrlBuilder urlHolder, CartFragment4 fragment, CartResponseHandler listener, CartResponseHandler errorListener) {
      // The builder's url field is read once here, so changing the builder later does not change
      // this request.
      super(Request.Method.POST, urlHolder.url, listener, errorListener);
      this.mode = 0;
      this.fragment = fragment;
   }

   public CartPostRequest(String url, CartFragment4 fragment, CartResponseHandler listener, CartResponseHandler errorListener) {
      // Volley's Request.Method.POST is 1, so both constructors send a POST.
      super(1, url, listener, errorListener);
      this.mode = 1;
      this.fragment = fragment;
   }

   @Override
   public final byte[] getBody() {
      byte[] body = null;
      CartFragment4 fragment = this.fragment;
      switch (this.mode) {
         case 0:
            try {
               // Lets the compiler accept the encoding-error handler below
               if (false) {
                  throw (UnsupportedEncodingException) null;
               }
               String json = fragment.requestBody.toString();
               // Every Java platform must support UTF-8, so the handler below does not run in
               // practice; if it did, body would stay null and getBody would return null.
               byte[] bytes = json.getBytes("utf-8");
               body = bytes;
            } catch (UnsupportedEncodingException e) {
               SessionManager.getLoader().hide();
               fragment.populating = false;
               com.android.volley.VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", fragment.requestBody.toString(), "utf-8");
            }
            return body;
         default:
            try {
               if (false) {
                  throw (UnsupportedEncodingException) null;
               }
               String json = fragment.requestBody.toString();
               byte[] bytes = json.getBytes("utf-8");
               body = bytes;
            } catch (UnsupportedEncodingException e) {
               SessionManager.getLoader().hide();
               com.android.volley.VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", fragment.requestBody.toString(), "utf-8");
            }
            return body;
      }
   }

   @Override
   public final String getBodyContentType() {
      switch (this.mode) {
         case 0:
            // String.format with an empty argument array returns the text unchanged because it has
            // no format specifiers, so both branches give the same value.
            return String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
         default:
            return String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
      }
   }
}
