package unnamed;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * RegionCitiesFragment's clicks: mode 0 is the locate-me button (asks for the location
 * permission first when it is missing, else looks the city up), any other mode goes back.
 */
public final class RegionCitiesClickListener implements View.OnClickListener {
    public final RegionCitiesFragment fragment;
    public final int mode;

    public RegionCitiesClickListener(RegionCitiesFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        RegionCitiesFragment fragment = this.fragment;
        if (mode == 0) {
            if (fragment.isAdded()) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                        "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    ActivityResultLauncher launcher = fragment.activityLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                        throw null;
                    }
                    launcher.launch("android.permission.ACCESS_FINE_LOCATION");
                } else {
                    fragment.requestLocation();
                }
            }
            return;
        }
        try {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } catch (Exception e) {
            Log.i("MedoraError", "Back pressed exception " + e);
        }
    }
}
