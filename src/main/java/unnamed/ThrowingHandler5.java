/*
 * Error handler whose handle method never returns normally: it throws whatever ri0.d builds from
 * the first argument. Class loading also registers a nested ProtoFieldMarker field spec built with
 * the values 1, 2 and 3.
 */
package unnamed;

public final class ThrowingHandler5 implements ErrorHandler2 {
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    static {
        Class<ProtoFieldMarker> firstType = ProtoFieldMarker.class;
        Class<ProtoFieldMarker> secondType = ProtoFieldMarker.class;
        FieldSpecs.register(FieldSpecs.of(ProtoFieldMarker.class, FieldSpecs.with(FieldSpecs.of(secondType, FieldSpecs.with(FieldSpecs.of(firstType, new ProtoTag(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw ri0.d(first);
    }
}
