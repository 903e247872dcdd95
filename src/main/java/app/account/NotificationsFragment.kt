/*
 * Loads one group of notifications for the push named by the companion's pushType and pushId, and
 * hands the reply to ArrivalsResponseHandler. onCreateView binds two text views, a view and a list
 * into a FourViewBinding, and throws naming the first missing view. onViewCreated sets up the top
 * bar, shows the loader and queues a request tagged "getNotifications", which onStop cancels.
 * pushId must be assigned before the view is created, because reading an unset lateinit throws.
 */
package app.account

import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.QueueProvider
import app.catalog.ClickRouter
import app.catalog.JsonResponseRequest
import app.helpers.SessionManager
import app.helpers.findChildView
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import app.ui.binding.FourViewBinding

class NotificationsFragment : BaseFragment() {
    /**
     * Set in onViewCreated and read in onStop, so onStop relies on onViewCreated having run.
     */
    lateinit var queue: RequestQueue
    @JvmField var binding: FourViewBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    @JvmField var pushTypeText = "0"

    companion object {
        lateinit var pushId: String
        @JvmField var pushType: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val inflate = inflater.inflate(2131492973, parent, false)
        // The first two lookups set missingId before checking. The last two set it only after
        // failing, through the else branch and the fall-through; for example, when the list is
        // absent, missingId gets the list's ID just before control reaches the throw.
        var missingId = 2131296271
        val order_corner1 = findChildView(inflate, 2131296271) as TextView?
        if (order_corner1 != null) {
            missingId = 2131296711
            val order_corner2 = findChildView(inflate, 2131296711) as TextView?
            if (order_corner2 != null) {
                val layout = inflate as ConstraintLayout
                val order_date = findChildView(inflate, 2131297282)
                if (order_date != null) {
                    val order_size_list3 = findChildView(inflate, 2131297323) as RecyclerView?
                    if (order_size_list3 != null) {
                        binding = FourViewBinding(
                            layout,
                            order_corner1,
                            order_corner2,
                            order_date,
                            order_size_list3,
                            21
                        )
                        return layout
                    }
                    missingId = 2131297323
                } else {
                    missingId = 2131297282
                }
            }
        }
        val missingView = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingView")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        queue.cancelAll("getNotifications")
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).getBinding()
        bindingActivity.selectBottomTab(isAdded, "Account")
        queue = QueueProvider.getInstance(requireActivity().applicationContext).queue
        SessionManager.getLoader().show()
        val session = SessionManager.getItemViews()
        session.reset()
        session.showPrimaryText = true
        session.primaryText = ("Уведомления")
        session.showAction = true
        session.showSecondaryText = true
        val string = getString(2131886359)
        session.secondaryText = string
        session.applyVisibility()
        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).visibility = View.GONE
            }
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(ClickRouter(8, this))
        }
        // The token is read from the activity at call time, and pushType goes in as its integer
        // text, so 1 becomes "pushType=1".
        val uRL = "https://api.pharmacy.example/v2/notification/group?pushType=" + pushType + "&pushId=" + pushId + "&token=" + requireActivity().getTokenId()
        // Two separate ArrivalsResponseHandler instances fill both handler slots of the request,
        // so the same class receives whichever outcome the request reports.
        val arrivalsRequest = JsonResponseRequest(
            uRL, this,
            ArrivalsResponseHandler(this),
            ArrivalsResponseHandler(this),
            17
        )
        // Volley's DefaultRetryPolicy(30000, 0, 1f) gives a 30-second timeout and no retries, so a
        // slow reply fails once instead of being resent.
        arrivalsRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        // This tag must match the string onStop passes to cancelAll, or leaving the screen would
        // not cancel the request.
        arrivalsRequest.tag = "getNotifications"
        queue.add(arrivalsRequest)
    }
}
