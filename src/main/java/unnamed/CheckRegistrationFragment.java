/*
 * Sends a registration request to a server, filling its fields either from a parsed scan result or
 * from four manual text fields. onCreateView inflates the layout, checks that every required child
 * exists and builds the binding. onViewCreated then gets the request queue, configures the host
 * CheckActivity's bar and footer, attaches click listeners and registers the activity-result
 * launchers, and the other methods depend on both having run. handleScanResult parses a scanned
 * query-style string into a map and passes it to submitRegistration, which sends a tagged POST
 * request. onStop cancels requests with that tag, and onDestroyView drops the binding.
 */
package unnamed;

import app.callbacks2.JsonPostRequest;
import app.callbacks2.JsonObjectPostRequest;
import app.callbacks2.QueueProvider;
import app.helpers.AppUtilsKt;
import androidx.viewbinding.ViewBindings;

import androidx.activity.result.ActivityResultLauncher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.CheckActivity;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;

public final class CheckRegistrationFragment extends BaseFragment {

    public ActivityResultLauncher cameraLauncher;
    public ActivityResultLauncher permissionLauncher;
    /**
     * Scanner client created in onViewCreated; null until then.
     */
    public BarcodeScanner eventFlow;
    public ActivityResultLauncher pickImageLauncher;
    public ActivityResultLauncher scanLauncher;
    /**
     * Built by onCreateView and set back to null by onDestroyView, so it is only valid between
     * those two callbacks.
     */
    public CheckRegistrationBinding binding;
    /**
     * Set in onViewCreated; submitRegistration adds requests to it and onStop cancels this
     * fragment's tagged requests on it.
     */
    public RequestQueue queue;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.check_fragment_registration, container, false);
        // Each required child is looked up in turn; missingId holds the id of the one that was not found.
        int missingId;
        // Labeled block: any missing view breaks out to the throw below, so reaching the return
        // means every lookup succeeded.
        lookup:
        {
            missingId = R.id.cr_auto_upload_button;
            final LinearLayoutCompat autoUploadButton = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.cr_auto_upload_button);
            if (autoUploadButton == null) break lookup;
            missingId = R.id.cr_manual_fd;
            final EditText manualFd = (EditText) ViewBindings.findChildViewById(view, R.id.cr_manual_fd);
            if (manualFd == null) break lookup;
            missingId = R.id.cr_manual_fd_title;
            // The title views are only checked for presence; they are not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.cr_manual_fd_title) == null) break lookup;
            missingId = R.id.cr_manual_fn;
            final EditText manualFn = (EditText) ViewBindings.findChildViewById(view, R.id.cr_manual_fn);
            if (manualFn == null) break lookup;
            missingId = R.id.cr_manual_fn_title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.cr_manual_fn_title) == null) break lookup;
            missingId = R.id.cr_manual_fp;
            final EditText manualFp = (EditText) ViewBindings.findChildViewById(view, R.id.cr_manual_fp);
            if (manualFp == null) break lookup;
            missingId = R.id.cr_manual_fp_title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.cr_manual_fp_title) == null) break lookup;
            missingId = R.id.cr_manual_sum;
            final EditText manualSum = (EditText) ViewBindings.findChildViewById(view, R.id.cr_manual_sum);
            if (manualSum == null) break lookup;
            missingId = R.id.cr_manual_sum_title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.cr_manual_sum_title) == null) break lookup;
            missingId = R.id.cr_manual_tab;
            final TextView manualTab = (TextView) ViewBindings.findChildViewById(view, R.id.cr_manual_tab);
            if (manualTab == null) break lookup;
            missingId = R.id.cr_manual_tab_active;
            final View manualTabActive = ViewBindings.findChildViewById(view, R.id.cr_manual_tab_active);
            if (manualTabActive == null) break lookup;
            missingId = R.id.cr_manual_tab_inactive;
            final View manualTabInactive = ViewBindings.findChildViewById(view, R.id.cr_manual_tab_inactive);
            if (manualTabInactive == null) break lookup;
            missingId = R.id.cr_manual_upload_button;
            final LinearLayoutCompat manualUploadButton = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.cr_manual_upload_button);
            if (manualUploadButton == null) break lookup;
            missingId = R.id.cr_manual_wrapper;
            final LinearLayoutCompat manualWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.cr_manual_wrapper);
            if (manualWrapper == null) break lookup;
            missingId = R.id.cr_scan_tab;
            final TextView scanTab = (TextView) ViewBindings.findChildViewById(view, R.id.cr_scan_tab);
            if (scanTab == null) break lookup;
            missingId = R.id.cr_scan_tab_active;
            final View scanTabActive = ViewBindings.findChildViewById(view, R.id.cr_scan_tab_active);
            if (scanTabActive == null) break lookup;
            missingId = R.id.cr_scan_tab_inactive;
            final View scanTabInactive = ViewBindings.findChildViewById(view, R.id.cr_scan_tab_inactive);
            if (scanTabInactive == null) break lookup;
            missingId = R.id.cr_submit_button;
            final Button submitButton = (Button) ViewBindings.findChildViewById(view, R.id.cr_submit_button);
            if (submitButton == null) break lookup;
            missingId = R.id.footer;
            final View footerView = ViewBindings.findChildViewById(view, R.id.footer);
            if (footerView == null) break lookup;
            // The footer is an included layout, so its own binding is built from the child view
            // that was found.
            final CheckFooterBinding footer = CheckFooterBinding.bind(footerView);
            missingId = R.id.footer_wrapper;
            final LinearLayoutCompat footerWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.footer_wrapper);
            if (footerWrapper == null) break lookup;
            // The layout root must be a LinearLayoutCompat, or this cast throws
            // ClassCastException.
            final LinearLayoutCompat root = (LinearLayoutCompat) view;
            this.binding = new CheckRegistrationBinding(root, autoUploadButton, manualFd, manualFn, manualFp, manualSum,
                    manualTab, manualTabActive, manualTabInactive, manualUploadButton, manualWrapper,
                    scanTab, scanTabActive, scanTabInactive, submitButton, footer, footerWrapper);
            return root;
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding after super means the fragment keeps no references to destroyed
        // views; any later use of binding throws NullPointerException.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        final FragmentActivity host = getActivity();
        // The host is checked by type; with any other host, or none, the loading step is skipped.
        final CheckActivity activity = host instanceof CheckActivity ? (CheckActivity) host : null;

        if (activity != null) activity.showLoading();
        final RequestQueue queue = this.queue;
        if (queue != null) {
            // The tag must match the one submitRegistration sets; Volley does not deliver
            // responses for cancelled requests, so no response callback runs on a stopped
            // fragment.
            queue.cancelAll("CheckRegistrationFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The application context is passed so the queue provider receives no reference to the
        // activity.
        final Context appContext = requireContext().getApplicationContext();
        queue = QueueProvider.getInstance(appContext).requestQueue();

        final FragmentActivity host = getActivity();
        final CheckActivity activity = host instanceof CheckActivity ? (CheckActivity) host : null;

        // Hides the loading indicator that onStop shows, now that this screen's view exists.
        if (activity != null) activity.hideLoading();

        final FragmentActivity host1 = getActivity();
        final CheckActivity activity1 = host1 instanceof CheckActivity ? (CheckActivity) host1 : null;

        if (activity1 != null) {
            // Passes the tab name together with whether this fragment is currently added.
            activity1.selectTab("Registration", isAdded());
        }

        final FragmentActivity host2 = getActivity();
        final CheckActivity activity2 = host2 instanceof CheckActivity ? (CheckActivity) host2 : null;
        final CheckFarmBar farmBar = activity2 != null ? activity2.getFarmBar() : null;

        // reset runs first and bind last, so the header and footer flags and the title set in
        // between are already in place when bind is called. Each step repeats the null check, so
        // none of them runs when the host is not a CheckActivity.
        if (farmBar != null) {
            farmBar.reset();
        }
        if (farmBar != null) {
            farmBar.hasHeader = true;
        }
        if (farmBar != null) {
            farmBar.title.setText("Регистрация чека");
        }
        if (farmBar != null) {
            farmBar.hasFooter = true;
        }
        if (farmBar != null) {
            farmBar.bind(getActivity(), this);
        }

        final FragmentActivity host3 = getActivity();
        final CheckActivity activity3 = host3 instanceof CheckActivity ? (CheckActivity) host3 : null;

        if (activity3 != null) {
            final LinearLayoutCompat footerWrapper = (LinearLayoutCompat) this.binding.footerWrapper;
            // Needs the binding from onCreateView; passes the footer wrapper and the footer
            // binding, with two null arguments.
            activity3.bindContactInfo(footerWrapper, this.binding.footer, null, null);
        }

        // Puts the tabs in their starting state before any listener is attached.
        showManualForm();

        // Each click listener gets this fragment and a distinct code: 0 for the manual tab, 1 for
        // the scan tab, 2 for submit, 3 for the auto upload button and 4 for the manual upload
        // button.
        this.binding.manualTab.setOnClickListener(new RegistrationClickListener(this, 0));

        this.binding.scanTab.setOnClickListener(new RegistrationClickListener(this, 1));

        final TextView manualSum = (EditText) this.binding.manualSum;
        // The watcher is given the same sum field it is attached to, with code 0.
        manualSum.addTextChangedListener(new AmountTextWatcher(manualSum, 0));

        this.binding.submitButton.setOnClickListener(new RegistrationClickListener(this, 2));

        // AndroidX requires launchers to be registered before the fragment is STARTED, which holds
        // here because onViewCreated runs before onStart; registering later throws
        // IllegalStateException. Each launcher's RegistrationCallback gets its own code: 5 for the
        // camera, 4 for the permission, 6 for the image picker and 0 for the scan.
        final ResultContract cameraContract = new ResultContract(2);
        this.cameraLauncher = registerForActivityResult(cameraContract, new RegistrationCallback(this, 5));
        final ResultContract permissionContract = new ResultContract(2);
        this.permissionLauncher = registerForActivityResult(permissionContract, new RegistrationCallback(this, 4));
        // Builds the ML Kit scanner client each time the view is created, limited to the single
        // barcode format passed to setBarcodeFormats.
        this.eventFlow = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(256).build());
        final ResultContract pickImageContract = new ResultContract(3);
        this.pickImageLauncher = registerForActivityResult(pickImageContract, new RegistrationCallback(this, 6));
        final ResultContract scanContract = new ResultContract(3);
        this.scanLauncher = registerForActivityResult(scanContract, new RegistrationCallback(this, 0));

        ((LinearLayoutCompat) this.binding.autoUploadButton).setOnClickListener(new RegistrationClickListener(this, 3));

        ((LinearLayoutCompat) this.binding.manualUploadButton).setOnClickListener(new RegistrationClickListener(this, 4));
    }

    /**
     * Empties all four manual fields; it needs a live binding.
     */
    public final void clearFields() {
        ((EditText) this.binding.manualFd).setText("");
        ((EditText) this.binding.manualFn).setText("");
        ((EditText) this.binding.manualFp).setText("");
        ((EditText) this.binding.manualSum).setText("");
    }

    /**
     * A tab is a label plus two bars. Active shows the active bar, hides the inactive bar and
     * colours the label with the main colour; inactive does the reverse and uses the pale text
     * colour. INVISIBLE, unlike GONE, keeps each bar's space in the layout, so the tab does not
     * shift when it changes state.
     */
    public final void setTabActive(TextView label, View activeBar, View inactiveBar, boolean isActive) {
        if (isActive) {
            label.setTextColor(getResources().getColor(R.color.checkColorMain));
            activeBar.setVisibility(View.VISIBLE);
            inactiveBar.setVisibility(View.INVISIBLE);
        } else {
            label.setTextColor(getResources().getColor(R.color.checkColorTextDarkPale));
            activeBar.setVisibility(View.INVISIBLE);
            inactiveBar.setVisibility(View.VISIBLE);
        }
    }

    public final void openImagePicker() {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType sets the data and the type together, replacing the data given to the
        // constructor.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "image/jpg", "image/jpeg", "image/png" });
        final ActivityResultLauncher pickImageLauncher = this.pickImageLauncher;
        pickImageLauncher.launch(intent);
    }

    /**
     * Does nothing while the fragment is not added. A null result shows the error toast. Otherwise
     * the text is parsed as key=value pairs joined by ampersands, and the map is submitted only if
     * it holds the required keys; if not, the error is shown.
     */
    public final void handleScanResult(String result) {
        if (!this.isAdded()) {
            return;
        }
        if (result != null) {
            Map fields;
            if (result.length() == 0) {
                fields = EmptyHeaders.EMPTY_MAP;
            } else {
                // Limit 0 means the number of pieces is not capped; the empty pieces that doubled
                // or trailing ampersands produce are dropped next. For example, "a=1&&b=2=3&c"
                // gives a=1, b=2=3 and c with an empty value.
                List parts = kotlin.text.StringsKt.split(result, new String[] { "&" }, false, 0);

                List nonEmptyParts = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        nonEmptyParts.add(part);
                    }
                }
                // Sized from the count of non-empty pairs by Kotlin's map-capacity rule, and never
                // smaller than 16.
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nonEmptyParts, 10));
                if (capacity < 16) {
                    capacity = 16;
                }

                // LinkedHashMap keeps the pairs in scan order; a repeated key keeps its first
                // position but takes the last value.
                fields = new LinkedHashMap<>(capacity);

                for (Object pair : nonEmptyParts) {
                    // Limit 2 splits only at the first equals sign, so a value may itself contain
                    // equals signs; a pair with no equals sign maps to an empty value.
                    List keyValue = kotlin.text.StringsKt.split((String) pair, new String[] { "=" }, false, 2);
                    fields.put((String) keyValue.get(0), keyValue.size() == 2 ? (String) keyValue.get(1) : "");
                }
            }
            if (fields.containsKey("") && fields.containsKey("") && fields.containsKey("") && fields.containsKey("")) {
                this.submitRegistration(fields);
            } else {
                this.showError();
            }
        } else {
            this.showError();
        }
    }

    /**
     * Returns silently when the fragment has no context, for example after it is detached;
     * otherwise it shows a long toast.
     */
    public final void showError() {
        final Context context = getContext();
        if (context == null) return;
        final String errorText = "Не удалось считать чек";
        final int duration = Toast.LENGTH_LONG;
        final Toast toast = Toast.makeText(context, errorText, duration);
        toast.show();
    }

    /**
     * Marks the manual tab active and the scan tab inactive, shows both upload buttons and hides
     * the manual wrapper.
     */
    public final void showManualForm() {
        final TextView manualTab = this.binding.manualTab;
        final View manualTabActive = this.binding.manualTabActive;
        final View manualTabInactive = this.binding.manualTabInactive;
        setTabActive(manualTab, manualTabActive, manualTabInactive, true);

        final TextView scanTab = this.binding.scanTab;
        final View scanTabActive = this.binding.scanTabActive;
        final View scanTabInactive = this.binding.scanTabInactive;
        setTabActive(scanTab, scanTabActive, scanTabInactive, false);

        ((LinearLayoutCompat) this.binding.manualUploadButton).setVisibility(View.VISIBLE);

        ((LinearLayoutCompat) this.binding.autoUploadButton).setVisibility(View.VISIBLE);

        ((LinearLayoutCompat) this.binding.manualWrapper).setVisibility(View.GONE);
    }

    /**
     * A non-null map supplies the field values, and null means they are read from the manual
     * EditTexts. Nothing is sent when there is no host activity.
     */
    public final void submitRegistration(Map parsed) {
        try {
            final FragmentActivity host = getActivity();
            if (host == null) {
                return;
            }
            // The same token goes into the URL query and into the JSON body.
            final String token = AppUtilsKt.getTokenId(host);
            final String url = app.core.UrlBuilder.concat("https://check.example/api/check/reg?token=", token, "&type=3");
            final CheckActivity activity = host instanceof CheckActivity ? (CheckActivity) host : null;
            if (activity != null) {
                activity.hideLoading();
            }
            final JSONObject body = new JSONObject();
            // Both branches write the same keys, including "total" for the sum; only the source of
            // the values differs.
            if (parsed != null) {
                body.put("token", token);
                body.put("type", 3);
                body.put("", parsed.get(""));
                body.put("", parsed.get(""));
                body.put("", parsed.get(""));
                body.put("total", parsed.get(""));
            } else {
                body.put("token", token);
                body.put("type", 3);
                body.put("", ((EditText) this.binding.manualFn).getText());
                body.put("", ((EditText) this.binding.manualFp).getText());
                body.put("", ((EditText) this.binding.manualFd).getText());
                body.put("total", ((EditText) this.binding.manualSum).getText());
            }
            // The callback with code 2 is passed as the response listener and the one with code 3
            // as the error listener.
            final RegistrationCallback responseListener = new RegistrationCallback(this, 2);
            final RegistrationCallback errorListener = new RegistrationCallback(this, 3);
            final com.android.volley.Request request = new JsonObjectPostRequest(Request.Method.POST, url, body, responseListener, errorListener);
            final boolean debugLogging = NetworkLog.debug;
            // A 30-second timeout with zero retries, so a slow server makes the request fail once
            // rather than sending the POST again.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // onStop cancels requests by this tag.
            request.setTag("CheckRegistrationFragment");
            final RequestQueue queue = this.queue;
            // queue is set in onViewCreated; calling this method before then throws
            // NullPointerException.
            queue.add(request);
        } catch (Throwable thrown) {
            // Any failure, including checked JSON exceptions, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable is thrown as it is while the method
        // declares no checked exception; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
