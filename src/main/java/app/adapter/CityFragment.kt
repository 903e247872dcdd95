/*
 * Loads and shows the cities of one region during the start flow. onViewCreated reads the shared
 * companion values `regionId` and `cityName`, puts the name into the host `StartChooseMain` title,
 * and sends one Volley request tagged "getRegionCity" whose success and error both go to
 * `CityListHandler`. onStop cancels that request by its tag. onCreateView and onResume both check
 * the "finishStart" preference and, when it is "true", jump to `MainActivity` and finish the host
 * activity.
 */
package app.adapter

import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import unnamed.LoadingIndicator
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.markFirstRunDone
import app.helpers.putPrefString
import app.listeners.ClickListenerDispatcher
import app.ui.binding2.CityListBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.StartChooseMain
import com.obnerix.android.databinding.ActivityStartChooseMainBinding
import app.model.RegionItem

class CityFragment : BaseFragment() {

    /**
     * Shared by all instances and Java-visible; read only in onViewCreated, where `regionId` goes
     * into the request path and `cityName` becomes the screen title.
     */
    companion object {
        @JvmField
        var regionId = "0"
        @JvmField
        var cityName = ""
    }

    /**
     * Set in onCreateView and cleared in onDestroyView so no view is held after it is destroyed;
     * the `!!` on the return relies on the assignment just above.
     */
    @JvmField var binding: CityListBinding? = null
    lateinit var url: String
    /**
     * Assigned in onViewCreated; onStop reads it, so it depends on onViewCreated having run first,
     * or the lateinit access throws.
     */
    lateinit var queue: RequestQueue
    @JvmField val items: ArrayList<RegionItem> = ArrayList()
    lateinit var bindingActivity: ActivityStartChooseMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = CityListBinding.inflate(inflater, container)
        // Start flow already finished: go straight to the main screen
        if (getPrefString(requireContext(), "finishStart") == "true") {
            markFirstRunDone(requireContext())
            putPrefString(requireContext(), "firstRunLocation", "true")
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (getPrefString(requireContext(), "finishStart") == "true") {
            markFirstRunDone(requireContext())
            putPrefString(requireContext(), "firstRunLocation", "true")
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling by the tag set on the request keeps Volley from delivering a late reply to
        // `CityListHandler` after the fragment has stopped.
        queue.cancelAll("getRegionCity")
    }

    override fun onViewCreated(view: View) {
        // With `regionId` "12" the path ends in "/v2/region/12" and is followed by "?token=" plus
        // the token id as text.
        url = "https://api.cropmarket.example/v2/region/$regionId" + "?token=" + getTokenId(requireActivity()).toString()
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // `StartChooseMain`.
        bindingActivity = (activity as StartChooseMain).getBinding()
        (bindingActivity.titleView as TextView).text = cityName
        if (isAdded) {
            (bindingActivity.contentLayout as ConstraintLayout).setOnClickListener(ClickListenerDispatcher(6, this))
        }
        queue = QueueProvider.getInstance(requireActivity().applicationContext).queue
        // Method 0 is a Volley GET; two separate `CityListHandler` instances receive the response
        // and the error.
        val request = UrlStringRequest(
            0,
            url,
            CityListHandler(this),
            CityListHandler(this)
        )
        // 30-second timeout, zero retries and backoff multiplier 1, so a failure is reported after
        // one attempt.
        request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        request.tag = "getRegionCity"
        LoadingIndicator.getInstance().show()
        queue.add(request)
    }
}
