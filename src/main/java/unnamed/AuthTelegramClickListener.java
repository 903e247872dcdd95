package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Back links of the Telegram and MAX waiting screens (0 the link under the phone, 1 the toolbar). */
public final class AuthTelegramClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public AuthTelegramClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } catch (Exception e) {
            Log.i("AppError", "Back pressed exception " + e);
        }
    }
}
