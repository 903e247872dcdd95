/*
 * Shows the privacy policy page inside AuthActivity. onViewCreated chooses a loading indicator,
 * retitles the activity's top bar, shows its action button and sends one GET request whose success
 * and error both go to an AboutPolicyListener holding this fragment. The request is tagged
 * getPage, and onDestroyView cancels it before releasing the binding.
 */
package app.catalog

import app.callbacks2.JsonObjectPostRequest
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.BaseFragment
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import unnamed.LoadingIndicator
import app.listeners.ClickListenerDispatcher
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding2.PharmacyItemBinding
import app.helpers.getDeliveryType
import app.helpers.getTokenId
import app.helpers.SessionManager
import com.obnerix.android.AuthActivity
import com.obnerix.android.MainActivity
import com.obnerix.android.StartChooseMain
import org.json.JSONObject

class PolicyFragment : BaseFragment() {
    @JvmField var binding: PharmacyItemBinding? = null
    private lateinit var bindingActivity: ActivityMainBinding
    private lateinit var queue: RequestQueue
    @JvmField var analytics: LoadingIndicator? = null
    /**
     * Holds the delivery type as text; the exact string "false" picks the MainActivity loader, and
     * any other value picks the StartChooseMain one.
     */
    @JvmField var loginState = "false"

    companion object {
        const val defaultValue = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PharmacyItemBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // queue is assigned in onViewCreated, so it must have run before this point; cancelling
        // here stops a page load from answering after binding is set to null.
        queue.cancelAll("getPage")
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loginState = requireContext().getDeliveryType().toString()

        // For example, delivery type "false" with MainActivity started gives the session loader;
        // when neither pairing holds, analytics stays null and the later ?. calls do nothing.
        analytics = if (loginState != "false" && StartChooseMain.initialized) StartChooseMain.progressHelper
        else if (loginState == "false" &&  MainActivity.isStarted) SessionManager.getLoader()
        else null

        // The host must be AuthActivity, or this cast throws ClassCastException.
        bindingActivity = (activity as AuthActivity).binding
        queue = QueueProvider.getInstance(requireActivity().applicationContext).getQueue()
        analytics?.show()
        bindingActivity.titleText.text = "Политика конфиденциальности"
        if (isAdded) {
            bindingActivity.subtitleText.text = ""
            bindingActivity.actionButton.visibility = View.VISIBLE
            bindingActivity.actionButton.setOnClickListener(ClickListenerDispatcher(17, this))
        }
        val url = "https://api.marketplace.example/v2/page/policy?token=" + requireActivity().getTokenId()
        val params = JSONObject()
        val listener = AboutPolicyListener(this)
        val errorListener = AboutPolicyListener(this)
        val jsonObjectRequest = JsonObjectPostRequest(Request.Method.GET, url, params, listener, errorListener)
        AppConstants.isEnabled
        // Thirty-second timeout, zero retries and a backoff multiplier of 1, so a slow or failed
        // load reaches the error listener after a single attempt.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        // This tag must match the "getPage" passed to the queue in onDestroyView.
        jsonObjectRequest.tag = "getPage"
        queue.add(jsonObjectRequest)
    }
}
