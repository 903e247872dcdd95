/*
 * Routes a Volley response to one of two handlers picked by the integer mode fixed at
 * construction, with the three Object slots cast differently per mode. Mode 14 reads a JSON array
 * of profiles into the shared MainActivity.profileFields map. It then uses the static login mode
 * flag and the stored skip-auth preference either to restart the app at the splash screen or to
 * finish the activity. Every other mode reads a JSON object about a promo banner click, dismisses
 * the banner dialog and puts the given fragment on the back stack.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.android.volley.Response;
import androidx.fragment.app.FragmentTransaction;

import app.database.CartDatabase;







import androidx.fragment.app.FragmentActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.AccountFragment;

import app.cart.dialog.PromoDialogFragment;

import com.obnerix.android.MainActivity;
import com.obnerix.android.Splash;
import com.obnerix.android.StartChooseMain;

import unnamed.AppConstants;
import unnamed.DialogDismissListener;


import app.catalog.CartFragment4;
import app.catalog.ErrorFragment;
import unnamed.OrderProcessedFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;


import app.adapter.ClickHandler;

import app.model.ProductListing;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ConfirmationFragment;


import unnamed.PrefsHelper;


import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import com.obnerix.android.R;



/**
 * Shared callback implementation; {@link #mode} selects which of the wrapped callbacks runs.
 */
public final class MultiTaskHandler implements Response.Listener<Object> {
    /**
     * 14 selects the profile branch; any other value, including 0 or negative numbers, falls
     * through to the banner branch.
     */
    public final int mode;

    /**
     * In mode 14 this is a FragmentActivity; otherwise it is the PromoDialogFragment that showed
     * the banner.
     */
    public final Object target;

    /**
     * In mode 14 this is the FragmentManager used for the error fragment; otherwise it is the back
     * stack name as a String.
     */
    public final Object extra;

    /**
     * In both branches this is a Fragment: the error fallback in mode 14, the screen to open in
     * the banner branch.
     */
    public final Object argument;

