/*
 * Drives the phone sign-in screen: it binds the layout by hand, then wires the phone field,
 * submit, Telegram, options and alternate buttons to PhoneFormClickListener, each with its own
 * mode. On view creation it queues a Telegram status request whose two callback slots are both
 * PhoneFormCallbacks, and turns two phrases inside the notes text into clickable spans. Only on
 * the first load in the process, and only when Google services are present, it starts a
 * phone-number hint task. Button state depends on the shared isActionEnabled flag and on the phone
 * text reaching 15 characters, and updateButtonState recomputes it. openStep puts the policy or
 * terms page into one container on a named back stack.
 */
package app.auth

import unnamed.LoadingIndicator
import unnamed.BaseFragment
import com.android.volley.RequestQueue
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.signin.ApiScopes
import app.auth.signin.PhoneHintClient
import app.callbacks2.ButtonTintWatcher
import app.callbacks2.JsonPostRequest
import app.callbacks2.QueueProvider
import app.catalog.MultiCallback2
import app.catalog.PageFragment
import app.catalog.PolicyFragment
import app.catalog.ResponseLogger
import app.checks.Checks
import androidx.core.content.ContextCompat
import app.helpers.AuthHelper
import app.helpers.findChildView
import app.helpers.getFirstRun
import app.helpers.getTokenId
import app.helpers.isGoogleServicesAvailable
import app.network.retry.DefaultRetryPolicy
import app.notification.FragmentTransaction
import app.notification.PermissionRequestContract
import app.phonehint.CallbackHolder
import app.phonehint.LoginCallback
import app.results.HintResultCallback
import app.taskapi.TaskRequestBuilder
import app.tasks.MainExecutor
import unnamed.AuthBinding
import app.ui.binding.ToolbarScreenBinding
import com.obnerix.android.AuthActivity
import com.obnerix.android.R
import com.google.android.gms.internal.measurement.f1_2
import org.json.JSONObject

/**
 * binding exists only between onCreateView and onDestroyView, so every binding!! elsewhere assumes
 * the view is alive and throws otherwise.
 */
class AuthFragment : BaseFragment() {
    /**
     * Registered through Checks.ensureRegistered before the hint request is built, then handed to
     * that request's callable.
     */
    val loginResultHolder = CallbackHolder(0)
    lateinit var textRegistrationNotes: String
    lateinit var textRegistrationPolicy: String
    lateinit var textRegistrationRules: String
    /**
     * Character ranges of the policy and rules phrases inside the notes text, set in
     * onViewCreated; each end is start plus phrase length, so it is exclusive.
     */
    var policyStart: Int = 0
    var policyEnd: Int = 0
    var rulesStart: Int = 0
    var rulesEnd: Int = 0

    var binding: AuthBinding? = null

    lateinit var bindingActivity: ToolbarScreenBinding
    lateinit var queue: RequestQueue

    /**
     * Null unless AuthActivity.isCreated was true in onViewCreated, in which case the show call is
     * skipped.
     */
    var statusChecker: LoadingIndicator? = null

