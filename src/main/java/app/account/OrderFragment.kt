/*
 * Shows one past order, whose ID and rare flag are read from the companion. onCreateView checks
 * that every required view exists, keeps some of them in a SearchBinding, and throws naming the
 * first absent one. onViewCreated sets the title with the order number and wires the action
 * button, the second top icon and the bound button to OrderActionListener with kinds 0, 1 and 2.
 * It then queues a request for the order tagged "historyOrder", which onStop cancels. Both reply
 * paths go to OrderCallback instances, told apart by 0 and 1.
 */
package app.account

import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.core.UrlBuilder
import app.helpers.SessionManager
import app.helpers.findChildView
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.SearchBinding
import com.obnerix.android.MainActivity

class OrderFragment : BaseFragment() {
    /**
     * Valid only between onCreateView and onDestroyView; onViewCreated dereferences it with !!.
     */
    @JvmField var binding: SearchBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var queue: RequestQueue

    /**
     * These live in the companion so that values set before this fragment opens reach
     * onViewCreated. Only orderId, isRare and clearSearch are read in this file.
     */
    companion object {
        @JvmField var orderId: String = ""
        /**
         * Compared as text: only the exact string "1" adds the rare parameter to the request URL.
         */
        @JvmField var isRare: String = "0"
        var lastUrl: String = ""
        var clearSearch: Boolean = false
        @JvmField var orderDate: String = ""
        /** Set with the other order statics by the history list; this screen does not read them. */
        @JvmField var orderNumber: String = ""
        @JvmField var orderStatusCode: String = ""
        @JvmField var openedExternally: Boolean = false
        @JvmField var repeatFlag: String = "0"
        @JvmField var orderTotal: String = ""
        @JvmField var orderStatus: String = ""
        var deliveryAddress: String = ""
        var paymentMethod: String = ""
        @JvmField var customerName: String = ""
        @JvmField var customerPhone: String = ""
        // Read and written by OrderCallback while the order's details are shown.
        @JvmField var customerEmail: String = ""
        @JvmField var total: String = ""
        @JvmField var oldTotal: String = ""
        /**
         * Holds the four-letter string "null", not a Kotlin null, so any test for an absent value
         * has to compare text; promocode below starts the same way.
         */
        @JvmField var deliveryCost: String = "null"
        @JvmField var createdAt: String = ""
        @JvmField var promocode: String = "null"
    }

