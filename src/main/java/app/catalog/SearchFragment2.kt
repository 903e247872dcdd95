/*
 * Runs the search screen, where four RecyclerViews show history tips, products, categories and
 * brands, each through a MultiTypeCartAdapter over one of the fragment's lists. Text typed in the
 * activity's search bar reaches SearchQueryListener. requestSuggestions then either rebuilds the
 * tips from local history or sends one tagged Volley request. filterTips and requestSuggestions
 * rely on the adapters, binding and queue set in onViewCreated, so that setup must finish first.
 * openSearchResults saves the query to history and replaces this screen with SearchFragment on the
 * back stack.
 */
package app.catalog

import app.callbacks2.QueueProvider
import com.android.volley.RequestQueue
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.MultiTypeCartAdapter
import app.cart.TouchActionListener
import unnamed.AppConstants
import app.database.CartDatabase
import app.helpers.SessionManager
import app.model.NamedFlag
import app.notification.CallbackListener
import app.notification.NotificationParams
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.SearchBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.core.MultiCallbackHandler
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject
import java.net.URLEncoder

class SearchFragment2 : Fragment() {

    /**
     * Relative path ending in "keyword=", so the URL-encoded query can be appended directly;
     * onViewCreated swaps it for the promo-page path when the toolbar mode is 2.
     */
    private var tipsUrl = "search-tip/full-tips?&keyword="

    lateinit var tipsAdapter: MultiTypeCartAdapter
    lateinit var productsAdapter: MultiTypeCartAdapter
    lateinit var categoriesAdapter: MultiTypeCartAdapter
    lateinit var brandsAdapter: MultiTypeCartAdapter

    /** The binding and the four lists under the names that MultiCallbackHandler (kind 25) fills. */
    @JvmField var binding: SearchBinding? = null
    /**
     * Alias for binding; both names refer to the same field, which is nulled in onDestroyView.
     */
    var fragmentBinding: SearchBinding?
        get() = binding
        set(value) { binding = value }
    lateinit var bindingActivity: ActivityMainBinding

    @JvmField val tips = ArrayList<NamedFlag>()
    @JvmField val products = ArrayList<Any?>()
    @JvmField val categories = ArrayList<Any?>()
    @JvmField val brands = ArrayList<Any?>()
    val tipItems get() = tips
    val productItems get() = products
    val categoryItems get() = categories
    val brandItems get() = brands

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val searchCallback = DialogDismisser(11, this)

