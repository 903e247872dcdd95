/*
 * Base class whose toString renders the subclass instance as JSON through Gson's
 * JsonElementTypeAdapter into a string buffer.
 */
package unnamed;

import com.google.gson.internal.bind.JsonElementTypeAdapter;

import java.io.IOException;

public abstract class JsonSerializableObject {
    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            JsonWriterOptions limitJson = new JsonWriterOptions(new JsonStringWriter(sb));
            limitJson.indent = 1;
            JsonElementTypeAdapter.a.getClass();
            JsonElementTypeAdapter.e(limitJson, this);
            return sb.toString();
        } catch (IOException e) {
            // A write failure is logged, and toString returns null instead of throwing.
            Logger2.log(e);
            return null;
        }
    }
}
