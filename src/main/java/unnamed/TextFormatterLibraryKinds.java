package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Library copy: protobuf-lite's message-to-text writer, which stood in TextFormatter beside the
 * adapters' join, moved here verbatim from TextFormatter. Not compiled (excluded in pom.xml).
 */
final class TextFormatterLibraryKinds {
    // The moved members keep their own class name.
    static final class TextFormatter {
/**
 * Writes a message as indented text, one field per line, finding the fields by reflection over its
 * getter and setter methods.
 */
    /**
     * Holds 80 spaces. appendIndent copies from it in chunks, so an indent wider than 80 is
     * written in several pieces.
     */
    public static final char[] indentSpaces = new char[80];

    static {
        Arrays.fill(indentSpaces, ' ');
    }

    /**
     * A list or map is written as one line per element under the same field name, so a list of
     * three values gives three "name: value" lines. Map entries become nested key/value blocks.
     */
    public static void appendField(StringBuilder stringBuilder, int i, String str, Object obj) {
        if (obj instanceof List) {
            for (Object obj2 : (List) obj) {
                appendField(stringBuilder, i, str, obj2);
            }
            return;
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                appendField(stringBuilder, i, str, entry);
            }
            return;
        } else {
            stringBuilder.append('\n');
            appendIndent(i, stringBuilder);
            // camelCase field names are written in snake_case
            if (!str.isEmpty()) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(Character.toLowerCase(str.charAt(0)));
                for (int i2 = 1; i2 < str.length(); i2++) {
                    char charAt = str.charAt(i2);
                    if (Character.isUpperCase(charAt)) {
                        stringBuilder2.append('_');
                    }
                    stringBuilder2.append(Character.toLowerCase(charAt));
                }
                str = stringBuilder2.toString();
            }
            stringBuilder.append(str);
            if (obj instanceof String) {
                stringBuilder.append(": \"");
                String str2 = (String) obj;
                int length = str2.length();
                StringBuilder escaped = null;
                int start = 0;
                int i2 = 0;
                while (true) {
                    // Runs of characters that need no escaping are copied lazily. The builder
                    // exists only once an escape is found, so a string with no escapes is appended
                    // unchanged.
                    if (i2 >= length) {
                        if (escaped != null) {
                            if (start < length) {
                                escaped.append(str2, start, length);
                            }
                            str2 = escaped.toString();
                        }
                        break;
                    }
                    char charAt = str2.charAt(i2);
                    // Non-ASCII text is escaped as its UTF-8 bytes
                    if (charAt > '\u007f') {
                        // Any work escaped so far is discarded, and the whole string is escaped
                        // again from its UTF-8 bytes.
                        str2 = CharEscapes.escapeBytes(str2.getBytes(StandardCharsets.UTF_8));
                        break;
                    }
                    int next = i2 + 1;
                    // Characters that reach this lookup are at most 0x7F, so the table must have
                    // at least 128 entries.
                    String escape = CharEscapes.escapeTable[charAt];
                    if (escape != null) {
                        if (escaped == null) {
                            // The extra 16 leaves room for a few escapes before the builder has to
                            // grow.
                            escaped = new StringBuilder(length + 16);
                        }
                        if (start < i2) {
                            escaped.append(str2, start, i2);
                        }
                        escaped.append(escape);
                        start = next;
                    }
                    i2 = next;
                }
                stringBuilder.append(str2);
                stringBuilder.append('\"');
                return;
            } else if (obj instanceof ByteString) {
                stringBuilder.append(": \"");
                stringBuilder.append(CharEscapes.escapeBytes(((ByteString) obj).toByteArray()));
                stringBuilder.append('\"');
                return;
            } else if (obj instanceof GeneratedMessage) {
                stringBuilder.append(" {");
                // A nested message is indented two spaces more than the field that holds it.
                appendMessage((GeneratedMessage) obj, stringBuilder, i + 2);
                stringBuilder.append('\n');
                appendIndent(i, stringBuilder);
                stringBuilder.append('}');
                return;
            } else if (obj instanceof Map.Entry) {
                int i3 = i + 2;
                stringBuilder.append(" {");
                Map.Entry entry2 = (Map.Entry) obj;
                appendField(stringBuilder, i3, "key", entry2.getKey());
                appendField(stringBuilder, i3, "value", entry2.getValue());
                stringBuilder.append('\n');
                appendIndent(i, stringBuilder);
                stringBuilder.append('}');
                return;
            } else {
                stringBuilder.append(": ");
                stringBuilder.append(obj);
                return;
            }
        }
    }

    /**
     * Collects setter names, public no-argument has-methods and get-methods. Because the TreeMap
     * orders getters by name, fields print alphabetically rather than in declaration order.
     */
    public static void appendMessage(GeneratedMessage generatedMessage, StringBuilder stringBuilder, int i) {
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap treeMap = new TreeMap();
        for (Method method : generatedMessage.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String substring = ((String) entry.getKey()).substring(3);
            // A getter named "xxxList" that returns List is printed as the repeated field "xxx".
            // Names ending in "OrBuilderList", and a getter named exactly "getList", are not
            // treated this way.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method method2 = (Method) entry.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    appendField(stringBuilder, i, substring.substring(0, substring.length() - 4), GeneratedMessage.invokeGetter(method2, generatedMessage));
                    continue;
                }
            }
            // A map getter qualifies only if it is public, not deprecated and returns Map. The
            // "Map" suffix is dropped from the printed name.
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                Method method3 = (Method) entry.getValue();
                if (method3 != null && method3.getReturnType().equals(Map.class) && !method3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                    appendField(stringBuilder, i, substring.substring(0, substring.length() - 3), GeneratedMessage.invokeGetter(method3, generatedMessage));
                    continue;
                }
            }
            // A field needs a matching setter. A "FooBytes" getter is skipped when "getFoo" also
            // exists, so such a field prints once, under its plain name.
            if (hashSet.contains("set" + substring) && (!substring.endsWith("Bytes") || !treeMap.containsKey("get" + substring.substring(0, substring.length() - 5)))) {
                Method method4 = (Method) entry.getValue();
                Method method5 = (Method) hashMap.get("has" + substring);
                if (method4 != null) {
                    Object invokeGetter = GeneratedMessage.invokeGetter(method4, generatedMessage);
                    // Without a has-method, a field is printed only when it differs from its default value
                    boolean booleanValue = method5 == null ? invokeGetter instanceof Boolean ? ((Boolean) invokeGetter).booleanValue() : invokeGetter instanceof Integer ? ((Integer) invokeGetter).intValue() != 0 : invokeGetter instanceof Float ? Float.floatToRawIntBits(((Float) invokeGetter).floatValue()) != 0 : invokeGetter instanceof Double ? Double.doubleToRawLongBits(((Double) invokeGetter).doubleValue()) != 0 : invokeGetter instanceof String ? !invokeGetter.equals("") : invokeGetter instanceof ByteString ? !invokeGetter.equals(ByteString.EMPTY) : !(invokeGetter instanceof MessageLite ? invokeGetter == ((GeneratedMessage) invokeGetter).dynamicMethod(6) : (invokeGetter instanceof Enum) && ((Enum) invokeGetter).ordinal() == 0) : ((Boolean) GeneratedMessage.invokeGetter(method5, generatedMessage)).booleanValue();
                    // Raw-bit comparison counts -0.0 as non-default. Without a has-method, an enum
                    // at ordinal 0, an empty string or empty bytes are not printed.
                    if (booleanValue) {
                        appendField(stringBuilder, i, substring, invokeGetter);
                    }
                }
            }
        }
        UnknownFieldSet unknownFieldSet = generatedMessage.unknownFields;
        if (unknownFieldSet != null) {
            // Unknown fields are named by field number. Shifting the tag right by 3 drops the wire
            // type, so tag 42 prints as field 5.
            for (int i2 = 0; i2 < unknownFieldSet.count; i2++) {
                appendField(stringBuilder, i, String.valueOf(unknownFieldSet.tags[i2] >>> 3), unknownFieldSet.values[i2]);
            }
        }
    }

    /**
     * Writes nothing when i is zero or negative. For i = 170 it writes 80, then 80, then 10
     * spaces.
     */
    public static void appendIndent(int i, StringBuilder stringBuilder) {
        while (i > 0) {
            stringBuilder.append(indentSpaces, 0, i <= 80 ? i : 80);
            i -= 80;
        }
    }
    }
}
