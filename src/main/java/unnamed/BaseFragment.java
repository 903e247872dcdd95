package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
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

    public Context getAppContext() {
        return requireContext();
    }

    public Context requireAppContext() {
        return requireContext();
    }

    public Context getRequiredContext() {
        return requireContext();
    }

    public Context getContextOrNull() {
        return getContext();
    }

    /** Whether the fragment is added to its activity (= isAdded()). */
    public boolean isReady() {
        return isAdded();
    }

    public FragmentManager getParentManager() {
        return getParentFragmentManager();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /** getParentFragmentManager() under the names that the product and list screens call. */
    public FragmentManager getNavigationManager() {
        return getParentFragmentManager();
    }

    public FragmentManager getHostFragmentManager() {
        return getParentFragmentManager();
    }

    public boolean isAttached() {
        return isAdded();
    }

    /** isAdded() under the name that the order and drugstore screens pass to selectBottomTab. */
    public boolean isBottomTabVisible() {
        return isAdded();
    }

    /** isAdded() under the name that the drugstore list passes when it toggles a favourite. */
    public boolean getViewOwner() {
        return isAdded();
    }

    /** isAdded() under the name that the news page's answers pass to the response check. */
    public boolean isSilentMode() {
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

    public Context getViewContext() {
        return getContext();
    }

    public FragmentManager getManager() {
        return getParentFragmentManager();
    }

    public FragmentManager getScreenManager() {
        return getParentFragmentManager();
    }

    public FragmentManager getErrorHost() {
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

    /** requireContext() under the name that the handlers pass to a toast. */
    public Context o() {
        return requireContext();
    }

    /** requireActivity() under the name that the click handlers call. */
    public FragmentActivity hostActivity() {
        return requireActivity();
    }

    /** requireContext() under the name that the click handlers call. */
    public Context hostContext() {
        return requireContext();
    }

    /** getLayoutInflater() under the name that the drugstore handlers call. */
    public LayoutInflater layoutInflater() {
        return getLayoutInflater();
    }

    /** getParentFragmentManager() under the name that the account handlers call. */
    public FragmentManager fragmentManager() {
        return getParentFragmentManager();
    }

    /** getParentFragmentManager() under the name that the city confirmation (MultiRoleHolder) calls. */
    public FragmentManager screenManager() {
        return getParentFragmentManager();
    }

    /** registerForActivityResult with its two arguments in the order in which the screens pass them. */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    /** registerForActivityResult (callback first) under the name that the region and receipt screens call. */
    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    /** isAdded() under the names that the product-list and review handlers pass as "active" to the response check. */
    public boolean getHostView() {
        return isAdded();
    }

    public boolean getHostState() {
        return isAdded();
    }

    public boolean isLoggedIn() {
        return isAdded();
    }

    public boolean getHostManager() {
        return isAdded();
    }

    public boolean getErrorAnchor() {
        return isAdded();
    }

    public boolean isRefreshing() {
        return isAdded();
    }

    public boolean needsAuthCheck() {
        return isAdded();
    }

    /** getActivity() under the names that the product-list handlers call. */
    public FragmentActivity getHostOrNull() {
        return getActivity();
    }

    public FragmentActivity getAttachedActivity() {
        return getActivity();
    }

    /** requireContext() under the name that the product-list handlers call for a toast. */
    public Context getFragmentContext() {
        return requireContext();
    }

    /** isAdded() under the names that the personal-discount list and the new-chat answers pass as "active" or check before a toast. */
    public boolean getResponseOwner() {
        return isAdded();
    }

    public boolean isVisibleToUser() {
        return isAdded();
    }

    /** getActivity() under the name that the new-chat answer hands to the response check. */
    public FragmentActivity getParentActivity() {
        return getActivity();
    }

    /** requireView() under the name that the new-chat screen hides the keyboard with. */
    public View getRootView() {
        return requireView();
    }

    /** shouldShowRequestPermissionRationale under the name that the new-chat screen calls. */
    public boolean shouldShowRationale(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    /** registerForActivityResult (callback first) under the name that the new-chat screen calls. */
    public final ActivityResultLauncher d0(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    /** requireContext() under the name that the new-chat screen reads its phone mask with. */
    public final Context C() {
        return requireContext();
    }
}
