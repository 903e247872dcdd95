@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser
import com.google.android.gms.common.GoogleApiAvailability
import com.obnerix.android.R
import com.obnerix.android.databinding.ActivityMainBinding
import org.json.JSONObject
import unnamed.AppConstants
import unnamed.PrefsHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.Locale

/** The token sent while nobody is logged in. */
const val GUEST_TOKEN = "bm9uLWF1dGhvcml6ZWQtdXNlcg=="

/** An empty stored token is replaced by the guest token, so every request carries one. */
fun getTokenId(context: Context): String {
    val token = PrefsHelper.getPreferences(context).getString("tokenId", "")
    return if (token == "" || token == null) GUEST_TOKEN else token
}

@JvmName("tokenIdOf")
fun Context.getTokenId(): String = getTokenId(this)

fun getToken(context: Context): String = getTokenId(context)

fun getPrefString(context: Context, key: String): String? = PrefsHelper.getPreferences(context).getString(key, null)

@JvmName("prefStringOf")
fun Context.getPrefString(key: String): String? = getPrefString(this, key)

fun getStringPrefOrEmpty(context: Context, key: String): String = PrefsHelper.getPreferences(context).getString(key, "").toString()

fun putPrefString(context: Context, key: String, value: String?) {
    PrefsHelper.getPreferences(context).edit().putString(key, value).apply()
}

fun savePrefString(context: Context, key: String, value: String?) = putPrefString(context, key, value)

/** Any stored delivery type other than 0 counts, the unset default -1 included. */
fun getDeliveryType(context: Context): Int = PrefsHelper.getPreferences(context).getInt("DeliveryType", -1)

@JvmName("deliveryTypeOf")
fun Context.getDeliveryType(): Int = getDeliveryType(this)

fun saveDeliveryType(deliveryType: Int, context: Context) {
    PrefsHelper.getPreferences(context).edit().putInt("DeliveryType", deliveryType).apply()
}

fun hasDeliveryType(context: Context): Boolean = getDeliveryType(context) != 0

@JvmName("hasDeliveryTypeOf")
fun Context.hasDeliveryType(): Boolean = hasDeliveryType(this)

fun hasDeliveryAddress(context: Context): Boolean = hasDeliveryType(context)

/** False while drugstore_id is unset or empty. */
fun hasDrugstoreId(context: Context): Boolean {
    val drugstoreId = getPrefString(context, "drugstore_id")
    return drugstoreId != null && drugstoreId != ""
}

@JvmName("hasDrugstoreIdOf")
fun Context.hasDrugstoreId(): Boolean = hasDrugstoreId(this)

fun hasDrugstoreSelected(context: Context): Boolean = hasDrugstoreId(context)

fun getStreetKladrId(context: Context): String? = getPrefString(context, "street_kladr_id")

/** "true" until markFirstRunDone. */
fun getFirstRun(context: Context): String = PrefsHelper.getPreferences(context).getString("firstRun", "true").toString()

@JvmName("firstRunOf")
fun Context.getFirstRun(): String = getFirstRun(this)

fun markFirstRunDone(context: Context) = putPrefString(context, "firstRun", "false")

/** Logged in when the session flag is set, or when the stored token is neither empty nor the guest token. */
fun isUserLoggedIn(context: Context): Boolean {
    val token = getTokenId(context)
    return AppConstants.authorized || (token != "" && token != GUEST_TOKEN)
}

fun isAuthorized(context: Context): Boolean = isUserLoggedIn(context)

fun getUserName(context: Context): String = PrefsHelper.getPreferences(context).getString("name", "").toString()

@JvmName("userNameOf")
fun Context.getUserName(): String = getUserName(this)

/** cityId, cityTitle and regionId are kept in the activity's own preference file. */
fun getCityId(activity: Activity): String = activity.getPreferences(0).getString("cityId", "1").toString()

@JvmName("cityIdOf")
fun Activity.getCityId(): String = getCityId(this)

fun getRegionId(activity: Activity): String = activity.getPreferences(0).getString("regionId", "1").toString()

@JvmName("regionIdOf")
fun Activity.getRegionId(): String = getRegionId(this)

fun getCityTitle(activity: Activity): String = activity.getPreferences(0).getString("cityTitle", "Уфа").toString()

fun getCityIntId(activity: Activity): Int = activity.getPreferences(0).getInt("cityIntId", 1)

fun getRegionIntId(activity: Activity): Int = activity.getPreferences(0).getInt("regionIntId", 1)

fun optStringOrNull(json: JSONObject, key: String): String? = if (json.isNull(key)) null else json.optString(key)

fun optIntOrNull(json: JSONObject, key: String): Int? = if (json.isNull(key)) null else json.optInt(key)

