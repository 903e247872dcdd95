/*
 * Routes the asynchronous results of a check-registration fragment (activity results, permission
 * grants, ML Kit barcode tasks and Volley JSON responses) back into that fragment. One instance
 * serves one role, and requestCode decides which branch of onResult runs. The image branch starts
 * an ML Kit scan and attaches a second instance built with code 1 as its failure listener, so a
 * failed scan reaches onFailure and then showError. Network replies reach onResponse or
 * onErrorResponse, which show a toast and call showLoading on the host when it is a CheckActivity.
 */
package unnamed;


import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;
import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import kotlin.jvm.internal.Intrinsics;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.CheckBarcodeActivity;
import com.obnerix.android.R;

import java.io.IOException;

import org.json.JSONObject;

public final class BarcodeResultListener implements ResultCallback4, OnFailureListener, Response.ErrorListener, Response.Listener {
    public final CheckRegistrationFragment fragment;
    /**
     * Picks the onResult branch: 0 for the scanner activity's result, 4 for the storage
     * permission, 5 for the camera permission, and any other value for the picked-image result.
     * The Volley and task-failure callbacks never read it.
     */
    public final int requestCode;

    public BarcodeResultListener(CheckRegistrationFragment checkRegistrationFragment, int i) {
        this.requestCode = i;
        this.fragment = checkRegistrationFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        BaseFragment baseFragment = this.fragment;
        FragmentActivity hostActivity = baseFragment.getActivity();
        // A host of any other type, or a detached fragment with no activity, skips the showLoading
        // call.
        CheckActivity checkActivity = hostActivity instanceof CheckActivity ? (CheckActivity) hostActivity : null;
        if (checkActivity != null) {
            checkActivity.showLoading();
        }
        // requireContext throws when the fragment is detached, so the toast is shown only while it
        // is added.
        if (baseFragment.isAdded()) {
            Toast.makeText(baseFragment.requireContext(), R.string.error_request_message, 1).show();
        }
    }

