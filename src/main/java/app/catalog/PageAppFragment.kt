/*
 * Loads and shows one catalog page: onCreateView builds the binding from the inflated root, then
 * onViewCreated sets up the host activity's header and action button and sends one GET request for
 * the page named by the companion's pageId. Success and error both go to PageListLoader. The
 * request is tagged "pageApp", so onStop can cancel it, and onDestroyView drops the binding.
 */
package app.catalog

import app.layout.CatalogBinding
import unnamed.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.helpers.SessionManager.getItemViews
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import app.listeners.ClickListenerDispatcher
import com.obnerix.android.databinding.ActivityMainBinding
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.obnerix.android.MainActivity
import com.obnerix.android.R

 class PageAppFragment : BaseFragment() {

  @JvmField
  var pageBinding: CatalogBinding? = null
  lateinit var requestQueue: RequestQueue
  lateinit var activityBinding: ActivityMainBinding

  /**
   * These are shared by every instance. pageId should be set before onViewCreated because it goes
   * into the URL, and pageTitle is shown in the header.
   */
  companion object{
   @JvmField
   var pageId = ""
   @JvmField
   var pageTitle = ""
  }

  override fun onCreateView(
   inflater: LayoutInflater,
   container: ViewGroup?
  ): View {
   val root = inflater.inflate(R.layout.catalog, container, false)
   val constraintLayout = root as ConstraintLayout
   val rvView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_catalog)
   // Fails at once, naming the missing resource, rather than building a binding without its
   // RecyclerView.
   if(rvView==null) {
    val id  = root.resources.getResourceName(R.id.rv_catalog)
    throw NullPointerException("Missing required view with ID: $id")
   }
   pageBinding = CatalogBinding(constraintLayout, rvView)
   return constraintLayout
  }

  override fun onDestroyView() {
   super.onDestroyView()
   // Clearing the binding keeps the fragment from holding the destroyed view tree.
   pageBinding = null
  }

  override fun onStop() {
   super.onStop()
   // This assumes onViewCreated has already initialized requestQueue.
   requestQueue.cancelAll("pageApp")
  }

  override fun onViewCreated(view: View) {
   activityBinding = (activity as MainActivity).getBinding()
   selectBottomTab(activityBinding, isAdded, "Account")

   requestQueue = QueueProvider.getInstance(requireContext().applicationContext).getQueue()

   val page_title = MainActivity.currentSection
   val viewState = getItemViews()
   // The header state is reset, then filled in, and is only applied by applyVisibility once all
   // fields are set.
   viewState.reset()
   viewState.showPrimaryText = true
   viewState.primaryText = pageTitle
   viewState.showAction = true
   viewState.showSecondaryText = true
   viewState.secondaryText = getString(R.string.no_price_now)
   viewState.applyVisibility()

   if (isAdded) {
    // Only logged-in users get the action button handler, and it is hidden while the
    // back stack is empty.
    if (parentFragmentManager.backStackEntryCount == 0) {
     activityBinding.actionButton.visibility = View.GONE
    }
    activityBinding.actionButton.setOnClickListener(
     ClickListenerDispatcher(25, this)
    )
   }

   val urlAppend = "v2/page-app/$pageId?token=${getTokenId(requireContext())}"
   val uri = "https://api.marketplace.example/" + urlAppend

   val request = UrlStringRequest(Request.Method.GET,
    uri,
    PageListLoader(this),
    PageListLoader(this))
   // The request times out after 30000 ms and is never retried.
   request.retryPolicy = DefaultRetryPolicy(
    30000, 0,
    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
   )
   // This tag must match the one passed to cancelAll in onStop.
   request.tag = "pageApp"
   requestQueue.add(request)
  }
 }
