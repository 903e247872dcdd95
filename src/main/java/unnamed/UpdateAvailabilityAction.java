/*
 * No-argument lambda that, when invoked, shows the owner fragment's update dialog if H() returns
 * true and the update info reports availability 2; it returns Unit either way. The two kind
 * branches run the same check, except that kinds other than 0 null-check the info first.
 */
package unnamed;
import kotlin.Unit;

import ru.rustore.sdk.appupdate.model.AppUpdateInfo;

public final class UpdateAvailabilityAction extends BaseLambda implements LambdaFunction {
    public final int kind;
    public final UpdateManagerHolder owner;
    public final Object info;

    public UpdateAvailabilityAction(UpdateManagerHolder updateManagerHolder, Object info, int kind) {
        super(0);
        this.kind = kind;
        this.owner = updateManagerHolder;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                MainFragment mainFragment = this.owner.fragment;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) this.info;
                // Both conditions must hold, and H() is checked first, so the info is not read
                // when H() returns false.
                if (mainFragment.H() && appUpdateInfo.getUpdateAvailability() == 2) {
                    mainFragment.showUpdateDialog();
                }
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                MainFragment mainFragment2 = this.owner.fragment;
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) this.info;
                appUpdateInfo2.getClass();
                if (mainFragment2.H() && appUpdateInfo2.getUpdateAvailability() == 2) {
                    mainFragment2.showUpdateDialog();
                }
                return unit2;
        }
    }
}
