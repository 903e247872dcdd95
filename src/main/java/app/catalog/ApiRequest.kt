/*
 * Turns the body of a GET response into the JSON text a screen fragment expects, and, when the
 * body cannot be parsed, resets that fragment's loading flag and URL fields and shows an error
 * screen for it. A request is built with a fragment and an integer requestType, and
 * parseNetworkResponse switches on that integer. Types 0 to 4 and any unmatched value are parsed
 * inline, and 5 to 18 each go to one private parse method. Each branch decodes the body as UTF-8,
 * applies the same status-false test and returns a Volley Response, which Volley hands to the
 * listener or error listener given to the constructor. The fragments share state with this class
 * through their loading flags and URL fields, several of them class-level fields that every
 * instance of that fragment sees, and only the failure paths write to them.
 */
package app.catalog

import unnamed.BaseFragment
import unnamed.BrandPageFragment
import unnamed.BrandPageFragment2
import android.util.Log
import app.account.DeferredProductsFragment
import app.account.DeliveryTabFragment
import unnamed.FavoriteProductsFragment
import app.account.NotificationsFragment
import app.account.NotificationsHistoryFragment
import app.account.PromoCodesFragment
import app.account.PromocodeHistoryFragment
import app.account.PurchasesHistoryFragment
import app.callbacks2.UrlStringRequest
import app.helpers.SessionManager
import app.helpers.parseCacheHeaders
import app.helpers.showErrorFragmentDefault
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.obnerix.android.MainActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every instance sends a GET to strUrl. requestType picks the branch of parseNetworkResponse, and
 * fragmentObj must be of the class that branch casts to. Each cast sits before its try, so a
 * mismatch raises ClassCastException, which none of the catch blocks handles, before any parsing
 * starts. For example, requestType 8 with a SearchFragment is parsed normally, while requestType 3
 * with the same fragment fails at the cast.
 */
class ApiRequest(strUrl: String, val fragmentObj: BaseFragment, responseListener: Response.Listener<*>, errorListener: Response.ErrorListener, val requestType: Int) : UrlStringRequest(Request.Method.GET, strUrl, responseListener, errorListener) {
    /** The argument order in which the Java screens (NewsPageFragment, ChatViewFragment) build it. */
    constructor(fragmentObj: BaseFragment, strUrl: String, responseListener: Response.Listener<*>, errorListener: Response.ErrorListener, requestType: Int) :
        this(strUrl, fragmentObj, responseListener, errorListener, requestType)

