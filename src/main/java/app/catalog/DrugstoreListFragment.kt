/*
 * Lets the user pick pharmacies from a list fetched over the network and keeps the toolbar title
 * in step with how many are picked. onViewCreated configures the toolbar, builds a request URL
 * from the static dfmId and saved preferences and queues it under the tag "deferList", which
 * onPause cancels. Two StationResponseHandler instances act as the reply and error listeners, and
 * setupRecycler attaches drugstoreAdapter to the list. Selection state lives in selectedCount,
 * selectedItems and allSelected. resetSelection and updateTitle turn that state into row flags,
 * the submit text's visibility and a Russian plural title.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.cart.ClickDispatcher
import app.callbacks2.ItemViews
import app.helpers.SessionManager
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.isUserLoggedIn
import app.helpers.selectBottomTab
import app.holder.VariantHolder
import app.model.StoreLocation
import app.product.ProductFragment
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import kotlin.jvm.internal.Ref

class DrugstoreListFragment : BaseFragment() {

    companion object {
        @JvmField
        var emptyFragment: BaseFragment = ProductFragment()
        /**
         * While this is empty no request is sent: onViewCreated hides the loader and shows a
         * load-error toast instead.
         */
        @JvmField
        var dfmId: String = ""
    }

    @JvmField
    var listBinding: VariantHolder? = null
    lateinit var bindingActivity: ActivityMainBinding
    /**
     * Throws NullPointerException until drugstoreAdapter is assigned, so setupRecycler and
     * resetSelection must not run before that.
     */
    val chooseMapAdapter: MultiViewAdapter get() = drugstoreAdapter!!
    /** Set by StationResponseHandler when the list arrives; chooseMapAdapter reads it. */
    @JvmField
    var drugstoreAdapter: MultiViewAdapter? = null
    /** True while the top bar's icon has selected every pharmacy; a single row click clears it. */
    @JvmField
    val allSelected = Ref.BooleanRef()
    /**
     * Drives updateTitle: zero gives the "Выберите аптеки" prompt and an invisible submit text.
     */
    @JvmField
    var selectedCount = 0
    @JvmField
    var isLoading = false
    @JvmField var pendingCount = 0
    @JvmField var locationName: String? = null
    lateinit var queue: RequestQueue
    @JvmField
    var selectedIds = arrayOf<String>()
    @JvmField var showHint = true
    /**
     * resetSelection clears the open flag on every entry here but leaves the entries in the list.
     */
    @JvmField
    val selectedItems = ArrayList<StoreLocation>()
    @JvmField
    val cityItems = ArrayList<StoreLocation>()
    @JvmField val filterItems = ArrayList<StoreLocation>()
    @JvmField val resultItems = ArrayList<StoreLocation>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131492952, container, false)
        val layout = view as ConstraintLayout
        // This container is required but, unlike the views below, is not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.drugstore_list_layout) as ConstraintLayout? == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296719)}")
        }
        // Views are passed by position, so their order must match VariantHolder's constructor; any
        // missing one throws with its resource name.
        val binding = VariantHolder(
            layout,
            ViewBindings.findChildViewById(view, R.id.drugstore_list_first_view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296750)}"),
            ViewBindings.findChildViewById(view, R.id.drugstore_list_second_view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296751)}"),
            ViewBindings.findChildViewById(view, R.id.drugstore_list_first_text) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296756)}"),
            ViewBindings.findChildViewById(view, R.id.drugstore_list_second_text) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296757)}"),
            ViewBindings.findChildViewById(view, R.id.drugstore_list_list) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131297417)}"),
            ViewBindings.findChildViewById(view, R.id.drugstore_list_bottom_layout) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131297855)}"),
            ViewBindings.findChildViewById(view, R.id.drugstore_list_text) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131297916)}")
        )
        listBinding = binding
        return layout
    }

    override fun onDestroyView() {
        called = true
        listBinding = null
    }

    override fun onPause() {
        called = true
        // Volley delivers no response for a cancelled request, so leaving the screen keeps the
        // list reply from reaching this fragment; queue must already have been set by
        // onViewCreated.
        queue.cancelAll("deferList")
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).getBinding()
        selectBottomTab(bindingActivity, isAdded, "Account")
        // Fetched with the application context rather than the activity; onPause relies on it
        // being set here.
        queue = QueueProvider.getInstance(requireActivity().applicationContext).getRequestQueue()
        val tracker = SessionManager.getToolbar()
        tracker.reset()
        tracker.showAction = true
        tracker.showSecondaryText = true
        tracker.secondaryText = getString(2131886359)
        tracker.showPrimaryText = true
        tracker.showActionIcon = true
        tracker.primaryText = "Выберите аптеки"
        tracker.applyVisibility()

        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).setVisibility(8)
            }
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(FilterClickListener(this, 3))
        }

        // state shared with the close icon's click handler
        val closeToggle = allSelected
        // ClickDispatcher gets the same BooleanRef, not a copy of its value, so any change it
        // makes is visible through allSelected.
        bindingActivity.closeIcon.setOnClickListener(ClickDispatcher(closeToggle, 27, this))
        SessionManager.getLoader().show()

        // Nothing in this branch hides the loader shown just above; the else branch hides it.
        if (dfmId != "") {
            // Example: logged in, with a delivery type and a drugstore id saved, this gives
            // ...?location=L&token=T&dfm_id=D&kladrId=K&drugstoreId=S; each optional part is
            // appended only when its check passes, always in this order.
            var url = "https://api.shop.example/v2/drugstore?location=${AppConstants.currentLocation}&token=${getTokenId(requireActivity())}"
            if (isUserLoggedIn(requireContext())) {
                url += "&dfm_id=$dfmId"
            }
            if (hasDeliveryType(requireContext())) {
                url += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
            }
            if (hasDrugstoreId(requireContext())) {
                url += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
            }
            val listener = StationResponseHandler(this, 2)
            val errorListener = StationResponseHandler(this, 3)
            val request = UrlStringRequest(0, url, listener, errorListener)
            // 30 000 ms timeout, zero retries and a backoff multiplier of 1, so a slow server
            // produces one error after 30 seconds instead of repeated attempts.
            request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            // Must match the tag that onPause cancels.
            request.tag = "deferList"
            queue.add(request)
        } else {
            SessionManager.getLoader().hide()
            Toast.makeText(requireContext(), "Ошибка загрузки данных", Toast.LENGTH_LONG).show()
        }

        val b = listBinding!!
        // Codes 0, 1 and 2 go to three text views in the binding; code 3 belongs to the toolbar
        // action button.
        val click = FilterClickListener(this, 0)
        (b.fourth as TextView).setOnClickListener(click)
        val b2 = listBinding!!
        val click2 = FilterClickListener(this, 1)
        (b2.third as TextView).setOnClickListener(click2)
        val b3 = listBinding!!
        val click3 = FilterClickListener(this, 2)
        (b3.seventh as TextView).setOnClickListener(click3)
    }

    fun setupRecycler() {
        // The loader is shown and hidden within this one call, around attaching the layout manager
        // and the adapter.
        SessionManager.getLoader().show()
        val b = listBinding!!
        val layoutManager = LinearLayoutManager(requireContext())
        (b.fifth as RecyclerView).setLayoutManager(layoutManager)
        val b2 = listBinding!!
        (b2.fifth as RecyclerView).setAdapter(chooseMapAdapter)
        SessionManager.getLoader().hide()
    }

    fun resetSelection() {
        // Resets the select-all icon image, then zeroes the count before updateTitle so the title
        // falls back to the prompt.
        bindingActivity.closeIcon.setImageResource(2131165341)
        selectedCount = 0
        for (location in selectedItems) {
            location.open = false
        }
        updateTitle()
        (chooseMapAdapter as RecyclerView.Adapter<*>).notifyDataSetChanged()

        if (showHint) {
            val b = listBinding!!
            (b.seventh as TextView).setVisibility(4)
        }
    }

    /**
     * showHint is true while no pharmacy is chosen: the submit text is then INVISIBLE, so it
     * keeps its layout space; once one is chosen it is VISIBLE.
     */
    fun updateTitle() {
        // Recomputed on each call from selectedCount, so callers only need to change the count and
        // call this.
        showHint = selectedCount == 0
        if (showHint) {
            val b = listBinding!!
            (b.seventh as TextView).setVisibility(4)
        } else {
            val b = listBinding!!
            (b.seventh as TextView).setVisibility(0)
        }
        val tracker = SessionManager.getToolbar()
        val count = selectedCount
        // Russian plural forms for the number of selected pharmacies
        var text = if (count > 0) {
            // absOne chooses the singular: 1 gives "Выбрана 1 аптека ", and 21 ends in 1 and takes
            // it too, while 11 is excluded.
            val absOne = Math.abs(count % 10) == 1 && count != 11
            // num chooses "аптек": 5 (last digit at least 5), 10 (last digit 0) and 12 (below 20)
            // set it, while 3 and 22 leave it false and get "аптеки"; 11 is forced to true.
            val num = if (count != 11) {
                val absVal = Math.abs(count % 10)
                absVal == 0 || (if (count < 10) absVal >= 5 else count < 20 && absVal < 5 || count <= 20 || absVal >= 5)
            } else true

            val prefix = if (absOne) "Выбрана" else "Выбрано"
            val word = if (absOne) "аптека" else if (num) "аптек" else "аптеки"
            "$prefix $count $word "
        } else {
            "Выберите аптеки"
        }
        // The title is written straight to the label, with a trailing space after the word when
        // the count is positive.
        tracker.primaryTextView.setText(text)
    }
}

// The top bar's select-all icon is its badge icon (ActivityMainBinding.closeIcon), and the title
// is its primary label.
private var ItemViews.showActionIcon: Boolean
    get() = showBadge
    set(value) {
        // Getter and setter forward to showBadge with no state of their own, so the two names
        // always agree.
        showBadge = value
    }
/**
 * updateTitle writes its plural title through this alias instead of assigning primaryText.
 */
private val ItemViews.primaryTextView: TextView get() = primaryLabel
