/*
 * Handles the Volley reply for a PersonalNotificationsFragment request. On success it parses a
 * JSON array of sections, each holding optional profile fields, into ProfileSection and
 * ProfileField objects appended to the fragment's items list. It then builds a SectionAdapter and
 * attaches it to the fragment's RecyclerView. On a network error or any exception while handling
 * the reply, it hides the loading indicator and, if the fragment is still attached, opens the
 * error screen.
 */
package unnamed;
import app.callbacks2.BaseActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import app.helpers.AppUtilsKt;

/**
 * One instance can be registered as both the success and the error listener of a request.
 */
public final class ProfileCallback2 implements Response.ErrorListener, Response.Listener {
    /**
     * Its items, adapter and binding are read and written by the callbacks.
     */
    public final PersonalNotificationsFragment fragment;

    public ProfileCallback2(PersonalNotificationsFragment two) {
        this.fragment = two;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        PersonalNotificationsFragment target = this.fragment;
        BaseActivity hostActivity = target.getBaseActivity();
        MainActivity activity;
        // The loading indicator is hidden only when the host is a MainActivity; any other host is
        // left unchanged.
        if (hostActivity instanceof MainActivity) {
            activity = (MainActivity) hostActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.hideLoading();
        }
        // getParentFragmentManager throws IllegalStateException once the fragment is detached, so
        // the error screen is opened only while it is added.
        if (target.isAdded()) {
            AppUtilsKt.openErrorRequestFragment(target.getParentFragmentManager(), new PersonalNotificationsFragment(), "BackFragment");
        }
    }

    @Override
    public void onResponse(Object response) {
        PersonalNotificationsFragment target = this.fragment;
        // This cast runs before the try block, so a non-String response is not caught by the
        // handler below.
        String body = (String) response;
        try {
            BaseActivity requiredActivity = (BaseActivity) target.requireActivity();
            // This aliases target.items rather than copying it, so parsed sections are appended to
            // whatever the list already holds.
            ArrayList groups = target.items;
            // Stops when the shared check has already handled the response
            if (AppUtilsKt.handleApiError(requiredActivity, body, 1, target.isAdded(), 16)) {
                return;
            }
            // An empty body skips parsing; an empty list then yields no adapter, and only the
            // loading indicator is hidden.
            if (body.length() > 0) {
                JSONArray array = new JSONArray(body);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // Each element is re-parsed from its text, so a non-object element throws
                    // JSONException and reaches the catch block.
                    JSONObject object = new JSONObject(array.get(i).toString());
                    String title = object.optString("title", "");
                    ArrayList fields = new ArrayList<>();
                    // A section without profileFields still gets a ProfileSection, with an empty
                    // field list.
                    if (object.has("profileFields")) {
                        JSONArray fieldArray = object.getJSONArray("profileFields");
                        int fieldCount = fieldArray.length();
                        for (int j = 0; j < fieldCount; j++) {
                            JSONObject field = new JSONObject(fieldArray.get(j).toString());
                            String type = field.optString("type", "");
                            String postKey = field.optString("postKey", "");
                            String fieldTitle = field.optString("title", "");
                            // Unlike type, postKey and title, which default to "", value may be
                            // null.
                            String value = AppUtilsKt.optStringOrNull(field, "value");
                            fields.add(new ProfileField(type, postKey, fieldTitle, value, Boolean.TRUE));
                        }
                    }
                    ProfileSection group = new ProfileSection();
                    group.title = title;
                    group.items = fields;
                    groups.add(group);
                }
            }
            // The adapter and list setup run only when at least one section exists.
            if (!groups.isEmpty()) {
                ItemClickHandler clickHandler = new ItemClickHandler(16);
                Context context = target.requireContext();
                BaseActivity adapterActivity = (BaseActivity) target.requireActivity();
                target.adapter = new SectionAdapter(groups, clickHandler, context, adapterActivity);
                RecyclerView listView = target.binding.recyclerView;
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the order is not
                // reversed.
                listView.setLayoutManager(new LinearLayoutManager(target.requireContext(), 1, false));
                RecyclerView decoratedView = target.binding.recyclerView;
                int hugeMargin = target.requireContext().getResources().getDimensionPixelSize(R.dimen.huge_margin);
                int mediumMargin = target.requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin);
                // Each successful reply adds another decoration to the same RecyclerView.
                decoratedView.addItemDecoration(new SpacingDecoration(hugeMargin, mediumMargin, 3));
                RecyclerView adapterView = target.binding.recyclerView;
                adapterView.setAdapter(target.adapter);
            }
            BaseActivity hostActivity = target.getBaseActivity();
            MainActivity activity;
            if (hostActivity instanceof MainActivity) {
                activity = (MainActivity) hostActivity;
            } else {
                activity = null;
            }
            if (activity != null) {
                activity.hideLoading();
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            BaseActivity hostActivity = target.getBaseActivity();
            MainActivity activity;
            if (hostActivity instanceof MainActivity) {
                activity = (MainActivity) hostActivity;
            } else {
                activity = null;
            }
            if (activity != null) {
                activity.hideLoading();
            }
            if (target.isAdded()) {
                AppUtilsKt.openErrorRequestFragment(target.getParentFragmentManager(), new PersonalNotificationsFragment(), "BackFragment");
            }
        }

    }
}
