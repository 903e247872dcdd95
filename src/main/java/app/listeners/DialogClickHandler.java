/*
 * Routes a dialog click to one of several screen actions, chosen by the integer kind given at
 * construction and applied to the target object, which each branch casts to the screen type it
 * expects. The branches ask for the notification permission, open region selection, set a
 * drugstore sort order, log out, send an order-cancel request through a Volley queue, or empty the
 * cart. Several branches write shared static state in AppConstants and CartFragment4, such as the
 * authorized flag, cart count and promo fields. If kind and target type do not match, the cast
 * fails with a ClassCastException.
 */
package app.listeners;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import unnamed.LoadingIndicator;
import app.database.CartDatabase;
import androidx.fragment.app.FragmentTransaction;

import unnamed.AppConstants;
import app.callbacks2.JsonPostRequest;
import app.account.AccountFragment;
import app.account.OrderCallback;
import app.account.OrderFragment;
import app.account.PersonalFragment;
import app.account.VirtualCardFragment;
import app.adapter.LocationFragment;
import app.adapter.RegionFragment;
import app.catalog.CartFragment4;
import app.catalog.DrugstoreListFragment2;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;


import com.android.volley.RequestQueue;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;

import com.obnerix.android.databinding.BudgeBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;



import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;
import com.android.volley.Request;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Selects the switch branch: 0, 1, 3, 4, 5 and 6 have their own cases, and every other value,
     * 2 included, goes to the PersonalFragment logout branch.
     */
    public final int kind;
    public final Object target;

    /**
     * The caller must pair each kind with a target of the matching type, because the pairing is
     * only checked by the cast inside onClick.
     */
    public DialogClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The dialog argument is never used; only the branches for kinds 4 and 6 depend on more than
     * the target, kind 4 on which and kind 6 on the order id and token.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object fragment = this.target;
        int index = this.kind;

        switch (index) {
            case 0:
                LoadingIndicator progressHelper = StartChooseMain.progressHelper;
                StartChooseMain this$0 = (StartChooseMain) fragment;
                // Throws if the target is null, before the field access.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            case 1:
                LocationFragment this_ = (LocationFragment) fragment;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Toast.makeText(this_.requireContext(), "Выберите город из списка", Toast.LENGTH_LONG).show();
                FragmentManager fragmentManagerQ = this_.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerQ.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Adding to the back stack lets Back return from region selection to the location
                // screen.
                fragmentTransaction.replace(R.id.start_container, new RegionFragment(), null);
                fragmentTransaction.addToBackStack("AccountRegionManually");
                fragmentTransaction.commit();
                return;
            case 4:
                Bundle bundle2 = DrugstoreListFragment2.savedStateBundle;
                DrugstoreListFragment2 drugstoreListFragment2 = (DrugstoreListFragment2) fragment;
                Intrinsics.checkNotNullParameter(drugstoreListFragment2, "this$0");
                // Passes which through unchanged; for a list dialog this is the chosen item's
                // position, for example 2 for the third entry.
                drugstoreListFragment2.setSortOrder(which);
                return;
            case 5:
                String str = VirtualCardFragment.pendingDialogTitle;
                VirtualCardFragment virtualCardFragment = (VirtualCardFragment) fragment;
                Intrinsics.checkNotNullParameter(virtualCardFragment, "this$0");
                // When isAdded() returns false, nothing happens: the token stays and no screen is
                // replaced.
                if (virtualCardFragment.isAdded()) {
                    // The authorized flag is cleared before the stored token is removed, so both
                    // show the user as logged out before the account screen is shown.
                    AppConstants.authorized = false;
                    AppUtilsKt.clearToken(virtualCardFragment.requireActivity());
                    FragmentManager fragmentManagerQ2 = virtualCardFragment.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction2 = fragmentManagerQ2.beginTransaction();
                    fragmentTransaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction2.replace(R.id.content_wrapper, new AccountFragment(), null);
                    fragmentTransaction2.addToBackStack("AccountFragment");
                    fragmentTransaction2.commit();
                    CartFragment4.promoCode = "";
                    CartFragment4.promoOpen = false;
                }
                return;
            case 6:
                String str2 = OrderFragment.orderId;
                OrderFragment this_3 = (OrderFragment) fragment;
                Intrinsics.checkNotNullParameter(this_3, "this$0");
                // The token is sent twice, once as a query parameter and once in the JSON body.
                String str3 = "https://api.pharmacy.example/v2/order/cancel?token=" + AppUtilsKt.getTokenId(this_3.requireActivity());
                JSONObject jSONObject = new JSONObject();
                // JSONObject.put declares a checked exception; it is rethrown unchanged
                try {
                    jSONObject.put("token", AppUtilsKt.getTokenId(this_3.requireActivity()));
                    jSONObject.put("orderID", OrderFragment.orderId);
                    // Runs before AppConstants.deviceToken is read by the next put.
                    AppUtilsKt.refreshDeviceToken(this_3.requireActivity(), "historyOrder", false);
                    jSONObject.put("deviceToken", AppConstants.deviceToken);
                    jSONObject.put("type", 3);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                String str4 = MainActivity.currentSection;
                // The loader is shown here but never hidden in this class.
                SessionManager.getLoader().show();
                // The two OrderCallback instances, with kinds 2 and 3, are handed the outcome of
                // the request.
                JsonPostRequest jsonPostRequest = new app.callbacks2.JsonObjectPostRequest(Request.Method.POST, str3, jSONObject, new OrderCallback(this_3, 2), new OrderCallback(this_3, 3));
                // Thirty-second timeout, zero retries and a backoff multiplier of 1, so the cancel
                // request is sent only once.
                jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                // The tag lets the request be cancelled later through
                // RequestQueue.cancelAll("historyOrder").
                jsonPostRequest.setTag("historyOrder");
                RequestQueue requestQueue = this_3.queue;
                // queue behaves like an uninitialized property: if it is null, an
                // UninitializedPropertyAccessException is thrown and nothing is sent.
                if (requestQueue != null) {
                    requestQueue.add(jsonPostRequest);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
            case 3:
                CartFragment4 this_4 = (CartFragment4) fragment;
                Intrinsics.checkNotNullParameter(this_4, "this$0");

                CartFragment4.promoCode = "";
                CartFragment4.promoOpen = false;

                // DB clear sequence
                CartDatabase dbHelper = new CartDatabase(this_4.requireContext());
                dbHelper.clearCart();
                dbHelper.close();

                CartFragment4.promoCode = "";
                CartFragment4.promoOpen = false;
                // Together with the badge updates below, this keeps the global count and the
                // visible badge both at zero.
                AppConstants.cartCount = 0;

                BudgeBinding budgetBinding = this_4.budgeBinding;
                if (budgetBinding != null) {
                    // The badge text is set to "0" even though the next step hides the card.
                    budgetBinding.label.setText("0");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                    throw null;
                }

                BudgeBinding budgetBinding2 = this_4.budgeBinding;
                if (budgetBinding2 != null) {
                    // INVISIBLE hides the badge but keeps its layout space, unlike GONE.
                    budgetBinding2.card.setVisibility(View.INVISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                    throw null;
                }

                FragmentManager fragmentManagerQ3 = this_4.getParentFragmentManager();
                FragmentTransaction fragmentTransaction3 = fragmentManagerQ3.beginTransaction();
                // Detaching and then reattaching in two separate transactions destroys and
                // rebuilds the fragment's view, so it is redrawn after the cart data and badge are
                // reset; commitAllowingStateLoss avoids the exception a plain commit throws once
                // state is saved.
                CartFragment4 cartFragment2 = this_4.thisFragment;
                if (cartFragment2 != null) {
                    fragmentTransaction3.detach(cartFragment2);
                    fragmentTransaction3.commitAllowingStateLoss();

                    FragmentManager fragmentManagerQ4 = this_4.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction4 = fragmentManagerQ4.beginTransaction();
                    CartFragment4 cartFragment22 = this_4.thisFragment;
                    if (cartFragment22 != null) {
                        fragmentTransaction4.attach(cartFragment22);
                        fragmentTransaction4.commitAllowingStateLoss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("thisFragment");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("thisFragment");
                    throw null;
                }
            // Also clears the token and the promo state, like the confirmed branch of case 5, but
            // first pops the back stack through "AccountAuthFragment".
            default:
                PersonalFragment this_5 = (PersonalFragment) fragment;
                Intrinsics.checkNotNullParameter(this_5, "this$0");
                AppConstants.authorized = false;
                AppUtilsKt.clearToken(this_5.requireActivity());
                // The inclusive pop removes the "AccountAuthFragment" entry and every entry above
                // it; the pop is queued ahead of the transaction below, so the account screen is
                // added on top of the trimmed stack.
                this_5.getParentFragmentManager().popBackStack("AccountAuthFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentManager fragmentManagerQ5 = this_5.getParentFragmentManager();
                FragmentTransaction fragmentTransaction5 = fragmentManagerQ5.beginTransaction();
                fragmentTransaction5.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction5.replace(R.id.content_wrapper, new AccountFragment(), null);
                fragmentTransaction5.addToBackStack("AccountFragment");
                fragmentTransaction5.commit();
                CartFragment4.promoCode = "";
                CartFragment4.promoOpen = false;
                return;
        }
    }

    /**
     * Casting to the type variable lets a checked exception leave a method without declaring it;
     * returning RuntimeException lets callers write "throw sneakyThrow(e)", so the compiler treats
     * that path as ending there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
