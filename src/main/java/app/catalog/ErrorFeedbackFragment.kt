/*
 * Inflates the error-feedback layout and binds four required child views, throwing with the
 * missing view's resource name if any is absent. Once the view exists, it sets up the shared
 * toolbar and the activity's action button, then queues a request tagged "errorFeedback" whose
 * success and error callbacks are handlers built around this fragment. The binding lives from
 * onCreateView to onDestroyView, and onStop cancels every request carrying that tag.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import androidx.fragment.app.Fragment
import com.android.volley.RequestQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.helpers.AppUtils
import app.helpers.selectBottomTab
import app.helpers.getTokenId
import app.helpers.isAuthorized
import app.helpers.SessionManager
import app.product.ProductFragment
import com.obnerix.android.databinding.ActivityMainBinding
import app.layout.ButtonsBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class ErrorFeedbackFragment : BaseFragment() {
    @JvmField
    var binding: ButtonsBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var queue: RequestQueue

    @JvmField
    val items = ArrayList<Any>()

    @JvmField
    val errors = ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_error_feedback, container, false)
        // Records which lookup is in progress, so the exception names the view that was missing;
        // the starting value is the one reported when the card lookup fails.
        var missingId = 2131296792
        // Any failed lookup leaves this block through return@run and falls through to the throw
        // below; only a complete set of views reaches the return inside.
        run {
            ViewBindings.findChildViewById<CardView>(view, R.id.error_feedback_card) ?: return@run
            missingId = R.id.item_user_email
            val emailInput = ViewBindings.findChildViewById<EditText>(view, R.id.item_user_email) ?: return@run
            missingId = R.id.errors_list
            val errorsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.errors_list) ?: return@run
            missingId = R.id.return_button
            val returnButton = ViewBindings.findChildViewById<Button>(view, R.id.return_button) ?: return@run
            // Casts the root to ConstraintLayout, so a layout with a different root type throws
            // ClassCastException here.
            val layout = view as ConstraintLayout
            binding = ButtonsBinding(
                layout,
                emailInput,
                errorsList,
                returnButton
            )

            return layout
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that no view references are kept after the view hierarchy is
        // destroyed.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Cancels every request tagged "errorFeedback", so its response handlers do not run after
        // the fragment stops.
        queue.cancelAll("errorFeedback")
    }

    override fun onViewCreated(view: View) {
        // The cast requires the fragment to be hosted by MainActivity; any other activity throws
        // ClassCastException.
        bindingActivity = (activity as MainActivity).binding
        selectBottomTab(bindingActivity, isAuthorized(requireContext()), "Catalog")

        // Initialize the queue
        val applicationContext = requireContext().applicationContext
        // Uses the application context, so the queue singleton does not keep a reference to this
        // fragment's activity.
        queue = QueueProvider.getInstance(applicationContext).getRequestQueue()
        val searchText = MainActivity.currentSection
        val header = SessionManager.toolbar()
        // Clears the toolbar's earlier state; the fields set below apply only once commit is
        // called.
        header.reset()
        header.showAction = true
        header.showSecondaryText = true
        header.secondaryText = getString(R.string.back)
        header.showPrimaryText = true
        header.primaryText = "Сообщить об ошибке"
        header.commit()

        if (isAuthorized(requireContext())) {
            // With an empty back stack the action button is hidden, although the listener below is
            // still attached.
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).visibility = View.GONE
            }

            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(
                ErrorFeedbackClickListener(
                    this,
                    1
                )
            )
        }

        SessionManager.getLoader().hide()
        val urlStringRequest =
            UrlStringRequest(
                0,
                "https://api.shop.example/v2/error-feedback/get-errors-list?token=" + getTokenId(
                    requireContext()
                ),
                ErrorFeedbackResponseHandler(this, 2),
                ErrorFeedbackResponseHandler(this, 3)
            )
        val isDebug = AppConstants.isDebug
        // Volley policy: 30000 ms timeout, zero retries and a backoff multiplier of 1, so a
        // request that times out fails at once.
        urlStringRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        // This tag must match the string passed to cancelAll in onStop.
        urlStringRequest.tag = "errorFeedback"
        queue.add(urlStringRequest)

        // Set back button click listener
        (binding!!.returnButton as Button).setOnClickListener(
            ErrorFeedbackClickListener(
                this,
                0
            )
        )
    }

    companion object {
        @JvmField
        var productName: String? = null

        @JvmField
        var productFragment: Fragment = ProductFragment()

        @JvmField
        var productType: String = "Product"
    }
}
