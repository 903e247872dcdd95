/*
 * Callable whose result depends on kind, with one shared instance for each of kinds 0, 1 and 2.
 * Kind 1 builds a fresh platform object holding a getVersion native function; every other kind
 * returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformInfoCallable implements Callable {
   public final int kind;

      public static final PlatformInfoCallable FALLBACK = new PlatformInfoCallable(2);
      public static final PlatformInfoCallable NOOP = new PlatformInfoCallable(0);
      public static final PlatformInfoCallable PLATFORM = new PlatformInfoCallable(1);

      public PlatformInfoCallable(int kind) {
         this.kind = kind;
      }

   @Override
   public final Object call() {
       int kind = this.kind;
       switch (kind) {
           case 0:
               // The value is discarded; reading the static field only makes sure Catalogs is
               // initialized.
               LoadingIndicator indicator = Catalogs.DEFAULT;
               return null;
           case 1:
               // Each call creates new objects, so callers never share one platform object.
               ScriptObject platform = new NativeFunction("internal.platform", 4);
               NativeFunction getVersion = new NativeFunction("getVersion", 3);
               platform.properties.put("getVersion", getVersion);
               return platform;
           case 2:
           default:
               return null;
       }
   }
}
