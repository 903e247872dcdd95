package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * The system back key of a catalog screen shown in the simple layout (kind 6, CatalogThirdFragment)
 * or of the account laid over a screen in that screen's container (kind 7, AccountFragment, with the
 * screens that it opens there): it returns to the previous screen of the back stack.
 */
public final class FragmentBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final BaseFragment fragment;
    // Kind 7: the title, bar and tab of the screen under the account, as they were before the account set its own.
    public FragmentUiState state;

    public FragmentBackCallback(int kind, BaseFragment fragment) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        androidx.fragment.app.FragmentManager stack = fragment.getParentFragmentManager();
        stack.popBackStack();
        // Kind 7 ends with the account, the last of the screens laid over: back then leaves the screen under them,
        // which gets back its own title, bar and tab once the account is gone (the host's restore, TaskRunnable3 kind 12).
        if (kind == 7 && stack.getBackStackEntryCount() <= 1) {
            setEnabled(false);
            com.obnerix.android.MainActivity host = (com.obnerix.android.MainActivity) fragment.requireActivity();
            host.fragmentStates.put(fragment.getParentFragment(), state);
            host.getBinding().container.post(new TaskRunnable3(host, 12, fragment.getParentFragment()));
        }
    }
}
