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

import auth.ActionClickListener;
import auth.LoginFragment;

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
import listeners.DialogButtonHandler;

import app.model.ProductListing;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ConfirmationFragment;


import unnamed.PrefsHelper;


import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;



/**
 * Shared callback implementation; {@link #mode} selects which of the wrapped callbacks runs.
 */
public final class MultiTaskHandler implements Response.Listener<Object> {
    /**
     * Chooses the branch in b(), e() and a_6(). Values not handled there fall to each method's
     * default branch.
     */
    public final int mode;

    /**
     * Its type depends on mode and on the interface method called. Each branch casts it.
     */
    public final Object target;

    public final Object extra;

    public final Object argument;

    public MultiTaskHandler(final Object target, final Object argument, final Object extra, final int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public void onResponse(Object response) {
        switch (this.mode) {
            case 11: {
                final JSONObject jsonObject = (JSONObject) response;
                final MainActivity mainActivity = (MainActivity) this.target;
                final FragmentManager fragmentManager = mainActivity.fragmentManager;
                final Fragment fragment = (Fragment) this.argument;
                final String tag = (String) this.extra;
                try {
                    // Only a JSON boolean true counts as success. A string "true" does not match.
                    // A missing "status" key throws and ends up in the catch block.
                    if (Boolean.TRUE.equals(jsonObject.get("status"))) {
                        AppConstants.authorized = true;
                        AppUtilsKt.saveBoolean(mainActivity, "mainActivity", true);
                        // User, cart and settings requests are queued before the screen opens.
                        mainActivity.queue.a(mainActivity.createUserRequest());
                        mainActivity.queue.a(mainActivity.createCartRequest());
                        mainActivity.queue.a(mainActivity.createSettingsRequest());
                        final Context baseContext = mainActivity.getBaseContext();
                        AppUtilsKt.openScreen(mainActivity, baseContext, fragmentManager, fragment, tag);
                    }
                }
                catch (final Exception ex) {
                    Log.i("MarketError", ex.toString());
                    if (new ErrorFragment().w()) {
                        AppUtilsKt.showFragment(fragmentManager, new ErrorFragment(), null, 12);
                    }
                }
                return;
            }
            case 13: {
                final JSONObject jsonObject = (JSONObject) response;
                final Fragment fragment = (CartFragment4) this.target;
                final View cardView = (CardView) this.argument;
                final ArrayList arrayList = (ArrayList) this.extra;
                try {
                    final FragmentActivity activity = fragment.requireActivity();
                    if (!AppUtilsKt.handleApiError(activity, jsonObject, 0)) {
                        if (jsonObject.getBoolean("status")) {
                            AppConstants.cartCount = 0;
                            // 4 is View.INVISIBLE, so the card keeps its layout space.
                            cardView.setVisibility(4);
                            final CartDatabase database = new CartDatabase(fragment.requireActivity());
                            final int size = arrayList.size();
                            // Each listing is saved before the list is cleared. Clearing first
                            // would save nothing.
                            for (int i = 0; i < size; ++i) {
                                final ProductListing listing = (ProductListing) arrayList.get(i);
                                database.saveItem(listing.id, listing.title, listing.quantity, null);
                            }
                            arrayList.clear();
                            CartFragment4.orderComment = "";
                            CartFragment4.promoApplied = false;
                            String tag = MainActivity.currentSection;
                            SessionManager.getLoader().hide();
                            final FragmentManager manager = fragment.getParentFragmentManager();
                            final FragmentTransaction transaction = manager.beginTransaction();
                            transaction.setTransition(4097);
                            transaction.replace(2131296663, new OrderProcessedFragment(), null);
                            transaction.addToBackStack("Processed");
                            transaction.commit();
                            final Context applicationContext = fragment.requireContext().getApplicationContext();
                            if (AppUtilsKt.isReviewAvailable(applicationContext)) {
                                final FragmentActivity hostActivity = fragment.requireActivity();
                                final Context context = fragment.requireContext();
                                final View root = LayoutInflater.from(hostActivity).inflate(2131493189, null, false);
                                // missingId always holds the id of the next view to look up. If
                                // any lookup returns null, the exception names that view's
                                // resource.
                                int missingId = 2131297640;
                                final View laterButton = (Button) AppUtilsKt.findChildViewById(root, 2131297640);
                                if (laterButton != null) {
                                    missingId = 2131297641;
                                    final View feedbackButton = (Button) AppUtilsKt.findChildViewById(root, 2131297641);
                                    if (feedbackButton != null) {
                                        missingId = 2131297642;
                                        final View rateButton = (Button) AppUtilsKt.findChildViewById(root, 2131297642);
                                        if (rateButton != null) {
                                            missingId = 2131297643;
                                            if ((TextView) AppUtilsKt.findChildViewById(root, 2131297643) != null) {
                                                missingId = 2131297644;
                                                if ((TextView) AppUtilsKt.findChildViewById(root, 2131297644) != null) {
                                                    final ConstraintLayout layout = (ConstraintLayout) root;
                                                    // The dialog is skipped once the "Rate" preference
                                                    // is "true". The method returns here either way, so
                                                    // the missing-view exception is reached only when a
                                                    // lookup failed.
                                                    if (!"true".equals(PrefsHelper.getPreferences(context).getString("Rate", "false"))) {
                                                        final AlertDialog dialog = new AlertDialog.Builder(hostActivity)
                                                                .setView(layout).create();
                                                        dialog.setCanceledOnTouchOutside(false);
                                                        dialog.show();
                                                        feedbackButton.setOnClickListener(new ActionClickListener(context, 2, dialog));
                                                        laterButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                                                        rateButton.setOnClickListener(new ClickHandler(hostActivity, dialog, context,
                                                                10));
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                                final String resourceName = root.getResources().getResourceName(missingId);
                                throw new NullPointerException("Missing required view with ID: "
                                        .concat(resourceName));
                            }
                        }
                        else {
                            String tag = MainActivity.currentSection;
                            SessionManager.getLoader().hide();
                            String message = "Ошибка при оформлении заказа";
                            // If "error" is present without "email", the default message stays.
                            // "message" is read only when there is no "error" key.
                            if (jsonObject.has("error")) {
                                if (jsonObject.getJSONObject("error").has("email")) {
                                    message = "Введите валидный email-адрес";
                                }
                            }
                            else if (jsonObject.has("message")) {
                                message = jsonObject.get("message").toString();
                            }
                            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                            builder.setMessage(message);
                            builder.setPositiveButton("Ок", new DialogButtonHandler(0));
                            final Dialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                }
                catch (final Exception ex) {
                    String tag = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    Log.e("Market error", ex.toString());
                    // The toast needs a context, so it is shown only when fragment.getContext() is
                    // non-null.
                    if (fragment.getContext() != null) {
                        Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
                    }
                }
                return;
            }
            case 14: {
                final String body = (String) response;
                final FragmentActivity activity = (FragmentActivity) this.target;
                final Fragment fragment = (Fragment) this.argument;
                final FragmentManager manager = (FragmentManager) this.extra;
                try {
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
                                // A JSON null or the string "null" is stored as an empty string.
                                // Later items overwrite earlier values that have the same postKey.
                                if (!"null".equals(jsonObject.get("value").toString())) {
                                    MainActivity.profileFields.put(jsonObject.get("postKey").toString(), jsonObject.get("value").toString());
                                }
                                else {
                                    MainActivity.profileFields.put(jsonObject.get("postKey").toString(), "");
                                }
                            }
                        }
                    }
                    // An empty array skips the field copy but still runs the navigation below.
                    // loginMode is reset to 0 in both branches.
                    if (AppConstants.loginMode == 1) {
                        LoginFragment.requestCode = 1;
                        AppConstants.loginMode = 0;
                        // Any auth flag other than the string "false", null included, takes this
                        // branch.
                        if (!"false".equals(AppUtilsKt.getSkipAuthFlag(activity.getBaseContext()))) {
                            AppUtilsKt.putPrefString(activity.getBaseContext(), "skipAuth", "true");
                            AppUtilsKt.clearUserData(activity.getBaseContext());
                            AppUtilsKt.putPrefString(activity.getBaseContext(), "firstRunLocation", "true");
                        }
                        final Intent intent = new Intent(activity.getBaseContext(), Splash.class);
                        intent.setFlags(268468224);
                        MainActivity.isStarted = false;
                        activity.startActivityForResult(intent, LoginFragment.requestCode);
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
                            // The checkout resume flag and the reload flag are set here, before
                            // the activity finishes.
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
                    final FragmentActivity activity = bannerFragment.requireActivity();
                    // The banner dialog is dismissed and the fragment opened whether or not the
                    // click was recorded. Nothing happens when hasError reports an error.
                    if (!AppUtilsKt.handleApiError(activity, jsonObject, 0)) {
                        if (Boolean.TRUE.equals(jsonObject.get("status"))) {
                            Log.i("ModalBannerClick", "Modal Banner " + PromoDialogFragment.lastShownId + " click was recorded");
                        }
                        else {
                            Log.i("ModalBannerClick", "Modal Banner " + PromoDialogFragment.lastShownId + " click was not recorded");
                        }
                        final Dialog bannerDialog = bannerFragment.getDialog();
                        if (bannerDialog != null) {
                            bannerDialog.dismiss();
                        }
                        final FragmentManager manager = bannerFragment.getParentFragmentManager();
                        final FragmentTransaction transaction = manager.beginTransaction();
                        transaction.setTransition(4097);
                        transaction.replace(2131296663, fragment, null);
                        transaction.addToBackStack(backStackName);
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
