/*
 * Shows a modal information dialog with a title, cancel and continue buttons, a close icon and a
 * backdrop. Its title text comes from the static message field, which callers set before showing
 * it, and an empty message hides the title. onCreateView builds the binding, which is required by
 * onViewCreated and onStart and released in onDestroyView. onStart styles the dialog through
 * BottomSheetUtils, wires the close and dismiss targets and clears the application's QueueProvider
 * queue. onStop dismisses the dialog.
 */
package unnamed;

import app.callbacks2.QueueProvider;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.obnerix.android.R;

public final class RareInfoDialog extends DialogFragment {
    /**
     * Shared by every instance; whatever text was last assigned is what the next dialog shows.
     */
    public static String message;
    public ModalRareInfoBinding binding;
    /**
     * Kept from the constructor; the no-argument constructor, which the fragment framework uses
     * when it re-creates the fragment, leaves it null.
     */
    public final ProductFragment host;

    static {
        message = "";
    }

    public RareInfoDialog() {
        this(null);
    }

    public RareInfoDialog(ProductFragment productFragment) {
        this.host = productFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.modal_rare_info, viewGroup, false);
        // id always holds the view being looked up, so a missing child reports the first absent ID
        // by resource name in the exception below.
        int id = R.id.modal_backdrop;
        AppCompatImageView appCompatImageView =
                (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.modal_backdrop);
        if (appCompatImageView != null) {
            id = R.id.modal_close;
            AppCompatImageView appCompatImageView2 =
                    (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.modal_close);
            if (appCompatImageView2 != null) {
                id = R.id.modal_content;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.modal_content);
                if (cardView != null) {
                    id = R.id.modal_rare_btn_cancel;
                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.modal_rare_btn_cancel);
                    if (button != null) {
                        id = R.id.modal_rare_btn_continue;
                        Button button2 =
                                (Button) ViewBindings.findChildViewById(inflate, R.id.modal_rare_btn_continue);
                        if (button2 != null) {
                            id = R.id.modal_scroll;
                            NestedScrollView nestedScrollView =
                                    (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.modal_scroll);
                            if (nestedScrollView != null) {
                                id = R.id.modal_title;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.modal_title);
                                if (textView != null) {
                                    // All seven children must be present before the binding is
                                    // built; any null skips straight to the NullPointerException.
                                    this.binding = new ModalRareInfoBinding(
                                            (LinearLayoutCompat) inflate,
                                            appCompatImageView,
                                            appCompatImageView2,
                                            cardView,
                                            button,
                                            button2,
                                            nestedScrollView,
                                            textView);
                                    LinearLayoutCompat linearLayoutCompat =
                                            (LinearLayoutCompat) inflate;
                                    linearLayoutCompat.getClass();
                                    return linearLayoutCompat;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view, so using it after onDestroyView would fail the
        // getClass null checks.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.getClass();
        ModalRareInfoBinding fragmentBinding = this.binding;
        fragmentBinding.getClass();
        // The two numeric arguments are passed through as given; the binding root is the view
        // handed to the helper.
        BottomSheetUtils.setupDialog(
                dialog, fragmentBinding.root, 0, 14);
        Dialog dialog2 = getDialog();
        dialog2.getClass();
        // Touching outside the dialog cancels it, in addition to the explicit close and backdrop
        // listeners set next.
        dialog2.setCanceledOnTouchOutside(true);
        ModalRareInfoBinding fragmentBinding2 = this.binding;
        fragmentBinding2.getClass();
        int i = 2;
        // Close uses listener kind 2 and the backdrop kind 3, matching cancel 0 and continue 1 set
        // in onViewCreated.
        fragmentBinding2.closeButton.setOnClickListener(new RareInfoClickListener(this, i));
        ModalRareInfoBinding fragmentBinding3 = this.binding;
        fragmentBinding3.getClass();
        fragmentBinding3.backdrop
                .setOnClickListener(
                        new RareInfoClickListener(
                                this, 3));
        ModalRareInfoBinding fragmentBinding4 = this.binding;
        fragmentBinding4.getClass();
        // The card and scroll area get their own click handler so taps on the content are taken by
        // that handler and not by the backdrop behind.
        fragmentBinding4.card.setOnClickListener(new ClickHandler3(0));
        ModalRareInfoBinding fragmentBinding5 = this.binding;
        fragmentBinding5.getClass();
        fragmentBinding5.scroll.setOnClickListener(new ClickHandler3(0));
        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();
        // Clears the request queue tied to the application context, not the activity, every time
        // the dialog starts.
        QueueProvider.getInstance(applicationContext).clear();
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        dialog.getClass();
        // The dialog is dismissed on every stop, so it does not stay open when the host leaves the
        // foreground.
        dialog.dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // An empty static message hides the title with GONE, so it takes no space instead of
        // showing blank text.
        if (!message.equals("")) {
            ModalRareInfoBinding fragmentBinding = this.binding;
            fragmentBinding.getClass();
            ((TextView) fragmentBinding.title).setText(message);
        } else {
            ModalRareInfoBinding fragmentBinding2 = this.binding;
            fragmentBinding2.getClass();
            fragmentBinding2.title.setVisibility(View.GONE);
        }
        ModalRareInfoBinding fragmentBinding3 = this.binding;
        fragmentBinding3.getClass();
        fragmentBinding3.cancelButton
                .setOnClickListener(
                        new RareInfoClickListener(
                                this, 0));
        ModalRareInfoBinding fragmentBinding4 = this.binding;
        fragmentBinding4.getClass();
        fragmentBinding4.continueButton
                .setOnClickListener(
                        new RareInfoClickListener(
                                this, 1));
    }
}