fun optDoubleOrNull(json: JSONObject, key: String): Double? = if (json.isNull(key)) null else json.optDouble(key)

/** "1500" gives "1500 ₽" and "1500.5" gives "1 500,50 ₽" (the decimal separator follows the locale); other text only gets the suffix. */
fun formatPrice(price: String, withCurrency: Boolean): String {
    val format = DecimalFormat("#,##0.00")
    val symbols = DecimalFormatSymbols()
    symbols.groupingSeparator = ' '
    format.decimalFormatSymbols = symbols
    val suffix = if (withCurrency) " ₽" else ""
    val value = price.toDoubleOrNull() ?: return price + suffix
    return if (value % 1 == 0.0) String.format("%.0f", value) + suffix else format.format(value) + suffix
}

/** "1 234,50 ₽" gives 1234.5. */
fun parsePrice(price: String): Double =
    price.replace("₽", "").replace(Regex("\\s+"), "").replace(",", ".").toDouble()

fun capitalizeFirst(text: String?): String? {
    if (text.isNullOrEmpty()) return text
    return text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1)
}

fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/** The price in the template's %price% slot, coloured and bold. */
fun highlightPrice(context: Context, template: String, replaceText: String): SpannableString {
    val text = template.replace("%price%", replaceText)
    val string = SpannableString(text)
    val start = text.indexOf(replaceText)
    if (start != -1) {
        string.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent_text)), start, start + replaceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(StyleSpan(Typeface.BOLD), start, start + replaceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return string
}

fun isGoogleServicesAvailable(context: Context): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0

fun isGooglePlayServicesAvailable(context: Context): Boolean = isGoogleServicesAvailable(context)

/** Whether voice search can run here (the toolbar's voice icon, ToolbarController). */
fun isAvailable(context: Context): Boolean = android.speech.SpeechRecognizer.isRecognitionAvailable(context)

fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)

fun findChildView(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)

/** Checks the bottom-navigation item of the tab; does nothing when select is false. */
fun selectBottomTab(binding: ActivityMainBinding, select: Boolean, tab: String) {
    if (!select) return
    val item = when (tab) {
        "Catalog" -> R.id.navigation_catalog
        "DrugStore" -> R.id.navigation_drugstore
        "Cart" -> R.id.navigation_cart
        "Home" -> R.id.navigation_home
        "Account" -> R.id.navigation_account
        else -> return
    }
    binding.bottomNavigation.menu.findItem(item)?.isChecked = true
}

@JvmName("selectBottomTabOf")
fun ActivityMainBinding.selectBottomTab(select: Boolean, tab: String) = selectBottomTab(this, select, tab)

fun parseCacheHeaders(response: NetworkResponse): Cache.Entry? = HttpHeaderParser.parseCacheHeaders(response)

/** The text's %phone% slot filled with the number. */
fun formatPhone(phone: String, text: String): String = text.replace("%phone%", phone)

/** Removes from the last index down, so the remaining indices stay valid. */
fun removeItemDecorations(recyclerView: RecyclerView) {
    for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
        recyclerView.removeItemDecorationAt(i)
    }
}

/** True unless the timestamp (seconds) falls on today's date; year, month and day in GMT+5. */
fun isNotToday(timestamp: String?): Boolean {
    if (timestamp == null) return true
    fun format(pattern: String, zone: TimeZone, date: Date): String {
        val format = SimpleDateFormat(pattern)
        format.timeZone = zone
        return format.format(date)
    }
    val now = Date(System.currentTimeMillis())
    val date = Date(timestamp.toLong() * 1000)
    val gmt5 = TimeZone.getTimeZone("GMT+5")
    return !(format("dd", gmt5, now) == format("dd", gmt5, date) && format("MM", gmt5, now) == format("MM", gmt5, date) &&
        format("yyyy", gmt5, now) == format("yyyy", gmt5, date))
}

fun getInstallerPackage(context: Context): String? {
    val packageManager = context.packageManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.getInstallSourceInfo(context.packageName).installingPackageName
    } else {
        @Suppress("DEPRECATION")
        packageManager.getInstallerPackageName(context.packageName)
    }
}

/**
 * Opens the app's page in the store that installed it: RuStore and AppGallery by their own scheme
 * and package, any other installer (or none) in the Play Store; without that store app, its web page.
 */
fun openMarketPage(activity: Activity) {
    val installer = getInstallerPackage(activity.baseContext)
    val (store, page) = when (installer) {
        "ru.vk.store" -> "rustore://apps.rustore.ru/app/com.example.pharmacy" to "https://www.rustore.ru/catalog/app/com.example.pharmacy"
        "com.huawei.appmarket" -> "appmarket://details?id=com.example.pharmacy" to "https://appgallery.huawei.com/app/C000000000"
        else -> "market://details?id=com.example.pharmacy" to "https://play.google.com/store/apps/details?id=com.example.pharmacy"
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(store))
    intent.setPackage(if (installer == "com.huawei.appmarket" || installer == "ru.vk.store") installer else "com.android.vending")
    try {
        activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
    }
}

