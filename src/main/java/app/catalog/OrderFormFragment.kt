/*
 * Shows a form for ordering a product: name, email, phone and comment fields with cancel and
 * submit actions. onCreateView checks every required child of the layout and keeps seven of them
 * in formBinding, which onViewCreated reads with !! and onDestroyView clears. onViewCreated
 * configures the shared toolbar, attaches a FieldWatcher to the phone field and prefills fields
 * from the cached profile when the user is logged in. It routes cancel, submit and the toolbar
 * action to RareFormClickListener codes 0, 1 and 2. onPause cancels requests tagged "rarePost" on
 * the queue obtained here.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import com.android.volley.RequestQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helpers.SessionManager
import app.helpers.getUserName
import app.helpers.isUserLoggedIn
import app.helpers.selectBottomTab
import app.callbacks2.QueueProvider
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import unnamed.PhoneMaskWatcher as FieldWatcher
import app.layout.CatalogBinding

class OrderFormFragment : BaseFragment() {

    companion object {
        @JvmField
        var savedName: String? = null
        @JvmField
        var savedEmail: String? = null
    }

    lateinit var bindingActivity: ActivityMainBinding
    /**
     * Non-null only from onCreateView until onDestroyView; every view access in onViewCreated goes
     * through it with !!.
     */
    @JvmField var formBinding: CatalogBinding? = null
    /**
     * Assigned in onViewCreated and read by onPause, so it relies on onViewCreated having run
     * first.
     */
    lateinit var queue: RequestQueue

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The root is cast straight to ConstraintLayout; any other root type throws
        // ClassCastException here.
        val b = inflater.inflate(2131492990, container, false) as ConstraintLayout
        // Views that are only checked for presence (the scroll view, cards and plain texts) are
        // not stored; a missing one still throws with its resource name.
        ViewBindings.findChildViewById(b, R.id.order_form_scroll) as ScrollView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_scroll)}")
        val nameInput = ViewBindings.findChildViewById(b, R.id.order_form_name_input) as EditText? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_name_input)}")
        ViewBindings.findChildViewById(b, R.id.order_form_card) as CardView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_card)}")
        ViewBindings.findChildViewById(b, R.id.order_form_card_2) as CardView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_card_2)}")
        val emailInput = ViewBindings.findChildViewById(b, R.id.order_form_email_input) as EditText? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_email_input)}")
        ViewBindings.findChildViewById(b, R.id.order_form_text) as TextView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_text)}")
        ViewBindings.findChildViewById(b, R.id.order_form_card_3) as CardView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_card_3)}")
        ViewBindings.findChildViewById(b, R.id.order_form_text_2) as TextView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_text_2)}")
        val phoneInput = ViewBindings.findChildViewById(b, R.id.order_form_phone_input) as EditText? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_phone_input)}")
        val submitButton = ViewBindings.findChildViewById(b, R.id.order_form_submit_button) as Button? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_submit_button)}")
        ViewBindings.findChildViewById(b, R.id.order_form_card_4) as CardView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_card_4)}")
        val commentInput = ViewBindings.findChildViewById(b, R.id.order_form_comment_input) as EditText? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_comment_input)}")
        ViewBindings.findChildViewById(b, R.id.order_form_text_3) as TextView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_text_3)}")
        ViewBindings.findChildViewById(b, R.id.order_form_text_4) as TextView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_text_4)}")
        ViewBindings.findChildViewById(b, R.id.order_form_text_5) as TextView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_text_5)}")
        ViewBindings.findChildViewById(b, R.id.order_form_text_6) as TextView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_text_6)}")
        ViewBindings.findChildViewById(b, R.id.order_form_text_7) as TextView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_text_7)}")
        val cancelText = ViewBindings.findChildViewById(b, R.id.order_form_cancel_text) as TextView? ?: throw NullPointerException("Missing required view with ID: ${b.resources.getResourceName(R.id.order_form_cancel_text)}")
        // Arguments are positional, so their order must match CatalogBinding's constructor.
        formBinding = CatalogBinding(
            b,
            nameInput,
            emailInput,
            phoneInput,
            submitButton,
            commentInput,
            cancelText
        )
        return b
    }

    override fun onDestroyView() {
        called = true
        formBinding = null
    }

    override fun onPause() {
        called = true
        // A cancelled Volley request delivers no response, so nothing tagged "rarePost" can call
        // back after the user leaves the screen.
        queue.cancelAll("rarePost")
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).getBinding()
        val tracker = SessionManager.getToolbar()
        tracker.reset()
        tracker.showAction = true
        tracker.showSecondaryText = true
        tracker.secondaryText = getString(2131886359)
        tracker.showPrimaryText = true
        tracker.primaryText = "Заказать товар"
        tracker.applyVisibility()

        if (isAdded) {
            // With an empty back stack the action button is set GONE (8), but it still receives
            // code 2's listener.
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).setVisibility(8)
            }
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(RareFormClickListener(this, 2))
        }

        selectBottomTab(bindingActivity, isAdded, "Catalog")
        queue = QueueProvider.getInstance(requireActivity().applicationContext).getRequestQueue()

        val hint = resources.getString(2131886396)
        // One watcher instance serves as both text and focus listener, so text and focus events
        // act on the same object and the same phoneInput.
        val phoneWatcher = FieldWatcher(hint, formBinding!!.phoneInput as EditText)
        (formBinding!!.phoneInput as EditText).addTextChangedListener(phoneWatcher)
        (formBinding!!.phoneInput as EditText).setOnFocusChangeListener(phoneWatcher)

        // Prefill runs after the watcher is attached, so phone text set here passes through the
        // watcher just as typed text would.
        if (isUserLoggedIn(requireContext())) {
            val cache = MainActivity.profileFields
            // A value is written only when it is present and non-empty; the cast to String throws
            // ClassCastException if the cache holds another type under that key.
            if (cache["email"] != null && cache["email"] != "") {
                (formBinding!!.emailInput as EditText).setText(cache["email"] as String)
            }
            if (cache["name"] != null && cache["name"] != "") {
                (formBinding!!.nameInput as EditText).setText(cache["name"] as String)
            }
            // getUserName is read twice, and a non-empty result goes into the phone field, not the
            // name field.
            if (getUserName(requireActivity()) != "") {
                (formBinding!!.phoneInput as EditText).setText(getUserName(requireActivity()))
            }
        }

        // Code 0 goes to the cancel text and code 1 to the submit button, alongside code 2 on the
        // toolbar action.
        val cancelClick = RareFormClickListener(this, 0)
        (formBinding!!.cancelText as TextView).setOnClickListener(cancelClick)
        val submitClick = RareFormClickListener(this, 1)
        (formBinding!!.submitButton as Button).setOnClickListener(submitClick)
    }
}
