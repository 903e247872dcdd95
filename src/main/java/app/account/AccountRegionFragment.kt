package app.account

import unnamed.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks2.JsonStringRequest
import app.core2.CredentialBridge
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import app.init.RequestRetryPolicy
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding2.CityListBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.android.volley.Request
import com.android.volley.RequestQueue

/**
 * Region picker. It loads the region list using the current token, and onStop cancels the load by
 * its "getRegion" tag.
 */
class AccountRegionFragment : BaseFragment() {

    private var binding: CityListBinding? = null
    private lateinit var bindingActivity: ActivityMainBinding
    private lateinit var queue: RequestQueue
    private val items: ArrayList<Any> = arrayListOf()
    private var url  = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val binding = CityListBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        D = true
        binding = null
    }

    override fun onStop() {
        D = true
        queue.cancelAll("getRegion")
    }

    override fun onViewCreated(view: View) {

        url = "https://api.pharmacy.example/v2/region?token=${getTokenId(requireActivity())}"
        bindingActivity = (activity as MainActivity).binding
        SessionManager.getLoader().show()
        SessionManager.getItemViews().let {
            it.reset()
            it.showPrimaryText = true
            it.primaryText = "Выберите регион"
            it.showAction = true
            it.showSecondaryText = true
            it.secondaryText = getString(R.string.search_icon)
            it.applyVisibility()
        }

        selectBottomTab(bindingActivity, isRootScreen(), "Account")

        // labelTwo and the action button share RegionClickListener, told apart by 0 and 1.
        bindingActivity.labelTwo.setOnClickListener(RegionClickListener(this, 0))
        if (isRootScreen()) {
            // Hidden only at the root with an empty back stack; the listener is still set.
            if (parentFragmentManager.backStackEntryCount == 0)
                bindingActivity.actionButton.visibility = View.GONE

            bindingActivity.actionButton.setOnClickListener(RegionClickListener(this, 1))
        }

        queue = CredentialBridge.sExecutor.getKeyManager(
            requireActivity().applicationContext
        ).getQueue()
        // Success and error go to two separate RegionRequestListener instances of the same class.
        queue.add(
            JsonStringRequest(
                Request.Method.GET,
                url,
                RegionRequestListener(this),
                RegionRequestListener(this)
            ).apply {
                setRetryPolicy(RequestRetryPolicy(
                    30000,
                    0
                ))
                tag = "getRegion"
            })
    }

    companion object {
        /**
         * AccountFragment.onViewCreated sets this to a new AccountFragment.
         */
        var appFragment: BaseFragment? = null
    }
}
