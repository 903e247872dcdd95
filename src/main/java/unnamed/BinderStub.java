/*
 * Abstract Binder base that also implements RemoteInterface and exposes a constant code of zero.
 */
package unnamed;
import app.helpers.RemoteInterface;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
   public static final int DEFAULT_CODE;

   static {
      DEFAULT_CODE = 0;
   }
}
