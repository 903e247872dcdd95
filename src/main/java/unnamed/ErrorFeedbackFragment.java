/*
 * Builds and runs a modal dialog for reporting an error. onCreateView inflates the layout and
 * checks each required child view. onStart styles the dialog, wires the close, backdrop, card and
 * submit clicks, shows the progress panel and queues a GET for the error list. The request is
 * tagged so that onStop can cancel it, and onStop also dismisses the dialog each time the fragment
 * stops. The binding exists only between onCreateView and onDestroyView, so setSubmitEnabled and
 * showProgress work only in that window.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.callbacks2.QueueProvider;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

import java.util.ArrayList;
import app.helpers.AppUtilsKt;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;

public final class ErrorFeedbackFragment extends DialogFragment {

    /**
     * Shared Volley queue taken from QueueProvider in onStart. It stays null until then, which is
     * why onStop checks it before cancelling.
     */
    public RequestQueue requestQueue;
    public static String errorTag;
    public final ArrayList selectedOptions = new ArrayList();
    public final ArrayList errorOptions = new ArrayList();

    /**
     * Holds the inflated views from onCreateView until onDestroyView sets it to null. Each reader
     * calls getClass() on it first, so any use outside that window throws NullPointerException at
     * once.
     */
    public ListBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.modal_error_feedback, container, false);
        // missingViewId is moved forward before each lookup, so when a lookup returns null it
        // still holds the id that failed. If error_feedback_submit is absent, for example, the
        // chain stops at that check and the exception below names that id.
        int missingViewId = R.id.error_feedback_comment;
        EditText comment = (EditText) ViewBindings.findChildViewById(view, R.id.error_feedback_comment);
        if (comment != null) {
            missingViewId = R.id.error_feedback_divider;
            View divider = ViewBindings.findChildViewById(view, R.id.error_feedback_divider);
            if (divider != null) {
                missingViewId = R.id.error_feedback_options;
                RecyclerView options = (RecyclerView) ViewBindings.findChildViewById(view, R.id.error_feedback_options);
                if (options != null) {
                    missingViewId = R.id.error_feedback_submit;
                    Button submit = (Button) ViewBindings.findChildViewById(view, R.id.error_feedback_submit);
                    if (submit != null) {
                        missingViewId = R.id.modal_backdrop;
                        AppCompatImageView backdrop = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_backdrop);
                        if (backdrop != null) {
                            missingViewId = R.id.modal_close;
                            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_close);
                            if (close != null) {
                                missingViewId = R.id.modal_content;
                                CardView content = (CardView) ViewBindings.findChildViewById(view, R.id.modal_content);
                                if (content != null) {
                                    missingViewId = R.id.modal_feedback_content;
                                    LinearLayoutCompat contentWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.modal_feedback_content);
                                    if (contentWrapper != null) {
                                        missingViewId = R.id.modal_feedback_wrapper;
                                        LinearLayoutCompat wrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.modal_feedback_wrapper);
                                        if (wrapper != null) {
                                            missingViewId = R.id.modal_progress_bar;
                                            LinearLayoutCompat progress = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.modal_progress_bar);
                                            if (progress != null) {
                                                missingViewId = R.id.modal_scroll;
                                                NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.modal_scroll);
                                                if (scroll != null) {
                                                    missingViewId = R.id.modal_title;
                                                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.modal_title);
                                                    if (title != null) {
                                                        // The layout's root must be a LinearLayoutCompat;
                                                        // the cast throws ClassCastException otherwise.
                                                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                        this.binding = new ListBinding(root, comment, divider, options, submit, backdrop, close, content, wrapper, progress);
                                                        root.getClass();
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its package:type/name form, so the message is
        // readable.
        String missingId = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: " + missingId);

    }

    /** The sheet's dialog, that onStart, onStop and the submit reply use. */
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog created = super.onCreateDialog(savedInstanceState);
        // DialogFragment creates the dialog before onStart runs, so the field is set by the time
        // onStart and onStop read it.
        this.dialog = created;
        return created;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view hierarchy is not held, since the
        // fragment object can outlive its view.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        dialog.getClass();
        ListBinding currentBinding = this.binding;
        currentBinding.getClass();
        BottomSheetUtils.applyTo(dialog, (LinearLayoutCompat) currentBinding.root, 0, 14);
        dialog = this.dialog;
        dialog.getClass();
        // Touching outside the dialog window cancels it.
        dialog.setCanceledOnTouchOutside(true);
        currentBinding = this.binding;
        currentBinding.getClass();
        ((AppCompatImageView) currentBinding.close).setOnClickListener(new ErrorFeedbackClickListener(this, 0));
        currentBinding = this.binding;
        currentBinding.getClass();
        ((AppCompatImageView) currentBinding.backdrop).setOnClickListener(new ErrorFeedbackClickListener(this, 1));
        // Setting a listener makes the card clickable, so taps on the card are consumed there
        // rather than reaching views beneath it.
        currentBinding = this.binding;
        currentBinding.getClass();
        ((CardView) currentBinding.content).setOnClickListener(new ClickHandler3(0));
        Context applicationContext = this.requireActivity().getApplicationContext();
        applicationContext.getClass();
        // The queue is kept in the field so onStop can cancel the tagged request later.
        RequestQueue queue = this.requestQueue = QueueProvider.getInstance(applicationContext).get();
        // Shows the loading panel and hides the content wrapper until a reply arrives;
        // showProgress reverses both.
        currentBinding = this.binding;
        currentBinding.getClass();
        ((LinearLayoutCompat) currentBinding.progress).setVisibility(View.VISIBLE);
        currentBinding = this.binding;
        currentBinding.getClass();
        ((LinearLayoutCompat) currentBinding.wrapper).setVisibility(View.GONE);
        // Appends the token read from the host activity to the error-list endpoint.
        String url = UrlBuilder2.build("https://api.pharmacy-service.example/v2/error-feedback/get-errors-list?token=", AppUtilsKt.getTokenId(this.requireActivity()));
        // Both listeners are ErrorFeedbackCallback instances, with selectors 2 and 3. The first
        // receives the response string and the second receives the Volley error.
        ErrorFeedbackCallback successListener = new ErrorFeedbackCallback(this, 2);
        ErrorFeedbackCallback errorListener = new ErrorFeedbackCallback(this, 3);
        // Method 0 is Volley's GET, so the token travels only in the query string.
        Request request = new StringRequest(0, url, successListener, errorListener);
        boolean debug = AppConstants.debug;
        // A 30000 ms timeout with 0 retries, so a slow server fails once after 30 seconds and is
        // not asked again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // This tag must match the one passed to cancelAll in onStop.
        request.setTag("errorFeedback");
        queue.add(request);

        currentBinding = this.binding;
        currentBinding.getClass();
        ((Button) currentBinding.submit).setOnClickListener(new ErrorFeedbackClickListener(this, 2));
    }

    @Override
    public final void onStop() {
        super.onStop();
        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            // Cancels any list request still in flight, so its listeners are not delivered after
            // the fragment stops.
            queue.cancelAll("errorFeedback");
        }

        Dialog dialog = this.dialog;
        dialog.getClass();
        // Runs on every stop, so the dialog closes whenever the fragment stops, for example when
        // the app goes to the background.
        dialog.dismiss();
    }


    /**
     * The argument means disabled. True makes the submit button unclickable and unfocusable and
     * tints it colorMainDisable. False restores clicks and focus and tints it colorMainTheme.
     */
    public final void setSubmitEnabled(boolean disabled) {
        ListBinding currentBinding = this.binding;
        currentBinding.getClass();
        boolean enabled = !disabled;
        View submit = (Button) currentBinding.submit;
        submit.setClickable(enabled);
        currentBinding = this.binding;
        currentBinding.getClass();
        ((Button) currentBinding.submit).setFocusable(enabled);
        currentBinding = this.binding;
        if (disabled) {
            currentBinding.getClass();
            ColorStateList disabledTint = ColorStateList.valueOf(this.requireContext().getColor(R.color.colorMainDisable));
            ((Button) currentBinding.submit).setBackgroundTintList(disabledTint);
            return;
        }
        currentBinding.getClass();
        ColorStateList enabledTint = ColorStateList.valueOf(this.requireContext().getColor(R.color.colorMainTheme));
        ((Button) currentBinding.submit).setBackgroundTintList(enabledTint);
    }

    /**
     * Hides the progress panel and shows the content wrapper, the reverse of the state onStart
     * sets before the list request.
     */
    public final void showProgress() {
        ListBinding currentBinding = this.binding;
        currentBinding.getClass();
        ((LinearLayoutCompat) currentBinding.progress).setVisibility(View.GONE);
        currentBinding = this.binding;
        currentBinding.getClass();
        ((LinearLayoutCompat) currentBinding.wrapper).setVisibility(View.VISIBLE);
    }
}
