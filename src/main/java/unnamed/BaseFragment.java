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
}
