/*
 * Shows the account screen. onCreateView inflates the profile layout and binds it by hand.
 * onViewCreated queues a delivery check request, sets the toolbar title, selects the Account tab,
 * wires eight menu rows to MenuClickListener2 and may show a one-time delivery warning dialog. The
 * binding lives from onCreateView to onDestroyView, so onViewCreated must run between them. The
 * request queue is taken in onViewCreated, and onStop cancels its "account" requests, so onStop
 * relies on onViewCreated having run. The companion requestCode flag lets onActivityResult open
 * VirtualCardFragment once.
 */
package app.account

import unnamed.BaseFragment
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBindings
import app.auth.ForgotPasswordFragment
import app.cart.dialog.ContactDialogFragment
import app.catalog.MultiCallback2
import app.catalog.ResponseLogger
import app.callbacks2.JsonPostRequest
import app.core2.CredentialBridge
import app.helpers.SessionManager
import app.helpers.getCityId
import app.helpers.getTokenId
import app.helpers.getPrefString
import app.helpers.putPrefString
import app.helpers.selectBottomTab
import app.helpers.getUserName
import com.android.volley.DefaultRetryPolicy
import app.ui.binding.ProfileBinding
import com.obnerix.android.databinding.ActivityMainBinding
import unnamed.AppConstants
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.android.volley.RequestQueue
import org.json.JSONObject

class AccountFragment : BaseFragment() {

    /**
     * Obtained in onViewCreated and read again in onStop to cancel the requests tagged "account".
     */
    private lateinit var queue: RequestQueue
    /**
     * Set only when every required view is found in onCreateView, and cleared in onDestroyView.
     * onViewCreated dereferences it with !!, so it must be non-null there.
     */
    @JvmField var binding: ProfileBinding? = null
    /**
     * The host MainActivity's binding, taken in onViewCreated and passed to selectBottomTab.
     */
    private lateinit var bindingActivity: ActivityMainBinding
    @JvmField val phone: String = "tel:+70000000000"

    /**
     * Acts only when the companion flag requestCode is 1, whatever the arguments are. The flag is
     * reset to 0 first, so a later result pushes nothing until the flag is set to 1 again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
       if (AccountFragment.requestCode == 1) {
            AccountFragment.requestCode = 0

            val fragmentManager: FragmentManager = parentFragmentManager

            // Replaces the content of R.id.fragment with a new VirtualCardFragment and records the
            // step on the back stack under "AccountAuthFragment", so Back returns to this screen.
            fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.fragment, VirtualCardFragment(), null)
                .addToBackStack("AccountAuthFragment")
                .commit()
        }

    }

    /**
     * Builds ProfileBinding by hand. Each required child is looked up in a fixed order, and
     * missingId is updated before every lookup. ViewBindings that are found but not passed to
     * ProfileBinding are still required.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_profile, container, false)
        // ID of the first required view that is missing from the layout
        var missingId = 2131296266
        // A lookup that returns null leaves the run block early with missingId still naming that
        // view, so control falls through to the exception below. Only a complete set of views
        // reaches the return inside the block.
        run {
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296266) ?: return@run
            missingId = 2131296267
            val layout1 = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296267) ?: return@run
            missingId = 2131296268
            val layout2 = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296268) ?: return@run
            missingId = 2131296336
            ViewBindings.findChildViewById<TextView>(root, 2131296336) ?: return@run
            missingId = 2131296344
            val layout3 = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296344) ?: return@run
            missingId = 2131296388
            val button = ViewBindings.findChildViewById<Button>(root, 2131296388) ?: return@run
            missingId = 2131296523
            ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296523) ?: return@run
            missingId = 2131296634
            val view1 = ViewBindings.findChildViewById<TextView>(root, 2131296634) ?: return@run
            missingId = 2131296694
            val layout4 = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296694) ?: return@run
            // The inflated root is itself the top ConstraintLayout. This cast does not update
            // missingId first and throws ClassCastException if the layout's root is another type.
            val layout5 = root as ConstraintLayout
            missingId = 2131297021
            val view2 = ViewBindings.findChildViewById<View>(root, 2131297021) ?: return@run
            missingId = 2131297023
            val view3 = ViewBindings.findChildViewById<View>(root, 2131297023) ?: return@run
            missingId = 2131297024
            val view4 = ViewBindings.findChildViewById<View>(root, 2131297024) ?: return@run
            missingId = 2131297041
            ViewBindings.findChildViewById<TextView>(root, 2131297041) ?: return@run
            missingId = 2131297042
            ViewBindings.findChildViewById<TextView>(root, 2131297042) ?: return@run
            missingId = 2131297043
            ViewBindings.findChildViewById<TextView>(root, 2131297043) ?: return@run
            missingId = 2131297044
            ViewBindings.findChildViewById<TextView>(root, 2131297044) ?: return@run
            missingId = 2131297520
            ViewBindings.findChildViewById<TextView>(root, 2131297520) ?: return@run
            missingId = 2131297521
            val layout6 = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131297521) ?: return@run
            missingId = 2131297700
            val view5 = ViewBindings.findChildViewById<CardView>(root, 2131297700) ?: return@run
            missingId = 2131297701
            ViewBindings.findChildViewById<TextView>(root, 2131297701) ?: return@run
            missingId = 2131297791
            ViewBindings.findChildViewById<ScrollView>(root, 2131297791) ?: return@run
            missingId = 2131297830
            ViewBindings.findChildViewById<AppCompatImageView>(root, 2131297830) ?: return@run
            missingId = 2131297831
            ViewBindings.findChildViewById<TextView>(root, 2131297831) ?: return@run
            missingId = 2131297832
            val layout7 = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131297832) ?: return@run
            // Fourteen views are passed: the root first, then the kept children in lookup order.
            val binding = ProfileBinding(
                layout5, layout, layout1,
                layout2, layout3, button, view1,
                layout4, view2, view3, view4, layout6,
                view5, layout7
            )
            this.binding = binding
            return layout5
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // resource name for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * After this, anything that reads binding sees null.
     */
    override fun onDestroyView() {
        called = true
        binding = null
    }

