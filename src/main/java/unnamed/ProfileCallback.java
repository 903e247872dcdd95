/*
 * Handles Volley results for PersonalSettingsFragment, with the index fixed at construction
 * choosing which branch runs. In onResponse, index 0 takes a JSON array string, turns each group
 * and its profileFields into ProfileField and ProfileSection objects appended to the fragment's
 * menuItems, and binds them to the fragment's list through a SectionAdapter. Index 2 shows a toast
 * for the full-logout result, and any other index handles profile deletion. In onErrorResponse,
 * index 1 opens the error request screen, index 3 shows the logout failure toast, and any other
 * index only logs. Most paths end by hiding the MainActivity progress indicator when the host
 * activity is a MainActivity.
 */
package unnamed;

import app.catalog.CartFragment4;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.FragmentActivity;

/**
 * One object can serve as both the success and the error callback of a request; only the index
 * decides which branch of each method runs.
 */
public final class ProfileCallback implements Response.ErrorListener, Response.Listener {
    public final PersonalSettingsFragment fragment;
    /**
     * onResponse branches on 0, 2 and everything else, while onErrorResponse branches on 1, 3 and
     * everything else. For example, index 0 reaches the default branch of onErrorResponse.
     */
    public final int index;

    public ProfileCallback(final PersonalSettingsFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Object o) {
        final PersonalSettingsFragment fragment = this.fragment;
        switch (this.index) {
            case 0: {
                // Index 0 expects a String response, and the other branches expect a JSONObject.
                // The cast sits before the try, so a mismatched type is not caught by the handler
                // below.
                final String response = (String) o;
                try {
                    final FragmentActivity activity = fragment.requireActivity();
                    final ArrayList groups = fragment.menuItems;
                    // Parsing runs only when AppUtils.isErrorResponse returns false. When it
                    // returns true, nothing else in this branch runs, including hiding the
                    // progress.
                    if (!AppUtils.isErrorResponse(activity, response, 1, fragment.isAdded(), 16)) {
                        // An empty string skips parsing but still reaches the adapter setup below.
                        // Any groups already held in menuItems are then still bound.
                        if (response.length() > 0) {
                            final JSONArray array = new JSONArray(response);
                            final int length = array.length();
                            for (int i = 0; i < length; i++) {
                                // Each element is turned into text and parsed again, so an element
                                // that is not a JSON object sends control to the catch block.
                                final JSONObject group = new JSONObject(array.get(i).toString());
                                String title;
                                // A missing title becomes an empty string rather than raising an
                                // error.
                                if (group.has("title")) {
                                    title = group.getString("title");
                                } else {
                                    title = "";
                                }
                                final ArrayList fields = new ArrayList<>();
                                if (group.has("profileFields")) {
                                    final JSONArray fieldArray = group.getJSONArray("profileFields");
                                    final int fieldCount = fieldArray.length();
                                    for (int j = 0; j < fieldCount; j++) {
                                        final JSONObject field = new JSONObject(fieldArray.get(j).toString());
                                        // A missing postKey defaults to an empty string, so a
                                        // field without a key is never treated as name or email.
                                        final String postKey = field.optString("postKey", "");
                                        // name and e-mail are left out while personal fields are hidden
                                        if (!AppConstants.hideContactInputs || !"name".equals(postKey) && !"email".equals(postKey)) {
                                            final String type = field.optString("type", "");
                                            final String key = field.optString("postKey", "");
                                            final String fieldTitle = field.optString("title", "");
                                            final String value = AppUtils.optNullableString(field, "value");
                                            // A missing smsStatus counts as true.
                                            final Boolean smsStatus = field.optBoolean("smsStatus", true);
                                            fields.add(new ProfileField(type, key, fieldTitle, value, smsStatus));
                                        }
                                    }
                                }
                                // When hiding is off, every group is kept, even one with no
                                // fields. When it is on, only groups with at least one remaining
                                // field are kept. For example, a group holding just name and email
                                // ends up with an empty list and is skipped.
                                if (!AppConstants.hideContactInputs || !fields.isEmpty()) {
                                    final ProfileSection profileGroup = new ProfileSection();
                                    profileGroup.title = title;
                                    profileGroup.items = fields;
                                    groups.add(profileGroup);
                                }
                            }
                        }
                        // The adapter and list setup run only when at least one group exists.
                        // groups is the fragment's own menuItems list, so sections appended here
                        // join whatever it already holds.
                        if (!groups.isEmpty()) {
                            final PersonalFieldClickListener listener = new PersonalFieldClickListener(fragment);
                            final Context context = fragment.requireContext();
                            final FragmentActivity hostActivity = fragment.requireActivity();
                            fragment.personalGroupAdapter = new SectionAdapter(groups, listener, context, hostActivity);
                            final RecyclerView list = (RecyclerView) fragment.binding.list;
                            list.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false));
                            final RecyclerView decoratedList = (RecyclerView) fragment.binding.list;
                            // The spacing is the huge_margin dimension converted to whole pixels
                            // for the current display.
                            final int spacing = fragment.requireContext().getResources()
                                    .getDimensionPixelSize(R.dimen.huge_margin);
                            decoratedList.addItemDecoration(new SpacingDecoration(spacing, 0, 3));
                            final RecyclerView adapterList = (RecyclerView) fragment.binding.list;
                            adapterList.setAdapter(fragment.personalGroupAdapter);
                        }
                        // getActivity is used rather than requireActivity, so a detached fragment
                        // skips hiding instead of throwing.
                        final FragmentActivity current = fragment.getActivity();
                        if (current instanceof MainActivity) {
                            ((MainActivity) current).hideProgress();
                        }
                    }
                } catch (Exception e) {
                    // Any JSON or state error during parsing lands here. The progress is hidden,
                    // and if the fragment is still attached, a fresh PersonalSettingsFragment is
                    // handed to the error request screen under the BackFragment tag.
                    Log.i("AppError", e.toString());
                    final FragmentActivity current = fragment.getActivity();
                    if (current instanceof MainActivity) {
                        ((MainActivity) current).hideProgress();
                    }
                    if (fragment.isAdded()) {
                        AppUtils.openErrorRequestFragment(fragment.getParentFragmentManager(), new PersonalSettingsFragment(), "BackFragment");
                    }
                }
                break;
            }
            case 2: {
                final JSONObject response = (JSONObject) o;
                try {
                    final FragmentActivity activity = fragment.requireActivity();
                    if (!AppUtils.isErrorResponse(activity, response, 0, fragment.isAdded(), 16)) {
                        // optBoolean gives false when status is absent, so a missing field is
                        // reported as a failure.
                        if (response.optBoolean("status")) {
                            // A built-in message is shown unless the response carries its own
                            // message field.
                            String message = "\u0412\u044b\u0445\u043e\u0434 \u0441\u043e \u0432\u0441\u0435\u0445 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432 \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u043f\u0440\u043e\u0438\u0437\u0432\u0435\u0434\u0435\u043d";
                            if (response.has("message")) {
                                message = response.getString("message");
                            }
                            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.full_logout_fail_message), Toast.LENGTH_LONG).show();
                        }
                        final FragmentActivity current = fragment.getActivity();
                        if (current instanceof MainActivity) {
                            ((MainActivity) current).hideProgress();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions end here with the same failure toast as a false status. This
                    // includes requireActivity throwing when the fragment is detached.
                    Log.i("AppError", e.toString());
                    final FragmentActivity current = fragment.getActivity();
                    if (current instanceof MainActivity) {
                        ((MainActivity) current).hideProgress();
                    }
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.full_logout_fail_message), Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                final JSONObject response = (JSONObject) o;
                try {
                    final FragmentActivity activity = fragment.requireActivity();
                    if (!AppUtils.isErrorResponse(activity, response, 0, fragment.isAdded(), 16)) {
                        if (response.optBoolean("status")) {
                            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.delete_profile_success_message), Toast.LENGTH_LONG).show();
                            // After a successful deletion, the authorized flag is cleared first,
                            // then user data is wiped and the account screen is shown.
                            AppConstants.authorized = false;
                            AppUtils.clearUserData(fragment.requireActivity());
                            final FragmentManager stack = fragment.getParentFragmentManager();
                            final FragmentTransaction transaction = stack.beginTransaction();
                            // fragment open transition
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            // The account screen replaces the content of content_wrapper. The step
                            // is recorded on the back stack under the name AccountFragment.
                            transaction.replace(R.id.content_wrapper, new AccountFragment(), null);
                            transaction.addToBackStack("AccountFragment");
                            transaction.commit();
                            // Promo state held in static fields of CartFragment4 is reset as well,
                            // leaving an empty promo code and a closed promo section.
                            CartFragment4.promoCode = "";
                            CartFragment4.promoOpen = false;
                        } else {
                            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.delete_profile_fail_message), Toast.LENGTH_LONG).show();
                        }
                    }
                    // Unlike the two branches above, hiding the progress here sits outside the
                    // error check, so it also runs when isErrorResponse returns true.
                    final FragmentActivity current = fragment.getActivity();
                    if (current instanceof MainActivity) {
                        ((MainActivity) current).hideProgress();
                    }
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    final FragmentActivity current = fragment.getActivity();
                    if (current instanceof MainActivity) {
                        ((MainActivity) current).hideProgress();
                    }
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.delete_profile_fail_message), Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {
        final PersonalSettingsFragment fragment = this.fragment;
        switch (this.index) {
            // This is the same recovery as a parsing failure in onResponse index 0: hide the
            // progress, then open the error request screen if the fragment is still attached.
            case 1: {
                Log.i("AppError", requestError.toString());
                final FragmentActivity current = fragment.getActivity();
                if (current instanceof MainActivity) {
                    ((MainActivity) current).hideProgress();
                }
                if (fragment.isAdded()) {
                    AppUtils.openErrorRequestFragment(fragment.getParentFragmentManager(), new PersonalSettingsFragment(), "BackFragment");
                }
                break;
            }
            case 3: {
                Log.i("AppError", requestError.toString());
                final FragmentActivity current = fragment.getActivity();
                if (current instanceof MainActivity) {
                    ((MainActivity) current).hideProgress();
                }
                // Shows the same failure string that onResponse index 2 uses for a false status.
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.full_logout_fail_message), Toast.LENGTH_LONG).show();
                break;
            }
            // Any other index, including 0 and 2, only logs the error and hides the progress.
            default: {
                Log.i("AppError", requestError.toString());
                final FragmentActivity current = fragment.getActivity();
                if (current instanceof MainActivity) {
                    ((MainActivity) current).hideProgress();
                }
                break;
            }
        }
    }
}
