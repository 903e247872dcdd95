/*
 * Shows a two-column grid of the products in the shared cachedProducts list, under a toolbar
 * titled with searchQuery. Both values live in the companion object, so they outlive any single
 * fragment instance. onCreateView inflates the layout, checks that its required children exist and
 * builds binding. onViewCreated then relies on that binding to attach the grid's layout manager,
 * adapter and spacing. onDestroyView drops the binding, so any binding!! use must happen between
 * these two calls.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.ItemAdapter
import app.callbacks2.QueueProvider
import unnamed.GridSpacingDecoration
import app.dispatch.DispatchHandler
import app.helpers.SessionManager
import app.helpers.selectBottomTab
import app.layout.CatalogBinding
import app.notification.CallbackListener
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class CatalogFragment : BaseFragment() {
    @JvmField
    var binding: CatalogBinding? = null
    lateinit var act: ActivityMainBinding
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var adapter: ItemAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val v = inflater.inflate(2131493006, container, false)
        // id of the view reported when a required child is missing
        var missingId = 2131297908
        // Children are checked in a fixed order, and missingId is moved on just before each later
        // lookup. When the chain stops, the exception therefore names the id held at that point.
        val rv = ViewBindings.findChildViewById(v, R.id.catalog_rv) as RecyclerView?
        if (rv != null) {
            missingId = 2131297910
            val tv = ViewBindings.findChildViewById(v, R.id.catalog_text) as TextView?
            if (tv != null) {
                missingId = 2131297912
                val nestedScrollView = ViewBindings.findChildViewById(v, R.id.catalog_scroll) as NestedScrollView?
                if (nestedScrollView != null) {
                    // The inflated root must be a LinearLayoutCompat or this cast throws. The
                    // scroll view is only checked for presence and is not kept in the binding.
                    val root = v as LinearLayoutCompat
                    binding = CatalogBinding(root, rv)
                    return root
                }
            }
        }
        // The id is turned into its full resource name, so the exception message names the view
        // instead of giving a bare number.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        called = true
        // After this, any binding!! on this instance throws until onCreateView builds a new
        // binding.
        binding = null
    }

    override fun onViewCreated(view: View) {

        // Each time this view is created, new instances are written into MainActivity's static
        // slots, replacing whatever they held before.
        MainActivity.defaultFragment = CatalogFragment()
        MainActivity.emptyFragment = CatalogFragment()
        act = (requireActivity() as MainActivity).getBinding()
        QueueProvider.getInstance(requireActivity().getApplicationContext()).getQueue()
        act.selectBottomTab(isAdded, "Catalog")
        val items = SessionManager.getItemViews()
        // reset runs first so that nothing set by the previous screen stays on the shared toolbar
        // items. updateVisibility is called only after every field below has been set.
        items.reset()
        // The back control shows only when the back stack holds at least one entry.
        items.backVisible = parentFragmentManager.backStackEntryCount != 0
        // long titles leave no room for the subtitle
        if (searchQuery.length < 24) {
            items.subtitleVisible = true
            items.subtitle = getString(2131886359)
        }
        items.titleVisible = true
        items.setPrimaryText(searchQuery)
        items.iconVisible = true
        items.iconType = 1
        items.updateVisibility()
        // The back callback is registered with viewLifecycleOwner, so it is removed when this view
        // is destroyed. Both it and the action-button listener are installed only when there is an
        // entry to go back to.
        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount != 0) {
                requireActivity().getOnBackPressedDispatcher().addCallback(
                    viewLifecycleOwner,
                    CallbackListener(10, this)
                )
                (act.actionButton as ConstraintLayout).setOnClickListener(
                    ClickRouter(3, this)
                )
            }
        }
        // The adapter is given the companion's cachedProducts list, so the grid is built from
        // whatever that static list holds at this moment.
        adapter = ItemAdapter(
            cachedProducts,
            DispatchHandler(27, this),
            requireContext(),
            false
        )
        requireContext()
        // Two spans per row give the two-column grid.
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.recyclerView.layoutManager = gridLayoutManager
        binding!!.recyclerView.adapter = adapter
        val spacingPx = resources.getDimensionPixelSize(2131100232)
        binding!!.recyclerView.addItemDecoration(
            GridSpacingDecoration(spacingPx, 1)
        )
    }

    companion object {
        /**
         * Static state shared by every instance: the query that titles the toolbar and the product
         * list the grid is built from.
         */
        @JvmField
        var searchQuery = ""
        @JvmField
        var cachedProducts = ArrayList<Any>()
    }
}
