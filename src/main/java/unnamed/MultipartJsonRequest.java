/*
 * Builds the body, content type and headers for a request that is either plain JSON or multipart
 * form data, chosen by whether a file part was given. The constructor fixes a random UUID
 * boundary, and getBody and getBodyContentType must use that same value so the parts can be split
 * apart. In multipart mode getBody writes each JSON parameter as its own form field through
 * writeFormField, then one file part read from a content Uri, then the closing delimiter. Without
 * a file part, the body comes from the parent class and the header is plain JSON.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultipartJsonRequest extends JsonRequest2 {

    /**
     * Set once per request in the constructor and shared by every delimiter in getBody and the
     * type returned by getBodyContentType.
     */
    public final String boundary;
    public final Context context;
    public final JSONObject params;

    /**
     * Null selects plain JSON mode; otherwise its second value is the uploaded file name and its
     * third the content Uri.
     */
    public final ListenerHolder filePart;

    @Override
    public final HashMap getHeaders() {
        String url = getUrl();
        // Throws NullPointerException on a null URL before any header is built.
        url.getClass();
        Map headers;
        // Only JSON mode names a Content-Type here; in multipart mode an empty map is passed
        // instead.
        if (filePart == null) {
            headers = Collections.singletonMap("Content-Type", "application/json");
            headers.getClass();
        } else {
            headers = EmptyHeaders.INSTANCE;
        }
        return HeaderSigner.buildHeaders(url, headers);
    }

    @Override
    public final byte[] getBody() {
        if (filePart != null) {
            String boundary = this.boundary;
            Context context = this.context;
            JSONObject objParams = this.params;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output));
            try {
                ListenerHolder holder = (ListenerHolder) this.filePart;
                Object uriValue = holder.third;
                Uri fileUri = (Uri) uriValue;

                // Each parameter becomes one text part; toString on a nested object or array
                // yields its JSON text, on a number its digits.
                Iterator keys = objParams.keys();
                while (keys.hasNext()) {
                    Object next = keys.next();
                    Object value = objParams.get((String) next);
                    writeFormField(writer, (String) next, value.toString());
                }

                String mimeType = context.getContentResolver().getType(fileUri);
                // A Uri whose type the resolver cannot report is labelled image/jpeg.
                mimeType = mimeType == null ? "image/jpeg" : mimeType;

                writer.append("--").append((CharSequence) boundary).append("\r\n");

                String str = (String) ((ListenerHolder) this.filePart).second;
                writer.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + str + "\"").append("\r\n");
                writer.append("Content-Type: " + mimeType).append("\r\n");
                writer.append("\r\n");
                // The writer buffers characters, so it is flushed before file bytes go straight
                // into output; otherwise the part headers would land after the file content.
                writer.flush();


                // A null stream leaves the file part with headers but no content, and the body is
                // still closed normally.
                InputStream fileStream = context.getContentResolver().openInputStream((Uri) uriValue);
                if (fileStream != null) {
                    // The stream is closed afterwards; a close failure after a read failure is suppressed
                    try (InputStream inputStream = fileStream) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            output.write(buffer, 0, len);
                        }
                    }
                }

                output.flush();

                writer.append("\r\n");
                writer.flush();
                // Closing delimiter is the boundary with two trailing dashes, as in --<uuid>--
                // followed by CRLF.
                writer.append("--").append((CharSequence) boundary).append("--").append("\r\n");
                writer.flush();

            } catch (IOException | JSONException e) {
                // The error is logged and rethrown, so a body that was cut short is never sent.
                Log.e("JsonObjectRequest", "Error building multipart body", (Throwable) e);
                throw new IllegalStateException("Error building multipart body", e);
            }

            byte[] byteArray = output.toByteArray();
            byteArray.getClass();
            return byteArray;
        } else {
            // In JSON mode the parent's body is returned; getClass throws if it was null.
            byte[] result = super.getBody();
            result.getClass();
            return result;
        }
    }

    /**
     * Writes one part: delimiter, a disposition line and a JSON content-type line, a blank line,
     * the value and a CRLF. An IOException is printed and not rethrown, so getBody carries on with
     * the next field.
     */
    public final void writeFormField(BufferedWriter writer, String name, String value) {
        try {
            writer.append("--").append((CharSequence) this.boundary).append("\r\n");
            writer.append("Content-Disposition: form-data; name=\"" + name + "\"").append("\r\n");
            writer.append("Content-Type: application/json; charset=UTF-8").append("\r\n");
            writer.append("\r\n");
            writer.append((CharSequence) value);
            writer.append("\r\n");
            writer.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final String getBodyContentType() {
        // Keyed on filePart like getBody and getHeaders, so the announced type always matches the
        // body that is built.
        if (this.filePart != null) {
            return "multipart/form-data; boundary=" + this.boundary;
        }
        return "application/json; charset=utf-8";
    }

    public MultipartJsonRequest(Context context, String url, JSONObject params, ListenerHolder file, ChatCallbacks listener, ChatCallbacks errorListener) {
        super(1, url, params, listener, errorListener);

        this.filePart = file;
        this.params = params;
        UUID uuid = UUID.randomUUID();
        uuid.getClass();
        this.boundary = uuid.toString();
        this.context = context;
    }
}
