package unnamed;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obnerix.android.MainActivity;

import app.helpers.AppUtilsKt;
import kotlin.Unit;

/**
 * The personal data screen's controls (PersonalSettingsFragment): kind 0 asks before deleting the
 * profile (DeleteProfileDialog), 1 logs out on every device (the full-logout answer goes to
 * ProfileCallback 2 and 3), 2 asks before logging out here (the confirmed log-out is
 * ResultHandler's: token cleared, account screen), 3 is the toolbar's back button.
 */
public final class PersonalClickListener implements View.OnClickListener {
    public final PersonalSettingsFragment fragment;
    public final int kind;

    public PersonalClickListener(PersonalSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PersonalSettingsFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                new DeleteProfileDialog(fragment).show(fragment.getParentFragmentManager(), "DeleteProfileDialog");
                return;
            case 1: {
                String url = "https://api.shop.example/v2/auth/full-logout?token=" + AppUtilsKt.getTokenId(fragment.requireActivity());
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity()).showLoading();
                }
                Request request = new JsonObjectRequest(Request.Method.GET, url, null, new ProfileCallback(fragment, 2),
                        new ProfileCallback(fragment, 3));
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                request.setTag("PersonalSettings");
                fragment.queue.add(request);
                return;
            }
            case 2:
                ConfirmDialog.title = "Предупреждение";
                ConfirmDialog.message = "Вы действительно хотите выйти из аккаунта?";
                new ConfirmDialog(fragment.requireActivity(), () -> {
                    new ResultHandler(2, fragment).onUpdate();
                    return Unit.INSTANCE;
                });
                return;
            default:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
