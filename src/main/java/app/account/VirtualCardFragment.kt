/*
 * Runs an account screen. It inflates a fixed layout, checks that it has every view it expects,
 * and wraps those views in a DetailScreenBinding. It shows the user's phone and city and registers
 * click handlers. On view creation it also sends several requests: notification count, card
 * status, delivery check, promocode banner, referral and promocode count. A card barcode from a
 * scanner is checked and posted to link the card, and attachVirtualCard posts a request to issue a
 * virtual one. setCardState switches the card block between three layouts built from the fixed
 * texts in cardDescriptions. Every request this file queues goes through one queue with one tag,
 * so onStop cancels any still pending.
 */
package app.account

import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import unnamed.BaseFragment
import app.callbacks2.BaseActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.cart.dialog.ContactDialogFragment
import unnamed.AppConstants
import app.callbacks2.JsonPostRequest
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.catalog.MultiTask
import app.catalog.ResponseLogger
import app.dispatch2.DispatchHolder
import app.helpers.SessionManager
import app.helpers.getCityId
import app.helpers.getCityTitle
import app.helpers.getPrefString
import app.helpers.getRegionId
import app.helpers.getTokenId
import app.helpers.getUserName
import app.helpers.putPrefString
import app.helpers.refreshDeviceToken
import app.helpers.selectBottomTab
import app.ui.binding.DetailScreenBinding
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.json_objects.CardDescription
import com.obnerix.android.json_objects.CardDescriptionItem
import org.json.JSONObject
import account.AccountResponseListener as AddToCartCallback
import app.account.MenuClickListener as ClickListener2

/**
 * requestQueue and activityBinding are lateinit and set only in onViewCreated, so
 * onActivityResult, attachVirtualCard and loadUserPromocodeCount must run after it. binding is
 * non-null only between onCreateView and onDestroyView.
 */
class VirtualCardFragment : BaseFragment() {

    // ── Constants ──
    val barcodePrefix = "FLEND"
    /**
     * onActivityResult handles a result as a card scan only when its request code equals this
     * value. Every other code goes on to the superclass.
     */
    val barcodeRequestCode = 9001
    val supportPhoneUri = "tel:+70000000000"

    // ── Request queue ──
    lateinit var requestQueue: RequestQueue

    // ── ViewBindings ──
    var binding: DetailScreenBinding? = null
    lateinit var activityBinding: ActivityMainBinding
    /**
     * Registered in onViewCreated with the RequestPermission contract, and the permission result
     * is handed to AddToCartCallback with code 0.
     */
    lateinit var locationPermissionLauncher: ActivityResultLauncher<String>

    /**
     * These fields are static, so they are shared by every instance of the fragment. The pending
     * dialog strings survive from one view creation to the next until onViewCreated consumes them.
     */
    companion object {
        @JvmField var pendingDialogTitle = ""
        @JvmField var pendingDialogMessage = ""
        var defaultMode = "2"

        // Card description constants
        @JvmField val cardDescriptions = CardDescription(
            CardDescriptionItem(
                "Клуб друзей «Аптека Плюс»",
                "Привяжите свою существующую пластиковую карту к приложению или выпустите новую виртуальную карту",
                "Отсканировать",
                "Выпустить виртуальную"
            ),
            CardDescriptionItem(
                "Заявка на привязку карты принята",
                "Данные по вашей карте появятся здесь в течение 5 суток",
            ),
            CardDescriptionItem(
                "Выпустить виртуальную карту?",
                "Если у вас есть пластиковая карта, для объединения бонусов свяжитесь с техподдержкой или обратитесь в аптеку",
            ),
            CardDescriptionItem(
                "Отвязать карту?",
                "Вы действительно хотите отвязать карту?",
            )
        )

        // Attaches a virtual card to the user's account (POST)
        @JvmStatic
        fun attachVirtualCard(fragment: VirtualCardFragment) {
            // The token is sent twice, in the query string and in the JSON body. The 1 passed to
            // JsonPostRequest below matches Volley's Request.Method numbering, where 1 is POST and
            // 0 is GET.
            val url = "https://api.shop.example/v2/card/virtual-card-attach?token=" + getTokenId(fragment.requireActivity())
            val body = JSONObject(
                mapOf(
                    "token" to getTokenId(fragment.requireActivity())
                )
            )
            // Across this file AddToCartCallback is built with codes 0 to 9, 11, 14 and 15, and
            // this pair uses 14 and 15. A new request picking one of these codes would share that
            // handler.
            val request = JsonPostRequest(
                1,
                url,
                body,
                AddToCartCallback(fragment, 14),
                AddToCartCallback(fragment, 15)
            )
            // Every request here uses the same DefaultRetryPolicy(30000, 0, 1f). Change them together.
            request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            // Every request in this file gets the tag "accountAuth", the same string onStop passes to
            // requestQueue.cancelAll. Keep all of them identical.
            request.tag = "accountAuth"
            // Reads fragment.requestQueue, so calling this before the fragment's onViewCreated
            // throws UninitializedPropertyAccessException.
            fragment.requestQueue.add(request)
        }
    }

