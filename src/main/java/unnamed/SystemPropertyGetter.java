package unnamed;

import android.util.Log;

import java.util.function.Function;

public final class SystemPropertyGetter implements Function {

   public static final SystemPropertyGetter INSTANCE = new SystemPropertyGetter();

   /**
    * Reads a system property by name, returning an empty string when it is unset or cannot be read.
    */
   @Override
   public final Object apply(Object key) {
      Object[] args = {(String) key, null};
      String value = null;
      try {
         String result = (String) SystemPropertiesReader.getSystemPropertyMethod.invoke(null, args);
         // An empty value is treated the same as an unset one.
         if (!"".equals(result)) {
            value = result;
         }
      } catch (Exception e) {
         Log.e("SystemProperties", "get error", (Throwable) e);
      }
      if (value != null) {
         return value;
      }
      return "";
   }
}
