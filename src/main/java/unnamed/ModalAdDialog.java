/*
 * Shows a dialog fragment built from the modal_ad layout that displays the shared static message
 * with a copy button, or a fixed error string when the message is empty. onCreateView looks up six
 * child views and stores them in binding, onViewCreated fills the text, onStart sets up the dialog
 * and attaches click listeners, onStop dismisses the dialog and onDestroyView drops the binding.
 * Because the binding exists only between view creation and destruction, these callbacks depend on
 * the fragment lifecycle order.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.obnerix.android.R;

import java.util.Objects;
import androidx.viewbinding.ViewBindings;

public final class ModalAdDialog extends DialogFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; the requireNonNull calls below throw
     * if it is used outside that window.
     */
    public ModalAdBinding binding;
    /**
     * Static and shared by every instance, so it must be set before the dialog is shown; the empty
     * string selects the error fallback.
     */
    public static String message = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(inflater);

        View view = inflater.inflate(R.layout.modal_ad, container, false);

        // missingId always holds the ID currently being looked up, so the exception names the
        // first absent view; if modal_close is missing, the message names modal_close.
        int missingId = R.id.copy_button;
        AppCompatImageView copyButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.copy_button);
        if (copyButton != null) {
            missingId = R.id.modal_backdrop;
            AppCompatImageView modalBackdrop = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_backdrop);
            if (modalBackdrop != null) {
                missingId = R.id.modal_close;
                AppCompatImageView modalClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_close);
                if (modalClose != null) {
                    missingId = R.id.modal_content;
                    CardView modalContent = (CardView) ViewBindings.findChildViewById(view, R.id.modal_content);
                    if (modalContent != null) {
                        missingId = R.id.modal_scroll;
                        NestedScrollView modalScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.modal_scroll);
                        if (modalScroll != null) {
                            missingId = R.id.modal_text;
                            TextView modalText = (TextView) ViewBindings.findChildViewById(view, R.id.modal_text);
                            if (modalText != null) {
                                // The cast assumes the inflated root is a LinearLayoutCompat and
                                // throws ClassCastException otherwise.
                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                binding = new ModalAdBinding(root, copyButton, modalBackdrop, modalClose, modalContent, modalScroll, modalText);

                                Objects.requireNonNull(root);
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding views that have already been
        // destroyed.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Objects.requireNonNull(getDialog());
        Objects.requireNonNull(binding);

        // Runs in onStart, after the views exist, because it needs binding.root and a live dialog.
        BottomSheetUtils.setupDialog(getDialog(), binding.root, 0, 14);
        Objects.requireNonNull(getDialog());
        getDialog().setCanceledOnTouchOutside(true);

        Objects.requireNonNull(binding);
        // The scroll view and backdrop get DialogCopyClickListener variants 1 and 2, while the
        // close button and content card both get ClickHandler3(0).
        binding.modalScroll.setOnClickListener(new DialogCopyClickListener(this, 1));
        Objects.requireNonNull(binding);
        binding.modalBackdrop.setOnClickListener(new DialogCopyClickListener(this, 2));
        Objects.requireNonNull(binding);
        binding.modalClose.setOnClickListener(new ClickHandler3(0));
        Objects.requireNonNull(binding);
        binding.modalContent.setOnClickListener(new ClickHandler3(0));

    }

    @Override
    public void onStop() {
        super.onStop();
        Objects.requireNonNull(getDialog());
        // getDialog() must still exist here; requireNonNull throws if it is gone.
        getDialog().dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(view);
        // A non-empty message is shown and enables the copy button; an empty one shows the error
        // string and hides the copy button entirely.
        if (!message.equals("")) {
            Objects.requireNonNull(binding);
            binding.modalText.setText(message);

            Objects.requireNonNull(binding);
            binding.copyButton.setOnClickListener(new DialogCopyClickListener(this, 0));
        } else {
            Objects.requireNonNull(binding);
            binding.modalText.setText(requireContext().getString(R.string.error_request_message));
            Objects.requireNonNull(binding);
            binding.copyButton.setVisibility(View.GONE);
        }
    }
}
