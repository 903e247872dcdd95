/*
 * Packs eleven one-argument functions into one class, chosen by kind and shared through static
 * constants. Most either ignore their argument or turn it into text: a file's canonical path, a
 * map-entry line, a two-digit hex byte, or a quoted string or key. Any throwable, checked ones
 * included, leaves invoke unwrapped.
 */
package unnamed;

import kotlin.Unit;
import java.io.File;
import java.util.Map;

public final class SwitchLambda extends FunctionImpl implements ValueFunction {
    /**
     * Every constant is built with arity 1. The ALT and ALT2 constants behave exactly like their
     * base constant with the same stem.
     */
    public static final SwitchLambda IGNORE_THROWABLE = new SwitchLambda(1, 0);
    public static final SwitchLambda IGNORE_UNIT = new SwitchLambda(1, 1);
    public static final SwitchLambda THROW_NOT_IMPLEMENTED = new SwitchLambda(1, 2);
    public static final SwitchLambda CANONICAL_PATH = new SwitchLambda(1, 3);
    public static final SwitchLambda FORMAT_ENTRY = new SwitchLambda(1, 4);
    public static final SwitchLambda IGNORE_UNIT_ALT = new SwitchLambda(1, 5);
    public static final SwitchLambda HEX_BYTE = new SwitchLambda(1, 6);
    public static final SwitchLambda QUOTE_STRING = new SwitchLambda(1, 7);
    public static final SwitchLambda IGNORE_UNIT_ALT2 = new SwitchLambda(1, 8);
    public static final SwitchLambda QUOTE_KEY = new SwitchLambda(1, 9);
    public static final SwitchLambda IGNORE_THROWABLE_ALT = new SwitchLambda(1, 10);

    public final int kind;

    public SwitchLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * The casts run even when the argument is unused, so a wrong argument type throws
     * ClassCastException. No-op kinds return Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object arg) {
        try {
            switch (kind) {
                case 0: {
                    // { it: Throwable -> }
                    Throwable t = (Throwable) arg;
                    break;
                }
                case 1: {
                    // { it: Unit -> }
                    Unit u = (Unit) arg;
                    break;
                }
                case 2: {
                    // { it: Throwable -> error("Error not implemented") }
                    Throwable t = (Throwable) arg;
                    throw new IllegalStateException("Error not implemented");
                }
                case 3: {
                    // { it: File -> FilePath(it.canonicalFile.absolutePath) }
                    File f = (File) arg;
                    // getCanonicalFile can throw IOException. It passes through the catch below
                    // unchanged.
                    String canonical = f.getCanonicalFile().getAbsolutePath();
                    return new FilePath(canonical);
                }
                case 4: {
                    // { it: Map.Entry -> "  ${it.key.name} = $value" }
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) arg;
                    Object value = entry.getValue();
                    // Byte arrays are joined by CollectionUtil.joinBytes with 56 and a comma
                    // separator, since String.valueOf on an array gives only its type and identity
                    // hash.
                    String valueStr = (!(value instanceof byte[])
                            ? String.valueOf(entry.getValue())
                            : CollectionUtil.joinBytes(56, ", ", (byte[]) value));
                    return StringHelpers.appendToString(new StringBuilder("  "),
                            ((EntryKey) entry.getKey()).name, " = ", valueStr);
                }
                case 5: {
                    // { u: Unit -> }
                    Unit u = (Unit) arg;
                    break;
                }
                case 6: {
                    // { it: Number -> "%02x".format(it.toByte()) }
                    Byte b = Byte.valueOf(((Number) arg).byteValue());
                    return String.format("%02x", new Object[]{b});
                }
                case 7: {
                    // { it: String -> "'$it'" }
                    String s = (String) arg;
                    return "'" + s + "'";
                }
                case 8: {
                    // { unit: Unit -> }
                    Unit u = (Unit) arg;
                    break;
                }
                case 9: {
                    // { it: QuotedKey -> "'${it.text}'" }
                    QuotedKey k = (QuotedKey) arg;
                    return UrlBuilder.appendChars(new StringBuilder("'"), k.text, '\'');
                }
                default: {
                    // { it: Throwable -> }
                    Throwable t = (Throwable) arg;
                    break;
                }
            }
            // Kinds 0, 1, 5, 8 and 10, and any kind above 10, reach this line and return Unit.
            return Unit.INSTANCE;
        } catch (Throwable x) {
            // The caught throwable is rethrown as the same object instead of being wrapped, so
            // callers see the original IOException, IllegalStateException or ClassCastException.
            throw rethrow(x);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so no check
        // happens at run time and the exact object is thrown.
        throw (T) t;
    }
}
