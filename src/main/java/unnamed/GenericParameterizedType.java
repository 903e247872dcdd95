/*
 * Models a parameterized generic type at runtime, such as a raw class with its type arguments and
 * an optional owner type, through the ParameterizedType interface. The constructor checks that a
 * nested class that is not static has an owner, then stores the owner, raw type and each argument
 * after passing them through fz1.b. Equality is decided by fz1.d against any ParameterizedType,
 * the hash mixes raw type, arguments and owner with XOR, and toString renders forms such as Raw<A,
 * B> through fz1.i.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class GenericParameterizedType implements ParameterizedType {

    public final Type ownerType;

    public final Type rawType;

    public final Type[] typeArguments;

    public GenericParameterizedType(Type type, Class cls, Type... typeArr) {
        Objects.requireNonNull(cls);
        // a non-static nested class needs its owner type
        if (type == null && !Modifier.isStatic(cls.getModifiers()) && cls.getDeclaringClass() != null) {
            Assertions.fail(cls, "Must specify owner type for ");
            throw null;
        }
        this.ownerType = type == null ? null : fz1.b(type);
        this.rawType = fz1.b(cls);
        // The caller's array is cloned so later changes to it do not reach this object; the loop
        // below then replaces each slot of the clone in place.
        this.typeArguments = (Type[]) typeArr.clone();
        for (int i2 = 0; i2 < this.typeArguments.length; i2++) {
            // A null type argument fails here with a NullPointerException before fz1.c or fz1.b
            // sees it.
            Objects.requireNonNull(typeArr[i2]);
            fz1.c(this.typeArguments[i2]);
            Type[] typeArr2 = this.typeArguments;
            typeArr2[i2] = fz1.b(typeArr2[i2]);
        }
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof ParameterizedType) && fz1.d(this, (ParameterizedType) obj)) {
            return true;
        }
        return false;
    }

    public final Type[] getActualTypeArguments() {
        // A copy is returned so callers cannot alter the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    public final Type getOwnerType() {
        return this.ownerType;
    }

    public final Type getRawType() {
        return this.rawType;
    }

    public final int hashCode() {
        int hashCode = this.rawType.hashCode();
        Type[] typeArr = this.typeArguments;
        int hashCode2 = Arrays.hashCode(typeArr) ^ hashCode;
        Type type = this.ownerType;
        // A null owner contributes 0, so the hash is then just raw-type hash XOR argument-array
        // hash.
        return hashCode2 ^ (type != null ? type.hashCode() : 0);
    }

    public final String toString() {
        Type[] typeArr = this.typeArguments;
        int length = typeArr.length;
        Type type = this.rawType;
        // With no arguments only the raw type's name is returned, with no angle brackets.
        if (length == 0) {
            return fz1.i(type);
        }
        // Capacity guesses 30 characters per type, raw type included; for two arguments that is
        // 90.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(fz1.i(type));
        sb.append("<");
        String first = fz1.i(typeArr[0]);
        sb.append(first);
        for (int i3 = 1; i3 < length; i3++) {
            sb.append(", ");
            String next = fz1.i(typeArr[i3]);
            sb.append(next);
        }
        sb.append(">");
        return sb.toString();
    }
}
