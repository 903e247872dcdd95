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
 * Joins price texts for the list adapters: join("от ", price) is "от " followed by the price.
 */
public abstract class TextFormatter {
    public static String join(String prefix, String text) {
        return prefix + text;
    }
}
