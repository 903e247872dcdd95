/*
 * Shows the account section's about page. createView inflates the layout, checks that each
 * required child view exists and wraps five of them in a ListFragmentBinding. onViewCreated fills
 * the shared toolbar, shows the installed app version and starts a Volley request for the page
 * content. The request is tagged "about" so that onStop can cancel it. requestQueue is assigned
 * only in onViewCreated, so onStop relies on that having run first, and binding is non-null only
 * from createView until onDestroyView clears it.
 */
package app.account

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.catalog.MultiCallback2
import app.catalog.ResponseLogger
import app.helpers.AppUtils
import app.helpers.selectBottomTab
import app.helpers.getTokenId
import app.helpers.isUserLoggedIn
import unnamed.AppConstants
import app.helpers.SessionManager
import app.ui.binding.ListFragmentBinding
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class AboutFragment : BaseFragment() {
    private lateinit var bindingActivity: ActivityMainBinding
    private lateinit var requestQueue: RequestQueue
    @JvmField var binding: ListFragmentBinding? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131492927, container, false)
        // Before each lookup, missingId is set to the ID being checked. If a lookup returns null,
        // control falls through with the ID of the first absent view, and the exception names it.
        // The image, card and scroll view are checked but not kept in the binding.
        var missingId = 2131296284
        if ((ViewBindings.findChildViewById(view, R.id.about_image) as AppCompatImageView?) != null) {
            missingId = 2131296285
            if ((ViewBindings.findChildViewById(view, R.id.about_card) as CardView?) != null) {
                missingId = 2131296286
                val textView1 = ViewBindings.findChildViewById(view, R.id.about_text) as TextView?
                if (textView1 != null) {
                    missingId = 2131296288
                    val textView2 = ViewBindings.findChildViewById(view, R.id.about_text_2) as TextView?
                    if (textView2 != null) {
                        missingId = 2131296547
                        val layout = ViewBindings.findChildViewById(view, R.id.cart_booking_sort_row) as ConstraintLayout?
                        if (layout != null) {
                            missingId = 2131297373
                            val listView = ViewBindings.findChildViewById(view, R.id.about_list_view) as RecyclerView?
                            if (listView != null) {
                                missingId = 2131297792
                                if ((ViewBindings.findChildViewById(view, R.id.cart_booking_scroll) as NestedScrollView?) != null) {
                                    // This is reached only when all seven lookups succeed, and the
                                    // inflated root must be a ConstraintLayout or this cast
                                    // throws.
                                    val root = view as ConstraintLayout
                                    binding = ListFragmentBinding(root, textView1, textView2, layout, listView)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed, so
        // any binding!! after this point throws.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        requestQueue.cancelAll("about")
    }

    override fun onViewCreated(view: View) {
        // The host activity must be MainActivity, or this cast throws. Its binding gives access to
        // the shared action button.
        bindingActivity = (activity as MainActivity).getBinding()
        SessionManager.getItemViews().apply {
            reset()
            showPrimaryText = true
            primaryText = "О приложении"
            showAction = true
            showSecondaryText = true
            secondaryText = getString(2131886359)
            applyVisibility()
        }
        selectBottomTab(bindingActivity, isUserLoggedIn(requireContext()), "Account")
        // For a logged-in user, the action button is hidden when the cart count is zero and
        // otherwise keeps its visibility. Tapping it pops back to the "home" entry, and flag 0
        // keeps that entry itself on the stack.
        if (isUserLoggedIn(requireContext())) {
            if (AppConstants.cartCount == 0) bindingActivity.actionButton.visibility = View.GONE
            bindingActivity.actionButton.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack("home", 0)
            }
        }
        with(binding!!) {
            val version = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
            headerText.text = "Версия: $version"
            emptyText.setOnClickListener {
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the "about" entry itself is popped as
                // well.
                requireActivity().supportFragmentManager.popBackStack("about", 1)
            }
        }

        requestQueue = QueueProvider.getInstance(requireActivity().applicationContext).queue
        val url = "https://api.store.example/v2/page-app?token=${getTokenId(requireActivity())}"
        val responseListener = MultiCallback2(
                1,
                this
        )
        val stringRequest = UrlStringRequest(
                0,
                url,
                responseListener,
                ResponseLogger(10)
        )
        // The policy is a 30 000 ms timeout, zero retries and a backoff multiplier of 1, so a slow
        // response fails after a single attempt instead of being resent.
        stringRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        stringRequest.tag = "about"
        requestQueue.add(stringRequest)
    }

}
