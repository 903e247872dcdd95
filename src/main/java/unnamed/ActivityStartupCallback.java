package unnamed;

import androidx.fragment.app.Fragment;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action of MainActivity's startup promo slider request (kind 8): once the promo slider data
 * is in, the home screen, when it is the one shown, loads its slider as MainFragment does after
 * its own promo slider request.
 */
public final class ActivityStartupCallback implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActivityStartupCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Fragment fragment = activity.fragmentManager.findFragmentById(R.id.content_wrapper);
            if (fragment instanceof MainFragment && fragment.isAdded()) {
                ((MainFragment) fragment).requestSliderData();
            }
        }
        return Unit.INSTANCE;
    }
}
