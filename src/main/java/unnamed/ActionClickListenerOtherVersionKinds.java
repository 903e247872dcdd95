package unnamed;

import app.database.CartDatabase;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Toast;
import android.view.View;
import android.widget.TextView;
import com.obnerix.android.MainActivity;
import com.obnerix.android.json_objects.OrderPresent;
import com.obnerix.android.classes.PromocodeListItem;
import com.obnerix.android.classes.PromocodeHistory;
import app.catalog.PromocodeFragment;
import app.helpers.AppUtilsKt;
import io.appmetrica.analytics.AppMetrica;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.obnerix.android.R;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.ColorStateList;
import com.android.volley.RequestQueue;

/**
 * Kinds of ActionClickListener that nothing in this version creates: they name ChoosePresentFragment,
 * CommonHelpers, CloseableUtils and OrderPresent.getYandexDelivery (kind 2, choosing a present from
 * MultiTypeAdapter's present rows, view type 21, which only the ItemClickHost constructor sets; no
 * class implements ItemClickHost, and this version chooses the present in DispatchingClickListener
 * with ChoosePresentDialogFragment) and ReceptureFragment.receptureItems/header/receptureItemsAdapter
 * (kind 12, a prescription row's toggle, created only by ListAdapter's view type 1, which only the
 * SharedHandler constructor sets and no creation passes a SharedHandler) and PromocodeFragment.promocodeId/
 * promocodeItem/needsFullCheck/selectedItems (kind 11, a promocode row's info link, created only by
 * ListAdapter's view type 0, which only the ResourceHub constructor without a marker sets, and only
 * unnamed.PromocodesFragment passes one; nothing constructs PromocodesFragment: this version's
 * promocode screen is app.account.PromoCodesFragment) and PromocodesHistoryFragment (kind 10, a promocode history row, created only by
 * MultiTypeAdapter's default view type, which no constructor call reaches: every creation passes a
 * type from 0 to 28) of another version of the app. Moved verbatim out of
 * ActionClickListener; left out of the build (README).
 */
final class ActionClickListenerOtherVersionKinds {

