/*
 * Routes a click from many list adapters, view holders and fragments to one of about twenty
 * actions, picked by the int code given at construction. Each case casts the stored target and
 * payload to the types that code expects, then reaches the owning fragment or listener through
 * fields such as extra, source or query. Most navigation cases first write static fields on the
 * destination fragment class, then build the new instance and replace the content_wrapper
 * container, keeping the transaction on the back stack. The remaining cases forward the payload to
 * a callback, show a dialog, or update the cart and its badge.
 */
package unnamed;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import app.catalog.CatalogSecondFragment;
import app.catalog.PromocodeFragment;
import app.model.SortOption;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import app.database.CartDatabase;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.OrderPresent;
import com.obnerix.android.classes.PageApp;
import com.obnerix.android.classes.PromocodeHistory;
import com.obnerix.android.classes.PromocodeListItem;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One listener class serves many call sites; the meaning and runtime types of target and payload
 * depend entirely on action, so a mismatched pair fails with ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Object the click acts on, usually the adapter or view holder that created the listener;
     * cases 4, 5, 8 and 9 store a message or link string here instead.
     */
    public final Object target;

    /**
     * Row data or second collaborator for the action, such as the clicked model item, an adapter
     * or the hosting fragment.
     */
    public final Object payload;

    /**
     * Selects the switch branch in onClick; codes with no case of their own (2, 10, 11, 12 and
     * anything above 20) fall to the default address branch.
     */
    public final int action;

    /**
     * Fields are only assigned here and never change, so one instance always performs the same
     * action on the same objects.
     */
    public ActionClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Copies the fields into locals and dispatches on action; every branch returns, so no case
     * falls through into the next.
     */
    @Override
    public final void onClick(View v) {
        int idx = this.action;
        Object self = this.target;
        Object payload = this.payload;

        // Writes the page id and title into PageAppFragment's static fields before the instance is
        // created, because the new fragment takes its parameters from those statics rather than
        // from arguments.
        switch (idx){case 0:MultiTypeAdapter ma0=(MultiTypeAdapter)self;PageApp ct0=(PageApp)payload;ResultHandler sh0=(ResultHandler)ma0.extra;

                        // установка параметров
                        PageAppFragment.pageAppPath = String.valueOf(ct0.getId());
                        PageAppFragment.title = ct0.getTitle();
                        PageAppFragment.fromAuth = false;


                        // The adapter's extra holds a ResultHandler whose target is the fragment
                        // currently on screen; its parent manager is used so the page replaces it
                        // inside the same container.
                        Fragment pageAppFragment0 = (Fragment)sh0.target;

                        PageAppFragment pageApp0 = new PageAppFragment();

                        FragmentManager fragmentManager0 = pageAppFragment0.getParentFragmentManager();
                        FragmentTransaction pageAppTransaction0 = fragmentManager0.beginTransaction();
                        // 4097 - анимация открытия фрагмента
                        pageAppTransaction0.setTransition(4097);

                        // переходим на фрагмент
                        pageAppTransaction0.replace(R.id.content_wrapper, pageApp0, null);
                        // если пользователь нажимает назад, возвращаемся на предыдущий фрагмент
                        pageAppTransaction0.addToBackStack("PageAppFragment");

                        pageAppTransaction0.commit();

                        return;

            // Nested forwarding: a1.query is a SharedHandler whose target is another
            // SectionAdapter, and that adapter's query is the ResultCallback2 that receives the
            // clicked profile field.
            case 1:SectionAdapter a1=(SectionAdapter)self;ProfileField p1=(ProfileField)payload;
                    ((ResultCallback2) ((SectionAdapter) ((SharedHandler) a1.query).target).query).onResult(p1);return;

            // Handles a chip in the toolbar filter row; the adapter's extra pairs two
            // ToolbarController objects, and the second supplies the manager used for the reload.
            case 3:ToolbarFilterViewHolder viewHolder3=(ToolbarFilterViewHolder)self;MultiTypeAdapter a3=(MultiTypeAdapter)payload;

                    // A position of -1 means the holder is no longer bound to a row, so the click
                    // is ignored instead of touching the selection list.
                    if (viewHolder3.getAdapterPosition() == -1) return;

                    int adapterPosition = viewHolder3.getAdapterPosition();

                    MultiRoleHolder o3=(MultiRoleHolder)a3.extra;

                    ToolbarController filterFragmentManager3 = (ToolbarController) o3.second;

                    ToolbarController filterFragment3 = (ToolbarController) o3.first;

                    // Nothing changes unless the first controller already has both a fragment
                    // manager and a content key.
                    if (filterFragment3.filterFragmentManager != null && filterFragment3.contentKey != null) {
                        // Row 0 clears every filter, and later rows map to selectedItems shifted
                        // by one; for example a click on position 3 removes index 2.
                        if (adapterPosition == 0) {
                            AppConstants.selectedItems.clear();
                        } else {
                            AppConstants.selectedItems.remove(adapterPosition - 1);
                        }

                        // Сброс фильтра
                        FragmentManager detachManager3 = filterFragmentManager3.filterFragmentManager;
                        // A null manager throws UninitializedPropertyAccessException naming the
                        // property, so the throw null after it is never reached.
                        if (detachManager3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterFragmentManager");
                            throw null;
                        }
                        // Detach runs before attach so the filtered fragment is rebuilt against
                        // the updated selectedItems; the two FilterFragmentAction modes are 0 for
                        // detach and 1 for attach.
                        AppUtils.runFragmentTransaction(detachManager3, "Detach filtered fragment", new FilterFragmentAction(filterFragmentManager3, 0));

                        // Создание нового экземпляра фрагмента с отфильтрованными данными
                        FragmentManager attachManager3 = filterFragmentManager3.filterFragmentManager;
                        if (attachManager3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterFragmentManager");
                            throw null;
                        }
                        AppUtils.runFragmentTransaction(attachManager3, "Attach filtered fragment", new FilterFragmentAction(filterFragmentManager3, 1));
                    }

                    return;

            // Shows the ad message on the product screen through the activity's fragment manager.
            case 4:String n4=(String)self;ProductFragment p4=(ProductFragment)payload;
                    // ModalAdDialog takes its text from this static field, so it must be set
                    // before show; a later dialog overwrites it.
                    ModalAdDialog.message = n4;
                    new ModalAdDialog().show(p4.requireActivity().getSupportFragmentManager(), "Ad dialog");
                    return;

            case 5:String n5=(String)self;SectionAdapter a5=(SectionAdapter)payload;
                    // getClass() throws NullPointerException on a null message, so a null string
                    // fails here before the static text is replaced.
                    n5.getClass();
                    ModalAdDialog.message = n5;
                    ModalAdDialog dialog5 = new ModalAdDialog();

                    // Same dialog as case 4, but the manager comes from the adapter's selection
                    // field; case 8 does the same with the ProductListAdapter's itemFormatter.
                    FragmentManager fm5 = (FragmentManager) a5.selection;
                    dialog5.show(fm5, "Ad dialog");return;

            // Passes the chosen sort option straight to the SelectionListener held in the
            // adapter's extra.
            case 6:MultiTypeAdapter a6=(MultiTypeAdapter)self;SortOption option6=(SortOption)payload;
                    ((SelectionListener)a6.extra).onOptionSelected(option6);return;

            // Selecting a sphere on the product screen stores it in two statics, redraws the
            // sphere list, re-enables the secondary button and reloads delivery stock.
            case 7:MultiTypeAdapter a7=(MultiTypeAdapter)self;String sphereName7=(String)payload;
                    ConfigurableHandler productFragment7 = (ConfigurableHandler) a7.extra;

                    ProductFragment.selectedSphere = sphereName7;
                    AppConstants.sphere = sphereName7;
                    ProductFragment target7 = (ProductFragment) productFragment7.target;
                    MultiTypeAdapter spheresAdapter7 = target7.productSpheresAdapter;
                    if (spheresAdapter7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("productSpheresAdapter");
                        throw null;
                    }
                    // A full refresh is used because selection is read from the static
                    // selectedSphere, so both the old and new highlighted rows must rebind.
                    spheresAdapter7.notifyDataSetChanged();
                    FragmentProductBinding binding7 = target7.binding;
                    // Tints the secondary button with the main theme colour and gives it action 12
                    // of ProductActionClickListener, so it is active only once a sphere has been
                    // chosen.
                    binding7.secondaryButton.setBackgroundTintList(ColorStateList.valueOf(target7.requireContext().getColor(R.color.colorMainTheme)));
                    target7.binding.secondaryButton.setOnClickListener(new ProductActionClickListener(target7, 12));

                    // Resetting this flag makes the delivery stock adapter configure itself again
                    // for the new sphere.
                    DeliveryStockAdapter.configured = false;

                    // Without a delivery adapter there is nothing to refresh, so no request is
                    // queued; a null queue throws UninitializedPropertyAccessException instead.
                    if (target7.deliveryAdapter == null) return;
                    RequestQueue queue7 = target7.queue;
                    if (queue7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    queue7.add(target7.createRareProductRequest());

                    return;

            case 8:String n8=(String)self;ProductListAdapter a8=(ProductListAdapter)payload;
                    n8.getClass();
                    ModalAdDialog.message = n8;
                    ModalAdDialog dialog8 = new ModalAdDialog();

                    FragmentManager fm8 = a8.itemFormatter;
                    dialog8.show(fm8, "Ad dialog");return;

            // Opens the stored link in any app that handles ACTION_VIEW; String.valueOf turns a
            // null link into the text "null" rather than throwing.
            case 9:String l9 = (String)self;PromocodePromoFragment p9=(PromocodePromoFragment)payload;

                    p9.startActivity(new Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse(String.valueOf(l9)))));return;



            // Stores the chosen region's code and name statically for RegionCitiesFragment, then
            // pushes that fragment over the region list under the back stack name
            // AccountRegionCityFragment.
            case 13:ListAdapter a13=(ListAdapter)self;CodeName c13=(CodeName)payload;
                    ValueHolder listener13=(ValueHolder)a13.source;
                    RegionCitiesFragment.regionId = c13.code;
                    RegionCitiesFragment.regionName = c13.name;

                    RegionSelectFragment regionSelectFragment13 = (RegionSelectFragment) listener13.value;

                    FragmentManager fragmentManager13 = regionSelectFragment13.getParentFragmentManager();
                    FragmentTransaction transaction13 = fragmentManager13.beginTransaction();
                    transaction13.setTransition(4097);

                    transaction13.replace(R.id.content_wrapper, new RegionCitiesFragment(), null);
                    transaction13.addToBackStack("AccountRegionCityFragment");
                    transaction13.commit();return;

            // Passes the picked city to the ResultHandler kept in the adapter's source field.
            case 14:ListAdapter a14=(ListAdapter)self;CityItem cityItem14=(CityItem)payload;
                    ((ResultHandler)a14.source).onCityPicked(cityItem14);return;

            // A search hint clears catalog filters and the search field before opening the
            // sub-catalog for the hint's text, so the new listing starts unfiltered.
            case 15:ListAdapter a15=(ListAdapter)self;SearchTip tip15=(SearchTip)payload;
                    WebViewProviderAdapter b15=(WebViewProviderAdapter)a15.source;

                    AppUtils.resetCatalogFilters();
                    SearchTipsFragment searchTipsFragment15 = (SearchTipsFragment) b15.target;

                    searchTipsFragment15.clearSearch();

                    searchTipsFragment15.openSubCatalog(tip15.text);return;

            // A triple carries name and slug; an empty or null slug opens the sub-catalog by name,
            // while a slug opens that brand's page.
            case 16:ListAdapter a16=(ListAdapter)self;StringTriple t16=(StringTriple)payload;
                    ProxyWrapper b16=(ProxyWrapper)a16.source;

                    String str = t16.name;

                    String str1 = t16.slug;
                    AppUtils.resetCatalogFilters();
                    SearchTipsFragment searchTipsFragment16 = (SearchTipsFragment) b16.source;
                    searchTipsFragment16.clearSearch();

                    if (str1 == null || str1.equals("")) {
                        searchTipsFragment16.openSubCatalog(str);
                        return;
                    }

                    // Empty saved URLs and a cleared saved state make BrandPageFragment load fresh
                    // data for the new brand instead of restoring a previous brand's list.
                    BrandPageFragment.brandSlug = str1;
                    BrandPageFragment.brandName = str;
                    BrandPageFragment.savedProductsUrl = "";
                    BrandPageFragment.savedBrandUrl = "";
                    BrandPageFragment.savedState.clear();
                    BrandPageFragment.useAlternateFragment = true;
                    BrandPageFragment.skipFragmentSwap = false;
                    FragmentManager fragmentManager = searchTipsFragment16.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(R.id.content_wrapper, new BrandPageFragment(), null);
                    transaction.addToBackStack("BrandPageFragment");
                    transaction.commit();return;

            // Chooses the destination by the category's level string and flags, resetting that
            // destination's cached URLs and saved state before navigating.
            case 17:ListAdapter a17=(ListAdapter)self;SearchCategory searchCategory17 = (SearchCategory)payload;
                    boolean has_catalog17 = searchCategory17.hasCatalog;
                    boolean is_direct17 = searchCategory17.isDirect;
                    boolean has_brands17 = searchCategory17.hasBrands;
                    String title17 = searchCategory17.title;
                    String categoryId17 = searchCategory17.categoryId;
                    ConfigurableDispatcher dispatcher17=(ConfigurableDispatcher)a17.source;

                     AppUtils.resetCatalogFilters();
                    SearchTipsFragment searchTipsFragment17 = (SearchTipsFragment) dispatcher17.target;
                    searchTipsFragment17.clearSearch();

                    String tag17 = null;
                    BaseFragment findFragmentByTag17 = null;

                    // Level "0" with category id "0" opens SubCatalogRareFragment; any other id
                    // opens SubCatalogFragment3 if direct or catalog-bearing, else
                    // CatalogSecondFragment. For example level "1" with both flags false opens
                    // CatalogThirdFragment.
                    switch(searchCategory17.level) {
                        case "0":
                            if (!categoryId17.equals("0")) {
                                if (is_direct17 || has_catalog17) {
                                    findFragmentByTag17 = new SubCatalogFragment3();
                                    SubCatalogFragment3.categoryId = categoryId17;
                                    SubCatalogFragment3.parentTitle = AppUtilsKt.capitalizeFirst(title17);
                                    SubCatalogFragment3.showCatalog = true;
                                    // Equivalent to copying hasBrands directly; the same form
                                    // appears for the level 1 and level 2 fragments.
                                    SubCatalogFragment3.showBrands = !has_brands17 ? false : true;
                                    SubCatalogFragment3.lastProductsUrl = "";
                                    SubCatalogFragment3.lastBrandsUrl = "";
                                    SubCatalogFragment3.lastCatalogUrl = "";
                                    SubCatalogFragment3.savedState.clear();
                                    SubCatalogFragment3.useAltScreen = true;
                                    tag17 = "SubCatalogVisualLevel0Fragment";
                                } else {
                                    findFragmentByTag17 = new CatalogSecondFragment();
                                    CatalogSecondFragment.sectionId = categoryId17;
                                    CatalogSecondFragment.title = AppUtilsKt.capitalizeFirst(title17);
                                    CatalogSecondFragment.loadedUrl = "";
                                    CatalogSecondFragment.isTwoPane = true;
                                    tag17 = "CatalogSecondFragment";
                                }
                            } else {
                                findFragmentByTag17 = new SubCatalogRareFragment();
                                SubCatalogRareFragment.lastUrl = "";
                                SubCatalogRareFragment.useSecondaryFragment = true;
                                tag17 = "SubCatalogRareFragment";
                            }
                            break;
                        case "1":
                            if (is_direct17 || has_catalog17) {
                                findFragmentByTag17 = new SubCatalogFragment4();
                                SubCatalogFragment4.selectedCategoryId = categoryId17;
                                SubCatalogFragment4.selectedCategoryName = AppUtilsKt.capitalizeFirst(title17);
                                SubCatalogFragment4.hasCatalog = true;
                                SubCatalogFragment4.hasBrands = !has_brands17 ? false : true;
                                SubCatalogFragment4.savedProductsUrl = "";
                                SubCatalogFragment4.savedBrandsUrl = "";
                                SubCatalogFragment4.savedCatalogUrl = "";
                                SubCatalogFragment4.savedState.clear();
                                SubCatalogFragment4.isVisualMenuEnabled = true;
                                tag17 = "SubCatalogVisualLevel1Fragment";
                            } else {
                                findFragmentByTag17 = new CatalogThirdFragment();
                                CatalogThirdFragment.categoryId = categoryId17;
                                CatalogThirdFragment.categoryTitle = AppUtilsKt.capitalizeFirst(title17);
                                CatalogThirdFragment.lastApiUrl = "";
                                CatalogThirdFragment.useSimpleLayout = true;
                                tag17 = "CatalogThirdFragment";
                            }
                            break;
                        // Level "2" always opens SubcatalogFragment whatever the flags; any other
                        // level matches no case and leaves the fragment null.
                        case "2":
                            findFragmentByTag17 = new SubcatalogFragment();
                            SubcatalogFragment.categoryId = categoryId17;
                            SubcatalogFragment.categoryTitle = AppUtilsKt.capitalizeFirst(title17);
                            SubcatalogFragment.hasBrands = !has_brands17 ? false : true;
                            SubcatalogFragment.lastProductsUrl = "";
                            SubcatalogFragment.lastBrandsUrl = "";
                            SubcatalogFragment.savedState.clear();
                            SubcatalogFragment.useAlternateFragment = true;
                            tag17 = "SubCatalogVisualLevel2Fragment";
                            break;
                    }

                    // With an unknown level nothing is pushed, although filters and search were
                    // already cleared above.
                    if (findFragmentByTag17 != null) {
                        FragmentManager fragmentManager17 = searchTipsFragment17.getParentFragmentManager();
                        FragmentTransaction transaction17 = fragmentManager17.beginTransaction();
                        transaction17.setTransition(4097);
                        transaction17.replace(R.id.content_wrapper, findFragmentByTag17, null);
                        transaction17.addToBackStack(tag17);
                        transaction17.commit();
                    }return;

            // Opens the product page for the tapped search result, passing null for the three
            // optional arguments of openProductFragment, and clears the search box.
            case 18:ListAdapter a18=(ListAdapter)self;SearchProduct product18=(SearchProduct)payload;
                    String sub18 = product18.productId;
                    CallbackAdapter2 callbackAdapter218=(CallbackAdapter2)a18.source;

                    SearchTipsFragment searchTipsFragment18 = (SearchTipsFragment) callbackAdapter218.target;
                    AppUtils.openProductFragment(sub18, searchTipsFragment18, null, null, null);
                    searchTipsFragment18.clearSearch();
                    FragmentManager fragmentManager18 = searchTipsFragment18.getParentFragmentManager();
                    FragmentTransaction transaction18 = fragmentManager18.beginTransaction();
                    transaction18.setTransition(4097);
                    // Hands the new transaction to TransactionHelper.replaceWithTag with a null
                    // fragment and the ProductFragment tag.
                    TransactionHelper.replaceWithTag(transaction18, R.id.content_wrapper, null, "ProductFragment");
                    return;

            // Passes the clicked category to the CategoryListener stored in the adapter.
            case 19:MixedItemAdapter a19=(MixedItemAdapter)self;Category c19=(Category)payload;
                    CategoryListener l19=(CategoryListener)a19.listener;
                    l19.onCategoryClicked(c19);return;

            // Toggles a whole delivery bundle in the local cart database; the button's current
            // label decides whether this click adds or removes.
            case 20:CartItemHolder item20=(CartItemHolder)self;DeliveryStockAdapter a20=(DeliveryStockAdapter)payload;
                    CartDatabase dbHelper20 = item20.dbHelper;
                    Context context20 = a20.context;

                    // The label compared here is the add state; any other label, including the one
                    // set after adding, takes the removal path.
                    if (Intrinsics.areEqual(item20.addButton.getText(), "В корзину")) {
                        // Добавляем в корзину
                        try {
                            // Проверяем лимит товаров этой аптеки в корзине
                            if (dbHelper20.countItems(((DeliveryProduct) a20.items.get(0)).userId) + a20.items.size() > item20.maxItems) {
                                // The limit counts existing cart rows for the first product's
                                // userId plus the whole bundle; for example 8 stored, 3 in the
                                // bundle and a max of 10 gives 11, so nothing is added. An empty
                                // bundle makes get(0) throw, which the catch below logs.
                                Toast.makeText(context20, item20.limitMessage, Toast.LENGTH_LONG).show();
                            } else {
                                a20.addBundleToCart(a20.items, item20.views);
                            }

                        } catch (Exception addError) {
                            app.logging.ErrorLogger.logError(addError, "Ошибка добавления в корзину: ", "ObnerixError");
                        }
                    } else {
                        // Удаляем из корзины
                        try {

                            // Each product is removed on its own, so a bundle can end partly
                            // removed; the two flags record success and failure separately.
                            boolean isItemRemoved = false;
                            boolean hasRemovalError = false;
                            ArrayList<DeliveryProduct> items = a20.items;
                            FragmentActivity hostActivity = a20.host;

                            for(Object element: items) {
                                DeliveryProduct item = (DeliveryProduct)element;
                                int orderId = item.orderId;
                                int userId = item.userId;
                                double orderPrice = item.totalPrice;
                                if (dbHelper20.removeItem(orderId, userId, orderPrice, null)) {
                                    isItemRemoved = true;
                                    // The global count drops once per removed row, keeping the
                                    // badge in step with the database.
                                    AppConstants.cartCount--;
                                } else {
                                    hasRemovalError = true;
                                }
                            }

                            // If at least one row went, the removal toast is shown, the badge is
                            // updated, and the button goes back to the add label; both toasts can
                            // appear together.
                            if (isItemRemoved) {
                                Toast.makeText(context20, "Комплект удален из корзины", Toast.LENGTH_LONG).show();

                                MainActivity mainActivity = null;
                                // The badge is only touched when the hosting activity is a
                                // MainActivity; other hosts skip the update silently.
                                if (hostActivity instanceof MainActivity) {
                                    mainActivity = (MainActivity) hostActivity;
                                }
                                if(mainActivity != null) mainActivity.setCartBadgeCount(AppConstants.cartCount);

                                // At zero the badge is hidden rather than showing 0.
                                if (AppConstants.cartCount == 0) {
                                    MainActivity mainActivity1 = null;
                                    if (hostActivity instanceof MainActivity) {
                                        mainActivity1 = (MainActivity) hostActivity;
                                    }
                                    if(mainActivity1 != null) mainActivity1.hideCartBadge();
                                }

                                a20.setStatusButton((Button) item20.views.actionButton, R.color.colorMainTheme, R.color.colorWhite, "В корзину");
                            }

                            // Проверяем, был ли хотя бы один товар не удален и показываем соответствующее сообщение
                            if (hasRemovalError) {
                                Toast.makeText(context20, "Ошибка при удалении товара из корзины", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception removeError) {app.logging.ErrorLogger.logError(removeError, "Ошибка удаления из корзины: ", "ObnerixError");}
                    }return;

            // Fallback branch for any other action code: the picked point goes back to the address
            // dialog, which closes.
            default:ListAdapter a21=(ListAdapter)self;LatLngPoint latLngPoint21=(LatLngPoint)payload;
                    AddressInputDialog picker21 = (AddressInputDialog) ((ConfigurableHandler) a21.source).target;
                    String origin21 = latLngPoint21.origin;
                    // A point that did not come from search only triggers a warning toast and is
                    // still delivered to the callback below.
                    if (!origin21.equals("search")) {
                        Toast.makeText(picker21.requireContext(), picker21.getString(R.string.warning_delivery_house), Toast.LENGTH_LONG).show();
                    }

                    // The dialog is dismissed before the callback runs, so the callback sees the
                    // picker already closing.
                    Dialog dialog21 = picker21.getDialog();
                    dialog21.dismiss();
                    AddressPickerListener callback21 = picker21.callback;
                    // The callback is optional; with none set the point is simply dropped after
                    // dismissal.
                    if (callback21 != null) {
                        callback21.onAddressPicked(latLngPoint21);
                    }return;}

    }

}
