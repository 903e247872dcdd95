package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.callbacks2.BaseActivity;

/** The app's screens' base: a Fragment with the host getters that the screens call. */
public abstract class BaseFragment extends Fragment {

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public FragmentActivity requireHostActivity() {
        return requireActivity();
    }

    public Context requireHostContext() {
        return requireContext();
    }

    public FragmentManager getParentManager() {
        return getParentFragmentManager();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public boolean isAttached() {
        return isAdded();
    }

    public FragmentActivity getHostActivityOrNull() {
        return getActivity();
    }

    public FragmentActivity getHostContext() {
        return getActivity();
    }

    public Context getToastContext() {
        return getContext();
    }

    public FragmentManager getManager() {
        return getParentFragmentManager();
    }

    public boolean isFragmentActive() {
        return isAdded();
    }

    public boolean shouldShowErrorToast() {
        return isAdded();
    }

    /** isAdded() under the name that the response handlers call before showing an error screen. */
    public boolean w() {
        return isAdded();
    }

    /** getContext() under the name that the handlers check before a toast. */
    public Context m() {
        return getContext();
    }
}
