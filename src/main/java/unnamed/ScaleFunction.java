/*
 * Parses one value from a JsonReader, given a scale factor for the result.
 */
package unnamed;
import com.airbnb.lottie.parser.moshi.JsonReader;

public interface ScaleFunction {
    public Object parse(JsonReader reader, float scale);
}
