/*
 * Gson plug-in point that builds a TypeAdapter for a given Gson instance and type token.
 */
package unnamed;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public interface JsonTypeAdapterFactory {
    TypeAdapter create(Gson gson, TypeToken type);
}
