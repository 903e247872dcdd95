package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

/**
 * The order details screen's buttons (OrderHistoryFragment): kind 0 is the toolbar's back button,
 * 1 the toolbar icon that copies the order number, 2 the payment button (the payment status screen
 * of this order, as the order list's payment button opens it), 3 the barcode, which copies the
 * order's identifier, and 4 repeats the order: the repeat-order answer (ResponseHandler3 kinds 0
 * and 1) puts its products into the cart.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final OrderHistoryFragment fragment;
    public final int kind;

    public OrderClickListener(OrderHistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        OrderHistoryFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                copyText(fragment, "History Order Number", OrderHistoryFragment.orderId, "Номер заказа скопирован");
                return;
            case 2: {
                CartPaymentStatusFragment.lastOrderNumber = fragment.paymentUrl;
                CartPaymentStatusFragment.orderId = OrderHistoryFragment.orderId;
                FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(R.id.content_wrapper, new CartPaymentStatusFragment(), null);
                transaction.addToBackStack("CartPaymentStatusFragment");
                transaction.commit();
                return;
            }
            case 3:
                copyText(fragment, "History Order Identifier", fragment.orderIdentifier, "Код заказа скопирован");
                return;
            default: {
                FragmentActivity host = fragment.getActivity();
                if (host instanceof MainActivity) {
                    ((MainActivity) host).showLoading();
                }
                String url = "https://api.pharmacy.example/v2/order/repeat-order?id=" + OrderHistoryFragment.orderId
                        + "&token=" + AppUtils.getTokenId(fragment.requireActivity());
                StringRequest request = new StringRequest(Request.Method.GET, url, new ResponseHandler3(fragment, 0),
                        new ResponseHandler3(fragment, 1));
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                request.setTag("HistoryOrder");
                fragment.requestQueue.add(request);
                return;
            }
        }
    }

    private static void copyText(OrderHistoryFragment fragment, String label, String text, String message) {
        Context context = fragment.requireContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
