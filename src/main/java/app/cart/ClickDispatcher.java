package app.cart;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.DrugstoreCardModel;
import app.catalog.DrugstoreChooseRareFragment;
import app.catalog.DrugstoreListFragment;
import app.catalog.DrugstoreMapFragment;
import app.catalog.DrugstoreProductFragment;
import app.catalog.OrderFormFragment;
import app.catalog.PromoPageFragment;
import app.model.Product;
import app.model.StoreLocation;
import com.obnerix.android.R;
import kotlin.jvm.internal.Ref;

/**
 * One click listener for several screens' views: kind picks the action, owner and data are the
 * objects that it works on (their types follow from the kind). The kinds that the screens create:
 * 3 (a page row of the About list), 25 (CartFragment's stage overlay), 26 (the product card's add button), 27 (the pharmacy list's
 * select-all icon), 28 (a promo page's banner link), 29 (the map card's order button), 22 (a kit
 * row's add button), 23 (a product row of ProductAdapter), 12 (a promocode card of the account's
 * list), 9 (a row of the sort dialog), 7 (a present row's button in the cart's present dialog).
 * 3, 7, 9, 12, 22, 23, 26, 27, 28 and 29 are written here. MultiViewAdapter also creates 11 (a row
 * of the promocode history) and 13 (the promocode card's root, around the card): no screen of this
 * version takes a history row (the history list's callback, DispatchHolder 6, has no handler for
 * one) or names what 13 opens, so both do nothing.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object data;

    public ClickDispatcher(Object owner, int kind, Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 22: {
                // The kit row's button puts every product of the kit into the cart, as the kit
                // screen's own button does (kind 26).
                ProductViewHolder2 holder = (ProductViewHolder2) owner;
                ProductListAdapter2 adapter = (ProductListAdapter2) data;
                ProductListAdapter2.Companion.addProductsToCart(adapter, adapter.products, holder.binding);
                return;
            }
            case 23: {
                // A product row hands its product to the list's listener, which opens it.
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) owner;
                ProductAdapter adapter = (ProductAdapter) data;
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    adapter.listener.onProductClick((Product) adapter.items.get(position));
                }
                return;
            }
            case 3: {
                // A page row of the About list (MultiViewAdapter, its callback MultiTask 5 holding the
                // About screen) opens the page's text, which PageAppFragment loads by the page's id.
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) owner;
                app.adapter.MultiViewAdapter adapter = (app.adapter.MultiViewAdapter) data;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return;
                }
                com.obnerix.android.json_objects.PageAppJson page = (com.obnerix.android.json_objects.PageAppJson) adapter.items.get(position);
                unnamed.PageAppFragment.pageAppPath = String.valueOf(page.getId());
                unnamed.PageAppFragment.title = page.getTitle();
                unnamed.PageAppFragment.fromAuth = false;
                androidx.fragment.app.Fragment screen = (androidx.fragment.app.Fragment) ((app.catalog.MultiTask) adapter.callback).payload;
                FragmentTransaction transaction = screen.getParentFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(com.obnerix.android.R.id.content_wrapper, new unnamed.PageAppFragment(), null);
                transaction.addToBackStack("PageAppFragment");
                transaction.commit();
                return;
            }
            case 9: {
                // A row of the sort dialog (ProductSortFragment: MultiViewAdapter, its callback
                // MultiTask 18 holding the dialog) keeps its sort under the names that the list
                // of ProductSortFragment.sortOrder sends as orderBy and orderDir, and shows that
                // list again from its top, so that it asks for the sorted products.
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) owner;
                app.adapter.MultiViewAdapter adapter = (app.adapter.MultiViewAdapter) data;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return;
                }
                app.model.SortOption option = (app.model.SortOption) adapter.items.get(position);
                if (app.cart.dialog.ProductSortFragment.sortOrder.equals("search")) {
                    unnamed.AppConstants.distanceFilter = option.field;
                    unnamed.AppConstants.keywordFilter = option.order;
                    unnamed.AppConstants.relevanceSortLabel = option.title;
                } else {
                    unnamed.AppConstants.priceFilter = option.field;
                    unnamed.AppConstants.ratingFilter = option.order;
                    unnamed.AppConstants.relevanceLabel = option.title;
                }
                unnamed.ChangeFilterDialog.markForReload(app.cart.dialog.ProductSortFragment.sortOrder);
                ((androidx.fragment.app.DialogFragment) ((app.catalog.MultiTask) adapter.callback).payload).dismiss();
                unnamed.ChangeFilterDialog.showAgain(app.cart.dialog.ProductSortFragment.appState);
                return;
            }
            case 12: {
                // A promocode card of the account's list (MultiViewAdapter 26, its callback
                // ItemOpener 12 holding the list screen) opens the promocode's page, as a promocode
                // banner of the home screen does (ActionClickListener2 kind 25).
                app.adapter.MultiViewAdapter adapter = (app.adapter.MultiViewAdapter) owner;
                com.obnerix.android.classes.PromocodeListItem promocode = (com.obnerix.android.classes.PromocodeListItem) data;
                androidx.fragment.app.Fragment screen = (androidx.fragment.app.Fragment) ((app.catalog.ItemOpener) adapter.callback).owner;
                app.catalog.PromocodeFragment.promocodeCode = String.valueOf(promocode.getId());
                app.catalog.PromocodeFragment.savedUrl = "";
                app.catalog.PromocodeFragment.promocodeName = promocode.getTitle() != null ? promocode.getTitle() : "";
                app.catalog.PromocodeFragment.promocodeHeader = String.valueOf(promocode.getDescription());
                app.catalog.PromocodeFragment.promocodeFooter = String.valueOf(promocode.getUsageRules());
                app.catalog.PromocodeFragment.isCodeMode = !Boolean.TRUE.equals(promocode.getFullCheck());
                app.catalog.PromocodeFragment.savedProducts.clear();
                FragmentTransaction transaction = screen.requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(com.obnerix.android.R.id.content_wrapper, new app.catalog.PromocodeFragment(), null);
                transaction.addToBackStack("PromocodesViewFragment");
                transaction.commit();
                return;
            }
            case 26: {
                // The pharmacy product screen's button adds all of its products (a kit) at once.
                DrugstoreProductFragment fragment = (DrugstoreProductFragment) data;
                fragment.addAllToCart(DrugstoreProductFragment.products, fragment.binding);
                return;
            }
            case 27: {
                // The top bar's icon selects every pharmacy of the list, or, when all are
                // selected, clears the selection again. The ref keeps the state between clicks.
                Ref.BooleanRef allSelected = (Ref.BooleanRef) owner;
                DrugstoreListFragment fragment = (DrugstoreListFragment) data;
                if (allSelected.element) {
                    allSelected.element = false;
                    fragment.resetSelection();
                } else {
                    allSelected.element = true;
                    for (StoreLocation location : fragment.selectedItems) {
                        location.open = true;
                    }
                    fragment.selectedCount = fragment.selectedItems.size();
                    fragment.bindingActivity.closeIcon.setImageResource(R.drawable.ic_mark_on);
                    fragment.updateTitle();
                    fragment.drugstoreAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 28: {
                // The promo page's second banner opens its link in the browser; no link (null, ""
                // or the text "null") does nothing, as with the other link rows of the app.
                String link = (String) owner;
                PromoPageFragment fragment = (PromoPageFragment) data;
                if (link == null || link.equals("") || link.equals("null")) {
                    return;
                }
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    Log.i("AppError", e.toString());
                    if (fragment.getContext() != null) {
                        Toast.makeText(fragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 29: {
                // A drugstore of the map that shows no product card takes the order request
                // form for the rare product, as a row of the drugstore list does (ItemClickListener).
                DrugstoreCardModel drugstore = (DrugstoreCardModel) owner;
                DrugstoreMapFragment fragment = (DrugstoreMapFragment) data;
                OrderFormFragment.savedEmail = drugstore.id;
                OrderFormFragment.savedName = DrugstoreChooseRareFragment.productId;
                FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new OrderFormFragment(), null);
                transaction.addToBackStack("RarePostFragment");
                transaction.commit();
                return;
            }
            case 7: {
                // A present row's button in ChoosePresentDialogFragment (MultiViewAdapter 19, its
                // callback DispatchHolder 18 holding the dialog) puts the present into the cart of
                // the pharmacy whose "Выбрать подарок" opened the dialog (DispatchingClickListener
                // kind 5 keeps its id and address), in place of another present of that pharmacy,
                // as the other version's present list does. The cart is then rebuilt, which
                // reprices it (/v2/cart/populate).
                app.adapter.MultiViewAdapter adapter = (app.adapter.MultiViewAdapter) owner;
                com.obnerix.android.json_objects.OrderPresent present = (com.obnerix.android.json_objects.OrderPresent) data;
                app.cart.dialog.ChoosePresentDialogFragment dialog = (app.cart.dialog.ChoosePresentDialogFragment) ((app.dispatch2.DispatchHolder) adapter.callback).payload;
                app.database.CartDatabase db = new app.database.CartDatabase(dialog.requireContext());
                int pharmacy = unnamed.AppConstants.selectedGroupId;
                boolean replaced = false;
                for (app.model.ProductListing row : db.getOrders()) {
                    if (row.quantity == pharmacy && "true".equals(row.gift) && row.id != present.getId()) {
                        replaced |= db.deleteItem(row.id, row.quantity, row.price, row.note);
                    }
                }
                if (db.findItem(present.getId(), pharmacy, present.getPrice(), "true", null) == null
                        && db.insert(new unnamed.Order(present.getId(), pharmacy, present.getName(), present.getFirm(), unnamed.AppConstants.selectedAddress,
                        present.getPrice(), 1, 1, present.getImagePath(), null, "", "", "true", "", "", "", "", 0, 1, null, false, null, null, 402653184), true)) {
                    // A present that takes another's place leaves the number of rows as it was.
                    if (!replaced) {
                        unnamed.AppConstants.cartCount++;
                    }
                    com.obnerix.android.MainActivity activity = (com.obnerix.android.MainActivity) dialog.requireActivity();
                    activity.setCartBadgeCount(unnamed.AppConstants.cartCount);
                    activity.showCartBadge();
                    Toast.makeText(activity, "Подарок добавлен в корзину", Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
                FragmentTransaction transaction = dialog.getParentFragmentManager().beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(com.obnerix.android.R.id.content_wrapper, new app.catalog.CartFragment4(), null);
                transaction.commit();
                return;
            }
            case 6: {
                // A row of a settings group (MultiViewAdapter, mode 2) hands its field to the
                // groups' listener (PersonalFragment's DispatchHolder), which opens its editor.
                MultiViewAdapter rows = (MultiViewAdapter) owner;
                MultiTypeAdapter groups = (MultiTypeAdapter) ((app.ui.MultiHandler) rows.listener).target;
                ((ResultListener) groups.listener).onResult((app.model.PostSummary) data);
                return;
            }
            default:
                return;
        }
    }
}
