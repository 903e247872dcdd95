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
 * Kinds of MultiTaskHandler that nothing in this version creates (the handler is made with modes 14
 * and 15 only): they name MainActivity.queue/createUserRequest/createCartRequest/createSettingsRequest,
 * AppUtilsKt.openScreen, ErrorFragment.w() (kind 11, sign-in), auth.ActionClickListener,
 * listeners.DialogButtonHandler, CartDatabase.saveItem(4) and AppUtilsKt.isReviewAvailable (kind 13,
 * order checkout) of another version of the app. Moved verbatim out of MultiTaskHandler; left out of
 * the build (README).
 */
final class MultiTaskHandlerOtherVersionKinds {

    void kind11() {
        switch (0) {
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
        }
    }

    void kind13() {
        switch (0) {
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
        }
    }
}
