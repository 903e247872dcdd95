/*
 * Request subclass whose body is a JSONObject sent as JSON text. Both constructors pass 1 and the
 * URL held in a Ref.ObjectRef to HttpRequestBase. They differ only in the listener type, which
 * they record in variant as 0 or 1. getBody and getBodyContentType branch on variant, but both
 * branches do the same thing.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.json.JSONObject;

public final class JsonBodyRequest extends HttpRequestBase {

  public final int variant;
  public final JSONObject body;

  public JsonBodyRequest(Ref.ObjectRef ref, JSONObject jSONObject, ResponseHandler HostResponseSerializer, DnErrors errorListener) {
    // The URL is read from the ref once here, so later changes to ref.element are not seen; an
    // element that is not a String throws ClassCastException.
    super(1, (String) ref.element, HostResponseSerializer, errorListener);
    variant = 0;
    body = jSONObject;
  }

  @Override
  public final byte[] getBody() {
    final int variant = this.variant;
    final JSONObject jSONObject = body;
    byte[] result = null;

    switch (variant) {
      case 0:
        try {
          // keeps the encoding failure handler below reachable for the compiler
          if (false) {
            throw (UnsupportedEncodingException) null;
          }
          String jSONObjectData = jSONObject.toString();
          Charset charset = Encodings.DEFAULT;

          // The JSON text is encoded with Encodings.DEFAULT; if the catch below runs, it logs and
          // the method returns null.
          result = jSONObjectData.getBytes(charset);
          return result;
        } catch (UnsupportedEncodingException unused) {
          RequestLog.unsupportedEncoding(jSONObject.toString(), "utf-8");

          return result;
        }
      default:
        try {
          // keeps the encoding failure handler below reachable for the compiler
          if (false) {
            throw (UnsupportedEncodingException) null;
          }
          String jSONObjectData = jSONObject.toString();
          Charset charset = Encodings.DEFAULT;

          result = jSONObjectData.getBytes(charset);
          return result;
        } catch (UnsupportedEncodingException unused) {
          RequestLog.unsupportedEncoding(jSONObject.toString(), "utf-8");

          return result;
        }
    }
  }

  @Override
  public final String getBodyContentType() {
    switch (this.variant) {
      case 0:
        // With no format specifiers and no arguments, String.format returns the literal unchanged.
        String format = String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
        format.getClass();
        return format;
      default:
        String format1 = String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
        format1.getClass();
        return format1;
    }
  }

  /**
   * Same as the first constructor but for a RequestCallback listener, and it marks variant 1.
   */
  public JsonBodyRequest(Ref.ObjectRef stringRef, JSONObject cc, RequestCallback portfolioCategoryItemAdapter, DnErrors errorHandler) {
    super(1, (String) stringRef.element, portfolioCategoryItemAdapter, errorHandler);
    this.variant = 1;
    this.body = cc;
  }
}
