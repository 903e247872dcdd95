package app.account;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import unnamed.AppConstants;
import com.obnerix.android.R;

/**
 * Answer to the delete-profile request sent from the virtual card screen's menu (DispatchHolder
 * onAction). On status true the session ends and the account screen opens, as PersonalFragment's
 * ProfileResponseHandler does for the same request.
 */
public final class DeleteProfileListener implements Response.Listener<JSONObject> {
    public final VirtualCardFragment fragment;
    public final int kind;

    public DeleteProfileListener(VirtualCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        VirtualCardFragment owner = fragment;
        try {
            if (!AppUtilsKt.handleApiError(owner.requireActivity(), response, 0)) {
                if (Boolean.TRUE.equals(response.get("status"))) {
                    Toast.makeText(owner.requireContext(), owner.getString(R.string.profile_deleted), Toast.LENGTH_LONG).show();
                    AppConstants.authorized = false;
                    AppUtilsKt.clearToken(owner.requireActivity());
                    FragmentTransaction transaction = owner.getParentFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(R.id.content_wrapper, new AccountFragment(), null);
                    transaction.addToBackStack("AccountFragment");
                    transaction.commit();
                } else {
                    Toast.makeText(owner.requireContext(), owner.getString(R.string.profile_delete_error), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
        }
        SessionManager.getLoader().hide();
    }
}