    /**
     * The parameter order puts argument before extra, unlike the field order, so callers must pass
     * them in this order.
     */
    public MultiTaskHandler(final Object target, final Object argument, final Object extra, final int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public void onResponse(Object response) {
        // The casts in each branch sit outside the try blocks, so mismatched slot types throw
        // ClassCastException out of onResponse instead of being logged.
        switch (this.mode) {
            case 14: {
                final String body = (String) response;
                final FragmentActivity activity = (FragmentActivity) this.target;
                final Fragment fragment = (Fragment) this.argument;
                final FragmentManager manager = (FragmentManager) this.extra;
                try {
                    // Each element and field is reparsed from its toString, so a malformed body or
                    // a missing key throws JSONException into the catch below.
                    final JSONArray jsonArray = new JSONArray(body);
                    if (jsonArray.length() != 0) {
                        new ArrayList<JSONObject>().clear();
                        final int length = jsonArray.length();
                        for (int n3 = 0; n3 < length; ++n3) {
                            final JSONObject item = new JSONObject(jsonArray.get(n3).toString());
                            final JSONArray fields = new JSONArray(item.get("profileFields").toString());
                            final int fieldCount = fields.length();
                            for (int n4 = 0; n4 < fieldCount; ++n4) {
                                final JSONObject jsonObject = new JSONObject(fields.get(n4).toString());
                                // A JSON null prints as "null", so a null value and the literal
                                // string "null" are both stored as an empty string.
                                if (!"null".equals(jsonObject.get("value").toString())) {
                                    MainActivity.profileFields.put(jsonObject.get("postKey").toString(), jsonObject.get("value").toString());
                                }
                                else {
                                    MainActivity.profileFields.put(jsonObject.get("postKey").toString(), "");
                                }
                            }
                        }
                    }
                    // loginMode is reset to 0 in both paths, so the restart below happens at most
                    // once per login.
                    if (AppConstants.loginMode == 1) {
                        AccountFragment.requestCode = 1;
                        AppConstants.loginMode = 0;
                        // A null flag also passes this test, because only the exact string "false"
                        // skips the reset of user data.
                        if (!"false".equals(AppUtilsKt.getSkipAuthFlag(activity.getBaseContext()))) {
                            AppUtilsKt.putPrefString(activity.getBaseContext(), "skipAuth", "true");
                            AppUtilsKt.clearUserData(activity.getBaseContext());
                            AppUtilsKt.putPrefString(activity.getBaseContext(), "firstRunLocation", "true");
                        }
                        final Intent intent = new Intent(activity.getBaseContext(), Splash.class);
                        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        // (0x10000000 + 0x8000), so the splash screen starts on a fresh task.
                        intent.setFlags(268468224);
                        MainActivity.isStarted = false;
                        activity.startActivityForResult(intent, AccountFragment.requestCode);
                        activity.finish();
                    }
                    else {
                        AppConstants.loginMode = 0;
                        if (!"false".equals(AppUtilsKt.getSkipAuthFlag(activity.getBaseContext()))) {
                            AppUtilsKt.putPrefString(activity.getBaseContext(), "skipAuth", "true");
                            new Intent(activity.getBaseContext(), StartChooseMain.class);
                            activity.finish();
                        }
                        else {
                            // fromCart decides what happens after finish: the cart is marked as
                            // awaiting auth, or MainActivity opens the account screen on resume.
                            if (ConfirmationFragment.fromCart) {
                                CartFragment4.pendingAuth = true;
                                MainActivity.openAccountOnResume = false;
                            }
                            else {
                                MainActivity.openAccountOnResume = true;
                            }
                            activity.finish();
                        }
                    }
                }
                catch (final Exception ex) {
                    Log.i("MarketError", ex.toString());
                    // The fallback is only shown while the fragment is attached, which keeps the
                    // transaction off a detached fragment.
                    if (fragment.isAdded()) {
                        AppUtilsKt.showFragment(manager, fragment, null, 12);
                    }
                }
                return;
            }
            default: {
                final JSONObject jsonObject = (JSONObject) response;
                final PromoDialogFragment bannerFragment = (PromoDialogFragment) this.target;
                final Fragment fragment = (Fragment) this.argument;
                final String backStackName = (String) this.extra;
                try {
                    // requireActivity throws when the banner is detached; the catch below then
                    // logs it and nothing else runs.
                    final FragmentActivity activity = bannerFragment.requireActivity();
                    // When the helper returns true, the dialog stays open and no navigation
                    // happens.
                    if (!AppUtilsKt.handleApiError(activity, jsonObject, 0)) {
                        // A missing status key throws into the catch, and any non-Boolean value is
                        // logged as not recorded.
                        if (Boolean.TRUE.equals(jsonObject.get("status"))) {
                            Log.i("ModalBannerClick", "Modal Banner " + PromoDialogFragment.lastShownId + " click was recorded");
                        }
                        else {
                            Log.i("ModalBannerClick", "Modal Banner " + PromoDialogFragment.lastShownId + " click was not recorded");
                        }
                        // getDialog is null when the fragment is not currently shown as a dialog,
                        // hence the check.
                        final Dialog bannerDialog = bannerFragment.getDialog();
                        if (bannerDialog != null) {
                            bannerDialog.dismiss();
                        }
                        final FragmentManager manager = bannerFragment.getParentFragmentManager();
                        final FragmentTransaction transaction = manager.beginTransaction();
                        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
                        transaction.setTransition(4097);
                        transaction.replace(R.id.content_wrapper, fragment, null);
                        // Using the passed name lets a later popBackStack return to the screen
                        // under the banner.
                        transaction.addToBackStack(backStackName);
                        // commit throws if the manager has already saved its state; that exception
                        // is logged by the catch.
                        transaction.commit();
                    }
                }
                catch (final Exception ex) {
                    Log.i("MarketError", ex.toString());
                }
                return;
            }
        }
    }
}