    /**
     * Resets MainActivity.openAccountOnResume to false on every resume, as onViewCreated also
     * does.
     */
    override fun onResume() {
        MainActivity.openAccountOnResume = false
        called = true
    }

    /**
     * Cancels the delivery check queued in onViewCreated if it has not yet answered. Because queue
     * is lateinit, this needs onViewCreated to have run.
     */
    override fun onStop() {
        called = true
        queue.cancelAll("account")
    }

    override fun onViewCreated(view: View) {
        // This line and the one at ForgotPasswordFragment each store a fresh AccountFragment
        // instance, not this one, in another class's static field.
        AccountRegionFragment.appFragment = AccountFragment()
        bindingActivity = (activity as MainActivity).binding
        // Fetched from CredentialBridge using the application context on every onViewCreated.
        queue = CredentialBridge.sExecutor.getKeyManager(requireActivity().applicationContext).getQueue()
        // Queued before the view is set up. The response goes to MultiCallback2 with this
        // fragment, and the request is cancelled in onStop by its "account" tag.
        queue.add(createAddressRequest("https://api.pharmacy.example/v2/delivery/check?townId=${getCityId(requireActivity())}&token=${getTokenId(requireActivity())}"))

        // The loader is shown across the synchronous setup below and hidden at the end of this
        // method. The queued request answers asynchronously, so hiding the loader does not wait
        // for it.
        SessionManager.getLoader().show()
        MainActivity.openAccountOnResume = false
        ForgotPasswordFragment.accountFragment = AccountFragment()

        // The shared toolbar item views are reset, then show only the primary title.
        SessionManager.getItemViews().let {
            it.reset()
            it.primaryText = "Кабинет"
            it.showPrimaryText = true
            it.applyVisibility()
        }

        selectBottomTab(bindingActivity, isAdded, "Account")

        // The title shows the stored user name; binding!! throws if onCreateView produced no
        // binding.
        binding!!.titleText.text = getUserName(requireActivity())

        (binding!!.containerLayout as View).setOnClickListener(MenuClickListener2(this, 0))
        // Each row gets its own MenuClickListener2 instance; the only difference between them is
        // the index, 0 to 7.
        binding!!.listContainer.setOnClickListener(MenuClickListener2(this, 1))
        (binding!!.rootLayout as View).setOnClickListener(MenuClickListener2(this, 2))
        binding!!.fourthView.setOnClickListener(MenuClickListener2(this, 3))
        binding!!.fifthView.setOnClickListener(MenuClickListener2(this, 4))
        binding!!.actionButton.setOnClickListener(MenuClickListener2(this, 5))
        binding!!.primaryCard.setOnClickListener(MenuClickListener2(this, 6))
        binding!!.sixthView.setOnClickListener(MenuClickListener2(this, 7))

        // Show the delivery warning once while it is set
        if (getPrefString(requireContext(), "show_delivery_warning") == "true" && AppConstants.getDeliveryWarning() != "" && AppConstants.getDeliveryWarning() != "null") {
            // The warning text must be neither empty nor the literal text "null". The flag is
            // cleared before the dialog opens, so it stays hidden until the preference is set back
            // to "true".
            putPrefString(requireContext(), "show_delivery_warning", "false")

            // Title and message are static fields on ContactDialogFragment. They are set before
            // the instance is created and shown through the activity's fragment manager.
            ContactDialogFragment.title = "Внимание"
            ContactDialogFragment.message = AppConstants.getDeliveryWarning()
            val options = ContactDialogFragment()
            val manager = requireActivity().supportFragmentManager
            options.show(manager, "Delivery Warning Dialog")
        }

        SessionManager.getLoader().hide()
    }

    /**
     * Builds the tagged delivery check request for the given URL with an empty JSON body; the
     * caller is responsible for queueing it.
     */
    private fun createAddressRequest(url: String): JsonPostRequest {

        val responseHandler = MultiCallback2(2, this)
        val errorHandler = ResponseLogger(17)
        val request = app.callbacks2.JsonObjectPostRequest(
            0,
            url,
            JSONObject(),
            responseHandler,
            errorHandler
        )
        // Uses a 30 s timeout, no retries and a backoff multiplier of 1, so a slow or failed call
        // goes straight to ResponseLogger.
        request.retryPolicy = DefaultRetryPolicy(
            30000,
            0, 1f
        )
        request.tag = "account"
        return request
    }

    companion object {
        /**
         * Shared by every instance. onActivityResult opens VirtualCardFragment only when this is
         * 1, then resets it to 0.
         */
        @JvmField var requestCode = 0
    }
}
