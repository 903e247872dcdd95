/*
 * Builds the cart screen's binding by hand and sends one cart warning request each time the view
 * is created. onCreateView checks the required children in a fixed order and throws if any is
 * missing. onViewCreated then sets up the shared toolbar state, wires the action button and both
 * binding buttons to NavClickListener with codes 0, 1 and 2, and queues a request tagged
 * "cartWarning". onPause cancels that tag. onResume opens CartBookingFragment once whenever
 * CartFragment4.pendingAuth has been set.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CartBinding
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.JsonPostRequest
import app.callbacks2.QueueProvider
import app.core.DispatchTask
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import unnamed.CartBookingFragment
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import org.json.JSONObject

class CartFragment3 : BaseFragment() {
    /**
     * Non-null only from a successful onCreateView until onDestroyView, and onViewCreated
     * dereferences it with !!.
     */
    @JvmField var binding: CartBinding? = null
    lateinit var act: ActivityMainBinding
    lateinit var queue: RequestQueue

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val v = inflater.inflate(2131492942, container, false)
        // id of the view reported when a required child is missing
        var missingId = 2131296546
        val rv = ViewBindings.findChildViewById(v, R.id.cart_list_rv) as RecyclerView?
        if (rv != null) {
            // Before each lookup missingId moves to that child's id, so the exception names the
            // first child that was not found.
            missingId = 2131296549
            val text = ViewBindings.findChildViewById(v, R.id.cart_list_text) as Button?
            if (text != null) {
                missingId = 2131296550
                val text2 = ViewBindings.findChildViewById(v, R.id.cart_list_text2) as Button?
                if (text2 != null) {
                    missingId = 2131296551
                    val text3 = ViewBindings.findChildViewById(v, R.id.cart_list_text3) as TextView?
                    if (text3 != null) {
                        missingId = 2131296552
                        val title = ViewBindings.findChildViewById(v, R.id.cart_list_title) as TextView?
                        if (title != null) {
                            // The cast assumes the inflated layout's root is a ConstraintLayout.
                            val root = v as ConstraintLayout
                            binding = CartBinding(root, rv, text, text2, text3, title, 11)
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its "package:type/name" form for the message.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        called = true
        binding = null
    }

    override fun onResume() {
        called = true
        if (CartFragment4.pendingAuth) {
            // The flag is reset before the transaction, so one set flag opens the booking screen
            // only once.
            CartFragment4.pendingAuth = false
            val transaction = parentFragmentManager.beginTransaction()
            transaction.setTransition(4097)
            transaction.replace(R.id.content_wrapper, CartBookingFragment(), null)
            // The back stack entry lets Back return to the cart from the booking screen.
            transaction.addToBackStack("CartBookingAfterAuth")
            transaction.commit()
        }
    }

    override fun onPause() {
        called = true
        // The tag must match the one set in onViewCreated, and queue is lateinit, so this depends
        // on onViewCreated having run.
        queue.cancelAll("cartWarning")
    }

    override fun onViewCreated(view: View) {
        act = (requireActivity() as MainActivity).binding
        act.selectBottomTab(isAdded, "Cart")
        queue = QueueProvider.getInstance(requireActivity().applicationContext).getQueue()

        // The item views are shared through SessionManager, so reset clears earlier settings and
        // updateVisibility applies the new ones.
        val items = SessionManager.getItemViews()
        items.reset()
        items.titleVisible = true
        items.primaryText = "\u041a\u043E\u0440\u0437\u0438\u043D\u0430"
        items.backVisible = true
        items.subtitleVisible = true
        items.subtitle = getString(2131886359)
        items.updateVisibility()
        if (isAdded) {
            // The action button is hidden when the back stack is empty.
            if (parentFragmentManager.backStackEntryCount == 0) {
                (act.actionButton as ConstraintLayout).setVisibility(View.GONE)
            }
            (act.actionButton as ConstraintLayout).setOnClickListener(NavClickListener(this, 0))
        }
        (binding!!.button as Button).setOnClickListener(NavClickListener(this, 1))
        (binding!!.button1 as Button).setOnClickListener(NavClickListener(this, 2))
        val url = "https://api.obnerix.ru/v2/cart/cart-warning?token=" + requireActivity().getTokenId()
        val request: JsonPostRequest = JsonObjectPostRequest(0, url, JSONObject(), DispatchTask(26, this), ResponseLogger(4))
        val tmpRequest = request
        // Volley policy: a 30-second timeout, no retries and a backoff multiplier of 1.
        request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        tmpRequest.tag = "cartWarning"
        queue.add(tmpRequest)
    }

    companion object {
        @JvmField
        val cartItems = ArrayList<Any>()
    }
}