    /**
     * Binding is built only when all thirteen lookups succeed; the card and three constraint
     * layouts are checked for presence but are not passed to AuthBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        // attachToRoot is false, so the inflated layout itself is returned and the caller attaches
        // it to container.
        val view = inflater.inflate(R.layout.fragment_auth, container, false)
        // Every required child is looked up in turn; the last ID tried names the missing view
        var missingId = 2131296390
        val submitButton = findChildView(view, 2131296390) as Button?
        if (submitButton != null) {
            missingId = 2131296391
            val indicator = findChildView(view, 2131296391)
            if (indicator != null) {
                missingId = 2131296392
                val indicatorLine = findChildView(view, 2131296392)
                if (indicatorLine != null) {
                    missingId = 2131296393
                    val optionsLayout = findChildView(view, 2131296393) as ConstraintLayout?
                    if (optionsLayout != null) {
                        missingId = 2131296401
                        if ((findChildView(view, 2131296401) as CardView?) != null) {
                            missingId = 2131296405
                            val altButton = findChildView(view, 2131296405) as Button?
                            if (altButton != null) {
                                missingId = 2131296407
                                val telegramButton = findChildView(view, 2131296407) as LinearLayoutCompat?
                                if (telegramButton != null) {
                                    missingId = 2131296408
                                    val phoneLayout = findChildView(view, 2131296408) as LinearLayoutCompat?
                                    if (phoneLayout != null) {
                                        missingId = 2131296655
                                        val linksText = findChildView(view, 2131296655) as TextView?
                                        if (linksText != null) {
                                            missingId = 2131297427
                                            val phoneInput = findChildView(view, 2131297427) as EditText?
                                            if (phoneInput != null) {
                                                missingId = 2131297428
                                                if ((findChildView(view, 2131297428) as ConstraintLayout?) != null) {
                                                    missingId = 2131297429
                                                    if ((findChildView(view, 2131297429) as ConstraintLayout?) != null) {
                                                        missingId = 2131297430
                                                        if ((findChildView(view, 2131297430) as ConstraintLayout?) != null) {
                                                            // The inflated root must itself be a
                                                            // LinearLayoutCompat, or this cast throws
                                                            // ClassCastException.
                                                            val root = view as LinearLayoutCompat
                                                            binding = AuthBinding(
                                                                root,
                                                                submitButton,
                                                                indicator,
                                                                indicatorLine,
                                                                optionsLayout,
                                                                altButton,
                                                                telegramButton,
                                                                phoneLayout,
                                                                linksText,
                                                                phoneInput,
                                                            )
                                                            return root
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
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the stored ID into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(
        view: View,
    ) {
        statusChecker = if (AuthActivity.isCreated) AuthHelper.createStatusChecker() else null

        // These lateinit strings must be set before the span ranges below read them, or the read
        // throws.
        textRegistrationNotes = getString(R.string.texts)
        textRegistrationPolicy = getString(R.string.registration_policy)
        textRegistrationRules = getString(R.string.registration_rules)

        // Init variables
        val keyManager = QueueProvider.getInstance(requireActivity().applicationContext)
        // Kept in a field so the status request below goes onto the queue that QueueProvider gives
        // for the application context.
        queue = keyManager.requestQueue

        // Requires the host to be AuthActivity with its binding already set; another host or a
        // null binding throws here.
        bindingActivity = (activity as AuthActivity).binding!!

        bindingActivity.subtitleText.setText("Вход или регистрация")
        if (showsTitle()) {
            val loginTitle = getString(R.string.login_title)
            bindingActivity.titleText.setText(loginTitle)
            // 0 is View.VISIBLE; mode 0 of PhoneFormClickListener handles taps on the content
            // area.
            bindingActivity.content.setVisibility(0)
            bindingActivity.content.setOnClickListener(PhoneFormClickListener(this, 0))
        } else
            Unit

        // Restores the enabled submit look when the field already holds at least 15 characters and
        // the shared flag is on; with 14 characters the button keeps its current look.
        if ((binding!!.phoneInput as EditText).getText().length >=
            15 && isActionEnabled == true
        ) {
            val backgroundColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.login_button_enabled))
            (binding!!.submitButton as Button).setBackgroundTintList(backgroundColor)
            (binding!!.submitButton as Button).setClickable(true)
            (binding!!.submitButton as Button).setFocusable(true)
        }

        val maskTemplates = resources.getString(R.string.phoneMask)
        // One watcher serves both as the text listener and the focus listener
        val tintWatcher = ButtonTintWatcher(
            maskTemplates,
            binding!!.phoneInput as EditText,
            requireContext(),
            binding!!.submitButton as Button,
            binding!!.telegramButton as LinearLayoutCompat,
        )
        (binding!!.phoneInput as EditText).addTextChangedListener(tintWatcher)
        (binding!!.phoneInput as EditText).onFocusChangeListener = tintWatcher

        (binding!!.submitButton as Button).setOnClickListener(PhoneFormClickListener(this, 1))

        // Shown before the request is queued; stays null-safe when no checker was created.
        statusChecker?.show()

        val url = "https://api.fieldco.example/v2/auth/telegram-status?type=3&token=${getTokenId(requireActivity())}"
        // The token from getTokenId is inserted into the query string; two separate
        // PhoneFormCallbacks instances fill the last two callback slots.
        val postRequest = JsonPostRequest(0, url, JSONObject(), PhoneFormCallbacks(this), PhoneFormCallbacks(this))
        postRequest.retryPolicy = DefaultRetryPolicy(20000, 0)
        // The tag lets the queue cancel this request by name, for example with cancelAll.
        postRequest.tag = "telegramStatus"
        queue.add(postRequest)

        (binding!!.telegramButton as LinearLayoutCompat).setOnClickListener(PhoneFormClickListener(this, 2))

        val spannableString = SpannableString(textRegistrationNotes)
        val policySpan = LinkClickSpan(this, 0)
        val rulesSpan = LinkClickSpan(this, 1)

        // indexOf with ignoreCase true takes the first match; a 12-character policy phrase found
        // at index 40 gives the range 40 to 52.
        policyStart = textRegistrationNotes.indexOf(textRegistrationPolicy, 0, true)
        policyEnd = policyStart + textRegistrationPolicy.length

        rulesStart = textRegistrationNotes.indexOf(textRegistrationRules, 0, true)
        rulesEnd = rulesStart + textRegistrationRules.length

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link;
        // LinkClickSpan modes 0 and 1 tell the two links apart.
        spannableString.setSpan(policySpan, policyStart, policyEnd, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(rulesSpan, rulesStart, rulesEnd, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            (binding!!.linksText as TextView).setText(spannableString)
            (binding!!.linksText as TextView).setMovementMethod(LinkMovementMethod.getInstance())
            // LinkMovementMethod, set just above, routes taps to the spans; the highlight color
            // tints a pressed link.
            val textHighlightColor = ContextCompat.getColor(requireContext(), R.color.download_indicator)
            (binding!!.linksText as TextView).setHighlightColor(textHighlightColor)

            // Runs after the listeners are attached so the first tint and clickability match the
            // flag and the current text length.
            updateButtonState()

            (binding!!.optionsLayout as ConstraintLayout).setOnClickListener(PhoneFormClickListener(this, 3))

            // firstLoad lives in the companion object, so once cleared it stays false for later
            // instances and the hint task runs once per process.
            if (firstLoad) {
                firstLoad = false

                if (isGoogleServicesAvailable(requireContext().applicationContext)) {
                    val apiClient = PhoneHintClient(requireActivity(), LoginCallback())

                    Checks.ensureRegistered(loginResultHolder)
                    val request = TaskRequestBuilder.newBuilder().apply {
                        scopes = arrayOf(ApiScopes.defaultScope)
                        callable = f1_2(apiClient, 29, loginResultHolder)
                        featureId = 1653
                    }.build()
                    // Results arrive on MainExecutor.executor and go to HintResultCallback with
                    // mode 2 and this fragment; ResponseLogger(22) is attached as well.
                    val task = apiClient.enqueue(0, request)
                    task.d(MainExecutor.executor, MultiCallback2(3, HintResultCallback(2, this)))

                    task.j(ResponseLogger(22))
                } else
                    Unit
            } else
                Unit

            // Any value from getFirstRun other than the string "false" shows the alternate button
            // and gives it mode 4.
            if (getFirstRun(requireContext()) != "false") {
                (binding!!.altButton as Button).setVisibility(0)
                (binding!!.altButton as Button).setOnClickListener(PhoneFormClickListener(this, 4))
            } else
                Unit
    }

    /**
     * With the flag off, the indicator line hides and both buttons lose their tint and
     * clickability whatever the text is. With it on, the indicator takes the link color and the
     * buttons enable only from 15 characters; at 14 they are left as they were.
     */
    fun updateButtonState() {
        if (isActionEnabled) {
            val linkTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.link_text))

