/*
 * Decides whether the caller runs in the app's main process by comparing the current process name
 * with the process name declared in the application info. On P and later the name comes from
 * ProcessNameHelper. Earlier releases read it reflectively from ActivityThread. If that gives
 * nothing, the name is looked up among the running app processes by matching this process's pid.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class ProcessUtils {

    public static final String LOG_TAG = LogUtils.tag("ProcessUtils");

    public static final boolean isMainProcess(Context context, CartPaymentStatusBinding view) {
        String runningProcessName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            runningProcessName = ProcessNameHelper.getProcessName();
        } else {
            try {
                // ActivityThread is loaded without being initialized, and its static
                // currentProcessName is called through reflection. Any failure here is caught and
                // falls through to the pid lookup below.
                Class<?> appThreadClass = Class.forName("android.app.ActivityThread", false, ProcessNameLookup.class.getClassLoader());
                Method currentProcessNameMethod = appThreadClass.getDeclaredMethod("currentProcessName");
                currentProcessNameMethod.setAccessible(true);
                Object nameObject = currentProcessNameMethod.invoke(null);
                // A null result throws here and is caught below, so it takes the same path as a
                // reflection failure.
                Objects.requireNonNull(nameObject);
                if (nameObject instanceof String) {
                    runningProcessName = ((String) nameObject);
                }
            } catch (Throwable th) {
                // 3 is Log.DEBUG, so the failure is logged only when the configured minimum level
                // admits debug output.
                if (LogUtils.getInstance().minLevel <= 3) {
                    Log.d(LOG_TAG, "Unable to check ActivityThread for processName", th);
                }
            }
            // Also reached when reflection returned something other than a String. The first
            // running process whose pid equals this one supplies the name, and no match leaves it
            // null.
            if (runningProcessName == null) {
                int processId = android.os.Process.myPid();
                Object systemService = context.getSystemService("activity");
                Objects.requireNonNull(systemService);
                ActivityManager activityManager = (ActivityManager) systemService;
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> it = processes.iterator();
                    Object obj;
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if (((ActivityManager.RunningAppProcessInfo) obj).pid == processId) {
                            break;
                        }
                    }
                    ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo) obj;
                    runningProcessName = processInfo != null ? processInfo.processName : null;
                }
            }
        }
        // areEqual is null-safe, so a null name counts as the main process only when the
        // application's processName is also null.
        return Intrinsics.areEqual(runningProcessName, context.getApplicationInfo().processName);
    }

}
