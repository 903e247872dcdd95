@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.helpers

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.callbacks2.BaseActivity
import app.callbacks2.UrlStringRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import unnamed.BaseFragment
import unnamed.ValueFunction
import unnamed.AppUtils as ScreenUtils

/*
 * The members of AppUtilsKt that the sign-in and account screens call; each is held by
 * app.helpers.AppUtils or unnamed.AppUtils under the same or a close name. They come into the
 * build together with those screens.
 */

/** Error check of a response with the defaults of its last arguments: mask bit 8 counts the screen as active. */
@JvmName("handleApiResponseDefaultsV2\$default")
fun handleApiResponseDefaultsV2(activity: Activity, response: Any?, responseType: Int, active: Boolean, defaultsMask: Int): Boolean =
    ScreenUtils.handleApiResponseDefaults(activity, response, responseType, active, defaultsMask)

@JvmName("handleApiResponse\$default")
fun handleApiResponseWithDefaults(activity: Activity, response: Any?, responseType: Int, active: Boolean, defaultsMask: Int): Boolean =
    ScreenUtils.handleApiResponseDefaults(activity, response, responseType, active, defaultsMask)

@JvmName("handleApiResponseDefaults\$default")
fun handleApiResponseDefaultsMasked(activity: Activity, response: Any?, responseType: Int, active: Boolean, defaultsMask: Int): Boolean =
    ScreenUtils.handleApiResponseDefaults(activity, response, responseType, active, defaultsMask)

fun handleApiResponseDefaults(activity: Activity, response: Any?, responseType: Int, active: Boolean, defaultsMask: Int): Boolean =
    ScreenUtils.handleApiResponseDefaults(activity, response, responseType, active, defaultsMask)

fun handleApiResponse(activity: Activity, response: Any?, responseType: Int, active: Boolean, silent: Boolean): Boolean =
    ScreenUtils.handleApiResponse(activity, response, responseType, active, silent)

fun runFragmentTransaction(fragmentManager: FragmentManager, label: String, transaction: ValueFunction): Boolean =
    ScreenUtils.runFragmentTransaction(fragmentManager, label, transaction)

fun popBackStackSafe(fragmentManager: FragmentManager, label: String, backStackName: String, flags: Int): Boolean =
    ScreenUtils.popBackStackSafe(fragmentManager, label, backStackName, flags)

fun resetCatalogFilters() = ScreenUtils.resetCatalogFilters()

fun openErrorRequestFragment(fragmentManager: FragmentManager, fragment: BaseFragment, returnTag: String) =
    ScreenUtils.openErrorRequestFragment(fragmentManager, fragment, returnTag)

fun showErrorFragment(fragmentManager: FragmentManager, fragment: BaseFragment, fragmentTag: String, firstRun: String) =
    AppUtils.showErrorFragment(fragmentManager, fragment, fragmentTag, firstRun)

fun resetOrderDatabase(activity: FragmentActivity, context: Context) = ScreenUtils.resetOrderDatabase(activity, context)

fun openProductFragment(productId: String, fragment: BaseFragment, source: Int?, bannerId: Int?, searchText: String?) =
    ScreenUtils.openProductFragment(productId, fragment, source, bannerId, searchText)

fun attachFragmentHandlers(view: View) = ScreenUtils.attachFragmentHandlers(view)

/** Fetches the push token again (the device token that the server keeps for the user). */
fun refreshDeviceToken(activity: Activity, tag: String, force: Boolean) = AppUtils.refreshPushToken(activity, tag, force)

fun refreshPushToken(activity: Activity, tag: String, force: Boolean) = AppUtils.refreshPushToken(activity, tag, force)

fun editProfileField(key: String, value: String, activity: FragmentActivity, context: Context, fragmentManager: FragmentManager,
        navigateBack: Boolean, showToast: Boolean) =
    AppUtils.editProfile(key, value, activity as BaseActivity, context, fragmentManager, navigateBack, showToast)

/** editProfileField without navigation and toast (sendProfileUpdateSimple). */
fun editProfileFieldDefault(key: String, value: String, activity: FragmentActivity, context: Context) =
    ScreenUtils.sendProfileUpdateSimple(key, value, activity, context)

fun createProfileRequest(activity: FragmentActivity, fragmentManager: FragmentManager, fragment: BaseFragment): UrlStringRequest =
    AppUtils.createProfileRequest(activity as BaseActivity, fragmentManager, fragment)

fun loadImage(context: Context, owner: Context, url: String?): RequestBuilder<Drawable> = Glide.with(owner).load(url)

fun concat(first: String, second: String, third: String): String = first + second + third

@JvmName("showErrorFragmentDefault\$default")
fun showErrorFragmentWithDefaults(fragmentManager: FragmentManager, fragment: androidx.fragment.app.Fragment, fragmentTag: String?,
        defaultsMask: Int) = showErrorFragmentDefault(fragmentManager, fragment, fragmentTag, defaultsMask)

fun sendProfileUpdateSimple(key: String, value: String, activity: FragmentActivity, context: Context) =
    ScreenUtils.sendProfileUpdateSimple(key, value, activity, context)

fun updateSetting(key: String, value: String, activity: FragmentActivity, context: Context) =
    ScreenUtils.sendProfileUpdateSimple(key, value, activity, context)

/** The chosen location's name is the city title of the activity's own preferences. */
fun saveLocationName(locationName: String?, activity: FragmentActivity) = ScreenUtils.saveCityTitle(locationName, activity)

/** Back to pickup: the order table is recreated and the delivery address dropped. */
fun resetDeliverySettings(activity: FragmentActivity, context: Context) = ScreenUtils.clearOrderDelivery(activity, context)

fun saveProfile(context: Context, json: org.json.JSONObject) = ScreenUtils.saveProfileFromJson(context, json)

/** Sets up a list screen's root view as the screens' shared AppUtils.setupRootView does (PersonalDiscountFragment). */
fun applyInsets(root: View) = ScreenUtils.setupRootView(root)

/** Clears a list's item decorations before the screen adds its own again (NewsFragment's name). */
fun resetRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) = removeItemDecorations(recyclerView)
