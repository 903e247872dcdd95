package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.obnerix.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The merch web view's account callback (MerchNavigation, kind 8): the page asked for the user's
 * account ("account" bridge message, or an account link of the site), so once the dialog is
 * dismissed the app's account screen opens, as after a sign-in started from another screen.
 */
public final class DialogCallback implements Function0 {
    public final BaseFragment fragment;
    public final int kind;
    public final Context context;

    public DialogCallback(BaseFragment fragment, int kind, Context context) {
        this.fragment = fragment;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke() {
        FragmentActivity host = fragment.getActivity();
        if (host instanceof MainActivity) {
            ((MainActivity) host).navigateTo(new AccountFragment(), "Account");
        }
        return Unit.INSTANCE;
    }
}
