/*
 * Shows the promo points screen and loads its data with a single request. onCreateView inflates
 * the layout, checks that each required child exists and wraps the needed ones in a CartBinding.
 * onViewCreated then sets up the shared toolbar and the action button, empties both lists and
 * sends one GET request. Both the success and the error callback are RulesResponseListener
 * instances holding this fragment. The request is tagged "promoPoints", so onPause can cancel it
 * through the queue that onViewCreated stored.
 */
package app.catalog

import android.os.Bundle
import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.cart.MultiTypeAdapter2
import app.callbacks.CartBinding
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.QueueProvider
import app.listeners.ClickListenerDispatcher
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import org.json.JSONObject
import app.helpers.SessionManager
import app.helpers.findChildViewById
import app.helpers.getCityId
import app.helpers.getPrefString
import app.helpers.getRegionId
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab

class PromoPointsFragment : BaseFragment() {
    // The rules list and the gifts list, that RulesResponseListener builds from the reply.
    @JvmField
    var rulesAdapter: MultiTypeAdapter2? = null
    @JvmField
    var giftsAdapter: MultiTypeAdapter2? = null

    /**
     * Emptied at the start of every onViewCreated, before the new request is sent, so each load
     * starts from empty lists.
     */
    @JvmField
    val pointsList = ArrayList<Any>()
    @JvmField
    val storesList = ArrayList<Any>()
    /**
     * Assigned in onViewCreated from the app-wide QueueProvider. onPause reads it, so
     * onViewCreated must have run first; a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var queue: RequestQueue
    /**
     * Set only when every required child is found in onCreateView, and cleared in onDestroyView,
     * so it is null whenever no view exists.
     */
    @JvmField
    var binding: CartBinding? = null
    lateinit var bindingActivity: ActivityMainBinding

    companion object {
        /**
         * Used as the retry count of DefaultRetryPolicy, so the page request is sent once and
         * never retried.
         */
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131492982, container, false)
        val root = view as ConstraintLayout
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = 2131297581
        val pointsRecycler = findChildViewById(view, id) as RecyclerView?
        if (pointsRecycler != null) {
            id = 2131297582
            val pointsLayout = findChildViewById(view, id) as ConstraintLayout?
            if (pointsLayout != null) {
                id = 2131297583
                val storesRecycler = findChildViewById(view, id) as RecyclerView?
                if (storesRecycler != null) {
                    id = 2131297584
                    // The scroll view, the third text view and the last layout are only checked
                    // for presence; CartBinding does not receive them.
                    if (findChildViewById(view, id) as NestedScrollView? != null) {
                        id = 2131297585
                        val firstText = findChildViewById(view, id) as TextView?
                        if (firstText != null) {
                            id = 2131297586
                            val secondText = findChildViewById(view, id) as TextView?
                            if (secondText != null) {
                                id = 2131297587
                                if (findChildViewById(view, id) as TextView? != null) {
                                    id = 2131297589
                                    if (findChildViewById(view, id) as ConstraintLayout? != null) {
                                        binding = CartBinding(root, pointsRecycler, pointsLayout, storesRecycler, firstText, secondText, 12)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form of the id, so the exception names
        // the missing child rather than a bare number.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no views after they are destroyed; the next onCreateView
        // builds a new binding.
        this.binding = null
    }

    override fun onPause() {
        super.onPause()
        // Cancelling by tag stops Volley from delivering a pending reply to RulesResponseListener
        // while this screen is paused.
        queue.cancelAll("promoPoints")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as MainActivity
        bindingActivity = activity.getBinding()
        selectBottomTab(bindingActivity, isAdded, "Home")

        // The toolbar state is shared between screens, so it is reset before this screen's flags
        // are set, and applyVisibility runs last so it sees all of them.
        val sessionManager = SessionManager.getToolbarState()
        sessionManager.reset()
        sessionManager.showAction = true
        sessionManager.showSecondaryText = true
        sessionManager.secondaryText = getString(R.string.delivery_information)
        sessionManager.showPrimaryText = true
        sessionManager.primaryText = "Подарки за фишки"
        sessionManager.applyVisibility()

        // Using the application context keeps the shared queue from holding a reference to the
        // activity.
        queue = QueueProvider.getInstance(requireContext().applicationContext).getRequestQueue()

        if (isAdded) {
            // With an empty back stack the action button is hidden, but its click listener is
            // still attached below.
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).visibility = View.GONE
            }
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(ClickListenerDispatcher(27, this))
        }

        SessionManager.getLoader().show()
        pointsList.clear()
        storesList.clear()

        // Region, city and token are always in the query. kladrId and drugstoreId are added only
        // when hasDeliveryType and hasDrugstoreId return true; with both true the URL ends in
        // &token=T&kladrId=K&drugstoreId=D.
        var url = "https://api.shop.example/v2/promo-points-page?" +
            "regionId=${getRegionId(requireActivity())}&location=${getCityId(requireActivity())}&token=${getTokenId(requireContext())}"
        if (hasDeliveryType(requireContext())) {
            url += "&kladrId=${getPrefString(requireContext(), "street_kladr_id")}"
        }
        if (hasDrugstoreId(requireContext())) {
            url += "&drugstoreId=${getPrefString(requireContext(), "drugstore_id")}"
        }

        // A GET request with an empty JSON body. Two separate RulesResponseListener instances act
        // as the success and the error listener.
        val request = JsonObjectPostRequest(Request.Method.GET, url, JSONObject(), RulesResponseListener(this), RulesResponseListener(this))
        // A 30 second timeout, no retries and a backoff multiplier of 1.
        request.retryPolicy = DefaultRetryPolicy(30000, INITIAL_STATE, 1f)
        request.tag = "promoPoints"
        queue.add(request)
    }
}
