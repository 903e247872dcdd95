package unnamed;
import com.google.gson.reflect.TypeToken;

public interface JsonTypeAdapterFactory {
    com.google.gson.b create(com.google.gson.a gson, TypeToken type);
}
