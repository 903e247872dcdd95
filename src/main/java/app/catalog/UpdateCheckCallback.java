/*
 * Runs as a one-argument Kotlin function that receives an AppUpdateInfo. When the update
 * availability equals 2 and checkUpdates is set, it saves the current time in seconds under
 * "updateTime" and shows an UpdateModalFragment, but only if the HomeFragment is still added and
 * its activity is not finishing.
 */
package app.catalog;

import unnamed.BaseFragment;
import unnamed.UpdateModalFragment;
import app.helpers.AppUtilsKt;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateCheckCallback extends Lambda implements Function1 {

    public final boolean checkUpdates;
    public final HomeFragment fragment;

    public UpdateCheckCallback(boolean checkUpdates, HomeFragment fragment) {
        // Passing 1 to the Lambda constructor declares the function's arity of one argument.
        super(1);
        this.checkUpdates = checkUpdates;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object result) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;
        if (updateInfo.updateAvailability() == 2) {
            if (checkUpdates) {
                BaseFragment baseFragment = fragment;
                // The guard keeps requireActivity and requireContext from throwing on a detached
                // fragment.
                if (baseFragment.isAdded() && !baseFragment.requireActivity().isFinishing()) {
                    // Stored as a decimal string of whole seconds since the epoch, written before
                    // the dialog is shown.
                    String time = String.valueOf(System.currentTimeMillis() / 1000);
                    AppUtilsKt.savePrefString(baseFragment.requireContext(), "updateTime", time);
                    new UpdateModalFragment().show(baseFragment.requireActivity().getSupportFragmentManager(), "Update Dialog");
                }
            }
        }
        // Always returns Unit, so the result carries no information to the caller.
        return Unit.INSTANCE;
    }
}
