/*
 * Shows a list of drugstores fetched over HTTP with Volley and lets the user reorder it by rating,
 * address or distance. onCreateView checks that each view it looks up exists and packs them into a
 * ContentBinding. onViewCreated takes coordinates and a loader from StartChooseMain or
 * MainActivity, depending on the getFirstRun result. It may request the last known location, sends
 * the list request and wires the header controls. Sort order and scroll position live in
 * companion-object statics: onPause and setSortOrder write them, and restoreState reads them back
 * only while the request URL is unchanged.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import unnamed.LoadingIndicator
import unnamed.BaseFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.cart.PharmacyAdapter
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.core.MultiCallbackHandler
import app.model.FavoriteItem
import app.helpers.SessionManager
import app.helpers.getFirstRun
import app.helpers.getTokenId
import app.helpers.isGoogleServicesAvailable
import androidx.constraintlayout.widget.ConstraintSet
import app.logging.ErrorLogger
import androidx.core.content.ContextCompat
import app.ui.binding.ButtonPairBinding
import app.ui.binding.ContentBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.StartChooseMain
import com.huawei.hms.location.LocationServices

class DrugstoreListFragment2 : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onPause, onViewCreated,
     * setSortOrder and restoreState rely on being called inside that window.
     */
    @JvmField
    var binding: ContentBinding? = null
    /**
     * Taken from the parent PharmacyChooseFragment in onViewCreated, and left as it was when the
     * parent's binding is null.
     */
    @JvmField var bindingMain: ButtonPairBinding? = null
    /**
     * setSortOrder refreshes this adapter after reordering, and skips the refresh while it is
     * null.
     */
    @JvmField
    var mapAdapter: PharmacyAdapter? = null
    /**
     * Assigned in onViewCreated from QueueProvider.getInstance; onStop cancels this fragment's
     * tagged requests on it.
     */
    private lateinit var requestQueue: RequestQueue
    @JvmField
    var locationHelper: LoadingIndicator? = null

    /**
     * Copied in onViewCreated from StartChooseMain or MainActivity, and stays 0.0 until then.
     */
    @JvmField
    var userLatitude: Double = 0.0
    @JvmField
    var userLongitude: Double = 0.0
    @JvmField
    val drugstoreItems = ArrayList<FavoriteItem>()
    /**
     * setSortOrder reorders this list in place, and case 0 copies originalItems back into it index
     * by index, so originalItems needs at least as many entries as this list.
     */
    @JvmField
    val sortedItems = ArrayList<FavoriteItem>()
    @JvmField
    val originalItems = ArrayList<FavoriteItem>()
    /**
     * Holds the text form of getFirstRun's result; every branch in this class compares it only
     * against "false".
     */
    @JvmField var isLoggedIn: String = "false"

    /**
     * These statics are shared by all instances, so a recreated fragment sees the order, scroll
     * state and URL left by the previous one.
     */
    companion object {

        @JvmField
        var savedListState: Parcelable? = null
        @JvmField
        val savedStateBundle = Bundle()
        /**
         * Copy of requestUrl taken in onPause; restoreState compares the two to decide whether the
         * saved state still fits the current list.
         */
        @JvmField
        var lastRequestUrl: String = ""
        @JvmField
        var requestUrl: String = ""
    }

    /**
     * Any absent view makes requiredView throw a NullPointerException naming the resource, and a
     * view of another type throws at its cast.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_drugstore_list_2, container, false)

        // Looks up a child view that the layout must contain
        fun requiredView(id: Int): View = ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val titleText = requiredView(R.id.locationTitleText) as TextView
        val filterControls = requiredView(R.id.filterSortButton)
        val filterControlsAlt = requiredView(R.id.filterSortButtonTab)
        val subtitleText = requiredView(R.id.subtitleText) as SearchView
        // priceRangeLayout and tabLayout are only checked for presence and type, and no reference
        // to them is kept here.
        requiredView(R.id.priceRangeLayout) as ConstraintLayout
        val actionButton = requiredView(R.id.actionButton) as TextView
        val rootLayout = requiredView(R.id.rootLayout) as ConstraintLayout
        requiredView(R.id.tabLayout) as CardView
        val buttonLayout = requiredView(R.id.buttonPairLayout)
        val contentLayout = requiredView(R.id.contentHomeLayout)
        val nestedView = requiredView(R.id.extraContent) as RecyclerView
        val filterButton = requiredView(R.id.cabinetFrameLayout) as ConstraintLayout

        val rootView = root as ConstraintLayout
        binding = ContentBinding(
            rootView,
            titleText,
            filterControls,
            filterControlsAlt,
            subtitleText,
            actionButton,
            rootLayout,
            buttonLayout,
            contentLayout,
            nestedView,
            filterButton
        )

        return rootView
    }

    /**
     * Clearing the binding lets the views be released once the view hierarchy is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Saves the list's scroll state to both the static field and the bundle, and records the URL
     * that state belongs to.
     */
    override fun onPause() {
        super.onPause()
        binding!!.let { binding ->
            val layoutState = (binding.extraView as RecyclerView).layoutManager?.onSaveInstanceState()
            savedListState = layoutState
            savedStateBundle.putParcelable("DRUGSTORE_FRAGMENT_RESULT", layoutState)
            lastRequestUrl = requestUrl
        }
    }

    /**
     * Cancels the drugstore request by the tag set in onViewCreated, so its handlers do not run
     * after the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        requestQueue.cancelAll("getDrugstores")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isLoggedIn = getFirstRun(requireContext()).toString()

        // When the getFirstRun text is not "false", the loader and coordinates come from
        // StartChooseMain, and the loader is null if StartChooseMain is not initialized; otherwise
        // they come from SessionManager and MainActivity.
        locationHelper = if (isLoggedIn != "false") {
            if (StartChooseMain.initialized) StartChooseMain.progressHelper else null
        } else {
            SessionManager.getLoader()
        }

        userLatitude = if (isLoggedIn != "false") {
            StartChooseMain.latitude
        } else {
            MainActivity.latitude
        }

        userLongitude = if (isLoggedIn != "false") {
            StartChooseMain.longitude
        } else {
            MainActivity.longitude
        }

        // The hard cast requires this fragment to be a child of PharmacyChooseFragment.
        val subcategoryFragment = parentFragment as PharmacyChooseFragment
        subcategoryFragment.binding?.let { parentBinding ->
            this.bindingMain = parentBinding
        }
        // Rebuilt on every onViewCreated from the current location and token; restoreState treats
        // any change here as a different list.
        requestUrl = "https://api.pharmacy.example/v2/drugstore?location=${AppConstants.location}&token=${getTokenId(requireActivity())}"

        requestQueue = QueueProvider.getInstance(requireActivity().applicationContext).queue

        // show is skipped when no loader was found.
        locationHelper?.show()
        // Coordinates of exactly 0.0, 0.0 count as unknown, and a lookup runs only in the
        // StartChooseMain case and only when ACCESS_FINE_LOCATION is granted (0 is
        // PackageManager.PERMISSION_GRANTED).
        if (isLoggedIn != "false" && StartChooseMain.longitude == 0.0 && StartChooseMain.latitude == 0.0) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == 0
            ) {
                try {
                    // Uses the Google fused provider when Play services are available and the
                    // Huawei one otherwise; both pass the last-location task and this fragment to
                    // MultiCallbackHandler, each with its own code.
                    if (isGoogleServicesAvailable(requireActivity().applicationContext)) {
                        val hostActivity = requireActivity()
                        val lastLocation = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(hostActivity).lastLocation
                        @Suppress("UNCHECKED_CAST")
                        lastLocation.addOnCompleteListener(MultiCallbackHandler(lastLocation, 19, this) as com.google.android.gms.tasks.OnCompleteListener<android.location.Location>)
                    } else {
                        val lastLocation = LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation!!
                        @Suppress("UNCHECKED_CAST")
                        lastLocation.addOnCompleteListener(MultiCallbackHandler(lastLocation, 20, this) as com.huawei.hmf.tasks.OnCompleteListener<android.location.Location>)
                    }
                } catch (e: Exception) {
                    // The failure is logged and swallowed, so the list request below is still
                    // sent.
                    ErrorLogger.log(e, "Не удалось определить метоположение ", "AppError")
                }
            }
        }
        // Method 0 is a Volley GET; one StoreListResponseHandler instance is the success listener
        // and a second one the error listener.
        requestQueue.add(
            UrlStringRequest(
                0,
                requestUrl,
                StoreListResponseHandler(this),
                StoreListResponseHandler(this)
            ).apply {
                // A 30 s timeout with zero retries and a backoff multiplier of 1 means a slow
                // server gets one 30-second attempt before the error handler runs.
                retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
                tag = "getDrugstores"
            }
        )

        // In the StartChooseMain case the title and tab views are hidden, and the tab view's START
        // constraint (side 6) is removed by cloning contentLayout's ConstraintSet, editing it and
        // applying it back.
        binding!!.let { binding ->
            if (isLoggedIn != "false") {
                binding.titleText.visibility = View.GONE
                binding.tabLayout.visibility = View.GONE
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.contentLayout as ConstraintLayout)
                constraintSet.clear(binding.tabLayout.id, 6)
                constraintSet.applyTo(binding.contentLayout as ConstraintLayout)
            } else {
                // The city text replaces the title only when AppConstants.city is non-null and
                // non-empty.
                AppConstants.city?.let { city ->
                    if (city != "") {
                        binding.titleText.text = AppConstants.city.toString()
                    }
                }
            }
            // MenuClickListener and SearchQueryListener each take this fragment plus an integer
            // code, passed through as given.
            binding.titleText.setOnClickListener(MenuClickListener(this, 0))
            binding.subtitleText.setOnClickListener(MenuClickListener(this, 1))
            (binding.priceText as SearchView).setOnQueryTextListener(SearchQueryListener(3, this))

            // rootLayout is made visible and clickable only in the StartChooseMain case.
            if (isLoggedIn != "false") {
                (binding.rootLayout as ConstraintLayout).visibility = View.VISIBLE
                (binding.rootLayout as ConstraintLayout).setOnClickListener(MenuClickListener(this, 2))
            }
        }
    }

    // 0: by rating (original order), 1: alphabetical, 2: by distance
    fun setSortOrder(sortOrder: Int) {
        // Each branch updates the label, reorders sortedItems, notifies the adapter and saves the
        // choice in savedStateBundle for restoreState; any other value changes nothing.
        when (sortOrder) {
            0 -> {
                binding!!.subtitleText.text = "По рейтингу"
                for (i in sortedItems.indices) {
                    sortedItems[i] = originalItems[i]
                }
                mapAdapter?.let {
                    it.notifyDataSetChanged()
                    it.notifyDataSetChanged()
                }
                savedStateBundle.putInt("DRUGSTORE_FRAGMENT_ORDER_BY", 0)
            }
            1 -> {
                binding!!.subtitleText.text = "По алфавиту"
                // Lists of size 0 or 1 are left as they are; sortBy is stable, so rows with equal
                // addresses keep their relative order.
                if (sortedItems.size > 1) {
                    sortedItems.sortBy { extractStoreName(it) }
                }
                mapAdapter?.let {
                    it.notifyDataSetChanged()
                    it.notifyDataSetChanged()
                }
                savedStateBundle.putInt("DRUGSTORE_FRAGMENT_ORDER_BY", 1)
            }
            2 -> {
                binding!!.subtitleText.text = "По расстоянию"
                // Rows whose distance is null sort before all others because Kotlin's sortBy
                // places null first; for example, distances [2.5, null, 0.8] become [null, 0.8,
                // 2.5].
                if (sortedItems.size > 1) {
                    sortedItems.sortBy { extractDistance(it) }
                }
                mapAdapter?.let {
                    it.notifyDataSetChanged()
                    it.notifyDataSetChanged()
                }
                savedStateBundle.putInt("DRUGSTORE_FRAGMENT_ORDER_BY", 2)
            }
        }
    }

    /**
     * Saved order and scroll apply only if something was saved and the URL matches the one stored
     * in onPause, so after a token change the URLs differ and the state is dropped; the bundle is
     * cleared in every case, so one save restores at most once.
     */
    fun restoreState() {
        if (savedStateBundle.size() != 0) {
            if (lastRequestUrl == requestUrl) {
                // Order is applied before the scroll state, so the restored position refers to the
                // reordered rows.
                setSortOrder(savedStateBundle.getInt("DRUGSTORE_FRAGMENT_ORDER_BY"))
                savedListState = savedStateBundle.getParcelable("DRUGSTORE_FRAGMENT_RESULT")
                (binding!!.extraView as RecyclerView).layoutManager?.onRestoreInstanceState(savedListState)
            }
        }
        savedStateBundle.clear()
    }
}

// The sort keys of a drugstore row (StoreListResponseHandler fills the lists with FavoriteItem).
private fun extractStoreName(item: Any): String = (item as FavoriteItem).address
/**
 * Both keys throw ClassCastException for any element that is not a FavoriteItem, and the name key
 * reads the address field.
 */
private fun extractDistance(item: Any): Double? = (item as FavoriteItem).distance
