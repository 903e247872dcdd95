/*
 * Handles clicks for many unrelated screens through one listener: the constructor stores an action
 * code and up to three objects, and onClick switches on the code, casts the objects to the types
 * that branch expects and acts on them. Branches open a drugstore details dialog and from it the
 * pharmacy list, toggle selections and switches in lists, start file downloads, copy promo codes
 * and pick product kit options. Several branches hand state to other screens through static fields
 * rather than arguments. Case 1 builds a dialog whose map button gets a new instance of this class
 * with action 0, so those two branches run in that order.
 */
package unnamed;
import app.model.Product;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.cart.dialog.ActionCallback;
import app.model.DrugstoreItem;
import app.cart.ProductClickListener;
import app.catalog.PromocodeFragment;

import androidx.fragment.app.FragmentTransaction;


import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.obnerix.android.R;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Click listener that dispatches on {@code action}; target, payload and extra hold the values captured for that action.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 11 have their own cases, and every other value, negative
     * ones included, falls to the default kit-option branch. Each branch casts target, payload and
     * extra to its own types, so a listener built with objects of the wrong types throws
     * ClassCastException only when it is clicked.
     */
    public final int action;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public ActionClickListener3(int action, Object target, Object payload, Object extra) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The four fields are read into locals once, and exactly one branch runs; every branch
        // ends in a return or a throw, so none falls through into the next.
        int action = this.action;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            // Runs from the map button of the details dialog built in case 1: target is that
            // dialog, payload a DelegatingHandler whose delegate is a ConfigurableHandler, and
            // extra the drugstore shown.
            case 0:
                AlertDialog alertDialog = (AlertDialog) target;
                DelegatingHandler delegatingHandler = (DelegatingHandler) payload;
                Drugstore drugstoreItem = (Drugstore) extra;
                // The dialog is dismissed first so it is not left open over the pharmacy list.
                alertDialog.dismiss();
                ConfigurableHandler configurableHandler = (ConfigurableHandler) delegatingHandler.delegate;
                // getClass() is called only for its side effect: a null drugstore throws
                // NullPointerException here, before any static state is changed.
                drugstoreItem.getClass();
                AppUtilsKt.prepareMapNavigation();
                // The chosen drugstore travels to the map screens through static fields, not
                // fragment arguments, and all of them are written before the transaction below is
                // committed; its id goes into both pendingDrugstoreId and loadDrugstoreId.
                PharmacyListFragment.pendingReset = true;
                String cityId = DrugstoresMapFragment.currentCityId;
                DrugstoresMapFragment.savedLatitude = drugstoreItem.latitude;
                DrugstoresMapFragment.savedLongitude = drugstoreItem.longitude;
                int drugstoreId = drugstoreItem.id;
                DrugstoresMapFragment.pendingDrugstoreId = drugstoreId;
                DrugstoresMapFragment.useServerSearch = true;
                DrugstoresMapFragment.loadDrugstoreId = drugstoreId;
                AccountFragment accountFragment = (AccountFragment) configurableHandler.target;
                // The fragment manager comes from the AccountFragment held by the handler, so the
                // list replaces whatever sits in content_wrapper under that fragment's parent.
                FragmentManager fragmentManager = accountFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new PharmacyListFragment(), null);
                // Adding to the back stack lets Back restore the previous screen instead of
                // leaving it replaced.
                transaction.addToBackStack("DrugstoresMainFragment");
                transaction.commit();
                return;
            case 1:
                // Target carries the order's drugstore data, payload its name, and extra the
                // adapter whose source leads to the hosting AccountFragment.
                DrugstoreOrderInfo drugstoreOrderInfo = (DrugstoreOrderInfo) target;
                String drugstoreName = (String) payload;
                OrderItemAdapter orderItemAdapter = (OrderItemAdapter) extra;
                boolean constantsEnabled = AppConstants.enabled;
                // Null coordinates become 0.0, the name fills both the second and third
                // constructor parameters, and the trailing arguments are fixed.
                Drugstore orderDrugstore = new Drugstore(drugstoreOrderInfo.drugstoreId, drugstoreName, drugstoreName, drugstoreOrderInfo.workTime, drugstoreOrderInfo.phone, drugstoreOrderInfo.latitude == null ? 0.0 : drugstoreOrderInfo.latitude.doubleValue(), drugstoreOrderInfo.longitude == null ? 0.0 : drugstoreOrderInfo.longitude.doubleValue(), null, false, null, null, null, null, 0, false, false, 258048);
                SharedHandler orderClickListener = (SharedHandler) orderItemAdapter.source;
                // The new drugstore is published in DelegatingHandler.sharedState, and the dialog
                // text below is read back from there rather than from orderDrugstore.
                DelegatingHandler.sharedState = orderDrugstore;
                BaseFragment baseFragment = (AccountFragment) orderClickListener.target;
                FragmentActivity hostActivity = baseFragment.requireActivity();
                // mapDelegate is handed to the case 0 listener of the map button, which reads its
                // delegate and that handler's target to find the fragment to navigate from.
                ConfigurableHandler mapHandler = new ConfigurableHandler(2, baseFragment);
                DelegatingHandler mapDelegate = new DelegatingHandler();
                mapDelegate.delegate = mapHandler;
                // Each required child view is looked up in turn, and missingId is set to the ID
                // about to be checked, so when a lookup returns null the error below names exactly
                // that view; for example, if modal_title is absent, the chain stops with missingId
                // equal to modal_title.
                View inflate = LayoutInflater.from(hostActivity).inflate(R.layout.modal_drugstore_details, null, false);
                int missingId = R.id.modal_backdrop;
                AppCompatImageView backdropView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.modal_backdrop);
                if (backdropView != null) {
                    missingId = R.id.modal_close;
                    AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.modal_close);
                    if (closeView != null) {
                        missingId = R.id.modal_content;
                        if (((CardView) ViewBindings.findChildViewById(inflate, R.id.modal_content)) != null) {
                            missingId = R.id.modal_scroll;
                            if (((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.modal_scroll)) != null) {
                                missingId = R.id.modal_title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, R.id.modal_title);
                                if (titleView != null) {
                                    missingId = R.id.phone;
                                    TextView phoneView = (TextView) ViewBindings.findChildViewById(inflate, R.id.phone);
                                    if (phoneView != null) {
                                        missingId = R.id.phone_label;
                                        TextView phoneLabelView = (TextView) ViewBindings.findChildViewById(inflate, R.id.phone_label);
                                        if (phoneLabelView != null) {
                                            missingId = R.id.show_on_map_button;
                                            LinearLayoutCompat showOnMapButton = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.show_on_map_button);
                                            if (showOnMapButton != null) {
                                                missingId = R.id.work_time;
                                                TextView workTimeView = (TextView) ViewBindings.findChildViewById(inflate, R.id.work_time);
                                                if (workTimeView != null) {
                                                    missingId = R.id.work_time_label;
                                                    TextView workTimeLabelView = (TextView) ViewBindings.findChildViewById(inflate, R.id.work_time_label);
                                                    if (workTimeLabelView != null) {
                                                        LinearLayoutCompat rootLayout = (LinearLayoutCompat) inflate;
                                                        // The dialog is shown before its window gets the
                                                        // custom layout, so the AlertDialog's own layout,
                                                        // installed on first show, does not overwrite
                                                        // rootLayout.
                                                        final AlertDialog dialog = new AlertDialog.Builder(hostActivity).create();
                                                        dialog.show();
                                                        if (dialog.getWindow() != null) {
                                                            BottomSheetUtils.setupDialog(dialog, rootLayout, 0, 14);
                                                            dialog.setCanceledOnTouchOutside(true);
                                                            // Both the close icon and the backdrop dismiss the
                                                            // dialog, and a touch outside cancels it.
                                                            closeView.setOnClickListener(new DialogDismissListener(dialog, 0));
                                                            backdropView.setOnClickListener(new DialogDismissListener(dialog, 1));
                                                            Window window = dialog.getWindow();
                                                            if (window != null) {
                                                                window.setContentView(rootLayout);
                                                            }
                                                            Drugstore shownItem = DelegatingHandler.sharedState;
                                                            String title = shownItem != null ? shownItem.address : null;
                                                            String workTime = shownItem != null ? shownItem.workTime : null;
                                                            String phone = shownItem != null ? shownItem.phone : null;
                                                            // Null or empty values hide their rows with
                                                            // View.GONE (8): a missing title hides only the
                                                            // title, while a missing work time or phone hides
                                                            // both the label and the value.
                                                            if (title == null || title.equals("")) {
                                                                titleView.setVisibility(8);
                                                            } else {
                                                                titleView.setText(title);
                                                            }
                                                            if (workTime == null || workTime.equals("")) {
                                                                workTimeLabelView.setVisibility(8);
                                                                workTimeView.setVisibility(8);
                                                            } else {
                                                                workTimeView.setText(workTime);
                                                            }
                                                            if (phone == null || phone.equals("")) {
                                                                phoneLabelView.setVisibility(8);
                                                                phoneView.setVisibility(8);
                                                            } else {
                                                                phoneView.setText(phone);
                                                            }
                                                            if (shownItem != null) {
                                                                // The map button gets a new listener of this class
                                                                // with action 0, carrying this dialog so it can be
                                                                // dismissed when navigating.
                                                                showOnMapButton.setOnClickListener(new ActionClickListener3(0, dialog, mapDelegate, shownItem));
                                                                return;
                                                            } else {
                                                                showOnMapButton.setVisibility(8);
                                                                return;
                                                            }
                                                        }
                                                        // If the shown dialog has no window, none of its
                                                        // views are bound and the branch just returns.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view was missing: the resource name of missingId is
                // reported, and the branch never returns normally.
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                throw null;
            case 2:
                // Selects the tapped competition in the WinnersFragment held by the adapter's
                // click listener, passing false as the second argument.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                CompetitionItem competitionItem = (CompetitionItem) payload;
                ChatViewHolder chatViewHolder = (ChatViewHolder) extra;
                ClickListener clickListener = (ClickListener) multiTypeAdapter.extra;
                chatViewHolder.getBindingAdapterPosition();
                ((WinnersFragment) clickListener.target).selectCompetition(competitionItem, false);
                return;
            case 3:
                ProductSectionViewHolder productSectionViewHolder = (ProductSectionViewHolder) target;
                DrugstoreAdapter drugstoreAdapter = (DrugstoreAdapter) payload;
                ClickItem deliveryPoint = (ClickItem) extra;
                // -1 is RecyclerView.NO_POSITION, so a holder that is no longer bound ignores the
                // click; the same guard appears in cases 4, 5, 9 and 10 and in the default branch.
                if (productSectionViewHolder.getBindingAdapterPosition() != -1) {
                    ResourceHub resourceHub = drugstoreAdapter.callbacks;
                    productSectionViewHolder.getBindingAdapterPosition();
                    ChooseDrugstoreFragment chooseDrugstoreFragment = (ChooseDrugstoreFragment) resourceHub.delegate;
                    DrugstoreFavoriteAction callback = new DrugstoreFavoriteAction(deliveryPoint, chooseDrugstoreFragment);
                    // Arguments are evaluated left to right: isAdded() is read first, then
                    // requireActivity() throws IllegalStateException on a detached fragment before
                    // addFavoriteDrugstore is reached. The id goes as a string with the current
                    // favorite flag, and DrugstoreFavoriteAction holds the item and the fragment
                    // for the result.
                    AppUtils.addFavoriteDrugstore(chooseDrugstoreFragment.isAdded(), chooseDrugstoreFragment.requireActivity(), chooseDrugstoreFragment.requireContext(), String.valueOf(deliveryPoint.id), deliveryPoint.favorite, callback);
                    return;
                }
                return;
            case 4:
                unnamed.DrugstoreViewHolder itemHolder = (unnamed.DrugstoreViewHolder) target;
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) payload;
                Drugstore toggledItem = (Drugstore) extra;
                // Toggles the checked flag of a drugstore in a multi-select list. wasSelected is
                // read once before any write, so if the same object sits in both lists it is set
                // rather than flipped twice: false becomes true in each.
                if (itemHolder.getBindingAdapterPosition() != -1) {
                    MultiHolder multiHolder = (MultiHolder) multiTypeAdapter2.extra;
                    int position = itemHolder.getBindingAdapterPosition();
                    boolean wasSelected = toggledItem.checked;
                    DrugstoreListFragment drugstoreListFragment = (DrugstoreListFragment) multiHolder.owner;
                    ArrayList filteredDrugstores = drugstoreListFragment.filteredDrugstores;
                    ArrayList allDrugstores = drugstoreListFragment.allDrugstores;
                    // When filteredDrugstores is non-empty, the matching entry in allDrugstores is
                    // found with indexOf, which matches by equals, and is updated too; an item
                    // absent from allDrugstores gives -1, and get throws
                    // IndexOutOfBoundsException.
                    if (!filteredDrugstores.isEmpty()) {
                        ((Drugstore) allDrugstores.get(allDrugstores.indexOf(toggledItem))).checked = !wasSelected;
                    }
                    ((Drugstore) ((ArrayList) multiHolder.items).get(position)).checked = !wasSelected;
                    // Only the clicked row is redrawn before the fragment recomputes its
                    // selection, and a null adapter throws as an uninitialized lateinit property
                    // would.
                    MultiTypeAdapter recyclerAdapter = drugstoreListFragment.drugstoreItemsAdapter;
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyItemChanged(position);
                        drugstoreListFragment.onSelectionChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drugstoreItemsAdapter");
                        throw null;
                    }
                }
                return;
            case 5:
                DrugstoreViewHolder drugstoreHolder = (DrugstoreViewHolder) target;
                MixedItemAdapter mixedItemAdapter = (MixedItemAdapter) payload;
                Drugstore clickedItem = (Drugstore) extra;
                // Forwards favorite clicks to the adapter's DrugstoreListener with the item and
                // its current adapter position.
                if (drugstoreHolder.getBindingAdapterPosition() != -1) {
                    ((DrugstoreListener) mixedItemAdapter.listener).onFavoriteClicked(clickedItem, drugstoreHolder.getBindingAdapterPosition());
                    return;
                }
                return;
            case 6:
                // Flips an option switch, keeping the flag's checked state, the icon and the
                // fragment's selectedOptions in step: the id is added on switch-on and removed on
                // switch-off. Passing Integer.valueOf makes remove match the value rather than an
                // index, should selectedOptions be a list.
                LabeledFlag labeledFlag = (LabeledFlag) target;
                AppCompatImageView flagSwitch = ((ErrorFeedbackViewHolder) payload).switchIcon;
                ResourceHub resourceHub2 = (ResourceHub) ((MultiTypeAdapter) extra).extra;
                boolean wasChecked = labeledFlag.checked;
                int flagId = labeledFlag.id;
                if (wasChecked) {
                    labeledFlag.checked = false;
                    flagSwitch.setImageResource(R.drawable.switch_off);
                    ((ErrorFeedbackFragment) resourceHub2.delegate).selectedOptions.remove(Integer.valueOf(flagId));
                    return;
                } else {
                    labeledFlag.checked = true;
                    flagSwitch.setImageResource(R.drawable.switch_on);
                    ((ErrorFeedbackFragment) resourceHub2.delegate).selectedOptions.add(Integer.valueOf(flagId));
                    return;
                }
            case 7:
                // Queues a file download with the system DownloadManager into the public Downloads
                // directory under fileName, and reports the start or the failure in a short toast.
                final MultiTypeAdapter multiTypeAdapter3 = (MultiTypeAdapter) target;
                final String url = (String) payload;
                final String fileName = (String) extra;
                Context context = multiTypeAdapter3.context;
                // A null url throws NullPointerException here, before the try block, so it does
                // not end in the failure toast.
                url.getClass();
                try {
                    // "download" is Context.DOWNLOAD_SERVICE, and a null service fails at
                    // getClass() inside the try, so it ends in the failure toast.
                    Object systemService = context.getSystemService("download");
                    systemService.getClass();
                    DownloadManager downloadManager = (DownloadManager) systemService;
                    Uri uri = Uri.parse(url);
                    DownloadManager.Request request = new DownloadManager.Request(Objects.requireNonNull(uri));
                    request.setTitle(fileName);
                    request.setDescription("Скачивание файла");
                    // 1 keeps the notification visible during and after the download
                    // (VISIBILITY_VISIBLE_NOTIFY_COMPLETED), and 3 allows both mobile and Wi-Fi
                    // networks.
                    request.setNotificationVisibility(1);
                    request.setAllowedNetworkTypes(3);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    downloadManager.enqueue(request);
                    Toast.makeText(context, "Скачивание началось", 0).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(context, "Не удалось скачать файл", 0).show();
                    Log.i("AppError", "Ошибка скачивания файла " + e);
                    return;
                }
            case 8:
                // Toggles a profile setting stored as the string "0" or "1". Only exactly "0"
                // turns it on, and any other value, null included, turns it off: "1" becomes "0",
                // and so does null. The new value is sent with the field key through
                // updateSetting, using the adapter's selection as the activity.
                ProfileField profileField = (ProfileField) target;
                AppCompatImageView fieldSwitch = ((SwitchHolder) payload).switchIcon;
                SectionAdapter sectionAdapter = (SectionAdapter) extra;
                String currentValue = profileField.value;
                String newValue = "0";
                if (Intrinsics.areEqual(currentValue, "0")) {
                    newValue = "1";
                    profileField.value = "1";
                    fieldSwitch.setImageResource(R.drawable.switch_on);
                } else {
                    profileField.value = "0";
                    fieldSwitch.setImageResource(R.drawable.switch_off);
                }
                AppUtilsKt.updateSetting(profileField.key, newValue, (FragmentActivity) sectionAdapter.selection, (Context) sectionAdapter.context);
                return;
            case 9:
                // Selects a product menu entry and scrolls to it. If the tapped entry is not yet
                // selected, each entry is rewritten so only that position is selected and the
                // whole menu is redrawn; tapping the selected entry skips this but still scrolls.
                ProductMenuViewHolder productMenuViewHolder = (ProductMenuViewHolder) target;
                MultiTypeAdapter multiTypeAdapter4 = (MultiTypeAdapter) payload;
                ProductMenuItem menuItem = (ProductMenuItem) extra;
                if (productMenuViewHolder.getBindingAdapterPosition() != -1) {
                    ProxyWrapper proxyWrapper = (ProxyWrapper) multiTypeAdapter4.extra;
                    int menuPosition = productMenuViewHolder.getBindingAdapterPosition();
                    ProductFragment productFragment = (ProductFragment) proxyWrapper.source;
                    ArrayList productMenu = productFragment.productMenu;
                    // Each read of productMenu and productMenuAdapter is checked for null and
                    // throws as an uninitialized lateinit property would.
                    if (productMenu == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("productMenu");
                        throw null;
                    }
                    if (!((ProductMenuItem) productMenu.get(menuPosition)).selected) {
                        ArrayList productMenuForReset = productFragment.productMenu;
                        if (productMenuForReset == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productMenu");
                            throw null;
                        }
                        int size = productMenuForReset.size();
                        for (int index = 0; index < size; index++) {
                            ArrayList productMenuInLoop = productFragment.productMenu;
                            if (productMenuInLoop == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("productMenu");
                                throw null;
                            }
                            ((ProductMenuItem) productMenuInLoop.get(index)).selected = index == menuPosition;
                        }
                        RecyclerView.Adapter recyclerAdapter2 = productFragment.productMenuAdapter;
                        if (recyclerAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productMenuAdapter");
                            throw null;
                        }
                        recyclerAdapter2.notifyDataSetChanged();
                    }
                    FragmentProductBinding screenBindings = productFragment.binding;
                    screenBindings.getClass();
                    // The scroll runs from a task posted on the scroll view with a 100 ms delay,
                    // so it is queued after the menu changes above; the task gets the fragment, 20
                    // and the tapped item.
                    screenBindings.scrollView.postDelayed(new TaskRunnable3(productFragment, 20, menuItem), 100L);
                    return;
                }
                return;
            case 10:
                ProductSliderHolder productSliderHolder = (ProductSliderHolder) target;
                SectionAdapter sectionAdapter2 = (SectionAdapter) payload;
                Product product2 = (Product) extra;
                // Opens the carousel product through the adapter's OfferItemListener with the
                // holder's current position.
                if (productSliderHolder.getBindingAdapterPosition() != -1) {
                    ((OfferItemListener) sectionAdapter2.query).showCarouselItem(product2, productSliderHolder.getBindingAdapterPosition());
                    return;
                }
                return;
            case 11:
                // Copies the promo code to the clipboard, confirms it with a long toast and
                // reports a PromocodeCopy event built from the user's phone, the promo id and the
                // code. Without a clipboard service the copy is skipped, but the toast and the
                // event still happen.
                ListAdapter promocodeListAdapter = (ListAdapter) target;
                String promoCode = (String) payload;
                Integer promoId = (Integer) extra;
                Context context2 = promocodeListAdapter.context;
                ClipData newPlainText = ClipData.newPlainText("promo", promoCode);
                ClipboardManager clipboardManager = (ClipboardManager) context2.getSystemService(ClipboardManager.class);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                Toast.makeText(context2, "Промокод скопирован", 1).show();
                AppMetrica.reportEvent("PromocodeCopy", StringConcat.builderOf("{\"phone\":", AppUtilsKt.getPhone(context2), ", \"id\":", promoId, ", \"code\":") + promoCode + "}");
                return;
            default:
                // Selects a kit option. maxItemHeight holds the selected position: the old value
                // is kept, replaced by the clicked position, and both rows are redrawn so the old
                // one clears and the new one shows as selected; moving from 0 to 2 redraws rows 0
                // and 2.
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) target;
                OrderItemAdapter orderItemAdapter2 = (OrderItemAdapter) payload;
                KitOption kitOption = (KitOption) extra;
                if (itemViewHolder2.getBindingAdapterPosition() != -1) {
                    int previousPosition = orderItemAdapter2.maxItemHeight;
                    orderItemAdapter2.maxItemHeight = itemViewHolder2.getBindingAdapterPosition();
                    ProductFragment productFragment2 = (ProductFragment) ((ValueHolder) orderItemAdapter2.source).value;
                    Integer quantity = kitOption.quantity;
                    Double firstPrice = kitOption.firstPrice;
                    Double secondPrice = kitOption.secondPrice;
                    Double thirdPrice = kitOption.thirdPrice;
                    String productId = ProductFragment.productId;
                    // The option's quantity and its three prices go into static fields of
                    // ChooseDrugstoreFragment and DeliveryStockAdapter, and then the delivery list
                    // is redrawn if its adapter exists.
                    ChooseDrugstoreFragment.singleKitCount = quantity;
                    DeliveryStockAdapter.maxQuantity = quantity;
                    DeliveryStockAdapter.priceFirst = firstPrice;
                    DeliveryStockAdapter.priceSecond = secondPrice;
                    DeliveryStockAdapter.priceThird = thirdPrice;
                    RecyclerView.Adapter recyclerAdapter3 = productFragment2.deliveryAdapter;
                    if (recyclerAdapter3 != null) {
                        recyclerAdapter3.notifyDataSetChanged();
                    }
                    orderItemAdapter2.notifyItemChanged(previousPosition);
                    orderItemAdapter2.notifyItemChanged(orderItemAdapter2.maxItemHeight);
                    return;
                }
                return;
        }
    }
}
