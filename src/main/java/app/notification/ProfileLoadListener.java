package app.notification;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;

import app.callbacks.MultiTaskHandler;

/**
 * Answer of the profile request (AppUtils.loadProfile): the profile's fields go into
 * MainActivity.profileFields and the app restarts or leaves by the login mode, which the profile
 * answer of createProfileRequest (MultiTaskHandler kind 14) does, with the same fall-back to the
 * fragment on a broken answer. The activity must be a FragmentActivity, as kind 14 reads it.
 */
public final class ProfileLoadListener implements Response.Listener<String> {
    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final Fragment fragment;
    public final String destination;

    public ProfileLoadListener(Activity activity, FragmentManager fragmentManager, Fragment fragment, String destination) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.destination = destination;
    }

    @Override
    public final void onResponse(String response) {
        new MultiTaskHandler(activity, fragment, fragmentManager, 14).onResponse(response);
    }
}
