package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import app.model.Product;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.android.volley.Request;

/**
 * What a confirmed removal does (the "Да" of ConfirmDialog or of ClickListener's dialog), chosen by kind: 1 removes the product from
 * the deferred (tracked) products, 2 from the favourite products, 5 deletes a saved delivery
 * address.
 */
public final class ConfirmAction implements Function0, ConfirmationCallback {
    public final int kind;
    public final Object target;
    public final Object item;

    public ConfirmAction(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                deleteDeferred((DeferProductsFragment) target, (String) item);
                break;
            case 2: {
                FavoriteProductsFragment fragment = (FavoriteProductsFragment) target;
                new app.account.DeleteItemClickListener(indexOf(fragment.items, (String) item), 1, fragment, (String) item)
                        .onClick(null, 0);
                break;
            }
            default:
                deleteAddress((SavedAddressesFragment) target, (DeliveryAddress) item);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onConfirm() {
        invoke();
    }

    /** Declining leaves everything as it is. */
    @Override
    public final void onDecline() {
    }

    private static int indexOf(java.util.List products, String id) {
        for (int i = 0; i < products.size(); i++) {
            if (String.valueOf(((Product) products.get(i)).id).equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private static void showLoading(FragmentActivity host, boolean show) {
        if (host instanceof MainActivity) {
            if (show) {
                ((MainActivity) host).showLoading();
            } else {
                ((MainActivity) host).hideLoading();
            }
        }
    }

    /** Posts the deferred product's removal; on success its row leaves the list. */
    private static void deleteDeferred(DeferProductsFragment fragment, String productId) {
        String url = "https://api.shop.example/v2/defer/delete?token=" + AppUtilsKt.getTokenId(fragment.requireActivity());
        JSONObject body = new JSONObject();
        try {
            body.put("token", AppUtilsKt.getTokenId(fragment.requireActivity()));
            body.put("dfm_id", productId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        showLoading(fragment.getActivity(), true);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, response -> {
            showLoading(fragment.getActivity(), false);
            int index = indexOf(fragment.products, productId);
            if (index >= 0) {
                fragment.products.remove(index);
                if (fragment.deferProductsAdapter != null) {
                    fragment.deferProductsAdapter.notifyItemRemoved(index);
                }
            }
            if (fragment.products.isEmpty() && fragment.binding != null) {
                fragment.showEmptyState();
            }
        }, error -> {
            showLoading(fragment.getActivity(), false);
            if (fragment.isAdded()) {
                Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        request.setTag("deferProduct");
        fragment.queue.add(request);
    }

    /** Deletes the saved address on the server; the list is then loaded again. */
    private static void deleteAddress(SavedAddressesFragment fragment, DeliveryAddress address) {
        if (address.entryId == null) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("token", AppUtilsKt.getTokenId(fragment.requireActivity()));
            body.put("id", address.entryId.intValue());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        showLoading(fragment.getActivity(), true);
        fragment.requestQueue.add(DeliveryAddressRequests.createApiRequest(fragment, "SavedAddresses",
                "delivery-address/delete", body, new AddressCallback(fragment, 3), new AddressCallback(fragment, 4)));
    }
}
