@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.helpers

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.catalog.ErrorFragment
import app.database.CartDatabase
import unnamed.BaseFragment
import unnamed.AppUtils as ScreenUtils
import com.obnerix.android.R

/*
 * The members of AppUtilsKt that reach the screens (ErrorFragment, AuthActivity ...) through
 * app.helpers.AppUtils; they come into the build together with those screens.
 */

/**
 * Opens ErrorFragment, which retries [fragment]; mask bit 4 replaces the tag with "BackFragment"
 * (AppUtils.showDefaultErrorFragment for screens of any Fragment type).
 */
fun showErrorFragmentDefault(fragmentManager: FragmentManager, fragment: Fragment, fragmentTag: String?, defaultsMask: Int) {
    try {
        ErrorFragment.emptyFragment = fragment
        ErrorFragment.fragmentTag = if (defaultsMask and 4 != 0) "BackFragment" else fragmentTag.toString()
        val transaction = fragmentManager.beginTransaction()
        transaction.setTransition(4097)
        transaction.replace(R.id.content_wrapper, ErrorFragment(), null)
        transaction.addToBackStack("ErrorRequest")
        transaction.commit()
    } catch (e: Exception) {
        Log.i("ShopError", e.toString())
    }
}

/** True when [response] carries the server's error object; type 0 is a JSONObject, type 1 its text. */
fun handleApiError(activity: Activity, response: Any?, responseType: Int): Boolean =
    AppUtils.handleErrorResponse(activity, response, responseType)

/** The error screen that retries [fragment] (list screens' names for showErrorFragmentDefault). */
fun showErrorScreen(fragmentManager: FragmentManager, fragment: Fragment, fragmentTag: String?, defaultsMask: Int) =
    showErrorFragmentDefault(fragmentManager, fragment, fragmentTag, defaultsMask)

fun showFragmentDefault(fragmentManager: FragmentManager, fragment: Fragment, fragmentTag: String?, defaultsMask: Int) =
    showErrorFragmentDefault(fragmentManager, fragment, fragmentTag, defaultsMask)

fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, fragmentTag: String?, defaultsMask: Int) =
    showErrorFragmentDefault(fragmentManager, fragment, fragmentTag, defaultsMask)

/** Puts the product id and where it was opened from into ProductFragment before it opens. */
fun prepareProductScreen(productId: String, backFragment: BaseFragment, sourceId: Int?, sourcePosition: Int?, sourceName: String?) =
    AppUtils.prepareProductScreen(productId, backFragment, sourceId, sourcePosition, sourceName)

fun setProductTarget(productId: String, backFragment: BaseFragment, sourceId: Int?, sourcePosition: Int?, sourceName: String?) =
    AppUtils.prepareProductScreen(productId, backFragment, sourceId, sourcePosition, sourceName)

fun removeCartItem(database: CartDatabase, items: ArrayList<*>, position: Int) = AppUtils.removeCartItem(database, items, position)

fun updateDeviceToken(activity: Activity, tag: String) = AppUtils.updateDeviceToken(activity, tag)

fun updateSearchHint(view: android.widget.SearchView) = AppUtils.setSearchHint(view)

fun canUseEgl(): Boolean = ScreenUtils.canUseEgl()

fun initMapKit(context: android.content.Context) = ScreenUtils.initMapKit(context)

fun clearCachedState() = ScreenUtils.clearCachedState()

fun resetModalState() = ScreenUtils.resetModalState()

/** The modal reset that the order drugstore dialog's map button (ActionClickListener3 kind 0) runs before the map opens. */
fun prepareMapNavigation() = resetModalState()

fun resetSearchState() = ScreenUtils.resetSearchState()

fun resetOrderState() = ScreenUtils.resetOrderState()

/** The account menu's name (MenuClickListener, promocodes row) for resetOrderState: the promocode lists' saved state. */
fun resetState() = ScreenUtils.resetOrderState()

fun resetCatalogState() = ScreenUtils.resetCatalogFilters()

/** ClickRouter kind 3's name: the catalog filters are reset before the back stack returns to "Sub Catalog Visual Category". */
fun prepareCatalogReturn() = ScreenUtils.resetCatalogFilters()

fun guardRecyclerViewUpdates(recyclerView: androidx.recyclerview.widget.RecyclerView) = ScreenUtils.guardRecyclerViewUpdates(recyclerView)

fun recordCartAdd(productId: Int, activity: androidx.fragment.app.FragmentActivity, context: android.content.Context) =
    ScreenUtils.recordCartAdd(productId, activity, context)

fun showIgrotekaPage(fragment: BaseFragment, listener: unnamed.PaymentStatusListener?, tag: String) =
    ScreenUtils.showIgrotekaPage(fragment, listener, tag)

fun openProductPage(context: android.content.Context, fragmentManager: FragmentManager, returnTag: String?, productId: String?,
        directly: Boolean, fromCart: Boolean) = ScreenUtils.openProductPage(context, fragmentManager, returnTag, productId, directly, fromCart)

/**
 * The add-to-cart button of a product list row (ProductActionTask.onItemRemoved): as the other lists'
 * listeners do, it opens the drugstore chooser for the product, or its page once a delivery address
 * is set; name is the chooser's return tag. Price and quantity aren't needed for that.
 */
fun showProductDialog(context: android.content.Context, fragmentManager: FragmentManager, name: String?, productId: String?,
        price: Double, quantity: Int?) = ScreenUtils.openProductPage(context, fragmentManager, name, productId, false, false)

/**
 * The local log-out of clearToken for a Context (MultiTaskHandler: a guest start after sign-in
 * drops the user's token, search query and games state).
 */
fun clearUserData(context: android.content.Context) {
    putPrefString(context, "tokenId", "")
    unnamed.AppConstants.token = ""
    unnamed.AppConstants.searchQuery = ""
    unnamed.AppConstants.igrotekaAvailable = false
    unnamed.AppConstants.igrotekaUrl = null
}

fun createPriceBadge(context: android.content.Context, text: String, backgroundColorRes: Int, textColorRes: Int): android.graphics.Bitmap =
    ScreenUtils.createPriceBadge(context, text, backgroundColorRes, textColorRes)

fun prepareProduct(productId: String, backFragment: BaseFragment, sourceId: Int?, sourcePosition: Int?, sourceName: String?) =
    AppUtils.prepareProductScreen(productId, backFragment, sourceId, sourcePosition, sourceName)

fun openProduct(productId: String, backFragment: BaseFragment, sourceId: Int?, sourcePosition: Int?, sourceName: String?) =
    AppUtils.prepareProductScreen(productId, backFragment, sourceId, sourcePosition, sourceName)

/** Each RecyclerView in [view] without state saving and with the adapter observer guard. */
fun setupRecyclerView(view: android.view.View) = ScreenUtils.setupRecyclerViews(view)

fun configureRecyclerView(view: android.view.View) = ScreenUtils.setupRecyclerViews(view)

fun setupRootLayout(view: android.view.View) = ScreenUtils.attachFragmentHandlers(view)

/** Error check of a response (handleApiResponseDefaults): mask bit 8 counts the screen as active. */
fun fetchLocations(activity: Activity, response: Any?, responseType: Int, active: Boolean, defaultsMask: Int): Boolean =
    ScreenUtils.handleApiResponseDefaults(activity, response, responseType, active, defaultsMask)

fun checkResponse(activity: Activity, response: Any?, responseType: Int, active: Boolean, defaultsMask: Int): Boolean =
    ScreenUtils.handleApiResponseDefaults(activity, response, responseType, active, defaultsMask)