    @JvmField
    var searchQuery = ""
    lateinit var queue: RequestQueue

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        SearchBinding.inflateList(inflater, container).also { fragmentBinding = it }
        return fragmentBinding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Uses the same tag that requestSuggestions sets, so a pending suggestion answer is
        // dropped when the screen pauses.
        queue.cancelAll("getSuggestions")
    }

    override fun onResume() {
        super.onResume()
        // Static flag, reset on every resume.
        searchActive = false

        // Avoids reading the lateinit field before onViewCreated has assigned it.
        if (this::bindingActivity.isInitialized) {
            clearSearchQuery()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindingActivity = (activity as MainActivity).binding
        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue

        // value is read but not used
        MainActivity.currentSection
        // Kept so its mode and label can choose the tips path further down.
        val session = SessionManager.toolbarState().apply {
            reset()
            showBadge = true
            applyVisibility()
        }

        bindingActivity.searchLabel.text = getString(R.string.main_title)

        // Only the tips adapter gets the extra 0 argument.
        tipsAdapter = MultiTypeCartAdapter(tipItems, FragmentHolder(this), requireContext(), 0)
        fragmentBinding!!.apply {
            (topLeftSize as RecyclerView).apply {
                layoutManager = object : LinearLayoutManager(requireContext()) {
                    // Vertical scrolling is turned off, so the list never scrolls on its own; the
                    // other three lists do the same.
                    override fun canScrollVertically(): Boolean = false
                }
                setHasFixedSize(true)
                adapter = tipsAdapter
            }
        }
        // Fills the tips from history right away; filterTips calls notifyDataSetChanged on
        // tipsAdapter, so this must follow the assignment above.
        filterTips("")

        productsAdapter = MultiTypeCartAdapter(productItems, MultiCallback(2, this), requireContext())
        val productsLayoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean = false
        }
        fragmentBinding!!.apply {
            (rightEdge as RecyclerView).apply {
                layoutManager = productsLayoutManager
                setHasFixedSize(true)
                adapter = productsAdapter
            }
        }

        categoriesAdapter = MultiTypeCartAdapter(categoryItems, NotificationParams(29, this), requireContext())
        // Items run in rows that wrap onto new lines from the start edge, so categories flow like
        // tags.
        val categoriesLayoutManager = object : FlexboxLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean = false
        }.apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }
        fragmentBinding!!.apply {
            (bottomLeftSize as RecyclerView).apply {
                setHasFixedSize(true)
                layoutManager = categoriesLayoutManager
                adapter = categoriesAdapter
            }
        }

        brandsAdapter = MultiTypeCartAdapter(brandItems, FragmentHolder(this), requireContext())
        val brandsLayoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean = false
        }
        fragmentBinding!!.apply {
            (bottomLeftCorner as RecyclerView).apply {
                layoutManager = brandsLayoutManager
                setHasFixedSize(true)
                adapter = brandsAdapter
            }
        }

        // Mode 2 points suggestions at the promo page named by session.label, with
        // AppConstants.location added.
        if (session.mode == 2) {
            tipsUrl = "promo-page/search-tip?promo_page_id=${session.label}&location=${AppConstants.location}&keyword="
        }

        bindingActivity.searchBar.apply {
            setOnQueryTextListener(SearchQueryListener(4, this@SearchFragment2))
            // Clearing the field and then setting the same text again makes the SearchView report
            // a change, so the newly set listener acts on text already in the field.
            if (query.isNotEmpty()) {
                val text = query
                setQuery("", false)
                setQuery(text, false)
            }
        }

        // The back handler is added only when there is an entry to go back to; because it is bound
        // to viewLifecycleOwner, it is removed when this view is destroyed.
        if (isAdded && (parentFragmentManager.backStackEntryCount != 0)) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                CallbackListener(8, this)
            )
        }

        fragmentBinding!!.apply {
            (leftEdge as NestedScrollView).setOnTouchListener(TouchActionListener(4, this@SearchFragment2))
        }
    }

    fun hideKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Needs the fragment's view for the window token, and requireView throws if the view is
        // gone.
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    fun clearSearchQuery() {
        bindingActivity.searchBar.apply {
            clearFocus()
            // Passing false means the empty query is set without being submitted.
            setQuery("", false)
        }
        bindingActivity.searchLabel.setVisibility(View.GONE)
    }

    fun clearFocusIfNeeded() {
        val searchView = bindingActivity.searchBar
        // Does nothing when the field is not focused.
        if (searchView.hasFocus()) {
            hideKeyboard()
            searchView.clearFocus()
        }
    }

    /**
     * Run by searchCallback once typing pauses (SearchQueryListener kind 4). An empty query shows
     * the history tips alone; any other asks the server, whose answer fills the four lists
     * (MultiCallbackHandler kind 25) or shows the error screen (MultiCallback2 kind 0).
     */
    @Suppress("UNCHECKED_CAST")
    fun requestSuggestions() {
        // A detached fragment has no context or binding to update.
        if (!isAdded) return
        if (searchQuery == "") {
            filterTips("")
            return
        }
        // The query is URL-encoded before being appended, so "cold syrup" becomes "cold+syrup";
        // the handler receives the query as it stands at this moment.
        val request = JsonObjectRequest(
            Request.Method.GET,
            "https://api.pharmacy.example/v2/" + tipsUrl + URLEncoder.encode(searchQuery, "utf-8"),
            null,
            MultiCallbackHandler(this, 25, searchQuery) as Response.Listener<JSONObject>,
            MultiCallback2(0, this)
        )
        request.tag = "getSuggestions"
        // Cancelling first means only the newest request can deliver an answer.
        queue.cancelAll("getSuggestions")
        queue.add(request)
    }

    fun filterTips(query: String) {
        val tipsRecycler = fragmentBinding!!.topLeftSize as View
        // History is read from the local database on every call.
        val localTips = CartDatabase(requireContext()).getSearchHistory()

        if (localTips.isNotEmpty()) {
            // At most the first 4 history entries are considered, and only then filtered.
            val maxSize = if (localTips.size > 4) 4 else localTips.size

            tipItems.clear()

            for (i in 0 until maxSize) {
                // A case-insensitive prefix match: with history Aspirin, ibuprofen, asthma, zinc,
                // aloe and query "as", only Aspirin and asthma appear, because aloe is past the
                // first four. An empty query keeps all four. Each entry's text must be non-null.
                if (query == "" || localTips[i].text!!.indexOf(query, 0, true) == 0) {
                    tipItems.add(NamedFlag("", localTips[i].text.toString(), true))
                }
            }

            tipsAdapter.notifyDataSetChanged()

            // Whenever no tip is left, the label is shown in place of the list.
            if (tipItems.size == 0) {
                tipsRecycler.setVisibility(View.GONE)
                bindingActivity.searchLabel.setVisibility(View.VISIBLE)
            } else {
                tipsRecycler.setVisibility(View.VISIBLE)
                bindingActivity.searchLabel.setVisibility(View.GONE)
            }
        } else {
            // With no history at all, the list is hidden but its items are not cleared.
            tipsRecycler.setVisibility(View.GONE)
            bindingActivity.searchLabel.setVisibility(View.VISIBLE)
        }

        // These three sections are hidden on every call, whatever the history holds.
        fragmentBinding!!.apply {
            (bottomEdge as LinearLayoutCompat).setVisibility(View.GONE)
            (bottomRightSize as LinearLayoutCompat).setVisibility(View.GONE)
            (bottomRightCorner as LinearLayoutCompat).setVisibility(View.GONE)
        }
    }

    companion object {

        /**
         * Shared across instances; onResume sets it back to false.
         */
        @JvmField
        var searchActive = false

        fun openSearchResults(fragment: SearchFragment2, query: String) {
            val searchFragment = SearchFragment()

            // SearchFragment reads its query from these statics, and savedUrl is emptied before
            // the new screen is shown.
            SearchFragment.searchQuery = query
            SearchFragment.savedUrl = ""

            // The query joins the history that filterTips draws its tips from.
            CartDatabase(fragment.requireContext()).addSearchQuery(query)

            fragment.parentFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                // Replaces whatever is in main_view; the "Search" back-stack entry lets back
                // return to this screen.
                replace(R.id.main_view, searchFragment, null)
                addToBackStack("Search")
                commit()
            }

            // The keyboard is hidden only when some view in the activity has focus.
            if (fragment.requireActivity().currentFocus != null) {
                fragment.hideKeyboard()
            }
        }
    }
}

// The binding's root and the top bar's search field under the names that this screen uses: the
// root is the layout that inflateList puts in topLeftCorner; the field is an androidx SearchView,
// while SearchQueryListener implements android.widget.SearchView's listener with the same two
// callbacks, so the field hands its queries on to it.
private val SearchBinding.rootView: View get() = topLeftCorner as View

private fun androidx.appcompat.widget.SearchView.setOnQueryTextListener(listener: android.widget.SearchView.OnQueryTextListener) =
    setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean = listener.onQueryTextSubmit(query)
        override fun onQueryTextChange(newText: String?): Boolean = listener.onQueryTextChange(newText)
    })
