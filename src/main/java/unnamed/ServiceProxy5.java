/*
 * Binder-backed RemoteService that passes its binder, string and code to TelemetryServiceBase
 * unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy5 extends TelemetryServiceBase implements RemoteService {

  public ServiceProxy5(IBinder binder, String str, int code) {
    super(binder, str, code);
  }
}
