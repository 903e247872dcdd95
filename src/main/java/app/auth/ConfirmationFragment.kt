/*
 * Runs the code-confirmation step of sign-up. onCreateView inflates the layout and gathers its
 * views into a SearchBinding held in _pinBinding. onViewCreated then fills the host AuthActivity's
 * toolbar, sends the sign-up POST through a Volley queue, and wires the pin field and two
 * underlined links. The phone number and auth method live in the companion, so they must be set
 * before the view is created; updatePhoneLabels and JsonReq both read them. Digits from an SMS
 * result are written into the pin field in onActivityResult. Requests tagged "confirmation" are
 * cancelled in onStop, and the binding is dropped in onDestroyView.
 */
package app.auth

import androidx.viewbinding.ViewBindings
import unnamed.LoadingIndicator
import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnerix.android.AuthActivity
import com.obnerix.android.global.PinEntryEditText
import app.ui.binding.SearchBinding
import app.ui.binding.ToolbarScreenBinding
import unnamed.AppConstants
import app.callbacks2.JsonPostRequest
import app.callbacks2.PinTextWatcher
import app.callbacks2.QueueProvider
import app.dispatch2.DispatchHolder
import app.helpers.RequestHolders
import app.helpers.RsaEncryptor
import app.helpers.formatPhone
import app.helpers.getTokenId
import app.helpers.refreshDeviceToken
import app.listeners.RetryListener
import org.json.JSONArray
import org.json.JSONObject

class ConfirmationFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The pinBinding getter throws outside
     * that window.
     */
    var _pinBinding: SearchBinding? = null
    lateinit var bindingActivity: ToolbarScreenBinding

    lateinit var queue: RequestQueue
    /**
     * Cancelled in onPause whenever it is set.
     */
    var resendTimer : ResendTimer? = null
    /**
     * Loading indicator that JsonReq shows. It stays null when AuthActivity.isCreated is false, so
     * the safe call in JsonReq then does nothing.
     */
    var currentRequest : LoadingIndicator? = null
    /**
     * Request code that onActivityResult matches before it reads the SMS extra.
     */
    val SMS_CONSENT_REQUEST = 2
    var continueEnabled = true
    var changeEnabled = true
    val retryListener = RetryListener(6, this)

    private val pinBinding get() = _pinBinding!!

    /**
     * Handles only SMS_CONSENT_REQUEST results that are RESULT_OK and carry data. All other
     * results change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Получить MESSAGE SMS
                val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                // Извлечь код из сообщения
                val code = message?.filter { it.isDigit() }
                if (code != null) {
                    (pinBinding.leftEdge as PinEntryEditText).setText(code)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // Each view below is looked up by id, and a missing one throws at once with its resource
        // name.
        val rootView = inflater.inflate(2131492932, container, false)
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val id = 2131296411
        // This view is only checked for presence and is not kept.
        ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: missing(id)
        val id2 = 2131296412
        val view2 = ViewBindings.findChildViewById(rootView, id2) as TextView? ?: missing(id2)
        val id3 = 2131296413
        val view3 = ViewBindings.findChildViewById(rootView, id3) as TextView? ?: missing(id3)
        val id4 = 2131296414
        val view4 = ViewBindings.findChildViewById(rootView, id4) as ConstraintLayout? ?: missing(id4)
        val id5 = 2131296415
        val view5 = ViewBindings.findChildViewById(rootView, id5) as TextView? ?: missing(id5)
        val id6 = 2131296416
        val view6 = ViewBindings.findChildViewById(rootView, id6) as TextView? ?: missing(id6)
        val id7 = 2131296417
        val view7 = ViewBindings.findChildViewById(rootView, id7) as ConstraintLayout? ?: missing(id7)
        val id8 = 2131296418
        val view8 = ViewBindings.findChildViewById(rootView, id8) as ConstraintLayout? ?: missing(id8)
        // The inflated root itself is the ConstraintLayout. It is stored as size_bl and returned
        // as the fragment's view.
        val constraintLayout = rootView as ConstraintLayout
        val id9 = 2131296419
        val view9 = ViewBindings.findChildViewById(rootView, id9) as TextView? ?: missing(id9)
        val id10 = 2131296420
        val view10 = ViewBindings.findChildViewById(rootView, id10) as TextView? ?: missing(id10)
        val id11 = 2131296421
        val view11 = ViewBindings.findChildViewById(rootView, id11) as TextView? ?: missing(id11)
        val id12 = 2131297432
        val view12 = ViewBindings.findChildViewById(rootView, id12) as PinEntryEditText? ?: missing(id12)
        // leftEdge holds the PinEntryEditText that the rest of the class casts and writes codes
        // into.
        _pinBinding = SearchBinding(0).apply {
            corner_tl = view2
            corner_tr = view3
            corner_bl = view4
            corner_br = view5
            edge_top = view6
            edge_right = view7
            edge_bottom = view8
            size_bl = constraintLayout
            size_br = view9
            edge_left = view10
            hint_text = view11
            leftEdge = view12
        }
        return constraintLayout
    }
    /**
     * Stops the resend timer whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        // Остановить таймер
        resendTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that no view reference outlives the view.
        _pinBinding = null
    }

    /**
     * Relies on queue having been set in onViewCreated, because the lateinit property would
     * otherwise throw here.
     */
    override fun onStop() {
        super.onStop()

        // Отменить для указанного тэга все запросы, ожидающие выполнения в очереди.
        queue.cancelAll("confirmation")
    }

    override fun onViewCreated(view: View) {
        // An indicator is created only while AuthActivity reports isCreated.
        if (AuthActivity.isCreated) {
            currentRequest = RequestHolders.create()
        } else {
            currentRequest = null
        }

        val authActivity = activity as AuthActivity
        bindingActivity = authActivity.binding

        bindingActivity.title_text.setText(getString(2131886359))
        // The activity's second title line gets a fixed Russian label.
        bindingActivity.recovery_password.setText("Подтверждение")

        // When showsBackButton returns true, the activity's hint_text is made visible (0 is
        // View.VISIBLE) and gets click handler index 0.
        if (showsBackButton()) {
            bindingActivity.title_text.setText(getString(2131886359))
            bindingActivity.hint_text.setVisibility(0)
            bindingActivity.hint_text.setOnClickListener(ConfirmationClickListener(this, 0))
        }

        // The queue is obtained through the application context. The request from JsonReq is added
        // right away, so the sign-up call is sent every time the view is created.
        val requestQueue = QueueProvider.sExecutor
        val context = requireActivity().getApplicationContext()
        this.queue = requestQueue.getKeyManager(context).requestQueue()
        val request = this.JsonReq()
        this.queue.add(request)

        (pinBinding.leftEdge as PinEntryEditText).requestFocus()
        // Fills the phone-dependent labels after the pin field takes focus.
        updatePhoneLabels()

        val handler = DispatchHolder(8, this)
        val editText = pinBinding.leftEdge as PinEntryEditText
        // The watcher receives both the dispatch handler and the pin field it observes.
        val pinWatcher = PinTextWatcher(handler, editText)
        (pinBinding.leftEdge as PinEntryEditText).addTextChangedListener(pinWatcher)

        val authMessage = getString(2131886239)
        val spannable = SpannableString(authMessage)
        val span = UnderlineSpan()
        // Underlines the whole string; flags 0 are passed to setSpan.
        spannable.setSpan(span, 0, spannable.length, 0)
        (pinBinding.corner_tl as TextView).setText(spannable)
        (pinBinding.corner_tl as TextView).setOnClickListener(ConfirmationClickListener(this, 1))

        // Same treatment as the first link, but with handler index 2 on corner_tr.
        val authMessage2 = getString(2131886240)
        val spannable2 = SpannableString(authMessage2)
        val span2 = UnderlineSpan()
        spannable2.setSpan(span2, 0, spannable2.length, 0)
        (pinBinding.corner_tr as TextView).setText(spannable2)
        (pinBinding.corner_tr as TextView).setOnClickListener(ConfirmationClickListener(this, 2))
    }

    /**
     * Formats the first ten characters of phone as "(XXX) XXX-XX-XX", so "9161234567" becomes
     * "(916) 123-45-67". Any characters after the tenth are ignored. With fewer than ten, a fixed
     * mask is shown instead.
     */
    fun updatePhoneLabels() {
        var phoneNumber: String?
        if (phone.length >= 10) {
            phoneNumber = "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) + "-" + phone.substring(6, 8) + "-" + phone.substring(8, 10)
        } else {
            phoneNumber = "(***)-***-**-**"
        }
        // authMethod 1 selects one set of three AppConstants strings and any other value selects
        // another set. Each label uses formatPhone with its AppConstants string when that string
        // is non-empty, and otherwise a local resource string.
        if (authMethod == 1) {
            val deviceToken = AppConstants.deviceId
            if (deviceToken == null || deviceToken.equals("")) {
                val text = getString(2131886246)
                (pinBinding.hint_text as TextView).setText(text)
            } else {
                // "+7 " is prefixed, so phone is expected without the country code.
                val fullPhone = "+7 $phoneNumber"
                val html = AppConstants.deviceId
                (pinBinding.hint_text as TextView).setText(formatPhone(fullPhone, html!!))
            }
            val authToken = AppConstants.authToken
            if (authToken == null || authToken.equals("")) {
                val message = resources.getString(2131886242, phoneNumber)
                val spannable = SpannableString(message)
                val boldSpan = StyleSpan(Typeface.BOLD)
                // Bolds characters 18 to 36 of the formatted resource string. The message must be
                // at least 36 characters long or setSpan throws.
                spannable.setSpan(boldSpan, 18, 36, 33) // SPAN_EXCLUSIVE_EXCLUSIVE
                (pinBinding.size_br as TextView).setText(spannable)
            } else {
                val fullPhone = "+7 $phoneNumber"
                val html = AppConstants.authToken
                (pinBinding.size_br as TextView).setText(formatPhone(fullPhone, html!!))
            }
            val backupPhone = AppConstants.backupPhone
            if (backupPhone == null || backupPhone.equals("")) {
                val title = getString(2131886244)
                val spannable = SpannableString(title)
                (pinBinding.edge_left as TextView).setText(spannable)
            } else {
                val fullPhone = "+7 $phoneNumber"
                val html = AppConstants.backupPhone
                (pinBinding.edge_left as TextView).setText(formatPhone(fullPhone, html!!))
            }
        } else {
            val smsPhone = AppConstants.smsPhone
            if (smsPhone == null || smsPhone.equals("")) {
                val text = getString(2131886247)
                (pinBinding.hint_text as TextView).setText(text)
            } else {
                val fullPhone = "+7 $phoneNumber"
                val html = AppConstants.smsPhone
                (pinBinding.hint_text as TextView).setText(formatPhone(fullPhone, html!!))
            }

            val callPhone = AppConstants.callPhone
            if (callPhone == null || callPhone.equals("")) {
                val message2 = resources.getString(2131886243, phoneNumber)
                val spannable3 = SpannableString(message2)
                val boldSpan3 = StyleSpan(Typeface.BOLD)
                // Same fixed-offset bolding as the method-1 branch, but over characters 23 to 41
                // of the other resource string.
                spannable3.setSpan(boldSpan3, 23, 41, 33)
                (pinBinding.size_br as TextView).setText(spannable3)
            } else {
                val fullPhone = "+7 $phoneNumber"
                val html = AppConstants.callPhone
                (pinBinding.size_br as TextView).setText(formatPhone(fullPhone, html!!))
            }

            val otherPhone = AppConstants.otherPhone
            if (otherPhone == null || otherPhone.equals("")) {
                val title = getString(2131886245)
                val spannable = SpannableString(title)
                val boldSpan = StyleSpan(Typeface.BOLD)
                // Bolds characters 8 to 11 of the fallback title.
                spannable.setSpan(boldSpan, 8, 11, 33)
                (pinBinding.edge_left as TextView).setText(spannable)
            } else {
                val fullPhone = "+7 $phoneNumber"
                val html = AppConstants.otherPhone
                (pinBinding.edge_left as TextView).setText(formatPhone(fullPhone, html!!))
            }
        }
    }

    /**
     * Формирует json запрос
     * @return json запрос
     */
    fun JsonReq(): JsonPostRequest {
        // The indicator is shown as soon as the request is built, before it is queued.
        this.currentRequest?.show()

        // The query carries the token id and authMethod.
        val url = "https://api.lending.example/v2/auth/sign-up?type=3" +
                "&token=" + getTokenId(requireActivity()) +
                "&method=" + authMethod

        val jsonParamsArray = JSONArray()
        // LinkedHashMap keeps username before deviceToken in the serialized JSON.
        val params = LinkedHashMap<String, Any?>()
        params["username"] = phone
        // Called before AppConstants.deviceToken is read on the next line.
        refreshDeviceToken(requireActivity(), "confirmation", false)

        params["deviceToken"] = AppConstants.deviceToken

        // The payload is a one-element JSON array holding this object.
        val jsonData = JSONObject(params as Map<*, *>)
        jsonParamsArray.put(jsonData)

        // The array text goes through RsaEncryptor.encryptWithPublicKey, backslashes are stripped
        // from the result, and it is sent under "data".
        val jsonParams = JSONObject().put("data", RsaEncryptor.encryptWithPublicKey(jsonParamsArray.toString()).replace("\\", ""))

        // One callback class serves both roles, with index 0 for success and 1 for errors.
        val listener = CodeResponseCallbacks(this, 0)
        val errorListener = CodeResponseCallbacks(this, 1)

        // Method 1 is Volley's POST.
        val request = JsonPostRequest(1, url, jsonParams, listener, errorListener)
        // A 30000 ms timeout with 0 retries and a backoff multiplier of 1 means exactly one
        // attempt.
        val retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        request.retryPolicy = retryPolicy
        // This tag matches the cancelAll call in onStop.
        request.tag = "confirmation"

        return request
    }

    /**
     * Shared by every instance of the fragment. phone and authMethod must be set before
     * onViewCreated runs.
     */
    companion object {
        var phone = ""
        var authMethod : Int = 1
        var enabled = true
    }
}
