/*
 * Shows the region list screen. onCreateView inflates CityListBinding. onViewCreated sets the
 * toolbar title and search action, wires the back controls to CategoryBackClickListener and sends
 * one GET for the region list with the current token. Both outcomes of that request go to
 * CategoryListResponseListener bound to this fragment. onStop cancels the request by its
 * "getRegion" tag, which needs onViewCreated to have set the queue first.
 */
package app.account

import unnamed.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks2.UrlStringRequest
import app.core2.CredentialBridge
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import com.android.volley.DefaultRetryPolicy
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding2.CityListBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.android.volley.Request
import com.android.volley.RequestQueue

class AccountRegionFragment : BaseFragment() {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    @JvmField var binding: CityListBinding? = null
    private lateinit var bindingActivity: ActivityMainBinding
    private lateinit var queue: RequestQueue
    @JvmField val items: ArrayList<Any> = arrayListOf()
    /**
     * Set in onViewCreated to the region endpoint with the current token appended.
     */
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
        called = true
        binding = null
    }

    override fun onStop() {
        called = true
        // Drops the region request if it is still pending; queue is lateinit, so onViewCreated
        // must have run.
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

        selectBottomTab(bindingActivity, isAdded, "Account")

        // labelTwo and the action button share CategoryBackClickListener, told apart by 0 and 1.
        bindingActivity.labelTwo.setOnClickListener(CategoryBackClickListener(this, 0))
        // The activity's action button is hidden when the back stack is empty. While the fragment
        // is added, the button still gets its listener either way.
        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0)
                bindingActivity.actionButton.visibility = View.GONE

            bindingActivity.actionButton.setOnClickListener(CategoryBackClickListener(this, 1))
        }

        queue = CredentialBridge.sExecutor.getKeyManager(
            requireActivity().applicationContext
        ).getQueue()
        // Success and error go to two separate CategoryListResponseListener instances of the same class.
        queue.add(
            UrlStringRequest(
                Request.Method.GET,
                url,
                CategoryListResponseListener(this),
                CategoryListResponseListener(this)
            ).apply {
                // Uses a 30 s timeout, no retries and a multiplier of 1.
                setRetryPolicy(DefaultRetryPolicy(
                    30000,
                    0, 1f
                ))
                tag = "getRegion"
            })
    }

    companion object {
        /**
         * Set by AccountFragment.onViewCreated to a new AccountFragment.
         */
        @JvmField var appFragment: BaseFragment? = null
    }
}
