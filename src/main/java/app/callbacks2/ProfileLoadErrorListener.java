package app.callbacks2;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.helpers.AppUtilsKt;

/**
 * Error answer of the profile request (AppUtils.loadProfile): logs the error and, while the
 * fragment is still added, shows it again, as the profile request of createProfileRequest does.
 */
public final class ProfileLoadErrorListener implements Response.ErrorListener {
    public final Fragment fragment;
    public final int kind;
    public final FragmentManager fragmentManager;

    public ProfileLoadErrorListener(Fragment fragment, int kind, FragmentManager fragmentManager) {
        this.fragment = fragment;
        this.kind = kind;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        if (fragment.isAdded()) {
            AppUtilsKt.replaceFragment(fragmentManager, fragment, null, 12);
        }
    }
}
