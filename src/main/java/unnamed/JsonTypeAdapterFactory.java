package unnamed;

public interface JsonTypeAdapterFactory {
    com.google.gson.b create(com.google.gson.a gson, TypeToken type);
}
