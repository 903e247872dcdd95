package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obnerix.android.R;

import app.account.DialogClickListener;
import app.cart.DispatchingClickListener;

/**
 * The rate-the-app request shown after an order is placed (OrderProcessedFragment): the review
 * request template with its three buttons, as the checkout flow (MultiTaskHandler) builds it.
 * Later closes it; feedback and rate save "Rate" as "true", rate after opening the market page.
 */
public final class RateAppDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity hostActivity = requireActivity();
        Context context = requireContext();
        View root = LayoutInflater.from(hostActivity).inflate(R.layout.template_review_request, null, false);
        AlertDialog dialog = new AlertDialog.Builder(hostActivity).setView(root).create();
        dialog.setCanceledOnTouchOutside(false);
        root.findViewById(R.id.review_request_later_button).setOnClickListener(new DialogDismissListener(dialog, 0));
        root.findViewById(R.id.review_request_feedback_button).setOnClickListener(new DialogClickListener(context, 2, dialog));
        root.findViewById(R.id.review_request_rate_button).setOnClickListener(new DispatchingClickListener(hostActivity, dialog, context, 10));
        return dialog;
    }
}
