package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.callbacks2.BaseActivity;

/** The app's screens' base: a Fragment with the host getters that the screens call. */
public abstract class BaseFragment extends Fragment {

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /** The form in which the screens write onCreateView; Fragment's own form hands on to it. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return createView(inflater, container);
    }

    /** The other name under which some screens write onCreateView. */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** The form in which the screens write onViewCreated; Fragment's own form hands on to it. */
    public void onViewCreated(View view) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    private boolean called;

    /**
     * The screens' lifecycle overrides write {@code called = true} instead of the base call. It
     * marks the call as made the way Fragment's own lifecycle bodies do (onDestroyView's body only
     * records it).
     */
    public void setCalled(boolean called) {
        this.called = called;
        if (called) {
            super.onDestroyView();
        }
    }

    public boolean getCalled() {
        return called;
    }

}
