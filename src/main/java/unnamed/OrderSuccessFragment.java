/*
 * Shows the order-placed screen. onCreateView inflates the layout, checks its views and stores
 * them in a binding. onViewCreated hides the host's loading indicator and sets up the toolbar
 * title. It then fills the header and description from the static successTitle and successMessage,
 * falling back to string resources, and wires the button. The binding exists only between
 * onCreateView and onDestroyView.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

public final class OrderSuccessFragment extends BaseFragment {
    /**
     * Static, so a value set before this screen opens is read when its view is created. An empty
     * string or the text "null" selects the resource fallback instead.
     */
    public static String successTitle = "";
    public static String successMessage = "";
    public CartWarningInfoBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // missingId is advanced before each lookup, so the exception below names the first view
        // not found. The image view is only checked for presence, not kept.
        View inflate = layoutInflater.inflate(R.layout.fragment_static_rare_processed, viewGroup, false);
        int missingId = R.id.processed_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.processed_button);
        if (button != null) {
            missingId = R.id.processed_desc;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.processed_desc);
            if (textView != null) {
                missingId = R.id.processed_header;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.processed_header);
                if (textView2 != null) {
                    missingId = R.id.static_processed;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.static_processed)) != null) {
                        LinearLayoutCompat root = (LinearLayoutCompat) inflate;
                        this.binding = new CartWarningInfoBinding(root, button, textView, textView2);
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding does not hold the destroyed view hierarchy.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // The toolbar comes from getFarmBar only when the host is a MainActivity. Each toolbar
        // step below is skipped when it is null.
        ToolbarController filterToolbarController = null;
        FragmentActivity hostActivity2 = getActivity();
        MainActivity mainActivity2 = hostActivity2 instanceof MainActivity ? (MainActivity) hostActivity2 : null;
        if (mainActivity2 != null) {
            filterToolbarController = mainActivity2.getFarmBar();
        }
        if (filterToolbarController != null) {
            filterToolbarController.resetState();
        }
        if (filterToolbarController != null) {
            filterToolbarController.titleVisible = true;
        }
        if (filterToolbarController != null) {
            filterToolbarController.title.setText("Заказ оформлен");
        }
        if (filterToolbarController != null) {
            filterToolbarController.applyViewVisibility(getActivity(), this);
        }
        // The binding is set in onCreateView, which runs before onViewCreated, so it is used
        // without a null check. Example: successTitle "" or "null" shows order_success_label, and
        // any other text is shown as it is.
        CartWarningInfoBinding cartWarningInfoBinding = this.binding;
        ((TextView) cartWarningInfoBinding.header).setText(!successTitle.equals("") && !successTitle.equals("null") ? successTitle : getResources().getText(R.string.order_success_label));
        CartWarningInfoBinding cartWarningInfoBinding2 = this.binding;
        ((TextView) cartWarningInfoBinding2.desc).setText(!successMessage.equals("") && !successMessage.equals("null") ? successMessage : getResources().getText(R.string.rare_order_warning));
        CartWarningInfoBinding cartWarningInfoBinding3 = this.binding;
        ((Button) cartWarningInfoBinding3.button).setOnClickListener(new ClickDispatcher(1, this));
    }
}
