package ru.rustore.sdk.appupdate.manager;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import ru.rustore.sdk.appupdate.model.AppUpdateInfo;

/**
 * Stand-in for the RuStore update SDK's manager (RuStore isn't served; an app store is not
 * rebuilt): answers that no update is waiting, unless a test's own call to setAvailableUpdate
 * says one is.
 */
public final class RuStoreAppUpdateManager {

    private static int availableVersionCode;

    public static RuStoreAppUpdateManager create(Context context) {
        return new RuStoreAppUpdateManager();
    }

    /** For tests only: an update with this version code is waiting (0: none). */
    public static void setAvailableUpdate(int versionCode) {
        availableVersionCode = versionCode;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(availableVersionCode > 0
                ? new AppUpdateInfo(AppUpdateInfo.UPDATE_AVAILABLE, availableVersionCode)
                : new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, 0));
    }
}
