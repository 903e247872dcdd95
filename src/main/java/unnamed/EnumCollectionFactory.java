/*
 * Creates an empty EnumMap (kind 0) or EnumSet (any other kind) for the enum class taken from the
 * first type argument of the stored generic type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements ObjectFactory {
    public final int kind;
    public final Type type;

    public EnumCollectionFactory(Type type, int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object construct() {
        int kind = this.kind;
        Type type = this.type;
        switch (kind) {
            case 0:
                // A raw type carries no type arguments, so the element class can't be found and
                // InvalidTypeException is thrown.
                if (!(type instanceof ParameterizedType)) {
                    throw new InvalidTypeException("Invalid EnumMap type: " + type, 6);
                }
                // For EnumMap<Color, String>, argument 0 is Color; a wildcard or type variable
                // there is not a Class and is rejected.
                Type enumType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(enumType instanceof Class)) {
                    throw new InvalidTypeException("Invalid EnumMap type: " + type, 6);
                }
                return new EnumMap((Class) enumType);
            default:
                if (!(type instanceof ParameterizedType)) {
                    throw new InvalidTypeException("Invalid EnumSet type: " + type, 6);
                }
                Type enumSetType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(enumSetType instanceof Class)) {
                    throw new InvalidTypeException("Invalid EnumSet type: " + type, 6);
                }
                return EnumSet.noneOf((Class) enumSetType);
        }
    }
}