            (binding!!.indicator as View).setBackgroundTintList(linkTint)
            (binding!!.indicatorLine as View).setVisibility(0)

            if ((binding!!.phoneInput as EditText).getText().length >= 15) {
                val buttonTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.login_button_enabled))

                (binding!!.submitButton as Button).setBackgroundTintList(buttonTint)
                (binding!!.submitButton as Button).setClickable(true)
                (binding!!.submitButton as Button).setFocusable(true)

                val telegramButtonTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.telegram_button_enabled))
                (binding!!.telegramButton as LinearLayoutCompat).setBackgroundTintList(telegramButtonTint)
                (binding!!.telegramButton as LinearLayoutCompat).setClickable(true)
                (binding!!.telegramButton as LinearLayoutCompat).setFocusable(true)
            } else
                Unit
        } else {
            val hintColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.upx_border_highlight))

            (binding!!.indicator as View).setBackgroundTintList(hintColor)
            (binding!!.indicatorLine as View).setVisibility(4)

            val disabledButtonTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.login_button_disabled))
            (binding!!.submitButton as Button).setBackgroundTintList(disabledButtonTint)
            (binding!!.submitButton as Button).setClickable(false)
            (binding!!.submitButton as Button).setFocusable(false)

            val disabledTelegramTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.telegram_button_disabled))
            (binding!!.telegramButton as LinearLayoutCompat).setBackgroundTintList(disabledTelegramTint)
            (binding!!.telegramButton as LinearLayoutCompat).setClickable(false)
            (binding!!.telegramButton as LinearLayoutCompat).setFocusable(false)
        }
    }

    /**
     * A property initializer registers the launcher while the fragment is being constructed,
     * before it is created, as the result API requires; results go to PhoneFormCallbacks.
     */
    val activityLauncher =
        registerForActivityResult(
            PermissionRequestContract(4),
            PhoneFormCallbacks(this),
        )

    /**
     * Removes the mask characters, so "+1 (555) 010-20-30" becomes "15550102030"; any other
     * characters stay.
     */
    fun getPhoneDigits(): String =
        (binding!!.phoneInput as EditText)
            .getText()
            .toString()
            .replace("(", "")
            .replace(")", "")
            .replace(" ", "")
            .replace("-", "")
            .replace("+", "")

    /**
     * Target 1 opens PolicyFragment and target 2 opens PageFragment; other values do nothing. Both
     * replace the same container and use the back stack name "AccountRegion", so popping that name
     * returns to this screen.
     */
    fun openStep(
        target: Int
    ) {
        when (target) {
            1 -> {
                val termsSlug = PolicyFragment.defaultValue

                val fragmentManager = parentFragmentManager

                FragmentTransaction(fragmentManager).apply {
                    // Fragment open transition
                    transition = 4097

                    val containerId = 2131296394
                    val termsFragment = PolicyFragment()
                    replace(containerId, termsFragment, null)

                    val backstackTag = "AccountRegion"
                    addToBackStack(backstackTag)

                    commit(false)
                }
            }

            2 -> {
                val pageSlug = "terms"
                // Stored on the companion before the fragment is created, so the slug is already
                // set when the new page is added.
                PageFragment.pageSlug = pageSlug

                val fragmentManager = parentFragmentManager

                FragmentTransaction(fragmentManager).apply {
                    // Fragment open transition
                    transition = 4097

                    val containerId = 2131296394
                    val pageFragment = PageFragment()
                    replace(containerId, pageFragment, null)

                    val backstackTag = "AccountRegion"
                    addToBackStack(backstackTag)

                    commit(false)
                }
            }

            else -> Unit
        }
    }

    companion object {
        var firstLoad: Boolean = true
        /**
         * Shared by all instances and read only by onViewCreated and updateButtonState in this
         * class.
         */
        var isActionEnabled: Boolean = false
    }
}
