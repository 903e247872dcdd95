/*
 * Handles the JSON reply of a Volley request in one of three ways, chosen by type: 1 and 2 remove
 * a row from the deferred-products or favorite-products list once the server confirms, and any
 * other value only logs whether a product click was recorded. The constructor stores the branch,
 * the object that branch acts on, and an int whose meaning depends on the branch. Every branch
 * first passes the reply to AppUtilsKt.handleApiError and does nothing more when that call returns
 * true.
 */
package app.sidesheet;

import com.android.volley.Response;
import app.helpers.AppUtilsKt;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ListFragmentBinding;
import app.account.DeferredProductsFragment;
import unnamed.FavoriteProductsFragment;
import unnamed.ComponentRuntime;
import app.helpers.SessionManager;

import com.obnerix.android.MainActivity;

import kotlin.jvm.internal.Intrinsics;


import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;
import com.obnerix.android.R;

public final class SideSheetCallback implements Response.Listener {

    /**
     * Branch selector: 1 for the deferred-products fragment, 2 for the favorite-products fragment,
     * any other value for click logging.
     */
    public final int type;

    /**
     * Cast according to type: a DeferredProductsFragment for 1, a FavoriteProductsFragment for 2,
     * and a FragmentActivity otherwise. A mismatch throws ClassCastException out of onResponse.
     */
    public final Object target;

    /**
     * Adapter position of the row to remove in branches 1 and 2; in the default branch it only
     * appears in the log message.
     */
    public final int state;

    /**
     * The arguments come in a different order from the fields: state first, then type, then the
     * target.
     */
    public SideSheetCallback(int state, int type, Object obj) {
        this.type = type;
        this.target = obj;
        this.state = state;
    }

    @Override
    public void onResponse(Object o) {
        try {
            // Volley passes the response as Object, so a reply that is not a JSONObject fails this
            // cast and is rethrown by the outer handler.
            JSONObject object = (JSONObject) o;
            switch (this.type) {
                case 1: {
                    Bundle args = DeferredProductsFragment.savedState;
                    DeferredProductsFragment fragment = (DeferredProductsFragment) this.target;
                    try {
                        FragmentActivity activity = fragment.requireActivity();
                        // A true result means the error was already handled, so this branch stops
                        // here.
                        if (!AppUtilsKt.handleApiError(activity, object, 0)) {
                            // object.get throws JSONException when "status" is absent, and the
                            // catch below turns that into a failure toast. Because of areEqual,
                            // anything other than Boolean.TRUE counts as failure, including the
                            // string "true".
                            if (Intrinsics.areEqual(object.get("status"), Boolean.TRUE)) {
                                String tag = MainActivity.currentSection;
                                SessionManager.getLoader().hide();
                                // Removes the row at position state; for example, state 2 on a
                                // five-row list leaves four rows. The full refresh after
                                // notifyItemRemoved rebinds the rows that moved up.
                                fragment.getListAdapter().items.remove(this.state);
                                fragment.getListAdapter().notifyItemRemoved(this.state);
                                fragment.getListAdapter().notifyDataSetChanged();
                                // Shows the empty-list placeholder once the last row is gone.
                                if (fragment.getListAdapter().items.isEmpty()) {
                                    ListFragmentBinding binding = fragment.binding;
                                    binding.emptyText.setVisibility(View.VISIBLE);
                                }
                                Toast.makeText(fragment.requireContext(),
                                        "\u0422\u043e\u0432\u0430\u0440 \u0443\u0434\u0430\u043b\u0435\u043d \u0438\u0437 \u043e\u0442\u0441\u043b\u0435\u0436\u0438\u0432\u0430\u0435\u043c\u044b\u0445",
                                        1).show();
                            } else {
                                String tag = MainActivity.currentSection;
                                SessionManager.getLoader().hide();
                                Toast.makeText(fragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        Log.i("ShopError9", e.toString());
                        String tag = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        // The fragment may have been detached while the request was in flight, and
                        // requireContext would then throw, so the toast is skipped.
                        if (fragment.getContext() != null) {
                            Toast.makeText(fragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
                        }
                    }
                    return;
                }
                // Same flow as branch 1, applied to the favorites list and its own binding type.
                case 2: {
                    Bundle args = FavoriteProductsFragment.savedState;
                    FavoriteProductsFragment fragment = (FavoriteProductsFragment) this.target;
                    try {
                        FragmentActivity activity = fragment.requireActivity();
                        if (!AppUtilsKt.handleApiError(activity, object, 0)) {
                            if (Intrinsics.areEqual(object.get("status"), Boolean.TRUE)) {
                                String tag = MainActivity.currentSection;
                                SessionManager.getLoader().hide();
                                fragment.getListAdapter().items.remove(this.state);
                                fragment.getListAdapter().notifyItemRemoved(this.state);
                                fragment.getListAdapter().notifyDataSetChanged();
                                if (fragment.getListAdapter().items.isEmpty()) {
                                    ComponentRuntime binding = fragment.binding;
                                    binding.emptyText.setVisibility(View.VISIBLE);
                                }
                                Toast.makeText(fragment.requireContext(),
                                        "\u0422\u043e\u0432\u0430\u0440 \u0443\u0434\u0430\u043b\u0435\u043d \u0438\u0437 \u0438\u0437\u0431\u0440\u0430\u043d\u043d\u044b\u0445",
                                        1).show();
                            } else {
                                String tag = MainActivity.currentSection;
                                SessionManager.getLoader().hide();
                                Toast.makeText(fragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        Log.i("ShopError9", e.toString());
                        String tag = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        if (fragment.getContext() != null) {
                            Toast.makeText(fragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
                        }
                    }
                    return;
                }
                // This branch has no inner catch, so a missing "status" key or a failed cast
                // leaves through the outer handler.
                default: {
                    FragmentActivity activity = (FragmentActivity) this.target;
                    if (!AppUtilsKt.handleApiError(activity, object, 0)) {
                        if (Intrinsics.areEqual(object.get("status"), Boolean.TRUE)) {
                            Log.i("ProductClick", "Product " + this.state + " click was recorded");
                        } else {
                            Log.i("ProductClick", "Product " + this.state + " click was not recorded");
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only makes the
            // statement end the block. The original Throwable reaches Volley unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the same object is thrown.
        throw (T) thrown;
    }
}
