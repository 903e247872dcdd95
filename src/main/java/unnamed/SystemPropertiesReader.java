/*
 * Looks up android.os.SystemProperties.get(String, String) by reflection when the class loads and
 * stores it in a static field, which stays null if the class or that method is missing.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemPropertiesReader {

  public static final Method getSystemPropertyMethod;

  static {
    Method method = null;

    try {
      Class<?> systemProperties = Class.forName("android.os.SystemProperties");

      method = systemProperties.getMethod("get", String.class, String.class);

      // These lookups only probe; if one fails, the already found get method is still stored.
      systemProperties.getMethod("getInt", String.class, int.class);
      systemProperties.getMethod("getLong", String.class, long.class);
      systemProperties.getMethod("getBoolean", String.class, boolean.class);

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      getSystemPropertyMethod = method;
    }
  }
}
