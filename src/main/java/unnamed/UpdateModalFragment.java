/*
 * Dialog fragment for the update modal. onCreateView inflates the layout, checks each required
 * child view in turn and wraps the ones it needs in a CartWarningBinding. onStart then uses the
 * binding to apply window insets, enable outside-tap cancelling and attach click listeners. onStop
 * dismisses the dialog, and onDestroyView drops the binding.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;

import com.obnerix.android.R;

public final class UpdateModalFragment extends DialogFragment {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Non-null only between onCreateView and onDestroyView; onStart reads it without a check.
     */
    public CartWarningBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modal_update, container, false);

        // id is updated before each lookup, so the exception names exactly the first missing view.
        // If modal_scroll is absent, the message ends with its resource name.
        int id = R.id.modal_backdrop;
        AppCompatImageView backdrop = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_backdrop);
        if (backdrop != null) {
            id = R.id.modal_content;
            CardView content = (CardView) ViewBindings.findChildViewById(view, R.id.modal_content);
            if (content != null) {
                id = R.id.modal_scroll;
                NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.modal_scroll);
                if (scroll != null) {
                    id = R.id.modal_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.modal_title);
                    if (title != null) {
                        id = R.id.modal_update_cancel;
                        TextView update = (TextView) ViewBindings.findChildViewById(view, R.id.modal_update_cancel);
                        if (update != null) {
                            id = R.id.modal_update_icon;
                            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_update_icon);
                            if (icon != null) {
                                id = R.id.modal_update_image;
                                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_update_image);
                                if (image != null) {
                                    id = R.id.modal_update_submit;
                                    TextView submit = (TextView) ViewBindings.findChildViewById(view, R.id.modal_update_submit);
                                    if (submit != null) {
                                        // title, icon and image are checked like the others, but
                                        // the binding receives only the root, backdrop, content,
                                        // scroll and the two text views.
                                        this.binding = new CartWarningBinding((LinearLayoutCompat) view, backdrop, content, scroll, update, submit);
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) binding.root;
                                        return linearLayoutCompat;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returns null.
        String s = "Missing required view with ID: ";
        s = s.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        DialogUtils.applyInsets(dialog, (LinearLayoutCompat) binding.root, 0, 14);

        Dialog dialog1 = getDialog();
        // The backdrop and the two text views get DialogDismissClickListener with codes 0, 1 and
        // 2. The card and scroll view get ClickHandler3(16), which does nothing, but having a
        // listener makes them clickable, so taps on them are consumed there instead of reaching
        // views behind them.
        dialog1.setCanceledOnTouchOutside(true);

        ((AppCompatImageView) binding.firstView).setOnClickListener(new DialogDismissClickListener(this, 0));

        ((CardView) binding.secondView).setOnClickListener(new ClickHandler3(16));

        ((NestedScrollView) binding.thirdView).setOnClickListener(new ClickHandler3(16));

        ((TextView) binding.fifthView).setOnClickListener(new DialogDismissClickListener(this, 1));

        ((TextView) binding.fourthView).setOnClickListener(new DialogDismissClickListener(this, 2));
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        // The modal closes whenever the fragment stops, for example when the app goes to the
        // background.
        dialog.dismiss();
    }
}
