/*
 * Parses Lottie shape values from JSON. `parseShapeData` consumes one whole object with the keys
 * k, x and y, starting from the object's opening, and hands the k value to `parseShapes`, which
 * builds keyframed shape data. Expressions found under x or y are skipped and reported as a
 * warning on the builder.
 */
package unnamed;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.parser.KeyframeParser;
import com.airbnb.lottie.parser.AnimatableValueParser;

import java.util.ArrayList;

public abstract class ShapeDataParser {
    public static final MultiHolder PROPERTY_NAMES = MultiHolder.quoteAll("k", "x", "y");

    public static KeyframesShapeData parseShapes(JsonReader jsonReader, LottieCompositionBuilder lottieCompositionBuilder) {
        ArrayList arrayList = new ArrayList();
        // Token 1 leads to an array of keyframes, each parsed at device scale and wrapped with the
        // builder, and `fixKeyframes` runs once the whole list is read. Any other token is read as
        // one static shape wrapped in a single keyframe.
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                boolean z = jsonReader.peek() == 3;
                float scale = MiscUtils.getScale();
                FactoryHolder2 factoryHolder2 = FactoryHolder2.DEFAULT;
                Keyframe keyframe = KeyframeParser.parse(jsonReader, lottieCompositionBuilder, scale, factoryHolder2, z, false);
                arrayList.add(new ShapeKeyframeHolder(lottieCompositionBuilder, keyframe));
            }
            jsonReader.endArray();
            ShapeKeyframeUtils.fixKeyframes(arrayList);
        } else {
            arrayList.add(new Keyframe(ShapeValueParser.parse(jsonReader, MiscUtils.getScale())));
        }
        return new KeyframesShapeData(arrayList);
    }

    public static ShapeData parseShapeData(JsonReader jsonReader, LottieCompositionBuilder lottieCompositionBuilder) {
        jsonReader.beginObject();
        ListValueHolder listValueHolder = null;
        KeyframesShapeData keyframesShapeData = null;
        boolean z = false;
        ListValueHolder listValueHolder2 = null;
        // Loops until token 4, then calls `endObject`. Unknown names are skipped together with
        // their values, and a token 6 value under x or y is skipped and only sets the expression
        // warning.
        while (jsonReader.peek() != 4) {
            int selectName = jsonReader.selectName(PROPERTY_NAMES);
            if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    } else if (jsonReader.peek() == 6) {
                        jsonReader.skipValue();
                        z = true;
                    } else {
                        listValueHolder2 = AnimatableValueParser.parse(jsonReader, lottieCompositionBuilder, true);
                    }
                } else if (jsonReader.peek() == 6) {
                    jsonReader.skipValue();
                    z = true;
                } else {
                    listValueHolder = AnimatableValueParser.parse(jsonReader, lottieCompositionBuilder, true);
                }
            } else {
                keyframesShapeData = parseShapes(jsonReader, lottieCompositionBuilder);
            }
        }
        jsonReader.endObject();
        if (z) {
            lottieCompositionBuilder.addWarning("Lottie doesn't support expressions.");
        }
        // k takes priority: when it was present, parsed x and y are dropped. Otherwise a pair is
        // built from x and y, either of which may be null.
        return keyframesShapeData != null ? keyframesShapeData : new ShapeDataPair(listValueHolder, listValueHolder2);
    }
}
