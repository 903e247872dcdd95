package app.catalog

import app.callbacks2.JsonPostRequest
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.helpers.ScreenTracker
import app.listeners.ClickListenerDispatcher
import app.ui.binding.ToolbarScreenBinding
import app.ui.page.PolicyBinding
import app.helpers.getDeliveryType
import app.helpers.getTokenId
import app.util.mainScreenTracker
import app.util.startScreenTracker
import com.obnerix.android.AuthActivity
import com.obnerix.android.MainActivity
import com.obnerix.android.StartChooseMain
import org.json.JSONObject

class PolicyFragment : Fragment() {
    private var binding: PolicyBinding? = null
    private lateinit var bindingActivity: ToolbarScreenBinding
    private lateinit var queue: j_2
    private var analytics: ScreenTracker? = null
    /**
     * This holds the delivery type converted to text, and it is compared against the string
     * "false".
     */
    private var loginState = "false"

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PolicyBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loginState = requireContext().getDeliveryType().toString()

        // The tracker depends on which entry screen is active. When neither applies, analytics
        // stays null and tracking calls are skipped.
        analytics = if (loginState != "false" && StartChooseMain.isActive) startScreenTracker()
        else if (loginState == "false" &&  MainActivity.progressShown) mainScreenTracker()
        else null

        // This cast assumes the host is an AuthActivity.
        bindingActivity = (activity as AuthActivity).binding
        queue = QueueProvider.getInstance(requireActivity().applicationContext).getQueue()
        analytics?.trackScreenOpen()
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
        // Success and error are both handled by AboutPolicyListener, through two separate
        // instances.
        val jsonObjectRequest = JsonPostRequest(0, url, params, listener, errorListener)
        AppConstants.isEnabled
        jsonObjectRequest.l = g_2(30000, 0)
        // This tag must match the "getPage" passed to the queue in onStop.
        jsonObjectRequest.tag = "getPage"
        queue.a(jsonObjectRequest)
    }

    override fun onStop() {
        super.onStop()
        queue.c("getPage")
    }
}