    @Override
    public void onResponse(Object obj) {
        CheckRegistrationFragment checkRegistrationFragment = this.fragment;
        CheckActivity checkActivity = null;
        JSONObject jSONObject2 = (JSONObject) obj;
        try {
            CheckRegistrationFragment checkRegistrationFragment2 = this.fragment;
            FragmentActivity requireHostActivity = checkRegistrationFragment2.requireActivity();
            // Throws a NullPointerException on a null body, which the catch below turns into the
            // generic error path.
            jSONObject2.getClass();
            // A true result means the shared helper has already handled the reply, so nothing else
            // runs. Only a false result goes on to read message and status.
            if (!AppUtilsKt.handleApiResponseDefaults(requireHostActivity, jSONObject2, 0, checkRegistrationFragment2.isAdded(), 16)) {
                String optStringOrNull = AppUtilsKt.optStringOrNull(jSONObject2, "message");
                // A missing or non-boolean status reads as false. A server message, when present,
                // replaces the built-in success or failure text.
                if (jSONObject2.optBoolean("status")) {
                    if (optStringOrNull == null) {
                        optStringOrNull = "Чек успешно зарегистрирован!";
                    }
                    // The form is cleared only when the server reports success.
                    checkRegistrationFragment.clearFields();
                } else if (optStringOrNull == null) {
                    optStringOrNull = "Ошибка при регистрации чека!";
                }
                Toast.makeText(checkRegistrationFragment.requireContext(), optStringOrNull, 1).show();
                FragmentActivity hostActivity = checkRegistrationFragment.getActivity();
                CheckActivity checkActivity2 = hostActivity instanceof CheckActivity ? (CheckActivity) hostActivity : null;
                if (checkActivity2 != null) {
                    checkActivity2.showLoading();
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            FragmentActivity hostActivity2 = checkRegistrationFragment.getActivity();
            if (hostActivity2 instanceof CheckActivity) {
                checkActivity = (CheckActivity) hostActivity2;
            }
            if (checkActivity != null) {
                checkActivity.showLoading();
            }
            if (checkRegistrationFragment.isAdded()) {
                Toast.makeText(checkRegistrationFragment.requireContext(), R.string.error_request_message, 1).show();
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        Log.i("AppError", String.valueOf(e.getMessage()));
        // Reached when the ML Kit scan started in the picked-image branch fails.
        this.fragment.showError();
    }

    @Override
    public void onResult(Object obj) {
        // The default label sits before cases 4 and 5 but only takes codes other than 0, 4 and 5.
        // Java matches case labels first, whatever their order.
        switch (this.requestCode) {
            case 0:
                ActivityResult smsActivityResult = (ActivityResult) obj;
                smsActivityResult.getClass();
                Intent intent;
                // -1 is Activity.RESULT_OK. A cancelled scan or a result with no intent counts as
                // an error.
                if (smsActivityResult.getResultCode() != -1 || (intent = smsActivityResult.getData()) == null) {
                    CheckRegistrationFragment checkRegistrationFragment = this.fragment;
                    checkRegistrationFragment.showError();
                    break;
                } else {
                    // The scanner activity sends the decoded value in the "Barcode" extra, and a
                    // null extra is passed on unchanged.
                    this.fragment.handleScanResult(intent.getStringExtra("Barcode"));
                    break;
                }
            default:
                ActivityResult smsActivityResult2 = (ActivityResult) obj;
                Intent intent2;
                Uri uri;
                // All three must hold: RESULT_OK, an intent, and a content URI. Otherwise nothing
                // is shown.
                if (smsActivityResult2.getResultCode() == -1 && (intent2 = smsActivityResult2.getData()) != null && (uri = intent2.getData()) != null) {
                    try {
                        // Reading the image from the URI can throw an IOException, which the catch
                        // reports through showError.
                        InputImage fromUri = InputImage.fromFilePath(this.fragment.requireContext(), uri);
                        BarcodeScanner barcodeScanner = this.fragment.eventFlow;
                        if (barcodeScanner == null) {
                            // Throws because the scanner property has not been set. The throw null
                            // after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("barcodeScanner");
                            throw null;
                        }
                        // The scanner's task gives the list of barcodes found in the picked image.
                        Task locationTask = barcodeScanner.process(fromUri);
                        Executor threadExecutor = TaskExecutors.MAIN_THREAD;
                        ActivityCallback activityCallback = new ActivityCallback(4, this.fragment);
                        // Both listeners run on the main thread. Found barcodes go through the
                        // dispatcher to the fragment callback, and a failure goes to a new
                        // instance whose onFailure shows the error.
                        locationTask.addOnSuccessListener(threadExecutor, new TaskDispatcher(10, activityCallback));
                        locationTask.addOnFailureListener(threadExecutor, new BarcodeResultListener(this.fragment, 1));
                        break;
                    } catch (IOException e) {
                        this.fragment.showError();
                        Log.i("AppError", String.valueOf(e.getMessage()));
                        break;
                    }
                }
                break;
            case 4:
                Boolean isGranted = (Boolean) obj;
                if (!isGranted.booleanValue()) {
                    CheckRegistrationFragment checkRegistrationFragment2 = this.fragment;
                    Toast.makeText(checkRegistrationFragment2.requireContext(), "Нет разрешения на доступ к файлам", 1).show();
                    break;
                } else {
                    // The picker is opened only once storage access has been granted.
                    this.fragment.openImagePicker();
                    break;
                }
            case 5:
                Boolean isGranted2 = (Boolean) obj;
                if (isGranted2.booleanValue()) {
                    // If the camera is granted but the fragment is detached, nothing happens: no
                    // activity starts and no toast appears.
                    if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
                        Intent intent3 = new Intent(this.fragment.requireContext(), CheckBarcodeActivity.class);
                        ActivityResultLauncher activityResultLauncher = this.fragment.scanLauncher;
                        if (activityResultLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("barcodeLauncher");
                            throw null;
                        }
                        // The scanner's result comes back through the launcher, and the instance
                        // with code 0 handles it.
                        activityResultLauncher.launch(intent3);
                        break;
                    }
                } else {
                    CheckRegistrationFragment checkRegistrationFragment3 = this.fragment;
                    Toast.makeText(checkRegistrationFragment3.requireContext(), "Нет разрешения на использование камеры", 1).show();
                    break;
                }
                break;
        }
    }
}