    // Binds the order screen views; the first missing one is reported by name.
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val inflate = inflater.inflate(2131492965, parent, false)
        val root = inflate as LinearLayoutCompat
        // Each lookup first stores its ID in missingId, so whichever check fails, the exception
        // reports that view. For example, if the list is absent, missingId still holds the list's
        // ID when control falls to the throw.
        var missingId = 2131296961
        // Some views, like this one, are only checked for presence and are not kept in the
        // binding.
        if ((findChildView(inflate, 2131296961) as TextView?) != null) {
            missingId = 2131296962
            val numberView = findChildView(inflate, 2131296962) as TextView?
            if (numberView != null) {
                missingId = 2131296963
                val dateView = findChildView(inflate, 2131296963) as TextView?
                if (dateView != null) {
                    missingId = 2131296964
                    val statusView = findChildView(inflate, 2131296964) as TextView?
                    if (statusView != null) {
                        missingId = 2131296977
                        if ((findChildView(inflate, 2131296977) as TextView?) != null) {
                            missingId = 2131296978
                            val countView = findChildView(inflate, 2131296978) as TextView?
                            if (countView != null) {
                                missingId = 2131296980
                                val itemsList = findChildView(inflate, 2131296980) as RecyclerView?
                                if (itemsList != null) {
                                    missingId = 2131296981
                                    if ((findChildView(inflate, 2131296981) as TextView?) != null) {
                                        missingId = 2131296982
                                        val sumView = findChildView(inflate, 2131296982) as TextView?
                                        if (sumView != null) {
                                            missingId = 2131296985
                                            if ((findChildView(inflate, 2131296985) as TextView?) != null) {
                                                missingId = 2131296986
                                                val deliveryView = findChildView(inflate, 2131296986) as TextView?
                                                if (deliveryView != null) {
                                                    missingId = 2131296988
                                                    val addressView = findChildView(inflate, 2131296988) as TextView?
                                                    if (addressView != null) {
                                                        missingId = 2131296989
                                                        val paymentView = findChildView(inflate, 2131296989) as TextView?
                                                        if (paymentView != null) {
                                                            missingId = 2131296992
                                                            val totalView = findChildView(inflate, 2131296992) as TextView?
                                                            if (totalView != null) {
                                                                missingId = 2131296993
                                                                val commentView = findChildView(inflate, 2131296993) as TextView?
                                                                if (commentView != null) {
                                                                    missingId = 2131296998
                                                                    if ((findChildView(inflate, 2131296998) as LinearLayoutCompat?) != null) {
                                                                        missingId = 2131297360
                                                                        val button = findChildView(inflate, 2131297360) as Button?
                                                                        if (button != null) {
                                                                            // SearchBinding's slot names describe positions, not
                                                                            // what they hold: the list goes into topLeftSize and
                                                                            // the Button into leftEdge, which onViewCreated
                                                                            // casts back to Button. Code that reads the binding
                                                                            // has to use these slot names.
                                                                            val newBinding = SearchBinding(0)
                                                                            newBinding.topLeftCorner = numberView
                                                                            newBinding.topRightCorner = dateView
                                                                            newBinding.bottomLeftCorner = statusView
                                                                            newBinding.bottomRightCorner = countView
                                                                            newBinding.topLeftSize = itemsList
                                                                            newBinding.topRightSize = sumView
                                                                            newBinding.bottomLeftSize = deliveryView
                                                                            newBinding.bottomRightSize = addressView
                                                                            newBinding.topEdge = paymentView
                                                                            newBinding.rightEdge = totalView
                                                                            newBinding.bottomEdge = commentView
                                                                            newBinding.leftEdge = button
                                                                            // binding is assigned only after every check has
                                                                            // passed, so a partly filled binding is never
                                                                            // stored.
                                                                            binding = newBinding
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
                    }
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
        // Cancels by the same tag that onViewCreated sets. queue is lateinit, so this relies on
        // onViewCreated having run.
        queue.cancelAll("historyOrder")
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).getBinding()
        bindingActivity.selectBottomTab(isAdded, "Account")
        // With clearSearch true, the activity's current section is reset to an empty string; with
        // false, it stays as it was.
        if (clearSearch) {
            MainActivity.currentSection = ""
        }
        queue = QueueProvider.getInstance(requireActivity().applicationContext).queue
        SessionManager.getLoader().show()
        val session = SessionManager.getItemViews()
        // All show flags and texts are set after reset and before applyVisibility, so the top bar
        // is applied once, with the full set.
        session.reset()
        session.showPrimaryText = true
        // For example, orderId "123" gives "Заказ №123", and an empty orderId leaves only the
        // prefix.
        session.setPrimaryText("Заказ №$orderId")
        session.showAction = true
        session.showSecondaryText = true
        session.secondIconVisible = true
        val string = getString(2131886359)
        session.secondaryText = string
        session.applyVisibility()
        // The action button is hidden when the parent's back stack is empty, but it still gets its
        // kind 0 listener.
        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).visibility = View.GONE
            }
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(OrderActionListener(this, 0))
        }
        bindingActivity.secondIcon.setOnClickListener(OrderActionListener(this, 1))
        (binding!!.leftEdge as Button).setOnClickListener(OrderActionListener(this, 2))
        // orderId goes into the path and the token opens the query string, so any parameter added
        // later must begin with "&".
        val uRL = "https://api.pharmacy.example/v2/order/" + (orderId) + "?token=" + requireActivity().getTokenId()
        // For example, isRare "1" passes the URL and "&isRare=1" to UrlBuilder.concat, while "0"
        // or "" leaves the URL as built.
        val uRL2 = if (isRare == "1") UrlBuilder.concat(uRL, "&isRare=1") else uRL
        val orderRequest = UrlStringRequest(
            0, uRL2,
            OrderCallback(this, 0),
            OrderCallback(this, 1)
        )
        // Volley's policy here gives a 30-second timeout, no retries and a backoff multiplier of
        // 1.
        orderRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        orderRequest.tag = "historyOrder"
        // The loader shown above stays up while the request is queued; this method does not hide
        // it.
        queue.add(orderRequest)
    }
}
