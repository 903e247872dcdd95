/*
 * A singleton error handler: handle throws whatever Strings.errorFor builds from the first
 * argument and ignores the second. The static block runs a FieldSpecs build over nested AdapterKey
 * specs once, when the class loads.
 */
package unnamed;

public final class UnsupportedHandler2 implements ErrorHandler2 {
    public static final UnsupportedHandler2 INSTANCE = new UnsupportedHandler2();

    static {
        FieldSpecs.build(FieldSpecs.of(AdapterKey.class, FieldSpecs.tagged(FieldSpecs.of(AdapterKey.class, FieldSpecs.tagged(FieldSpecs.of(AdapterKey.class, new ClassFactory(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Strings.errorFor(obj);
    }
}