    void kind2() {
        switch (2) {
            // Chooses a present for the cart. At most one present per pharmacy is kept: any other
            // present from that pharmacy is removed first, then this one is saved.
            case 2:MultiTypeAdapter ma2=(MultiTypeAdapter)self;OrderPresent op2=(OrderPresent)payload;ObjectWrapper ph2=(ObjectWrapper)ma2.extra;

                        ChoosePresentFragment hostFragment = (ChoosePresentFragment) ph2.delegate;

                        // Основные переменные
                        // Путь к BD file
                        String databaseName = "orderDB.db"; // database path
                        // Name and version are passed unchanged to the repository for the cart
                        // database.
                        int databaseVersion = 15;

                        CartDatabase dbHelper2 = new CartDatabase(
                                hostFragment.requireContext(),
                                databaseName, null, databaseVersion
                        );
                        // Текущий пользователь и вставляемый товар (последний аргумент - маска параметров по умолчанию)
                        Order userOrder2 = new Order(op2.getId(), AppConstants.userId, op2.getName(), op2.getFirm(), AppConstants.regionName, op2.getPrice(), 1, 1, op2.getImagePath(), null, "", "", "true", "", "", "", "", 0, 1, null, op2.getYandexDelivery(), null, null, 402653184);
                        // Ищем другой подарок этой же аптеки
                        String queryСlear = CommonHelpers.buildQuery(AppConstants.userId, op2.getId(), "SELECT * FROM \"order\" WHERE drugstoreid = \"", "\"  AND id <> \"", "\" AND present = \"true\"");

                        // The query matches rows of the same user id other than this present's id
                        // with present = "true".
                        SQLiteDatabase dbNew2 = dbHelper2.getWritableDatabase();

                        // Получаем данные из BD
                        Cursor cursorNew = dbNew2.rawQuery(queryСlear, null);

                        // Holds the previous present read from the first matching row, or null
                        // when none exists.
                        Order alarmAdapter;

                        try {
                            if (cursorNew.moveToFirst()) {
                                // Columns are read by position 0 to 23, so this depends on the
                                // exact column order of the order table; adding or reordering
                                // columns shifts every index.
                                int orderId = Integer.parseInt(cursorNew.getString(0));
                                int userId = Integer.parseInt(cursorNew.getString(1));
                                String clientName = cursorNew.getString(2);
                                String clientAddress = cursorNew.getString(3);
                                String region = cursorNew.getString(4);
                                double orderPrice = cursorNew.getDouble(5);
                                int totalWeight = Integer.parseInt(cursorNew.getString(6));
                                int quantity = cursorNew.getInt(7);
                                String city = cursorNew.getString(8);
                                int zip = cursorNew.getInt(9);
                                String street = cursorNew.getString(10);
                                String houseCode = cursorNew.getString(11);
                                String comment = cursorNew.getString(12);
                                String latitude = cursorNew.getString(13);
                                String longitude = cursorNew.getString(14);
                                String yandexHouse = cursorNew.getString(15);
                                String discountAvaible = cursorNew.getString(16);
                                int iconResource = cursorNew.getInt(17);
                                int discount = cursorNew.getInt(18);
                                String yandexDelivery = cursorNew.getString(19);
                                boolean present = cursorNew.getInt(20) == 1;
                                String deliveryType = cursorNew.getString(21);
                                String deliveryComment = cursorNew.getString(22);

                                // A null in any column wrapped in requireNonNull throws
                                // NullPointerException here, and the cursor is closed by the catch
                                // below.
                                alarmAdapter = new Order(orderId, userId, Objects.requireNonNull(clientName), Objects.requireNonNull(clientAddress), Objects.requireNonNull(region), orderPrice, totalWeight, quantity, city, zip, Objects.requireNonNull(street), Objects.requireNonNull(houseCode), Objects.requireNonNull(comment), Objects.requireNonNull(latitude), Objects.requireNonNull(longitude), Objects.requireNonNull(yandexHouse), Objects.requireNonNull(discountAvaible), iconResource, discount, null, null, null, null, null, yandexDelivery, false, present, Objects.requireNonNull(deliveryType), deliveryComment);
                                // Column 23 is read separately and only the value 1 counts as
                                // active.
                                alarmAdapter.active = cursorNew.getInt(23) == 1;
                            } else {
                                alarmAdapter = null;
                            }
                        } catch (Throwable e) {
                            try {
                                // The error is rethrown unchanged; the finally block closes the
                                // cursor with it, so a close failure does not hide the first
                                // error.
                                throw e;
                            } finally {
                                CloseableUtils.closeFinally(cursorNew, e);
                            }
                        }

                        // Success path: the cursor is closed with no pending error and the
                        // database is closed before the repository is used again.
                        CloseableUtils.closeFinally(cursorNew, null);
                        dbNew2.close();
                        // Удаляем в случае наличия
                        if(alarmAdapter != null){
                            // The previous present is removed by its id, user id and price, the
                            // same key used to save rows.
                            dbHelper2.removeItem(alarmAdapter.orderId, alarmAdapter.userId, alarmAdapter.totalPrice, null);
                        }

                        // Checks whether this same present is already in the cart, so choosing it
                        // twice does not add a duplicate row.
                        boolean isWasPresent = CartDatabase.findItem(dbHelper2, op2.getId(), AppConstants.userId, op2.getPrice(), 16) != null;

                        if (!isWasPresent) {

                            // The cart counter and badge change only when the save returns true.
                            if (dbHelper2.saveOrder(userOrder2, true)) {
                                // When a previous present was replaced the cart size is unchanged,
                                // so the counter grows only when nothing was removed. Example: 3
                                // items, swap a present, still 3.
                                if (alarmAdapter == null) {
                                    AppConstants.cartCount++;
                                }
                                MainActivity getActivity;
                                // The badge is updated only when the host is MainActivity; other
                                // hosts get just the toast.
                                FragmentActivity pActivity = hostFragment.getActivity();
                                if (pActivity instanceof MainActivity) {
                                    getActivity = (MainActivity) pActivity;
                                } else {
                                    getActivity = null;
                                }
                                if (getActivity != null) getActivity.setCartBadgeCount(AppConstants.cartCount);
                                MainActivity getActivity1;
                                FragmentActivity pActivity1 = hostFragment.getActivity();
                                if (pActivity1 instanceof MainActivity) {
                                    getActivity1 = (MainActivity) pActivity1;
                                } else {
                                    getActivity1 = null;
                                }
                                if (getActivity1 != null) getActivity1.showCartBadge();

                                Toast.makeText(hostFragment.getContext(), "Подарок добавлен в корзину", Toast.LENGTH_LONG).show();
                            }

                        }

                        // The result is sent and the dialog closed on every path, including when
                        // the present was already in the cart or the save failed.
                        hostFragment.getParentFragmentManager().setFragmentResult(new Bundle(), "choose_present_result");

                        Dialog dialog2 = hostFragment.dialog;
                        dialog2.dismiss();

                        return;

        }
    }

