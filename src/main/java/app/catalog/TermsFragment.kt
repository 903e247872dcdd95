/*
 * Shows the service terms page, loaded by one GET request whose reply and error both go to
 * ContentResponseListener. onPause cancels the request and notes whether its response never
 * arrived. onResume then resends the request only in that case, so an interrupted load is retried
 * once the screen returns.
 */
package app.catalog

import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding2.ViewBindingHolder
import com.obnerix.android.MainActivity
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import unnamed.ClickListener

class TermsFragment : BaseFragment() {
    var binding: ViewBindingHolder? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var queue: RequestQueue
    /**
     * Holds the last request sent, so onPause can ask Volley whether its response was delivered.
     */
    private var termsRequest: UrlStringRequest? = null
    private var resendTerms = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = ViewBindingHolder.inflateText(inflater, container)
        this.binding = binding
        return binding.first as ConstraintLayout
    }

    override fun onDestroyView() {
        called = true
        this.binding = null
    }

    override fun onPause() {
        called = true
        queue.cancelAll("getTerms")
        // True only when a request exists and has had no response. A null request gives null ==
        // false, which is false.
        resendTerms = termsRequest?.hasHadResponseDelivered() == false
    }

    override fun onResume() {
        called = true
        if (resendTerms) {
            // Cleared before resending, so a later resume does not send the request twice.
            resendTerms = false
            sendTermsRequest()
        }
    }

    private fun sendTermsRequest() {
        val url = "https://api.shop.example/v2/page/terms?token=" + getTokenId(requireContext())
        val request = UrlStringRequest(0, url, ContentResponseListener(this), ContentResponseListener(this))
        // A 30 second timeout with no retries; the tag lets onPause cancel the request.
        request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        request.tag = "getTerms"
        termsRequest = request
        queue.add(request)
    }

    override fun onViewCreated(view: View) {
        val activity = activity as MainActivity
        bindingActivity = activity.getBinding()
        selectBottomTab(bindingActivity, isAdded, "Cart")

        queue = QueueProvider.getInstance(requireContext().applicationContext).getRequestQueue()
        SessionManager.getLoader().show()

        val sessionManager = SessionManager.getToolbarState()
        sessionManager.reset()
        sessionManager.showPrimaryText = true
        sessionManager.primaryText = "Правила работы сервиса"
        // The action is hidden and an icon shown instead; the icon's click listener is attached
        // below.
        sessionManager.showAction = false
        sessionManager.showIcon = true
        sessionManager.applyVisibility()

        if (isAdded) {
            (bindingActivity.firstIcon as AppCompatImageView).setOnClickListener(ClickListener(4, this))
        }

        sendTermsRequest()
    }
}
