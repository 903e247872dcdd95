package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills one of MainActivity's transactions: kind 0 detaches the fragment and kind 1 attaches it
 * again (the home screen's refresh), kind 2 adds it as the first screen, kind 3 replaces the
 * current screen and puts it on the back stack under the tag.
 */
public final class MainFragmentAction implements Function1, ValueFunction {
    public final Fragment fragment;
    public final String tag;
    public final int kind;

    public MainFragmentAction(Fragment fragment, int kind) {
        this(fragment, null, kind);
    }

    public MainFragmentAction(Fragment fragment, String tag, int kind) {
        this.fragment = fragment;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object transaction) {
        FragmentTransaction t = (FragmentTransaction) transaction;
        switch (kind) {
            case 0:
                t.detach(fragment);
                break;
            case 1:
                t.attach(fragment);
                break;
            case 2:
                t.add(R.id.content_wrapper, fragment, tag);
                break;
            default:
                t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                t.replace(R.id.content_wrapper, fragment, tag);
                t.addToBackStack(tag);
                break;
        }
        return Unit.INSTANCE;
    }
}
