/*
 * Routes callbacks from several screens to fragment navigation, dialogs and one network request,
 * based on whichever fragment is stored in delegate. Each entry point casts delegate to the
 * fragment type it expects. It then either replaces the content_wrapper container in a
 * back-stacked transaction or shows a dialog built from that fragment's activity. Many
 * destinations are set up through their companion's static fields before the new fragment instance
 * is created and committed, so those writes must stay ahead of the transaction.
 */
package unnamed
import app.model.Product

import com.android.volley.DefaultRetryPolicy
import app.callbacks2.JsonObjectPostRequest
import com.android.volley.Request
import androidx.fragment.app.FragmentManager
import android.app.DatePickerDialog
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.util.Pair
import android.view.Window
import androidx.appcompat.app.AlertDialog
import app.account.BirthDateListener
import app.account.GenderSelectListener
import app.account.InputFragment
import app.cart.DialogClickListener
import app.cart.ResultListener
import app.cart.dialog.ContactDialogFragment
import app.helpers.getToken
import app.helpers.resetCatalogFilters
import app.model.PostSummary
import app.account.PersonalFragment
import app.catalog.CatalogFragment
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import java.nio.Buffer
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * One instance serves only the callbacks that match its delegate's type, because every method
 * casts delegate to a specific fragment class.
 */
