/*
 * Main-thread handler that dispatches BasePendingResult messages by their what code. Code 2 passes
 * a fixed Status to the pending result carried in obj. Code 1 expects a Pair whose first element
 * is null. Any other code is logged with Log.wtf together with a stack trace.
 */
package unnamed;
import com.google.zxing.common.StringUtils;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultHandler2 extends MainThreadHandler {
   public ResultHandler2(Looper looper, int kind) {
      super(looper, kind);
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      if(what != 1) {
         if(what != 2) {
            // The builder is sized as the 34 characters of the prefix plus the digits of what; for
            // example, what 7 gives 35.
            int length = String.valueOf(what).length();
            Log.wtf("BasePendingResult", StringUtils.appendValue(what, "Don't know how to handle message: ", new StringBuilder(length + 34)), new Exception());
         } else {
            ((BasePendingResult)message.obj).d(Status.h);
         }
      } else {
         Pair pair = (Pair)message.obj;
         if(pair.first != null) {
            // A non-null first element is treated as an assertion failure.
            AssertUtils.fail();
         } else {
            Result2 result = (Result2)pair.second;

            try {
               throw null;
            } catch (RuntimeException e) {
               ResultLogger logger = BasePendingResult.l;
               throw e;
            }
         }
      }

   }
}
