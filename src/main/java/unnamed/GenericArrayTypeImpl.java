/*
 * Value type for a generic array type. Its component type is canonicalized with Gson's type
 * helpers, so equality, hashing and printing match the way Gson handles types.
 */
package unnamed;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType {
   public final Type componentType;

        public GenericArrayTypeImpl(Type type) {
            Objects.requireNonNull(type);
            // Canonicalizing once here lets equals compare against any GenericArrayType and keeps
            // hashCode consistent with it.
            this.componentType = $Gson$Types.canonicalize(type);
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof GenericArrayType && $Gson$Types.equals(this, (GenericArrayType)obj);
        }

        @Override
        public final Type getGenericComponentType() {
            return this.componentType;
        }

        @Override
        public final int hashCode() {
            return this.componentType.hashCode();
        }

        @Override
        public final String toString() {
            // The component name followed by brackets, so a String component prints as
            // java.lang.String[].
            return $Gson$Types.typeToString(this.componentType) + "[]";
        }
}