class DelegatingHandler : ResultListener, ProductOpener, ChatHost, OfferItemListener, ConfirmationCallback, FilterOptionListener, FilterListener {
    /**
     * Untyped on purpose: a delegate of any other type, or null, fails the cast inside whichever
     * method is called.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Dispatches on rr.type, and an unrecognised type falls through the when and does nothing.
     */
    override fun onResult(rr: PostSummary) {
        val a = delegate as PersonalFragment
        when (rr.type) {
            "editPhone" -> {
                val confirmed = rr.pinned
                // The warning dialog wins when pinned is explicitly false, or whenever
                // phoneChangeAllowed is off. For example, pinned = null with phone changes allowed
                // opens ChangePhoneFragment, while pinned = false shows the help text.
                if (confirmed != null && confirmed != true || !AppConstants.phoneChangeAllowed) {
                    ContactDialogFragment.title = ""
                    ContactDialogFragment.message = AppConstants.phoneHelpText
                    ContactDialogFragment().show(a.requireActivity().supportFragmentManager, "Change Phone Warning Dialog")
                } else {
                    val transaction = a.getParentFragmentManager().beginTransaction()
                    transaction.setTransition(4097)
                    transaction.replace(R.id.content_wrapper, ChangePhoneFragment(), null)
                    transaction.addToBackStack("ChangePhoneFragment")
                    transaction.commit()
                }
            }

            "editValue" -> {
                // These static fields are written before InputFragment() is constructed below. A
                // null summary becomes the string "null" through toString().
                InputFragment.defaultHint = rr.title
                InputFragment.savedText = rr.summary.toString()
                InputFragment.pendingHint = rr.postKey
                val transaction = a.getParentFragmentManager().beginTransaction()
                transaction.setTransition(4097)
                transaction.replace(R.id.content_wrapper, InputFragment(), null)
                transaction.addToBackStack("PersonalFragmentValue")
                transaction.commit()
            }

            "editNotifications" -> {
                val transaction = a.getParentFragmentManager().beginTransaction()
                transaction.setTransition(4097)
                transaction.replace(R.id.content_wrapper, PersonalNotificationsFragment(), null)
                transaction.addToBackStack("PersonalFragmentNotifications")
                transaction.commit()
            }

            "genderPicker" -> {
                val value = rr.summary
                // Maps the current value to a list index. Any other value, including null, gives
                // -1, which leaves no item checked in setSingleChoiceItems.
                val gender = if (value == "Мужской") 0 else if (value == "Женский") 1 else -1
                val builder = AlertDialog.Builder(a.requireActivity())
                builder.setTitle("Выберите ваш пол")
                builder.setCancelable(false)
                val backText = a.getString(R.string.label_back)
                val backListener = DialogClickListener(9)
                builder.setPositiveButton(backText, backListener)
                val items = a.genderOptions as Array<CharSequence>
                val itemsListener = GenderSelectListener(rr, a)
                builder.setSingleChoiceItems(items, gender, itemsListener)
                builder.create().show()
            }

            "datePicker" -> {
                // Starts at the current date. It is overwritten only by a successful parse, so an
                // empty, "null" or unparseable summary opens the picker on today.
                val calendar: Calendar = Calendar.getInstance()
                try {
                    val value = rr.summary
                    if (value != null && value != "null" && rr.summary != "") {
                        val format = SimpleDateFormat("dd.MM.yyyy", Locale.forLanguageTag("ru"))
                        val date: Date? = format.parse(rr.summary.toString())
                        if (date != null) {
                            calendar.time = date
                        }
                    }
                } catch (e: Exception) {
                    Log.i("ShopError", e.toString())
                }
                val year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, which is what DatePickerDialog takes. For example,
                // "05.03.1990" yields year 1990, month 2 and day 5.
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val datePickerDialog = DatePickerDialog(
                    a.requireActivity(), BirthDateListener(rr, a), year, month, day
                )
                datePickerDialog.show()
            }
        }
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Leaves delegate null until it is assigned through the field.
     */
    constructor()

    /** The account screen's virtual card dialog (MenuClickListener kind 1): "Да" issues the card. */
    override fun onConfirm() = attachVirtualCard()

    /**
     * Declining takes no action here.
     */
    override fun onDecline() {}

    /**
     * Sends the request only while the fragment is added and has an activity. The token goes both
     * in the query string and in the JSON body.
     */
    fun attachVirtualCard() {
        val a = delegate as AccountFragment
        if (a.getActivity() != null && a.isAdded()) {
            val queue = a.queue
            val firstActivity = a.getActivity() as? MainActivity
            firstActivity?.showProgress()
            val url = "https://api.shop.example/v2/card/virtual-card-attach?token=" + getToken(a.requireActivity())
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["token"] = getToken(a.requireActivity())
            val body = JSONObject(params)
            val secondActivity = a.getActivity() as? MainActivity
            secondActivity?.showProgress()
            // Method 1 is a Volley POST. Responses go to two AccountResponseHandler instances on
            // the same fragment, told apart by the codes 7 and 8.
            val request: Request<*> = JsonObjectPostRequest(
                1,
                url,
                body,
                AccountResponseHandler(a, 7),
                AccountResponseHandler(a, 8)
            )
            // A 30-second timeout with zero retries and a backoff multiplier of 1, so the request
            // is attempted only once.
            request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            // The tag lets requests queued from the account screen be cancelled together by tag.
            request.tag = "AccountFragment"
            queue.add(request)
        }
    }

    fun openCatalogLevel(uf: Category) {
        val a = delegate as CatalogFragment
        resetCatalogFilters()
        // A null flag counts as false, so the visual subcatalog opens only when at least one flag
        // is explicitly true.
        if (uf.isVisual == true || uf.hasVisualChildren == true) {
            // Открываем визуальный подкаталог
            resetCatalogFilters()
            SubCatalogFragment4.selectedCategoryId = uf.id
            SubCatalogFragment4.selectedCategoryName = uf.title
            SubCatalogFragment4.isVisualMenuEnabled = true
            // A null hasVisualChildren counts as false.
            SubCatalogFragment4.hasCatalog = uf.hasVisualChildren == true
            // Clears the URLs, saved state and scroll kept from a previously opened category
            // before the new fragment is created.
            SubCatalogFragment4.savedProductsUrl = ""
            SubCatalogFragment4.savedBrandsUrl = ""
            SubCatalogFragment4.savedCatalogUrl = ""
            SubCatalogFragment4.savedState.clear()
            SubCatalogFragment4.resetScrollOnLoad = true
            val transaction = a.getParentFragmentManager().beginTransaction()
            transaction.setTransition(4097)
            transaction.replace(R.id.content_wrapper, SubCatalogFragment4(), null)
            transaction.addToBackStack("SubCatalogVisualLevel1Fragment")
            transaction.commit()
        } else {
            // Открываем каталог третьего уровня
            CatalogThirdFragment.categoryId = uf.id
            CatalogThirdFragment.categoryTitle = uf.title
            // An empty lastApiUrl and the full layout are set for every third-level category
            // opened this way.
            CatalogThirdFragment.lastApiUrl = ""
            CatalogThirdFragment.useSimpleLayout = false
            val transaction = a.getParentFragmentManager().beginTransaction()
            transaction.setTransition(4097)
            transaction.replace(R.id.content_wrapper, CatalogThirdFragment(), null)
            transaction.addToBackStack("CatalogThirdFragment")
            transaction.commit()
        }
    }

    fun openProductDetails(ql: Product, i1: Int) {
        val a = delegate as MainPageFragment
        // Toggles the favourite mark of ql.id; i1 is only forwarded to the callback.
        AppUtils.addFavoriteProduct(
            a.isAdded(), a.requireActivity(), a.requireContext(), ql.id, ql.favorite,
            SelectionAction(i1, 8, a, ql)
        )
    }

    /**
     * The product id and the default category id are passed to AppUtils first. A fresh
     * ProductFragment then replaces the content.
     */
    override fun openProductFragment(ql: Product) {
        val productFragment = ProductFragment()
        val a = delegate as MainPageFragment
        AppUtils.openProductFragment(
            ql.id, a, 7, MainPageFragment.categoryIdDefault.toInt(),
            null
        )
        val transaction = a.getParentFragmentManager().beginTransaction()
        transaction.setTransition(4097)
        transaction.replace(R.id.content_wrapper, productFragment, null)
        transaction.addToBackStack("ProductFragment")
        transaction.commit()
    }

    /** The main page's product slider (SectionAdapter mode 6) toggles a card's favourite mark. */
    override fun showCarouselItem(product: Product, position: Int) = openProductDetails(product, position)

    /** The main page's product slider opens a card's product page. */
    override fun onOfferShare(offer: Product) = openProductSearch(offer)

    /**
     * Passes the product's name and id with both flags false, and it does not touch the back stack
     * itself.
     */
    fun openProductSearch(ql: Product) {
        val a = delegate as MainPageFragment
        AppUtils.openProductPage(
            a.requireContext(),
            a.getParentFragmentManager(),
            ql.name,
            ql.id,
            false,
            false
        )
    }

    /** The brand page's category rows (OrderItemAdapter, ActionClickListener8) open the brand catalog. */
    override fun onFilterSelected(option: FilterOption) = openBrandCatalog(option)

    fun openBrandCatalog(wo1: FilterOption) {
        resetCatalogFilters()
        // The catalog comes from BrandPageFragment's static fields, not from wo1.
        BrandPageFragment2.brandSlug = BrandPageFragment.brandSlug
        BrandPageFragment2.catalogTitle = BrandPageFragment.brandName
        BrandPageFragment2.lastRequestUrl = ""
        BrandPageFragment2.savedState.clear()
        // The chosen option is added to the shared selection after resetCatalogFilters has run.
        AppConstants.selectedItems.add(Filter(wo1.key, wo1.value, wo1.title))
        // This is the only method here that casts delegate to BrandPageFragment.
        val transaction = (delegate as BrandPageFragment).getParentFragmentManager().beginTransaction()
        transaction.setTransition(4097)
        transaction.replace(R.id.content_wrapper, BrandPageFragment2(), null)
        transaction.addToBackStack("BrandCatalogFragment")
        transaction.commit()
    }

    companion object {
        /** The drugstore whose details dialog is shown: the order screen's drugstore click sets it, the dialog reads it. */
        @JvmField
        var sharedState: Drugstore? = null
    }
}
