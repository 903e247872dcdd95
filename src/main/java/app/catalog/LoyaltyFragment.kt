/*
 * Shows a loyalty-card screen. It builds its view binding by hand and loads the card data with one
 * GET request. onCreateView inflates the catalog layout, looks up six child views in a fixed
 * order, and either wraps them in a CatalogBinding or throws, naming the first view it could not
 * find. onViewCreated sets up the toolbar and the cart button. Only when the companion-object
 * loyaltyId is not "0" does it build the URL and send a request whose success and error both go to
 * a PromoCallback. onStop cancels that request by its tag.
 */
package app.catalog

import com.android.volley.DefaultRetryPolicy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.BaseFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import com.obnerix.android.databinding.ActivityMainBinding
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.SessionManager
import app.helpers.selectBottomTab
import app.layout.CatalogBinding
import app.listeners.ClickListenerDispatcher

class LoyaltyFragment : BaseFragment() {
    @JvmField
    var binding: CatalogBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var queue: RequestQueue
    /**
     * Starts with the token as its first query parameter, so every parameter added later uses "&".
     */
    var requestUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.catalog_template, container, false)
        val layout = view as ConstraintLayout
        // Id of the view that is looked up, reported if it is missing
        var id = R.id.sort_icon
        // Each lookup runs only if the one before it succeeded, and id is updated just before each
        // lookup, so on failure it holds the id of the view that was missing.
        val labelFirst: TextView? = ViewBindings.findChildViewById(view, R.id.sort_icon)
        if (labelFirst != null) {
            id = R.id.sort_label
            val labelSecond: TextView? = ViewBindings.findChildViewById(view, R.id.sort_label)
            if (labelSecond != null) {
                id = R.id.recycler_catalog
                val icon: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.recycler_catalog)
                if (icon != null) {
                    id = R.id.filter_label
                    val recycler: RecyclerView? = ViewBindings.findChildViewById(view, R.id.filter_label)
                    if (recycler != null) {
                        id = R.id.progressbar
                        val labelThird: TextView? = ViewBindings.findChildViewById(view, R.id.progressbar)
                        if (labelThird != null) {
                            id = R.id.sort_container
                            val innerLayout: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.sort_container)
                            if (innerLayout != null) {
                                // Created only after all six lookups have returned non-null views.
                                binding = CatalogBinding(
                                    layout,
                                    labelFirst,
                                    labelSecond,
                                    icon,
                                    recycler,
                                    labelThird,
                                    innerLayout
                                )
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first two lookups succeed and the third returns null, id was last set to
        // R.id.recycler_catalog, so the exception names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after the view is destroyed; onCreateView sets
        // it again.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Cancels the request tagged in onViewCreated, so no response is delivered after the
        // fragment stops.
        queue.cancelAll("getLoyalty")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilt on every onViewCreated, so parameters appended on an earlier pass are not
        // carried over.
        requestUrl = "https://api.shop.example/v2/loyalty?token=" + requireActivity().getTokenId()

        bindingActivity = (activity as MainActivity).binding
        bindingActivity.selectBottomTab(isAdded, "Catalog")

        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue()

        // Set title
        val toolbar = SessionManager.toolbarState()
        toolbar.reset()
        toolbar.showAction = true
        toolbar.showSecondaryText = true
        toolbar.secondaryText = getString(R.string.right_side_label)
        toolbar.showPrimaryText = true
        toolbar.primaryText = "Карта лояльности"
        toolbar.applyVisibility()

        // Cart button
        if (isAdded) {
            // With an empty back stack the cart action button is hidden, but its listener is still
            // set.
            if (parentFragmentManager.backStackEntryCount == 0) {
                bindingActivity.actionButton.visibility = View.GONE
            }
            bindingActivity.actionButton.setOnClickListener(
                ClickListenerDispatcher(
                    23,
                    this
                )
            )
        }

        // Open request
        if (loyaltyId != "0") {
            // With the default loyaltyId of "0" no request is made and the loader is never shown.
            requestUrl += "&id=" + loyaltyId + "&location=" + AppConstants.location
            if (requireContext().hasDeliveryType()) {
                requestUrl += "&kladrId=" + requireContext().getPrefString("street_kladr_id")
            }
            if (requireContext().hasDrugstoreId()) {
                requestUrl += "&drugstoreId=" + requireContext().getPrefString("drugstore_id")
            }
            // The loader is shown only on this path, just before the request is queued.
            SessionManager.getLoader().show()
            val request =
                UrlStringRequest(
                    Request.Method.GET,
                    requestUrl,
                    PromoCallback(this),
                    PromoCallback(this)
                )
            // Uses a 30-second timeout and zero retries, with a backoff multiplier of 1.
            request.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
            request.setTag("getLoyalty")
            queue.add(request)
        }
    }

    companion object {
        /**
         * Shared by all instances and read on each onViewCreated, so it must be set before this
         * fragment's view is created.
         */
        var loyaltyId = "0"
    }
}
