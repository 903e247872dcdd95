/*
 * Click handler bound to one RegionSelectFragment, with a mode fixed at construction; onClick
 * dispatches on that mode on every click.
 */
package unnamed;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import android.view.View;
import androidx.core.content.ContextCompat;

/**
 * Mode 0 handles the location button; any other mode runs the back chain on requireActivity().
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final RegionSelectFragment fragment;

    public FragmentClickListener(RegionSelectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        RegionSelectFragment fragment = this.fragment;

        switch (i) {
            case 0:
                // Nothing happens in mode 0 unless fragment.isAdded() is true.
                if (fragment.isAdded()) {
                    // 0 is PackageManager.PERMISSION_GRANTED: without fine location the launcher
                    // asks for it, and requestLocation runs directly only when it is already
                    // granted.
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                            "android.permission.ACCESS_FINE_LOCATION") != 0) {

                        ActivityResultLauncher launcher = fragment.permissionLauncher;
                        // A null launcher ends in UninitializedPropertyAccessException, as a
                        // Kotlin lateinit property read too early would.
                        if (launcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("autoLocationPermissionLauncher");
                            throw null;
                        }
                        launcher.launch("android.permission.ACCESS_FINE_LOCATION");

                    } else {
                        fragment.requestLocation();
                    }
                }
                break;

            default:
                // requireActivity throws IllegalStateException when the fragment is detached; that
                // and any dispatcher exception are logged at info level and swallowed, so a late
                // click does not crash.
                try {
                    fragment.requireActivity()
                            .getOnBackPressedDispatcher()
                            .onBackPressed();
                } catch (Exception e) {
                    Log.i("MedoraError", "Back pressed exception " + e);
                }
                break;
        }
    }
}
