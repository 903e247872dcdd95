/*
 * Shows the region list from which the user picks a region by hand. When the view is created, it
 * builds the region URL with the token and sets the activity title and click handler. It then asks
 * for fine-location permission if it is missing; otherwise it calls RegionListHandler directly
 * with true. Finally it queues a request tagged "getRegion" whose success and error both go to
 * RegionListHandler, showing the loading indicator first. onStop cancels that request.
 */
package app.adapter

import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import unnamed.LoadingIndicator
import app.helpers.getTokenId
import app.listeners.ClickListenerDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding2.CityListBinding
import com.obnerix.android.StartChooseMain
import com.obnerix.android.databinding.ActivityStartChooseMainBinding
import app.model.IdNamePair
import androidx.core.content.ContextCompat

class RegionFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView; any use after that sees null.
     */
    @JvmField var binding: CityListBinding? = null
    var url = ""
    lateinit var queue: RequestQueue
    /**
     * Exposed as a JVM field for other code; nothing in this file writes to it.
     */
    @JvmField val items: ArrayList<IdNamePair> = ArrayList()
    lateinit var bindingActivity: ActivityStartChooseMainBinding
    lateinit var locationPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = CityListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Cancels the region request so its response is not handled after the fragment stops.
        queue.cancelAll("getRegion")
    }

    override fun onViewCreated(view: View) {
        url =
            "https://api.cropmarket.example/v2/region" + "?token=" + getTokenId(requireActivity()).toString()
        // The cast throws if the host activity is not StartChooseMain.
        bindingActivity = (activity as StartChooseMain).getBinding()
        if (isAdded) {
            (bindingActivity.titleView as TextView).text = "Выберите регион"
            (bindingActivity.contentLayout as ConstraintLayout).setOnClickListener(ClickListenerDispatcher(7, this))
        }
        locationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), RegionListHandler(this))
        // Ask for precise location if it has not been granted yet
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
        } else {
            RegionListHandler(this).onActivityResult(true)
        }

        // The queue is assigned only here, so onStop relies on onViewCreated having run.
        queue = QueueProvider.getInstance(requireActivity().applicationContext).queue
        val request = UrlStringRequest(
            0,
            url,
            RegionListHandler(this),
            RegionListHandler(this)
        )
        // One 30-second attempt with no retries.
        request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        request.tag = "getRegion"
        // Nothing in this file hides the indicator; that is left to the handlers.
        LoadingIndicator.getInstance().show()
        queue.add(request)
    }
}