    // A body carrying a failed status passes through as an object; any other body is parsed
    // as an array with the response headers appended as its last element.
    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        // Assigned exactly once, either in the try or in one of the catches, so it always holds a
        // value when it is returned below.
        var parsedField: Response<String>
        // Types 5 to 18 each delegate to one private method. Any value not listed, such as 19 or
        // -1, falls to the else branch and is handled as a PurchasesHistoryFragment request.
        when (requestType) {
            0 -> {
                val typedFragment = fragmentObj as PromoFragment
                try {
                    // The body is decoded as UTF-8 whatever charset the response headers declare.
                    val jsonString = String(response.data, Charsets.UTF_8)
                    // The test is a plain substring search. "[]" and any body without the text
                    // {"status":false take the array branch. A body such as
                    // {"status":false,"message":"x"} takes the object branch. An object body
                    // without that text, like {"status":true}, also takes the array branch, where
                    // JSONArray rejects it with JSONException, and so does "", because JSONArray
                    // cannot parse empty text.
                    parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                        // For "[]" this is an empty array, and the headers object then goes to
                        // index 0, giving a one-element array. For a two-item body the headers go
                        // to index 2.
                        val tempArray = JSONArray(jsonString)
                        // Each response header name becomes a key of this object. The header map
                        // is cast unchecked to Map<*, *> to fit the JSONObject constructor.
                        val fallbackJson = JSONObject(response.headers as Map<*, *>)
                        // Putting at index length() appends, so the body's items keep indices 0 to
                        // length-1 and the headers are always the last element.
                        tempArray.put(tempArray.length(), fallbackJson)
                        // parseCacheHeaders(response) supplies the cache-entry argument of
                        // Response.success. The result string is the array re-serialized with
                        // toString.
                        Response.success(tempArray.toString(), parseCacheHeaders(response))
                    } else {
                        // Parsing and re-serializing means the listener receives JSONObject's own
                        // output, not the raw bytes. A body like [{"status":false}] matches the
                        // substring test but is an array, so this constructor throws
                        // JSONException.
                        val jsonResponse = JSONObject(jsonString)
                        Response.success(jsonResponse.toString(), parseCacheHeaders(response))
                    }
                } catch (uee: java.io.UnsupportedEncodingException) {
                    Log.i("AgrovoError", uee.toString())
                    MainActivity.currentSection
                    // The loader is hidden and isLoading is cleared before the isAdded check, so
                    // both happen even if the fragment left the screen while the request was in
                    // flight.
                    SessionManager.getLoader().hide()
                    typedFragment.isLoading = false
                    // getParentFragmentManager throws IllegalStateException when the fragment has
                    // no manager, so the URL reset and the error screen both sit behind isAdded.
                    if (typedFragment.isAdded()) {
                        // The class-level lastRequestUrl and this instance's requestUrl are both
                        // emptied, so neither still holds the URL whose response failed.
                        PromoFragment.lastRequestUrl = ""
                        typedFragment.requestUrl = ""
                        // A new PromoFragment is passed, not the current instance. The pair null
                        // and 12 is the same one the other untitled screens pass.
                        showErrorFragmentDefault(typedFragment.getParentFragmentManager(), PromoFragment(), null, 12)
                    }
                    // The failure is returned inside a Response rather than thrown, so the
                    // caller gets a result in both outcomes.
                    parsedField = Response.error(ParseError(uee))
                } catch (je: JSONException) {
                    // A malformed body, an empty body or a type mismatch between array and object
                    // all arrive here. The recovery is the same as in the catch above.
                    Log.i("AgrovoError", je.toString())
                    MainActivity.currentSection
                    SessionManager.getLoader().hide()
                    typedFragment.isLoading = false
                    if (typedFragment.isAdded()) {
                        PromoFragment.lastRequestUrl = ""
                        typedFragment.requestUrl = ""
                        showErrorFragmentDefault(typedFragment.getParentFragmentManager(), PromoFragment(), null, 12)
                    }
                    parsedField = Response.error(ParseError(je))
                }
                return parsedField
            }
            1 -> {
                // The brand catalog (BrandPageFragment2) sends this kind too.
                if (fragmentObj is BrandPageFragment2) return parseAndShowBrandCatalog(response)
                val typedFragment = fragmentObj as GroupSaleFragment
                try {
                    val jsonString = String(response.data, Charsets.UTF_8)
                    parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                        val fallbackArray = JSONArray(jsonString)
                        val fallbackObject = JSONObject(response.headers as Map<*, *>)
                        fallbackArray.put(fallbackArray.length(), fallbackObject)
                        Response.success(fallbackArray.toString(), parseCacheHeaders(response))
                    } else {
                        val mainJson = JSONObject(jsonString)
                        Response.success(mainJson.toString(), parseCacheHeaders(response))
                    }
                } catch (uee: java.io.UnsupportedEncodingException) {
                    Log.i("AgrovoError", uee.toString())
                    MainActivity.currentSection
                    SessionManager.getLoader().hide()
                    typedFragment.isLoading = false
                    if (typedFragment.isAdded()) {
                        // Both fields are read through the class name, so this clears them for
                        // every GroupSaleFragment. Type 0, by contrast, also clears one instance
                        // field.
                        GroupSaleFragment.requestUrl = ""
                        GroupSaleFragment.savedRequestUrl = ""
                        // The error screen gets a new GroupSaleFragment with null and 12, the same
                        // arguments types 0 and 3 pass for their own classes.
                        showErrorFragmentDefault(typedFragment.getParentFragmentManager(), GroupSaleFragment(), null, 12)
                    }
                    parsedField = Response.error(ParseError(uee))
                } catch (je: JSONException) {
                    Log.i("AgrovoError", je.toString())
                    MainActivity.currentSection
                    SessionManager.getLoader().hide()
                    typedFragment.isLoading = false
                    if (typedFragment.isAdded()) {
                        GroupSaleFragment.requestUrl = ""
                        GroupSaleFragment.savedRequestUrl = ""
                        showErrorFragmentDefault(typedFragment.getParentFragmentManager(), GroupSaleFragment(), null, 12)
                    }
                    parsedField = Response.error(ParseError(je))
                }
                return parsedField
            }
            2 -> {
                // Brand page requests only. Brand catalog requests arrive as type 1 and are routed
                // before reaching this cast.
                val typedFragment = fragmentObj as BrandPageFragment
                try {
                    val jsonString = String(response.data, Charsets.UTF_8)
                    parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                        val fallbackArray = JSONArray(jsonString)
                        val fallbackObject = JSONObject(response.headers as Map<*, *>)
                        fallbackArray.put(fallbackArray.length(), fallbackObject)
                        Response.success(fallbackArray.toString(), parseCacheHeaders(response))
                    } else {
                        val mainJson = JSONObject(jsonString)
                        Response.success(mainJson.toString(), parseCacheHeaders(response))
                    }
                } catch (uee: java.io.UnsupportedEncodingException) {
                    // The tags AgrovoError15 and AgrovoError16 are used only by this branch, so
                    // logcat shows which of its two catches fired.
                    Log.i("AgrovoError15", uee.toString())
                    MainActivity.currentSection
                    SessionManager.getLoader().hide()
                    // This branch only sets isLoading to false. It checks no isAdded, clears no URL
                    // and shows no error screen.
                    typedFragment.isLoading = false
                    parsedField = Response.error(ParseError(uee))
                } catch (je: JSONException) {
                    Log.i("AgrovoError16", je.toString())
                    MainActivity.currentSection
                    SessionManager.getLoader().hide()
                    typedFragment.isLoading = false
                    parsedField = Response.error(ParseError(je))
                }
                return parsedField
            }
            3 -> {
                // fragmentObj must be a MainPageFragment.
                val typedFragment = fragmentObj as MainPageFragment
                try {
                    val jsonString = String(response.data, Charsets.UTF_8)
                    parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                        val fallbackArray = JSONArray(jsonString)
                        val fallbackObject = JSONObject(response.headers as Map<*, *>)
                        fallbackArray.put(fallbackArray.length(), fallbackObject)
                        Response.success(fallbackArray.toString(), parseCacheHeaders(response))
                    } else {
                        val mainJson = JSONObject(jsonString)
                        Response.success(mainJson.toString(), parseCacheHeaders(response))
                    }
                } catch (uee: java.io.UnsupportedEncodingException) {
                    Log.i("AgrovoError", uee.toString())
                    MainActivity.currentSection
                    SessionManager.getLoader().hide()
                    typedFragment.isLoading = false
                    if (typedFragment.isAdded()) {
                        // currentUrl belongs to this instance and lastUrl to the class. Both are
                        // emptied before the error screen is shown.
                        typedFragment.currentUrl = ""
                        MainPageFragment.lastUrl = ""
                        showErrorFragmentDefault(typedFragment.getParentFragmentManager(), MainPageFragment(), null, 12)
                    }
                    parsedField = Response.error(ParseError(uee))
                } catch (je: JSONException) {
                    Log.i("AgrovoError", je.toString())
                    MainActivity.currentSection
                    SessionManager.getLoader().hide()
                    typedFragment.isLoading = false
                    if (typedFragment.isAdded()) {
                        typedFragment.currentUrl = ""
                        MainPageFragment.lastUrl = ""
                        showErrorFragmentDefault(typedFragment.getParentFragmentManager(), MainPageFragment(), null, 12)
                    }
                    parsedField = Response.error(ParseError(je))
                }
                return parsedField
            }
            4 -> {
                // fragmentObj must be a PromoSubcatalogFragment.
                val typedFragment = fragmentObj as PromoSubcatalogFragment
                try {
                    val jsonString = String(response.data, Charsets.UTF_8)
                    parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                        val fallbackArray = JSONArray(jsonString)
                        val fallbackObject = JSONObject(response.headers as Map<*, *>)
                        fallbackArray.put(fallbackArray.length(), fallbackObject)
                        Response.success(fallbackArray.toString(), parseCacheHeaders(response))
                    } else {
                        val mainJson = JSONObject(jsonString)
                        Response.success(mainJson.toString(), parseCacheHeaders(response))
                    }
                } catch (uee: java.io.UnsupportedEncodingException) {
                    Log.i("AgrovoError", uee.toString())
                    MainActivity.currentSection
                    SessionManager.getLoader().hide()
                    typedFragment.isLoading = false
                    if (typedFragment.isAdded()) {
                        // resetUrls() does this fragment's URL clearing, so the fields it resets
                        // are whatever that method touches.
                        typedFragment.resetUrls()
                        // Passes a title string and 8 rather than null and 12. The same title and
                        // 8 are passed by type 6 for SubcatalogFragment5.
                        showErrorFragmentDefault(typedFragment.getParentFragmentManager(), PromoSubcatalogFragment(), "Promocode Promo Products", 8)
                    }
                    parsedField = Response.error(ParseError(uee))
                } catch (je: JSONException) {
                    Log.i("AgrovoError", je.toString())
                    MainActivity.currentSection
                    SessionManager.getLoader().hide()
                    typedFragment.isLoading = false
                    if (typedFragment.isAdded()) {
                        typedFragment.resetUrls()
                        showErrorFragmentDefault(typedFragment.getParentFragmentManager(), PromoSubcatalogFragment(), "Promocode Promo Products", 8)
                    }
                    parsedField = Response.error(ParseError(je))
                }
                return parsedField
            }
            5 -> {
                // Types 5 to 18 return the delegate's result directly. Each delegate casts
                // fragmentObj to its own class, so the same requestType-to-class pairing applies.
                return parseAndShowPromoCode(response)
            }
            6 -> {
                return parseAndShowPromoProducts(response)
            }
            7 -> {
                return parseAndShowPromoCodePage(response)
            }
            8 -> {
                return parseAndShowSearch(response)
            }
            9 -> {
                return parseAndShowSubCatalog(response)
            }
            10 -> {
                return parseAndShowCatalogSecondRare(response)
            }
            11 -> {
                return parseAndShowSubCatalogLevel0(response)
            }
            12 -> {
                return parseAndShowSubCatalogLevel1(response)
            }
            13 -> {
                return parseAndShowSubCatalogLevel2(response)
            }
            14 -> {
                return parseAndShowDeferredProducts(response)
            }
            15 -> {
                return parseAndShowFavoriteProducts(response)
            }
            16 -> {
                return parseAndRetryNotificationsHistory(response)
            }
            17 -> {
                return parseAndRetryNotifications(response)
            }
            18 -> {
                return parseAndRetryPromocodeHistory(response)
            }
            else -> {
                // Reached by every requestType outside 0 to 18. This fragment's flag is named
                // loading, not isLoading.
                val typedFragment = fragmentObj as PurchasesHistoryFragment
                try {
                    val jsonString = String(response.data, Charsets.UTF_8)
                    parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                        val fallbackArray = JSONArray(jsonString)
                        val fallbackObject = JSONObject(response.headers as Map<*, *>)
                        fallbackArray.put(fallbackArray.length(), fallbackObject)
                        Response.success(fallbackArray.toString(), parseCacheHeaders(response))
                    } else {
                        val mainJson = JSONObject(jsonString)
                        Response.success(mainJson.toString(), parseCacheHeaders(response))
                    }
                } catch (uee: java.io.UnsupportedEncodingException) {
                    Log.i("AgrovoError", uee.toString())
                    MainActivity.currentSection
                    SessionManager.getLoader().hide()
                    typedFragment.loading = false
                    if (typedFragment.isAdded()) {
                        // lastUrl is per instance and savedUrl is class-level. Both are cleared
                        // only while the fragment is attached, but loading is reset either way.
                        typedFragment.lastUrl = ""
                        PurchasesHistoryFragment.savedUrl = ""
                        // A new PurchasesHistoryFragment goes to the parent manager with null and
                        // 12.
                        showErrorFragmentDefault(typedFragment.getParentFragmentManager(), PurchasesHistoryFragment(), null, 12)
                    }
                    parsedField = Response.error(ParseError(uee))
                } catch (je: JSONException) {
                    Log.i("AgrovoError", je.toString())
                    MainActivity.currentSection
                    SessionManager.getLoader().hide()
                    typedFragment.loading = false
                    if (typedFragment.isAdded()) {
                        typedFragment.lastUrl = ""
                        PurchasesHistoryFragment.savedUrl = ""
                        showErrorFragmentDefault(typedFragment.getParentFragmentManager(), PurchasesHistoryFragment(), null, 12)
                    }
                    parsedField = Response.error(ParseError(je))
                }
                return parsedField
            }
        }
    }

    /**
     * Handles requestType 5. fragmentObj must be a PromoPageFragment, and its URLs are reset
     * only while attached.
     */
    private fun parseAndShowPromoCode(response: NetworkResponse): Response<String> {
        // As in the inline branches, the cast comes before the try, so only decoding and JSON
        // failures become a ParseError.
        val typedFragment = fragmentObj as PromoPageFragment
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            // The same substring rule applies. For [{"id":1}] the listener gets
            // [{"id":1},{...headers...}], and for {"status":false} it gets that object back
            // unchanged in meaning.
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                // resetUrls() is the same method name type 4 calls, here on PromoPageFragment.
                typedFragment.resetUrls()
                // The title "Promocode Page" with 8 is shared with type 7, which passes a
                // PromocodeFragment instead.
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), PromoPageFragment(), "Promocode Page", 8)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                typedFragment.resetUrls()
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), PromoPageFragment(), "Promocode Page", 8)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 6 for a SubcatalogFragment5. A failure clears this instance's currentUrl
     * and the class-level savedUrl, then shows a new SubcatalogFragment5 with the title and 8 also
     * used by type 4.
     */
    private fun parseAndShowPromoProducts(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as SubcatalogFragment5
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            // For a body of [], the headers object lands at index 0 and the result is a
            // one-element array. Callers therefore never receive an empty array from the success
            // path.
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            // isLoading is reset before the isAdded check, so a detached fragment still has its
            // flag cleared.
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                typedFragment.currentUrl = ""
                SubcatalogFragment5.savedUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SubcatalogFragment5(), "Promocode Promo Products", 8)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                typedFragment.currentUrl = ""
                SubcatalogFragment5.savedUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SubcatalogFragment5(), "Promocode Promo Products", 8)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 7 for a PromocodeFragment. Its log tags AgrovoError6 and AgrovoError7
     * are also used by parseAndShowSubCatalog, so the tag alone does not identify the screen.
     */
    private fun parseAndShowPromoCodePage(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as PromocodeFragment
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            // A body such as {"status": false} with a space after the colon does not contain the
            // searched text. It takes the array branch and fails with JSONException.
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError6", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                // requestUrl is per instance and savedUrl is class-level on PromocodeFragment.
                // Both are emptied only while attached.
                typedFragment.requestUrl = ""
                PromocodeFragment.savedUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), PromocodeFragment(), "Promocode Page", 8)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError7", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                typedFragment.requestUrl = ""
                PromocodeFragment.savedUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), PromocodeFragment(), "Promocode Page", 8)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 8 for a SearchFragment. Its failures log as AgrovoError3 and
     * AgrovoError4 and show a new SearchFragment with the title "Search" and 8.
     */
    private fun parseAndShowSearch(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as SearchFragment
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            // A search body that is a JSON array, even an empty one, succeeds and gains the
            // headers as its last element.
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError3", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                // currentUrl is per instance and savedUrl is class-level on SearchFragment.
                typedFragment.currentUrl = ""
                SearchFragment.savedUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SearchFragment(), "Search", 8)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError4", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                typedFragment.currentUrl = ""
                SearchFragment.savedUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SearchFragment(), "Search", 8)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 9. fragmentObj must be a SubcatalogFragment6.
     */
    private fun parseAndShowSubCatalog(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as SubcatalogFragment6
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            // The result is the array or object re-serialized by org.json, so whitespace and key
            // order may differ from the raw body.
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError6", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                // requestUrl is this instance's field, while savedRequestUrl is read through the
                // class and so is shared by every SubcatalogFragment6.
                typedFragment.requestUrl = ""
                SubcatalogFragment6.savedRequestUrl = ""
                // Shows a new SubcatalogFragment6 titled "Sub Catalog" with 8 through the parent
                // manager.
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SubcatalogFragment6(), "Sub Catalog", 8)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError7", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                typedFragment.requestUrl = ""
                SubcatalogFragment6.savedRequestUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SubcatalogFragment6(), "Sub Catalog", 8)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 10 for a RareSubcatalogFragment. Recovery clears the instance currentUrl
     * and the class-level savedUrl, then shows a new RareSubcatalogFragment titled "Catalog Second
     * Rare".
     */
    private fun parseAndShowCatalogSecondRare(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as RareSubcatalogFragment
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            // {"status":false,...} is re-serialized as an object. Anything else must parse as an
            // array, or the catch below runs.
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                typedFragment.currentUrl = ""
                RareSubcatalogFragment.savedUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), RareSubcatalogFragment(), "Catalog Second Rare", 8)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                typedFragment.currentUrl = ""
                RareSubcatalogFragment.savedUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), RareSubcatalogFragment(), "Catalog Second Rare", 8)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 11 for a SubcatalogFragment. clearUrls() does the reset, and the error
     * title is "Sub Catalog Visual Level 0" with 8.
     */
    private fun parseAndShowSubCatalogLevel0(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as SubcatalogFragment
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                // Only called while attached. The loader and isLoading have already been reset
                // above in either case.
                typedFragment.clearUrls()
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SubcatalogFragment(), "Sub Catalog Visual Level 0", 8)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                typedFragment.clearUrls()
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SubcatalogFragment(), "Sub Catalog Visual Level 0", 8)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 12 for a SubcatalogFragment2. Unlike its neighbours it clears
     * isInitialLoad rather than a loading flag, and it resets through clearRequestState().
     */
    private fun parseAndShowSubCatalogLevel1(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as SubcatalogFragment2
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            // isInitialLoad is the flag this fragment class exposes for an in-flight load. It is
            // cleared whether or not the fragment is attached.
            typedFragment.isInitialLoad = false
            if (typedFragment.isAdded()) {
                typedFragment.clearRequestState()
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SubcatalogFragment2(), "Sub Catalog Visual Level 1", 8)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isInitialLoad = false
            if (typedFragment.isAdded()) {
                typedFragment.clearRequestState()
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SubcatalogFragment2(), "Sub Catalog Visual Level 1", 8)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 13 for a SubcatalogFragment3. It resets through clearSavedState() and
     * titles the error screen "Sub Catalog Visual Level 2".
     */
    private fun parseAndShowSubCatalogLevel2(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as SubcatalogFragment3
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                // For a body like [{"id":1},{"id":2}], the headers are put at index 2 and the
                // listener receives a three-element array.
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                typedFragment.clearSavedState()
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SubcatalogFragment3(), "Sub Catalog Visual Level 2", 8)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            if (typedFragment.isAdded()) {
                typedFragment.clearSavedState()
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), SubcatalogFragment3(), "Sub Catalog Visual Level 2", 8)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 14 for a DeferredProductsFragment. Its flag is named loading, and its
     * error screen call passes null and 12 like the untitled screens.
     */
    private fun parseAndShowDeferredProducts(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as DeferredProductsFragment
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            // AgrovoError7 and AgrovoError8 are also the tags of parseAndShowFavoriteProducts.
            Log.i("AgrovoError7", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.loading = false
            if (typedFragment.isAdded()) {
                typedFragment.currentUrl = ""
                // currentUrl is per instance and savedUrl is class-level. Both are emptied before
                // a new DeferredProductsFragment is shown.
                DeferredProductsFragment.savedUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), DeferredProductsFragment(), null, 12)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError8", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.loading = false
            if (typedFragment.isAdded()) {
                typedFragment.currentUrl = ""
                DeferredProductsFragment.savedUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), DeferredProductsFragment(), null, 12)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 15 for a FavoriteProductsFragment. The flow and log tags match type 14,
     * but the class-level field it clears is savedRequestUrl.
     */
    private fun parseAndShowFavoriteProducts(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as FavoriteProductsFragment
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            // An empty list "[]" still succeeds, as [{...headers...}], so an empty result is not
            // treated as a failure.
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError7", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.loading = false
            if (typedFragment.isAdded()) {
                typedFragment.currentUrl = ""
                // savedRequestUrl is read through the class and shared by every
                // FavoriteProductsFragment, while currentUrl belongs to this one.
                FavoriteProductsFragment.savedRequestUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), FavoriteProductsFragment(), null, 12)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError8", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.loading = false
            if (typedFragment.isAdded()) {
                typedFragment.currentUrl = ""
                FavoriteProductsFragment.savedRequestUrl = ""
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), FavoriteProductsFragment(), null, 12)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 16 for a NotificationsHistoryFragment. On failure it goes through the
     * activity's supportFragmentManager, not the parent manager, and passes a new
     * DeliveryTabFragment rather than a new NotificationsHistoryFragment.
     */
    private fun parseAndRetryNotificationsHistory(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as NotificationsHistoryFragment
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            // The same rule applies: only bodies containing {"status":false exactly as written are
            // parsed as objects.
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.loading = false
            if (typedFragment.isAdded()) {
                typedFragment.currentUrl = ""
                NotificationsHistoryFragment.savedUrl = ""
                // requireActivity() throws IllegalStateException if the fragment has no activity,
                // which the isAdded guard excludes here.
                showErrorFragmentDefault(typedFragment.requireActivity().supportFragmentManager, DeliveryTabFragment(), null, 12)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.loading = false
            if (typedFragment.isAdded()) {
                typedFragment.currentUrl = ""
                NotificationsHistoryFragment.savedUrl = ""
                showErrorFragmentDefault(typedFragment.requireActivity().supportFragmentManager, DeliveryTabFragment(), null, 12)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 17 for a NotificationsFragment. No loading flag or URL field is touched;
     * a failure only hides the loader and, while attached, shows a new NotificationsFragment with
     * null and 12.
     */
    private fun parseAndRetryNotifications(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as NotificationsFragment
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            // A body of {"status":true} holds no status-false text, so JSONArray is tried on an
            // object, throws, and the catch below runs.
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            // Since nothing is reset here, the isAdded guard only protects the
            // getParentFragmentManager call.
            if (typedFragment.isAdded()) {
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), NotificationsFragment(), null, 12)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            if (typedFragment.isAdded()) {
                showErrorFragmentDefault(typedFragment.getParentFragmentManager(), NotificationsFragment(), null, 12)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 18 for a PromocodeHistoryFragment. Both URL fields it clears are
     * class-level, and the error screen receives a new PromoCodesFragment through the activity's
     * manager, as type 16 does with DeliveryTabFragment.
     */
    private fun parseAndRetryPromocodeHistory(response: NetworkResponse): Response<String> {
        val typedFragment = fragmentObj as PromocodeHistoryFragment
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            // For [] the result is the headers object alone in a one-element array. For
            // {"status":false} it is that object re-serialized.
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError", uee.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.loading = false
            if (typedFragment.isAdded()) {
                // Both fields are read through the class name, so this clears them for every
                // PromocodeHistoryFragment. The instance contributes only its loading flag and its
                // attachment check.
                PromocodeHistoryFragment.currentUrl = ""
                PromocodeHistoryFragment.savedUrl = ""
                showErrorFragmentDefault(typedFragment.requireActivity().supportFragmentManager, PromoCodesFragment(), null, 12)
            }
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError", je.toString())
            MainActivity.currentSection
            SessionManager.getLoader().hide()
            typedFragment.loading = false
            if (typedFragment.isAdded()) {
                PromocodeHistoryFragment.currentUrl = ""
                PromocodeHistoryFragment.savedUrl = ""
                showErrorFragmentDefault(typedFragment.requireActivity().supportFragmentManager, PromoCodesFragment(), null, 12)
            }
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }

    /**
     * Handles requestType 1 for a BrandPageFragment2. As for the brand page (type 2), a failure
     * only clears the loading flag; the screen's error listener reloads it.
     */
    private fun parseAndShowBrandCatalog(response: NetworkResponse): Response<String> {
        // The type-1 branch checks the class before calling this method, so the cast cannot fail
        // on that path.
        val typedFragment = fragmentObj as BrandPageFragment2
        var parsedField: Response<String>
        try {
            val jsonString = String(response.data, Charsets.UTF_8)
            // The parse rule and the appended headers element match every other handler, so a
            // listener can treat type 1 brand results like type 2 results.
            parsedField = if (jsonString == "" || jsonString == "[]" || !jsonString.contains("{\"status\":false")) {
                val fallbackArray = JSONArray(jsonString)
                val fallbackObject = JSONObject(response.headers as Map<*, *>)
                fallbackArray.put(fallbackArray.length(), fallbackObject)
                Response.success(fallbackArray.toString(), parseCacheHeaders(response))
            } else {
                val jsonResponse = JSONObject(jsonString)
                Response.success(jsonResponse.toString(), parseCacheHeaders(response))
            }
        } catch (uee: java.io.UnsupportedEncodingException) {
            Log.i("AgrovoError", uee.toString())
            // Unlike the other handlers, this one does not read MainActivity.currentSection and
            // calls no fragment manager, so it acts the same whether or not the fragment is
            // attached.
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            parsedField = Response.error(ParseError(uee))
        } catch (je: JSONException) {
            Log.i("AgrovoError", je.toString())
            SessionManager.getLoader().hide()
            typedFragment.isLoading = false
            parsedField = Response.error(ParseError(je))
        }
        return parsedField
    }
}
