package unnamed;

import app.catalog.CartFragment4;
import app.cart.dialog.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import java.util.ArrayList;
import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import com.obnerix.android.R;

/**
 * Kinds of ActionClickListener2 that nothing in this version creates: they name CartSection,
 * CartCallbacks.hub, PresentChooseDialog and gc0 (kind 7; this version chooses the present in
 * DispatchingClickListener with ChoosePresentDialogFragment) and DrugstoreSortFilterAdapter.hub,
 * DrugstoreSortFilterDialog.callbacks/dialog (kind 15; this version's adapter calls its interaction
 * directly) and OrderAdapter (kind 21, created only by MixedItemAdapter's view type 1, which
 * nothing creates either), q43 over CartViewHolder and CartListAdapter (kind 6; no row of
 * CartListAdapter creates it) and GiftSliderAdapter (kind 19; GiftChooseDialog has no slider adapter)
 * of another version of the app. Moved verbatim out of
 * ActionClickListener2; left out of the build (README).
 */
final class ActionClickListener2OtherVersionKinds {

    void kind7() {
        switch (7) {
case 7: {
    CartSection zv = (CartSection) o;
            CartCallbacks aw = (CartCallbacks) d;
            // Without a region the globals are reset to 0 and "", so an earlier section's region
            // does not remain.
            if (zv.hasRegion) {
                AppConstants.regionId = zv.regionId;
                String regionName = zv.regionName;
                AppConstants.regionName = regionName;
            } else {
                AppConstants.regionId = 0;
                AppConstants.regionName = "";
            }

            // The present id is the orderId of the first item whose house equals "true". It is 0
            // when hasAvailable is false or no item matches.
            int fe;
            if (zv.hasAvailable) {
                ArrayList gw = zv.items;
                int size = gw.size();
                OrderItem2 present = null;
                for (int i = 0; i < size; i++) {
                    OrderItem2 iw = (OrderItem2) gw.get(i);
                    if (Intrinsics.areEqual(iw.house, "true")) {
                        present = iw;
                        break;
                    }
                }
                if (present != null) {
                    fe = present.orderId;
                } else {
                    fe = 0;
                }
            } else {
                fe = 0;
            }
            AppConstants.selectedPresentId = fe;
            ResourceHub jw = aw.hub;
            // presents is set before the dialog is created and shown.
            PresentChooseDialog.presents = gc0.O(zv.presents);
            new PresentChooseDialog().show(((CartFragment4) jw.delegate).requireActivity().getSupportFragmentManager(), "Choose Present");
            return;
}
        }
    }

    void kind15() {
        switch (15) {
case 15: {
    DrugstoreSortFilterAdapter nx = (DrugstoreSortFilterAdapter) o;
            String oi = (String) d;
            ResourceHub hub2 = nx.hub;
            int mode = DrugstoreSortFilterDialog.mode;
            DrugstoreSortFilterDialog sortDialog = (DrugstoreSortFilterDialog) hub2.delegate;
            StringResultListener cb = sortDialog.callbacks;
            // Mode 0 reports the choice through onFailed and any other mode through onReceived.
            // The dialog is dismissed in both cases, even when no callbacks are set.
            if (mode == 0) {
                if (cb != null) {
                    cb.onFailed(oi);
                }
            } else if (cb != null) {
                cb.onReceived(oi);
            }
            Dialog d3 = sortDialog.dialog;
            d3.dismiss();
            return;
}
        }
    }

    void kind21() {
        switch (21) {
case 21: {
    MixedItemAdapter hj = (MixedItemAdapter) o;
            Integer idInt2 = (Integer) d;
            SharedHandler ji = (SharedHandler) hj.listener;
            String prId = String.valueOf(idInt2);
            DelegatingHandler delegating = ((OrderAdapter) ji.target).handler;
            // String.valueOf turns a null id into "null".
            AppUtilsKt.openProductFragment(prId, new OrderHistoryFragment(), null, null, null);
            FragmentManager fm33 = ((OrderHistoryFragment) delegating.delegate).getParentFragmentManager();
            FragmentTransaction ft33 = fm33.beginTransaction();
            ft33.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            TransactionHelper.commit(ft33, R.id.content_wrapper, null, "ProductFragment");
            return;
}
        }
    }

    void kind19() {
        switch (19) {
case 19: {
    GiftSliderAdapter fj = (GiftSliderAdapter) o;
            // The slide position, not a gift id, is what selectedGiftId receives.
            int pos = ((GiftItem) d).position;
            fj.selectedPosition = pos;
            GiftChooseDialog.selectedGiftId = Integer.valueOf(pos);
            fj.d();
            fj.presenter.update();
            return;
}
        }
    }

    void kind6() {
        switch (6) {
case 6: {
    q43 xv = (CartViewHolder) o;
            CartListAdapter yv = (CartListAdapter) d;
            if (xv.b() != -1 && xv.b() < yv.items.size()) {
                OrderItem2 item = (OrderItem2) yv.items.get(xv.b());
            }
            return;
}
        }
    }

}
