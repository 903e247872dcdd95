/*
 * Shows the account notification settings screen. It inflates a list layout, sets up the
 * activity's shared header and action button, and fetches the notification settings with a GET
 * request that carries the session token. Both the success and the error callback are
 * GroupsResponseHandler instances given this fragment, which can reach the adapter, items and
 * binding fields. The request is tagged so onStop can cancel it, and onResume resends the same URL
 * when that cancellation caught it before a response. onViewCreated must have set the request
 * field before onResume reads it.
 */
package app.account

import com.android.volley.DefaultRetryPolicy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cart.MultiTypeAdapter
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.catalog.ClickRouter
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import com.obnerix.android.databinding.ActivityMainBinding
import app.recycler.ListBinding
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class NotificationsFragment2 : Fragment() {

    @JvmField var adapter: MultiTypeAdapter? = null
    lateinit var queue: RequestQueue
    lateinit var bindingActivity: ActivityMainBinding
    @JvmField val items = ArrayList<Any>()
    @JvmField var binding: ListBinding? = null
    lateinit var request: Request<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =  inflater.inflate(R.layout.fragment_list, container, false)

        // A layout without the list fails here at once, with the resource name in the message,
        // instead of failing later on a bare null.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
        if (list == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the layout root to be a ConstraintLayout. ListBinding holds the root
        // and the list together until onDestroyView.
        val layout = view as ConstraintLayout
        this.binding = ListBinding(layout, list)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be collected while the fragment itself can stay
        // on the back stack.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bindingActivity = (activity as MainActivity).binding
        selectBottomTab(bindingActivity, isAdded, "Account")

        queue =
            QueueProvider.getInstance(requireContext().applicationContext).requestQueue

        // The item views come from SessionManager and are shared between screens, so reset clears
        // whatever the previous screen set before this one fills in its texts and shows them.
        SessionManager.getItemViews().apply {
            reset()
            showPrimaryText =
                true
            primaryText = "Уведомления"
            showAction =
                true
            showSecondaryText =
                true
            secondaryText =
                getString(
                    R.string.account_menu_title
                )
            applyVisibility()
        }

        if (isAdded) {
            // With an empty back stack there is nothing to return to, so the action button is
            // hidden; its click listener is still set either way.
            if (parentFragmentManager.backStackEntryCount == 0) {
                bindingActivity.actionButton.visibility = View.GONE
            }
            bindingActivity.actionButton.setOnClickListener(ClickRouter(9, this))
        }

        val fileUrl =
            "https://api.shop.example/v2/settings/profile-notifications?token=${getTokenId(requireContext())}"
        sendRequest(fileUrl)
    }

    /** Shows the loader and asks for the switches; onResume asks again when onStop cancelled the request. */
    private fun sendRequest(fileUrl: String) {
        SessionManager.getLoader().show()
        // Clearing first means a resend from onResume starts from an empty list instead of
        // appending to the old rows.
        items.clear()
        // request a string response from the provided URL
        val stringReq = UrlStringRequest(
            Request.Method.GET, fileUrl,
            GroupsResponseHandler(this),
            GroupsResponseHandler(
                this
            ),
        )

        // A 30 second timeout, no retries and a backoff multiplier of 1, so a slow server produces
        // one error callback.
        stringReq.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
        stringReq.setTag("personalNotifications")

        // add it to the RequestQueue
        queue.add(stringReq)
        request = stringReq
    }

    override fun onResume() {
        super.onResume()
        // The stored URL is reused, so the token read in onViewCreated is sent again unchanged.
        if (request.isCanceled) sendRequest(request.url)
    }

    override fun onStop() {
        super.onStop()
        queue.cancelAll("personalNotifications")
    }
}
