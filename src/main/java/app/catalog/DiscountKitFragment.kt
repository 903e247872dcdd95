/*
 * Shows one discount kit in the catalog section. createView inflates the layout and wraps its
 * children in a DiscountKitBinding. onViewCreated then sets up the shared header and action button
 * and sends one request for the kit whose id is in the companion field discountKitId. Replies go
 * to DiscountKitCallback objects that hold this fragment, so the callbacks reach binding, items
 * and the adapters through it. The request is tagged "discountKit", which onStop cancels, and
 * binding is non-null only between createView and onDestroyView. createDiscountKitRequest builds a
 * second request that the caller must enqueue itself.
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import app.cart.ProductAdapter
import app.callbacks2.JsonPostRequest
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.cart.ProductListAdapter2
import app.helpers.SessionManager
import app.helpers.getCityId
import app.helpers.getPrefString
import app.helpers.getRegionId
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab
import app.product.ProductFragment
import app.ui.binding.DiscountKitBinding
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import org.json.JSONObject

class DiscountKitFragment : BaseFragment() {
    /**
     * Set only when every required child view is found in createView, and null again after
     * onDestroyView, so code that runs later must check it.
     */
    @JvmField var binding: DiscountKitBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var queue: RequestQueue

    @JvmField var adapter: ProductAdapter? = null
    @JvmField var productListAdapter: ProductListAdapter2? = null
    /**
     * Emptied in onViewCreated before each load, so a new view does not keep entries from an
     * earlier load.
     */
    @JvmField val items = ArrayList<Any>()

    companion object {
        // Kept in the companion, so one value is shared by every instance. It must be set before
        // onViewCreated runs, because it becomes the path segment of the request URL.
        @JvmField var discountKitId = 0

        init {
            ProductFragment()
        }
    }

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        val root = inflater.inflate(R.layout.fragment_discount_kit, group, false)
        // The id of the first missing child view ends up in the error message
        var id = R.id.discount_kit_button
        // A lookup returns null when its child is absent, and return@run then leaves the block
        // with id still holding that child's id. Execution falls through to the throw below
        // instead of returning a layout.
        run {
            val button = ViewBindings.findChildViewById<Button>(root, id) ?: return@run
            id = R.id.discount_kit_list
            val kitList = ViewBindings.findChildViewById<RecyclerView>(root, id) ?: return@run
            id = R.id.discount_kit_title
            val titleText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.discount_kit_price
            val priceText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.discount_kit_old_price
            val oldPriceText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.discount_kit_discount
            val discountText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.discount_kit_total
            val totalText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.discount_kit_total_layout
            val totalLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(root, id) ?: return@run
            id = R.id.discount_kit_label
            val labelText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.discount_kit_count
            val countText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.discount_kit_info_layout
            val infoLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(root, id) ?: return@run
            id = R.id.discount_kit_products
            val productList = ViewBindings.findChildViewById<RecyclerView>(root, id) ?: return@run
            id = R.id.discount_kit_description
            val descriptionText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.discount_kit_header
            val headerText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.discount_kit_subheader
            val subheaderText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.discount_kit_scroll
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(root, id) ?: return@run
            id = R.id.discount_kit_content_scroll
            val contentScrollView = ViewBindings.findChildViewById<NestedScrollView>(root, id) ?: return@run

            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            val layout = root as ConstraintLayout
            binding = DiscountKitBinding(
                layout, button, kitList, titleText,
                priceText, oldPriceText, discountText, totalText, totalLayout,
                labelText, countText, infoLayout, productList, descriptionText,
                headerText, subheaderText, scrollView, contentScrollView
            )
            return layout
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // queue is lateinit and assigned in onViewCreated, so stopping before that assignment
        // throws. Only the "discountKit" tag is cancelled, which covers the onViewCreated load but
        // not a request from createDiscountKitRequest.
        queue.cancelAll("discountKit")
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).binding
        selectBottomTab(bindingActivity, isAdded, "Catalog")
        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue
        var searchText = MainActivity.currentSection

        val itemView = SessionManager.itemViews
        itemView.reset()
        itemView.showAction = true
        itemView.showPrimaryText = true
        itemView.showSecondaryText = true
        itemView.secondaryText = getString(R.string.zero)
        itemView.primaryText = "Комплект"

        // With an empty back stack, the action flag is cleared before applyVisibility reads it.
        // The activity's action button is hidden below by the same test.
        if (parentFragmentManager.backStackEntryCount == 0) itemView.showAction = false
        itemView.applyVisibility()

        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) (bindingActivity.actionButton as ConstraintLayout).visibility =
                View.GONE
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(
                DrugStoreClickListener(this, 0)
            )
        }

        // Example: with discountKitId 12 the path ends in /12, followed by the location, region
        // and token values read from the activity.
        var url =
            "https://api.pharmacy.example/v2/discount-kit/" + discountKitId +
                "?location=" + requireActivity().getCityId() +
                "&region=" + requireActivity().getRegionId() +
                "&token=" + requireActivity().getTokenId()

        // kladrId is added only when hasDeliveryType is true, and drugstoreId only when
        // hasDrugstoreId is true, so the query carries three, four or five parameters.
        if (requireContext().hasDeliveryType()) url =
            url + "&kladrId=" + requireContext().getPrefString("street_kladr_id")
        if (requireContext().hasDrugstoreId()) url =
            url + "&drugstoreId=" + requireContext().getPrefString("drugstore_id")

        // Both listeners are the same callback class holding this fragment, told apart only by the
        // integer argument.
        val stringRequest =
            JsonObjectPostRequest(
                0,
                url,
                JSONObject(),
                DiscountKitCallback(this,0),
                DiscountKitCallback(this,1)
            )
        // With Volley's DefaultRetryPolicy, these arguments mean a 20-second timeout, zero retries
        // and a backoff multiplier of 1, so a slow reply fails once instead of being sent again.
        stringRequest.setRetryPolicy(DefaultRetryPolicy(20 * 1000, 0, 1f))
        stringRequest.setTag("discountKit")
        // The list is emptied and the loader shown just before the request is enqueued, so a
        // reload starts from an empty items list.
        items.clear()
        SessionManager.getLoader().show()
        queue.add(stringRequest)
    }

    /**
     * This builds the request but does not enqueue it, so the caller must add it to a queue.
     * Progress is shown here, at build time. Its tag "DiscountKit" differs in case from the
     * "discountKit" tag that onStop cancels.
     */
    fun createDiscountKitRequest(url: String) : UrlStringRequest {
        val searchText = MainActivity.currentSection

        SessionManager.getLoader().show()
        val stringRequest =
            UrlStringRequest(0, url, DiscountKitCallback(this,2), DiscountKitCallback(this,3))
        stringRequest.setRetryPolicy(DefaultRetryPolicy(30 * 1000, 0, 1f))
        stringRequest.setTag("DiscountKit")
        return stringRequest
    }
}
