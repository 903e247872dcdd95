/*
 * Click listener shared by promo code rows and drug store map items, where kind decides how target
 * and data are read. Before any favorite change, it checks that the user is logged in through the
 * fragment's context. If not, it shows a toast with a fixed message and changes nothing.
 */
package app.cart;

import android.view.View;
import android.widget.Toast;

import app.callbacks2.DrugStoreItem;
import app.catalog.DrugstoreMapFragment;
import app.helpers.AppUtilsKt;
import app.model.PharmacyItem;
import app.notification.NotificationParams;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final Object data;
    public final int kind;

    /**
     * This fragment form needs a kind other than 0, because kind 0 casts the target to
     * MultiTypeAdapter and would throw.
     */
    public ViewClickListener(DrugstoreMapFragment fragment, Object data, int position, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.data = data;
        this.position = position;
    }

    /**
     * The adapter form always sets kind 0 and stores the promo code string as data.
     */
    public ViewClickListener(MultiTypeAdapter owner, int position, String data) {
        this.kind = 0;
        this.target = owner;
        this.position = position;
        this.data = data;
    }

    // kind 0 opens promo code products, kind 1 toggles a pharmacy favorite, any other kind a drug store favorite
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "this$0");
                ((NotificationParams)((MultiTypeAdapter)target).listener).showPromocodeProducts((String)this.data, this.position, false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(target, "this$0");
                if (AppUtilsKt.isUserLoggedIn(((DrugstoreMapFragment)target).getContext())) {
                    // A PharmacyItem passes its id first, null second and the position third; the
                    // DrugStoreItem branch below passes the position second and null third.
                    if (!((PharmacyItem)this.data).favorite) {
                        ((DrugstoreMapFragment)target).addFavorite(((PharmacyItem)this.data).id, null, this.position);
                    } else {
                        ((DrugstoreMapFragment)target).removeFavorite(((PharmacyItem)this.data).id, null, this.position);
                    }
                } else {
                    // The duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(((DrugstoreMapFragment)this.target).getContext(), "Для добавления аптеки в любимые необходимо авторизоваться", 1).show();
                }

                return;
            default:
                Intrinsics.checkNotNullParameter(target, "this$0");
                if (AppUtilsKt.isUserLoggedIn(((DrugstoreMapFragment)target).getContext())) {
                    // The DrugStoreItem id is converted with String.valueOf before it is passed to
                    // addFavorite or removeFavorite.
                    if (!((DrugStoreItem)this.data).isFavorite) {
                        ((DrugstoreMapFragment)target).addFavorite(String.valueOf(((DrugStoreItem)this.data).id), this.position, null);
                    } else {
                        ((DrugstoreMapFragment)target).removeFavorite(String.valueOf(((DrugStoreItem)this.data).id), this.position, null);
                    }
                } else {
                    Toast.makeText(((DrugstoreMapFragment)this.target).getContext(), "Для добавления аптеки в любимые необходимо авторизоваться", 1).show();
                }

        }
    }
}