    // ── Activity result (barcode scan) ──

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == barcodeRequestCode) {
            // The scanner reports success with result code 0
            if (resultCode != 0 || data == null) return
            val rawBarcode = data.getStringExtra("Barcode")
            // Accepts only strings that start with the prefix, compared case-sensitively because
            // ignoreCase is false, and that are exactly 19 characters long: the 5-letter prefix
            // plus 14 more. For example, "flend" followed by 14 characters, or "FLEND" followed by
            // 13, both get the error toast.
            if (rawBarcode == null || !rawBarcode.startsWith(barcodePrefix, false) || rawBarcode.length != 19) {
                Toast.makeText(requireContext(), "Ошибка чтения карты", Toast.LENGTH_LONG).show()
                return
            }
            // Valid card barcode → link card (POST)
            MainActivity.currentSection
            val url = "https://api.shop.example/v2/card/link?token=${getTokenId(requireActivity())}"
            // The scanned string is sent unchanged as card_identifier, prefix included, together
            // with the token that also sits in the query.
            val body = JSONObject(
                mapOf(
                    "token" to getTokenId(requireActivity()),
                    "card_identifier" to rawBarcode
                )
            )
            // Method 1, as in attachVirtualCard. The callbacks use codes 2 and 3, and the retry
            // policy and tag match every other request here.
            val request = JsonPostRequest(
                1,
                url,
                body,
                AddToCartCallback(this, 2),
                AddToCartCallback(this, 3)
            )
            request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            request.tag = "accountAuth"
            requestQueue.add(request)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // ── Fragment lifecycle ──

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the view that
        // onCreateView returns.
        val root = inflater.inflate(2131492929, container, false)

        // Looks up a required child view; a missing one is reported by its resource name
        fun <T : View> requiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(id))
            )

        // Views that aren't kept are still looked up. A layout missing any of them then fails
        // here, and the message names the resource instead of leaving a later null access.
        requiredView<TextView>(2131296325)
        requiredView<TextView>(2131296326)
        requiredView<TextView>(2131296327)
        requiredView<TextView>(2131296328)
        requiredView<TextView>(2131296329)
        requiredView<TextView>(2131296330)
        requiredView<TextView>(2131296331)
        requiredView<TextView>(2131296332)
        requiredView<TextView>(2131296333)
        requiredView<TextView>(2131296334)
        requiredView<ConstraintLayout>(2131296335)
        requiredView<TextView>(2131296337)
        val headerText = requiredView<TextView>(2131296342)
        requiredView<TextView>(2131296338)
        requiredView<TextView>(2131296339)
        requiredView<TextView>(2131296340)
        requiredView<TextView>(2131296343)
        val saveButton = requiredView<Button>(2131296472)
        val contentLayout = requiredView<ConstraintLayout>(2131296473)
        val cardImage = requiredView<AppCompatImageView>(2131296474)
        val nameText = requiredView<TextView>(2131296475)
        val infoText = requiredView<TextView>(2131296476)
        requiredView<LinearLayoutCompat>(2131296477)
        requiredView<LinearLayoutCompat>(2131296478)
        val phoneRow = requiredView<LinearLayoutCompat>(2131296479)
        val addressText = requiredView<TextView>(2131296480)
        val cityText = requiredView<TextView>(2131296481)
        requiredView<AppCompatImageView>(2131296482)
        val firstValueText = requiredView<TextView>(2131296483)
        val secondValueText = requiredView<TextView>(2131296484)
        requiredView<LinearLayoutCompat>(2131296485)
        val thirdValueText = requiredView<TextView>(2131296486)
        val firstRow = requiredView<LinearLayoutCompat>(2131296487)
        val secondRow = requiredView<LinearLayoutCompat>(2131296488)
        val deleteButton = requiredView<Button>(2131296489)
        val linksRow = requiredView<LinearLayoutCompat>(2131296490)
        requiredView<AppCompatImageView>(2131296632)
        requiredView<AppCompatImageView>(2131296633)
        val statusText = requiredView<TextView>(2131296634)
        val accentView = requiredView<View>(2131296686)
        val sectionOne = requiredView<ConstraintLayout>(2131296688)
        requiredView<TextView>(2131296689)
        val sectionTwo = requiredView<ConstraintLayout>(2131296690)
        val sectionThree = requiredView<ConstraintLayout>(2131296775)
        val sectionFour = requiredView<ConstraintLayout>(2131296821)
        val sectionFive = requiredView<ConstraintLayout>(2131296823)
        requiredView<TextView>(2131296826)
        requiredView<AppCompatImageView>(2131296827)
        requiredView<AppCompatImageView>(2131296828)
        val sectionSix = requiredView<ConstraintLayout>(2131296839)
        val sectionSeven = requiredView<ConstraintLayout>(2131296840)
        val sectionEight = requiredView<ConstraintLayout>(2131296841)
        // The inflated root itself must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val rootLayout = root as ConstraintLayout
        val divider1 = requiredView<View>(2131297021)
        val divider2 = requiredView<View>(2131297022)
        val divider3 = requiredView<View>(2131297023)
        val divider4 = requiredView<View>(2131297024)
        val divider5 = requiredView<View>(2131297025)
        val divider6 = requiredView<View>(2131297026)
        val divider7 = requiredView<View>(2131297027)
        val divider8 = requiredView<View>(2131297028)
        val divider9 = requiredView<View>(2131297029)
        val divider10 = requiredView<View>(2131297030)
        val divider11 = requiredView<View>(2131297031)
        val divider12 = requiredView<View>(2131297032)
        val footerLayout = requiredView<ConstraintLayout>(2131297478)
        val spacerView = requiredView<View>(2131297516)
        val bannerRow = requiredView<LinearLayoutCompat>(2131297517)
        val bannerTitleText = requiredView<TextView>(2131297518)
        val bannerHintText = requiredView<TextView>(2131297519)
        requiredView<TextView>(2131297520)
        val bannerLayout = requiredView<ConstraintLayout>(2131297521)
        val bannerSectionLayout = requiredView<ConstraintLayout>(2131297522)
        val bannerFooterLayout = requiredView<ConstraintLayout>(2131297523)
        requiredView<AppCompatImageView>(2131297597)
        val footerText = requiredView<TextView>(2131297599)
        val menuLayout = requiredView<ConstraintLayout>(2131297620)
        val menuSectionLayout = requiredView<ConstraintLayout>(2131297686)
        requiredView<ScrollView>(2131297791)
        requiredView<TextView>(2131297827)
        val menuFooterLayout = requiredView<ConstraintLayout>(2131297828)
        val author = requiredView<ConstraintLayout>(2131297829)

        // The arguments are positional. Swapping two of the same type still compiles but binds the
        // wrong view to a property, and the extension getters at the end of the file read views by
        // these positions.
        binding = DetailScreenBinding(
            rootLayout, headerText, saveButton, contentLayout,
            cardImage, nameText, infoText, phoneRow, addressText,
            cityText, firstValueText, secondValueText, thirdValueText, firstRow,
            secondRow, deleteButton, linksRow, statusText,
            accentView, sectionOne, sectionTwo, sectionThree,
            sectionFour, sectionFive, sectionSix, sectionSeven,
            sectionEight, divider1, divider2, divider3, divider4,
            divider5, divider6, divider7, divider8, divider9,
            divider10, divider11, divider12, footerLayout,
            spacerView, bannerRow, bannerTitleText, bannerHintText,
            bannerLayout, bannerSectionLayout, bannerFooterLayout, footerText,
            menuLayout, menuSectionLayout, menuFooterLayout, author
        )
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this every binding!! in the file throws a NullPointerException until onCreateView
        // runs again. So setCardState and showCardLoadError must not be reached while no view
        // exists.
        binding = null
    }

    override fun onResume() {
        MainActivity.currentSection
        // Cleared on every resume, not only the first, before the superclass call.
        MainActivity.openAccountOnResume = false
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling by tag drops every request this file queued that is still pending, so Volley
        // delivers none of their callbacks to the stopped fragment. They are sent only from
        // onViewCreated, onActivityResult and attachVirtualCard, so a later onStart does not
        // resend them.
        requestQueue.cancelAll("accountAuth")
    }

    // ── View creation ──

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PersonalFragment.instance = VirtualCardFragment()
        // The cast throws ClassCastException if the host activity isn't MainActivity.
        activityBinding = (activity as MainActivity).binding
        // Must come before any requestQueue.add below and before attachVirtualCard or
        // onActivityResult can run, because requestQueue is lateinit.
        requestQueue = QueueProvider.getInstance(
            requireActivity().applicationContext
        ).getQueue()

        MainActivity.currentSection
        // Shown as the view is created, and showCardLoadError hides it on the error path.
        SessionManager.getLoader().show()
        // openAccountOnResume is reset to false both here and in K.
        MainActivity.openAccountOnResume = false

        val itemViews = SessionManager.itemViews()
        // Reset first. firstTextVisible and fourthIconVisible are then set on the same object
        // before applyVisibility is called on it further down.
        itemViews.reset()

        // Activity result launcher
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            AddToCartCallback(this, 0)
        )

        itemViews.firstTextVisible = true

        // Show user phone or empty
        val phoneSuffix = getUserName(requireActivity())
        // Three cases leave the phone text blank: null, the literal string "null", and "". Only a
        // real value also gets the click listener with code 1.
        if (phoneSuffix != null && !phoneSuffix.equals("null") && !phoneSuffix.equals("")) {
            // The stored value has no country code. For example, "9001234567" becomes
            // "+79001234567", which is then passed to PhoneNumberUtils.formatNumber.
            val raw = "+7$phoneSuffix"
            val formatted = PhoneNumberUtils.formatNumber(raw, "Russian Federation")
            activityBinding.phoneText.text = formatted
            activityBinding.phoneText.setOnClickListener(ClickListener2(this, 1))
        } else {
            activityBinding.phoneText.text = ""
        }

        // Refresh device token + fetch unseen count
        refreshDeviceToken(requireActivity(), "accountAuth", false)
        // Unseen notification count (GET)
        val unseenUrl = "https://api.shop.example/v2/notification/unseen-count" +
                "?token=${getTokenId(requireActivity())}" +
                "&deviceToken=${AppConstants.deviceToken}"
        // Method 0 with an empty JSONObject body. The token and AppConstants.deviceToken travel
        // only in the query string.
        val unseenBody = JSONObject()
        val unseenRequest = JsonPostRequest(
            0, unseenUrl, unseenBody,
            AddToCartCallback(this, 5), AddToCartCallback(this, 6)
        )
        unseenRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        unseenRequest.tag = "accountAuth"
        requestQueue.add(unseenRequest)

        itemViews.fourthIconVisible = false

        // The cast throws ClassCastException if secondContainer isn't a ConstraintLayout. The
        // whole step is skipped when the fragment isn't added.
        if (isAdded) {
            (itemViews.secondContainer as ConstraintLayout).setOnClickListener(
                ClickListener2(this, 2)
            )
        }

        itemViews.applyVisibility()

        // Pending dialog
        if (pendingDialogTitle != "" && pendingDialogMessage != "") {
            // The DispatchHolder instance isn't stored. It is built with the host's fragment
            // manager and both pending strings, and only that construction is used here.
            DispatchHolder(
                requireActivity(),
                requireActivity().supportFragmentManager,
                pendingDialogTitle,
                pendingDialogMessage
            )
            // Cleared right after use so the same dialog isn't shown again when the view is
            // recreated. Both strings must be non-empty for it to show at all; one alone stays
            // queued.
            pendingDialogTitle = ""
            pendingDialogMessage = ""
        }

        activityBinding.subtitleText.setOnClickListener(ClickListener2(this, 3))

        // Passes isAdded through, so the bottom tab helper receives the current attach state along
        // with the "Account" key.
        selectBottomTab(activityBinding, isAdded, "Account")

        // Show city title
        binding!!.statusText.text = getCityTitle(requireActivity())

        // Underlined link text
        val nameText = getString(R.string.virtual_card_name)
        // The underline covers the whole string, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text later inserted at either end from being underlined.
        val spannable = SpannableString(nameText)
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.nameText.text = spannable

        // Fetch card status (GET)
        val cardUrl = "https://api.shop.example/v2/card" +
                "?token=${getTokenId(requireActivity())}" +
                "&regionId=${getRegionId(requireActivity())}"
        // Card status is fetched with UrlStringRequest and no JSON body. Its success and error go
        // to AddToCartCallback codes 8 and 9.
        val cardRequest = UrlStringRequest(
            0,
            cardUrl,
            AddToCartCallback(this, 8),
            AddToCartCallback(this, 9)
        )
        cardRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        cardRequest.tag = "accountAuth"
        requestQueue.add(cardRequest)

        // Register all click listeners
        binding!!.sectionEight.setOnClickListener(ClickListener2(this, 4))
        // The integer picks the click action. In this file, IDs 0 to 13, 15 and 18 to 23 are
        // already used: 1 to 3 in the block above, and 0 for sectionTwo below. Reusing one
        // duplicates an existing action.
        binding!!.menuLayout.setOnClickListener(ClickListener2(this, 5))
        binding!!.sectionFive.setOnClickListener(ClickListener2(this, 6))
        binding!!.sectionFour.setOnClickListener(ClickListener2(this, 7))
        binding!!.sectionSix.setOnClickListener(ClickListener2(this, 8))
        binding!!.sectionSeven.setOnClickListener(ClickListener2(this, 9))
        binding!!.menuFooterLayout.setOnClickListener(ClickListener2(this, 10))
        binding!!.menuSectionLayout.setOnClickListener(ClickListener2(this, 11))
        binding!!.saveButton.setOnClickListener(ClickListener2(this, 12))
        binding!!.deleteButton.setOnClickListener(ClickListener2(this, 13))
        binding!!.bannerLayout.setOnClickListener(ClickListener2(this, 15))
        binding!!.bannerSectionLayout.setOnClickListener(ClickListener2(this, 18))
        binding!!.sectionOne.setOnClickListener(ClickListener2(this, 19))
        binding!!.author.setOnClickListener(ClickListener2(this, 20))
        binding!!.bannerFooterLayout.setOnClickListener(ClickListener2(this, 21))
        binding!!.footerLayout.setOnClickListener(ClickListener2(this, 22))
        binding!!.sectionThree.setOnClickListener(ClickListener2(this, 23))
        binding!!.sectionTwo.setOnClickListener(ClickListener2(this, 0))

        // Delivery check (GET)
        val deliveryUrl = "https://api.shop.example/v2/delivery/check" +
                "?townId=${getCityId(requireActivity())}" +
                "&token=${getTokenId(requireActivity())}"
        val deliveryBody = JSONObject()
        // Only success goes to AddToCartCallback (code 4). Errors go to ResponseLogger with code
        // 12, just as the banner and referral requests below log theirs with 11 and 13.
        val deliveryRequest = JsonPostRequest(
            0, deliveryUrl, deliveryBody,
            AddToCartCallback(this, 4), ResponseLogger(12)
        )
        deliveryRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        deliveryRequest.tag = "accountAuth"
        requestQueue.add(deliveryRequest)

        // First promocode banner (GET)
        val promoUrl = "https://api.shop.example/v2/promocode/first-promocode-banner" +
                "?token=${getTokenId(requireActivity())}" +
                "&location=${AppConstants.location}" +
                "&"
        val promoBody = JSONObject()
        // The success handler is AddToCartCallback code 1, and the query is built from the token
        // and AppConstants.location.
        val promoRequest = JsonPostRequest(
            0, promoUrl, promoBody,
            AddToCartCallback(this, 1), ResponseLogger(11)
        )
        promoRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        promoRequest.tag = "accountAuth"
        requestQueue.add(promoRequest)

        // Referral check (GET)
        val referralUrl = "https://api.shop.example/v2/referral?token=${getTokenId(requireActivity())}"
        val referralBody = JSONObject()
        // Success goes to AddToCartCallback code 7. The query carries only the token.
        val referralRequest = JsonPostRequest(
            0, referralUrl, referralBody,
            AddToCartCallback(this, 7), ResponseLogger(13)
        )
        referralRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        referralRequest.tag = "accountAuth"
        requestQueue.add(referralRequest)
        // The count of the user's promocodes beside "Мои промокоды".
        loadUserPromocodeCount()

        // Delivery warning dialog
        if (getPrefString(requireContext(), "show_delivery_warning") == "true") {
            // Both checks must pass: the pref must be exactly "true", and the warning must be
            // neither empty nor the literal "null". Otherwise the pref stays as it is and the
            // check repeats the next time the view is created.
            if (AppConstants.deliveryWarning != "" && AppConstants.deliveryWarning != "null") {
                // Set to "false" before the dialog is shown, so the warning appears once until
                // something sets the pref back to "true".
                putPrefString(requireContext(), "show_delivery_warning", "false")
                // The title and message are set on the dialog class itself, not on the new
                // instance, and must be assigned before show is called.
                ContactDialogFragment.title = "Внимание"
                ContactDialogFragment.message = AppConstants.deliveryWarning
                ContactDialogFragment().show(
                    requireActivity().supportFragmentManager,
                    "Delivery Warning Dialog"
                )
            }
        }
    }

    // ── Host access under the names that the click listeners call ──

    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    // ── Card state management ──

    /**
     * Set the card display state: attached (1), not attached (2), pending (3).
     */
    fun setCardState(state: Int) {
        // linksRow is made visible for every state. A value other than 1, 2 or 3 changes nothing
        // else.
        binding!!.linksRow.visibility = View.VISIBLE

        val desc = cardDescriptions

        // State 1 doesn't touch cityText, addressText or either button, so they keep whatever the
        // last state 2 or 3 call set.
        if (state == 1) {
            binding!!.contentLayout.visibility = View.VISIBLE
            binding!!.nameText.visibility = View.VISIBLE
            binding!!.phoneRow.visibility = View.GONE
            // MultiTask's dialog strings are set only in states 1 and 2. State 3 leaves the values
            // from an earlier call in place.
            MultiTask.dialogTitle = desc.removeCardDescription.title
            MultiTask.dialogMessage = desc.removeCardDescription.hint
        } else if (state == 2) {
            binding!!.contentLayout.visibility = View.GONE
            binding!!.nameText.visibility = View.GONE
            binding!!.phoneRow.visibility = View.VISIBLE

            MultiTask.dialogTitle = desc.addCardDescription.title
            MultiTask.dialogMessage = desc.addCardDescription.hint

            // Each of these four strings shows its view only when it is neither null nor empty.
            // For example, an empty hint hides addressText, and a null buttonVirtual hides
            // deleteButton.
            val title = desc.unlinkCardDescription.title
            val hint = desc.unlinkCardDescription.hint
            val button = desc.unlinkCardDescription.button
            val buttonVirtual = desc.unlinkCardDescription.buttonVirtual

            if (title != null && !title.equals("")) {
                binding!!.cityText.visibility = View.VISIBLE
                binding!!.cityText.text = title
            } else {
                binding!!.cityText.visibility = View.GONE
            }

            if (hint != null && !hint.equals("")) {
                binding!!.addressText.visibility = View.VISIBLE
                binding!!.addressText.text = hint
            } else {
                binding!!.addressText.visibility = View.GONE
            }

            if (button != null && !button.equals("")) {
                binding!!.saveButton.visibility = View.VISIBLE
                binding!!.saveButton.text = button
            } else {
                binding!!.saveButton.visibility = View.GONE
            }

            if (buttonVirtual != null && !buttonVirtual.equals("")) {
                binding!!.deleteButton.visibility = View.VISIBLE
                binding!!.deleteButton.text = buttonVirtual
            } else {
                binding!!.deleteButton.visibility = View.GONE
            }
        } else if (state == 3) {
            binding!!.contentLayout.visibility = View.GONE
            binding!!.nameText.visibility = View.GONE
            binding!!.phoneRow.visibility = View.VISIBLE

            // Only a title and hint are read here, under the same null-or-empty rule as state 2.
            val title = desc.pendingCardDescription.title
            val hint = desc.pendingCardDescription.hint

            if (title != null && !title.equals("")) {
                binding!!.cityText.visibility = View.VISIBLE
                binding!!.cityText.text = title
            } else {
                binding!!.cityText.visibility = View.GONE
            }

            if (hint != null && !hint.equals("")) {
                binding!!.addressText.visibility = View.VISIBLE
                binding!!.addressText.text = hint
            } else {
                binding!!.addressText.visibility = View.GONE
            }

            // Both buttons are hidden in state 3 whatever the description's button fields hold.
            binding!!.saveButton.visibility = View.GONE
            binding!!.deleteButton.visibility = View.GONE
        }
    }

    // ── Show card load error ──

    fun showCardLoadError() {
        MainActivity.currentSection
        // The tracker is stopped even when isAdded is false. The fallback to state 2 and the toast
        // happen only inside the branch.
        SessionManager.getLoader().hide()
        if (isAdded) {
            setCardState(2)
            Toast.makeText(
                context,
                "Не удалось загрузить данные карты. Пожалуйста, попробуйте позже.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    // ── Load user promocode count (GET) ──

    fun loadUserPromocodeCount() {
        // Built from the token, AppConstants.location and AppConstants.region. It is called from
        // onViewCreated after requestQueue has been set.
        val url = "https://api.shop.example/v2/promocode/user-promocode-count" +
                "?token=${getTokenId(requireActivity())}" +
                "&location=${AppConstants.location}" +
                "&region=${AppConstants.region}"
        val body = JSONObject()
        // Method 0 with an empty body. Success goes to AddToCartCallback code 11, and errors go to
        // ResponseLogger code 16.
        val request = JsonPostRequest(
            0, url, body,
            AddToCartCallback(this, 11), ResponseLogger(16)
        )
        request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        request.tag = "accountAuth"
        requestQueue.add(request)
    }
}

// DetailScreenBinding's views under the names that this screen uses (the same views, in the
// constructor's order).
private val DetailScreenBinding.contentLayout get() = headerLayout
/**
 * Kotlin picks a member over an extension with the same name, so each getter takes effect only if
 * DetailScreenBinding declares no member by that name. Being private, they are visible only within
 * this file.
 */
private val DetailScreenBinding.nameText get() = firstText
private val DetailScreenBinding.phoneRow get() = firstRow
private val DetailScreenBinding.addressText get() = thirdText
private val DetailScreenBinding.cityText get() = fourthText
private val DetailScreenBinding.saveButton get() = firstButton
private val DetailScreenBinding.deleteButton get() = secondButton
private val DetailScreenBinding.linksRow get() = fourthRow
private val DetailScreenBinding.author get() = menuExtraLayout
