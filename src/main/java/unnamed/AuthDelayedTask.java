/*
 * Runs one of several follow-up steps for a ConfirmationFragment, picked by the mode it was built
 * with. Modes 0, 1 and 3 cancel the fragment's pending timeout callback and then show loading on
 * the host activity. Mode 2 either sends a confirm request or, when the screen is not usable, only
 * sets a static flag. Any other mode shows loading without touching the timeout.
 */
package unnamed;


import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import com.obnerix.android.AuthActivity;

public final class AuthDelayedTask implements Runnable {
    /**
     * Chooses the branch in run(): 0 to 3 are matched explicitly, and every other value goes to
     * the default branch.
     */
    public final int mode;
    public final ConfirmationFragment owner;

    public AuthDelayedTask(ConfirmationFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConfirmationFragment owner = this.owner;
        switch (this.mode) {
            case 0:
                // Removing timeoutRunnable from the fragment's handler first means the scheduled
                // timeout will not still run after this step.
                owner.handler.removeCallbacks(owner.timeoutRunnable);
                FragmentActivity hostActivity = owner.getActivity();
                // Yields null when the fragment is detached or hosted by a different activity, and
                // then nothing is shown.
                AuthActivity authActivity = hostActivity instanceof AuthActivity ? (AuthActivity) hostActivity : null;
                if (authActivity != null) {
                    authActivity.showLoading();
                    return;
                }
                return;
            case 1:
                owner.handler.removeCallbacks(owner.timeoutRunnable);
                FragmentActivity hostActivity2 = owner.getActivity();
                AuthActivity authActivity2 = hostActivity2 instanceof AuthActivity ? (AuthActivity) hostActivity2 : null;
                if (authActivity2 != null) {
                    authActivity2.showLoading();
                    return;
                }
                return;
            case 2:
                // If the auth activity is not started, the fragment is not added, or its binding
                // is gone, no request is sent and only the static authSuccess flag is set.
                if (!AuthActivity.started || !owner.isAdded() || owner.binding == null) {
                    ConfirmationFragment.authSuccess = true;
                    return;
                }
                RequestQueue requestQueue = owner.requestQueue;
                if (requestQueue != null) {
                    // Built with an empty first argument, the stored callMeToken and false; a null
                    // queue means nothing is sent.
                    requestQueue.add(owner.buildConfirmRequest("", owner.callMeToken, false));
                    return;
                }
                return;
            case 3:
                owner.handler.removeCallbacks(owner.timeoutRunnable);
                FragmentActivity hostActivity3 = owner.getActivity();
                AuthActivity authActivity3 = hostActivity3 instanceof AuthActivity ? (AuthActivity) hostActivity3 : null;
                if (authActivity3 != null) {
                    authActivity3.showLoading();
                    return;
                }
                return;
            default:
                // Unlike the other non-request branches, this one leaves timeoutRunnable scheduled
                // on the handler.
                FragmentActivity hostActivity4 = owner.getActivity();
                AuthActivity authActivity4 = hostActivity4 instanceof AuthActivity ? (AuthActivity) hostActivity4 : null;
                if (authActivity4 != null) {
                    authActivity4.showLoading();
                    return;
                }
                return;
        }
    }
}
