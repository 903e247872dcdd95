/*
 * Shows a screen for picking a delivery street inside MainActivity, reusing the activity's top bar
 * as the street input and listing suggestions in a RecyclerView built over the sections list.
 * onViewCreated retitles the bar, swaps the logo for a title, builds the adapter and sends typed
 * queries to a SearchQueryListener that holds this fragment. The companion flag searchActive is
 * true from onResume until onPause. onPause clears the query and hides the keyboard, onDestroy and
 * onDetach restore the logo and hint, and onStop cancels queued requests tagged
 * deliverySuggestions.
 */
package app.catalog

import com.android.volley.RequestQueue
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import app.notification.NotificationParams
import app.callbacks2.QueueProvider
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.SearchBinding
import app.helpers.SessionManager
import app.helpers.updateSearchHint
import com.obnerix.android.MainActivity
import com.obnerix.android.databinding.BudgeBinding

class DeliveryAddressFragment : unnamed.BaseFragment() {
    lateinit var bindingActivity: ActivityMainBinding
    private var sectionBinding: SearchBinding? = null
    @JvmField
    var sections: MutableList<Any?> = mutableListOf()
    lateinit var requestQueue: RequestQueue
    lateinit var sectionAdapter: MultiViewAdapter
    lateinit var mainStore: BudgeBinding
    companion object{
        @JvmField
        var searchActive = false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept so onViewCreated can reach the list and header rows; onDestroyView
        // clears it again.
        val binding = SearchBinding.inflateList(inflater, container)
        sectionBinding = binding
        return binding.topLeftCorner as View
    }

    @SuppressLint("SetTextI18n")
    override fun onDestroy() {
        super.onDestroy()
        // bindingActivity is assigned only in onViewCreated, so this check skips the top-bar reset
        // when the fragment goes away before its view was ever created.
        if (this::bindingActivity.isInitialized) {
            bindingActivity.titleText.visibility = View.GONE
            bindingActivity.searchBar.updateSearchHint()
            bindingActivity.logoImage.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindingActivity = (activity as MainActivity).binding
        mainStore = (activity as MainActivity).cartBadge
        // The queue is fetched with the application context rather than the activity; onStop
        // cancels this screen's requests in it by tag.
        requestQueue = QueueProvider.getInstance(requireActivity().applicationContext).getQueue()

        val str = MainActivity.currentSection
        SessionManager.getLoader().show()
        searchActive = false
        bindingActivity.titleText.text = "Введите улицу доставки"
        bindingActivity.searchBar.queryHint = "Улица доставки"
        bindingActivity.titleText.visibility = View.VISIBLE
        bindingActivity.logoImage.visibility = View.GONE
        SessionManager.getLoader().hide()
        sectionAdapter =
            MultiViewAdapter(
                sections,
                NotificationParams(5, this),
                requireContext()
            )
        // sectionBinding is non-null here because onCreateView has set it and onDestroyView has
        // not yet run.
        sectionBinding!!.rootList.layoutManager = LinearLayoutManager(requireContext())
        sectionBinding!!.rootList.adapter = sectionAdapter
        bindingActivity.searchBar.setOnQueryTextListener(SearchQueryListener(2, this))
        // These header rows belong to the shared search layout and are hidden so only the
        // suggestion list remains.
        sectionBinding!!.rowOne.visibility = View.GONE
        sectionBinding!!.rowTwo.visibility = View.GONE
        sectionBinding!!.rowFour.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sectionBinding = null
    }

    override fun onDetach() {
        super.onDetach()
        if (this::bindingActivity.isInitialized) {
            bindingActivity.titleText.visibility = View.GONE
            bindingActivity.searchBar.updateSearchHint()
            bindingActivity.logoImage.visibility = View.VISIBLE
        }

    }

    override fun onPause() {
        super.onPause()
        searchActive = false
        // Leaving the screen returns the shared top bar to its usual state: the query is emptied
        // without being submitted (false), the title hidden, the logo shown and the standard hint
        // restored.
        bindingActivity.subtitleText.visibility = View.INVISIBLE
        bindingActivity.searchBar.setQuery("", false)
        bindingActivity.titleText.visibility = View.GONE
        bindingActivity.logoImage.visibility = View.VISIBLE
        bindingActivity.searchBar.updateSearchHint()
        // The keyboard is dismissed only when some view holds focus; this fragment's view supplies
        // the window token.
        if(requireActivity().currentFocus != null){
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        searchActive = true
        bindingActivity.subtitleText.visibility = View.VISIBLE
        // The street hint must be set again here because onPause replaced it through
        // updateSearchHint.
        bindingActivity.searchBar.queryHint = "Улица доставки"
    }

    override fun onStop() {
        super.onStop()
        // Dropping pending requests with this tag keeps their responses from being delivered after
        // the screen is no longer visible.
        requestQueue.cancelAll("deliverySuggestions")
    }

}

// The street suggestions use the search screen's list layout (SearchBinding.inflateList): its root,
// the list that shows the suggestions and the three header rows that this screen hides.
private val SearchBinding.root: View get() = topLeftCorner as View
private val SearchBinding.rootList: RecyclerView get() = topLeftSize as RecyclerView
private val SearchBinding.rowOne: View get() = bottomRightCorner as View
private val SearchBinding.rowTwo: View get() = bottomRightSize as View
private val SearchBinding.rowFour: View get() = bottomEdge as View

// The top bar's search field is an androidx SearchView, while the screen's query listener
// (SearchQueryListener) implements android.widget.SearchView's listener: both have the same two
// callbacks, so the field hands its queries on to it.
private fun androidx.appcompat.widget.SearchView.setOnQueryTextListener(listener: android.widget.SearchView.OnQueryTextListener) =
    setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean = listener.onQueryTextSubmit(query)
        override fun onQueryTextChange(newText: String?): Boolean = listener.onQueryTextChange(newText)
    })
