/*
 * Wraps one of three MainActivity navigation calls as a Kotlin Function0 so it can be stored and
 * run later. invoke picks the call by kind and returns Unit, since Function0 must return a value.
 */
package unnamed;

import com.obnerix.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A navigation that MainActivity runs once its fragments resume: kind 0 navigateTo, kind 1
 * addOrReplaceFragment, kind 2 showMainFragment(true).
 */
public final class PendingNavigation implements Function0 {
    public final MainActivity activity;
    public final BaseFragment fragment;
    public final String tag;
    public final int kind;

    public PendingNavigation(MainActivity activity, BaseFragment fragment, String tag, int kind) {
        this.activity = activity;
        this.fragment = fragment;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                activity.navigateTo(fragment, tag);
                break;
            case 1:
                activity.addOrReplaceFragment(fragment, tag);
                break;
            // Any kind other than 0 or 1 ends here, and this call does not use fragment or tag.
            default:
                activity.showMainFragment(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