    void kind12() {
        switch (12) {
            case 12:ReceptureViewHolder adapter12=(ReceptureViewHolder)self;ListAdapter a12=(ListAdapter)payload;
                    int adapterPosition12 = adapter12.getAdapterPosition();
                    // Dropped when the holder has no position. The position is read again below
                    // and used as an index into receptureItems.
                    if (adapterPosition12 == -1) return;

                    SharedHandler fragment12 = (SharedHandler)a12.source;

                    int index12 = adapter12.getAdapterPosition();

                    ReceptureFragment receptureFragment12 = (ReceptureFragment)fragment12.target;
                    // Toggles between 0 and 1; any value other than 1 becomes 1.
                    if (((Order) ReceptureFragment.receptureItems.get(index12)).discountPercent == 1) {
                        ((Order) ReceptureFragment.receptureItems.get(index12)).discountPercent = 0;
                    } else {
                        ((Order) ReceptureFragment.receptureItems.get(index12)).discountPercent = 1;
                    }
                    GiftItemViewBinding header12 = (GiftItemViewBinding)receptureFragment12.header;
                    ((TextView) header12.labelBlock).setVisibility(View.GONE);
                    RecyclerAdapter receptureItemsAdapter12 = receptureFragment12.receptureItemsAdapter;
                    if (receptureItemsAdapter12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("receptureItemsAdapter");
                        throw null;
                    }
                    receptureItemsAdapter12.notifyDataSetChanged();return;

        }
    }

    void kind11() {
        switch (11) {
            case 11:ListAdapter a11 = (ListAdapter)self;PromocodeListItem listItem11=(PromocodeListItem)payload;
                    ResourceHub mainActivity11=(ResourceHub)a11.source;
                    Integer id11 = listItem11.getId();
                    String code11 = listItem11.getCode();
                    // The event body is assembled by plain string concatenation from phone, id and
                    // code.
                    AppMetrica.reportEvent("PromocodeClick", "{" + "\"phone\":" + AppUtilsKt.getUserName(((PromocodesFragment)mainActivity11.delegate).requireActivity()) + ", " + "\"id\":" + id11 + ", " + "\"code\":" + code11 + "}");

                    PromocodesFragment delegate11 = (PromocodesFragment)mainActivity11.delegate;
                    delegate11.clearSearchFocus();

                    PromocodeFragment.promocodeId = id11;
                    // The code and selected items from any earlier promocode are cleared so they
                    // do not carry into this one.
                    PromocodeFragment.promocodeCode = "";
                    PromocodeFragment.promocodeItem = listItem11;
                    // A full check is needed unless fullCheck is exactly true; both null and false
                    // give true.
                    PromocodeFragment.needsFullCheck = !Intrinsics.areEqual(listItem11.getFullCheck(), true);
                    PromocodeFragment.selectedItems.clear();
                    FragmentManager fragmentManager11 = delegate11.requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction11 = fragmentManager11.beginTransaction();
                    transaction11.setTransition(4097);
                    transaction11.replace(R.id.content_wrapper, new PromocodeFragment(), null);
                    transaction11.addToBackStack("PromocodeView");
                    transaction11.commit();return;

        }
    }

    void kind10() {
        switch (10) {
            case 10:MultiTypeAdapter a10=(MultiTypeAdapter)self;PromocodeHistory h10=(PromocodeHistory)payload;ObjectWrapper p10=(ObjectWrapper)a10.extra;
                    // The order screen reads these statics, so they are all set before the
                    // transaction commits.
                    OrderHistoryFragment.orderId = h10.getOrder_id();
                    OrderHistoryFragment.resetTitle = false;
                    OrderHistoryFragment.isRare = false;
                    OrderHistoryFragment.showNavigation = false;
                    PromocodesHistoryFragment fragment10 = (PromocodesHistoryFragment)p10.delegate;
                    FragmentManager fragmentManager10 = fragment10.requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction10 = fragmentManager10.beginTransaction();
                    transaction10.setTransition(4097);
                    transaction10.replace(R.id.content_wrapper, new OrderHistoryFragment(), null);
                    transaction10.addToBackStack("HistoryOrderFragment");
                    transaction10.commit();return;

        }
    }
}
