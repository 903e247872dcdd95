/*
 * Input stream with no data: each single-byte read reports end of stream with -1, and a shared
 * INSTANCE is built when the class loads.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
   public static final EmptyInputStream INSTANCE;

   @Override
   public final int read() {
      return -1;
   }

   static {
      EmptyInputStream instance = new EmptyInputStream();
      INSTANCE = instance;
   }
}