fun openAppStorePage(activity: Activity) = openMarketPage(activity)

/** The rate request (OrderProcessedFragment) is offered when a store app installed this one: its page is where the rating goes. */
fun isReviewAvailable(context: Context): Boolean = getInstallerPackage(context) != null

fun saveTokenId(token: String?, context: Context) = putPrefString(context, "tokenId", token)

/** A JSON string field, or "" when it is missing or JSON null (sign-in handlers). */
fun optStringOrEmpty(json: JSONObject, key: String): String = if (json.isNull(key)) "" else json.optString(key)

fun isServicesAvailable(context: Context): Boolean = isGoogleServicesAvailable(context)

/** The "skipAuth" setting: "false" hides the sign-in screen's skip button. */
fun getSkipAuthFlag(context: Context): String? = getPrefString(context, "skipAuth")

fun saveBoolean(context: Context, key: String, value: Boolean) {
    PrefsHelper.getPreferences(context).edit().putBoolean(key, value).apply()
}

/** Keeps the login the user signed in with (phone number or Telegram/MAX name) as the user name, which the account shows. */
fun saveLogin(context: Context, login: String?) = putPrefString(context, "name", login)

/** Logs out locally: getTokenId then gives the guest token; the search query and the games state are dropped. */
fun clearToken(activity: Activity) {
    putPrefString(activity, "tokenId", "")
    AppConstants.token = ""
    AppConstants.searchQuery = ""
    AppConstants.igrotekaAvailable = false
    AppConstants.igrotekaUrl = null
}

fun saveUserName(context: Context, name: String?) = putPrefString(context, "name", name)

fun saveCityIntId(cityId: Int, activity: Activity) {
    activity.getPreferences(0).edit().putInt("cityIntId", cityId).apply()
}

fun saveRegionIntId(regionId: Int, activity: Activity) {
    activity.getPreferences(0).edit().putInt("regionIntId", regionId).apply()
}

fun hideKeyboard(activity: Activity, view: View) {
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideKeyboardAndClearFocus(activity: Activity, view: View, focused: View) {
    hideKeyboard(activity, view)
    focused.clearFocus()
}

/** The template's slot filled with the value, which is coloured and styled (Typeface style); empty when there is no value. */
fun highlightSubstring(template: String, slot: String, value: String?, style: Int, context: Context): SpannableString {
    if (value == null) return SpannableString("")
    val text = template.replace(slot, value)
    val string = SpannableString(text)
    val start = text.indexOf(value)
    if (start != -1) {
        string.setSpan(ForegroundColorSpan(context.getColor(R.color.colorWarning)), start, start + value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(StyleSpan(style), start, start + value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return string
}

/** Pickup is DeliveryType 0 (the unset -1 counts as delivery, as in hasDeliveryType). */
fun isPickupSelected(context: Context): Boolean = getDeliveryType(context) == 0

/** The order screen's pickup warning is off in delivery mode (any DeliveryType but pickup's 0). */
fun isPickupWarningDisabled(context: Context): Boolean = hasDeliveryType(context)

fun isAddressSelected(context: Context): Boolean = hasDeliveryAddress(context)

fun isDrugstoreSelected(context: Context): Boolean = hasDrugstoreId(context)

fun hasSelectedDrugstore(context: Context): Boolean = hasDrugstoreId(context)

/** False while street_kladr_id is unset or empty. */
fun hasStreetKladrId(context: Context): Boolean = !getStreetKladrId(context).isNullOrEmpty()

/** The user's id for the server is the saved token (AppConstants.userId after sign-in). */
fun getUserId(context: Context): String = getTokenId(context)

/** The login phone, which saveProfileFromJson keeps under "name". */
fun getUserPhone(context: Context): String = getUserName(context)

fun getPhone(context: Context): String = getUserName(context)

/** Large and extra-large screens count as tablets (client type 3, others 4). */
fun isTablet(context: Context): Boolean =
    (context.resources.configuration.screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >=
        android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE

fun isTypeThreeClient(context: Context): Boolean = isTablet(context)

fun optInteger(json: JSONObject, key: String): Int? = optIntOrNull(json, key)

fun parseAmount(price: String): Double = parsePrice(price)

fun saveSetting(context: Context, key: String, value: String?) = putPrefString(context, key, value)

fun formatGiftText(context: Context, template: String, replaceText: String): SpannableString =
    highlightPrice(context, template, replaceText)

/** The location parameter of the requests: the city's int id. */
fun getLocation(activity: Activity): Int = getCityIntId(activity)
