/*
 * Shows one content page in a layout with two text views. onCreateView wraps both required text
 * views in a PairTextBinding. onViewCreated then sets up the shared activity chrome and either
 * fetches the page named by the companion pageId or shows the second text instead. The request is
 * tagged so onDestroyView can cancel it, and onStop hides the shared loader that the fetch shows.
 */
package app.catalog

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import unnamed.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.QueueProvider
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.listeners.ClickListenerDispatcher
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.PairTextBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import org.json.JSONObject

class InfoPageFragment : BaseFragment() {
	@JvmField
	var pageBinding: PairTextBinding? = null
	lateinit var bindingActivity: ActivityMainBinding
	lateinit var queue: RequestQueue

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
		val rootView = inflater.inflate(R.layout.activity_page, container, false)

		val firstId = R.id.text1
		// Both text views are required: if the layout lacks either one, it fails here with the
		// resource name in the message, not later through a null binding.
		val firstText1 = ViewBindings.findChildViewById<TextView>(rootView, firstId) ?: run {
			val missingId = rootView.resources.getResourceName(firstId)
			throw NullPointerException("Missing required view with ID: ".plus(missingId))
		}
		val secondId = R.id.text2
		val secondText2 = ViewBindings.findChildViewById<TextView>(rootView, secondId) ?: run {
			val missingId = rootView.resources.getResourceName(secondId)
			throw NullPointerException("Missing required view with ID: ".plus(missingId))
		}

		// This cast assumes the layout's root is a LinearLayoutCompat, which PairTextBinding takes
		// as its root.
		val root = rootView as LinearLayoutCompat
		pageBinding = PairTextBinding(
			root, firstText1, secondText2
		)
		return root
	}

	override fun onViewCreated(view: View) {
		// The host must be MainActivity, or this cast throws a ClassCastException.
		bindingActivity = (activity as MainActivity).getBinding()
		queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue
		
		bindingActivity.footerText.text = "Информация"
		
		if (isAdded) {
			val topBarItems = SessionManager.topBar()
			topBarItems.label = ""
			topBarItems.showLeadingIcon = false
			topBarItems.actionIcon = true
			topBarItems.showPrimaryText = true
			val primaryText = getString(R.string.search_hint)
			topBarItems.primaryText = primaryText
			topBarItems.applyVisibility()
			// With an empty back stack there is nothing to go back to, so the action button is
			// hidden, though its click listener is still attached below.
			if (parentFragmentManager.backStackEntryCount == 0) {
				bindingActivity.actionButton.visibility = View.GONE
			}
			val clickListener = ClickListenerDispatcher(26, this)
			bindingActivity.actionButton.setOnClickListener(clickListener)
		}
		
		// Method 0 is Volley's GET. An empty JSONObject is passed as the body, and a
		// PageContentLoader serves as both the success and the error listener.
		if (pageId != "") {
			val metricsUrl = "https://api.shop.example/v2/page/$pageId?token=${getTokenId(requireActivity())}"
			SessionManager.getLoader().show()
			val jsonRequest = JsonObjectPostRequest(
				0, metricsUrl, JSONObject(), PageContentLoader(this), PageContentLoader(this)
			)
			// The timeout is 30 seconds, with no retries and a backoff multiplier of 1.
			jsonRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
			// This tag must match the string passed to queue.cancelAll in onDestroyView.
			jsonRequest.tag = "getPage"
			queue.add(jsonRequest)
		} else {
			// This branch runs only when pageId is unset: no request is made, the first text is
			// hidden and the second is shown.
			pageBinding!!.firstText.visibility = View.GONE
			pageBinding!!.secondText.visibility = View.VISIBLE
		}
	}

	override fun onStop() {
		super.onStop()
		SessionManager.getLoader().hide()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		queue.cancelAll("getPage")
		// After this, any pageBinding!! access throws until onCreateView runs again.
		pageBinding = null
	}
	
	companion object {
		@JvmField
		var pageId: String = ""
	}
}
