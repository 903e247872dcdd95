package unnamed;
import com.google.gson.reflect.TypeToken;

final class ModelTypeToken extends TypeToken<ModelData> {
    public ModelTypeToken() {
    }
}
