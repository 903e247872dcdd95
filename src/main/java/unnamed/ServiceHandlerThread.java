/*
 * HandlerThread that, once its looper is ready, logs when the owner it was given is null. The
 * constructor value decides whether owner is checked as an nc4 or as an il3.
 */
package unnamed;

import android.os.HandlerThread;
import android.util.Log;

public final class ServiceHandlerThread extends HandlerThread {
  public Object owner;
  /**
   * Not a thread priority; 0 selects the nc4 check, and any other value selects the il3 check.
   */
  public final int priority;

  public ServiceHandlerThread(String str, int i2) {
    super(str);
    this.priority = i2;
  }

  @Override // android.os.HandlerThread
  public final void onLooperPrepared() {
        switch (this.priority) {
            case 0:
                super.onLooperPrepared();
                // The cast only types the null test; a non-null owner of the wrong type would
                // throw ClassCastException here.
                if (((nc4) this.owner) == null) {
                    Log.i("SdmLocationManager", "slmgr null");
                    return;
                }
                return;
            default:
                super.onLooperPrepared();
                if (((il3) this.owner) == null) {
                    Log.i("LogPersistenceManager", "log persistence manager null");
                    return;
                }
                return;
        }
    }
}
