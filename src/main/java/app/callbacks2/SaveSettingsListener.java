package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

/**
 * Answer of the edit-profile request (AppUtils.editProfile): hides the loader, and unless the
 * answer is an error, confirms with a toast (showToast) and leaves the value screen (navigateBack),
 * as the value screen does itself when nothing changed.
 */
public final class SaveSettingsListener implements Response.Listener<Object> {
    public final Activity activity;
    public final boolean showToast;
    public final FragmentManager fragmentManager;
    public final boolean navigateBack;
    public final Context context;

    public SaveSettingsListener(Activity activity, boolean showToast, FragmentManager fragmentManager,
            boolean navigateBack, Context context) {
        this.activity = activity;
        this.showToast = showToast;
        this.fragmentManager = fragmentManager;
        this.navigateBack = navigateBack;
        this.context = context;
    }

    @Override
    public void onResponse(Object response) {
        SessionManager.getLoader().hide();
        try {
            if (AppUtilsKt.handleApiError(this.activity, String.valueOf(response), 1)) {
                return;
            }
            if (this.showToast) {
                Toast.makeText(this.context, "Настройки сохранены", Toast.LENGTH_LONG).show();
            }
            if (this.navigateBack && this.fragmentManager != null) {
                this.fragmentManager.popBackStack("PersonalFragmentValue", 1);
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
        }
    }
}
