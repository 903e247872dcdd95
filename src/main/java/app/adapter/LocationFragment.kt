/*
 * Drives the step of the start flow that asks where the user is. It obtains a device location from
 * either Google or Huawei location services, turns it into a city name with Geocoder, and sends
 * that name to the server. requestLocation picks the provider, registers a callback object that is
 * given this fragment, and stores a matching cleanup lambda that onDestroyView runs.
 * resolveCityFromLocation stores the coordinates in static fields on MainActivity and
 * StartChooseMain, then queues a request tagged "checkCity" that onStop cancels. Every failure
 * goes through showError, which hides the loading indicator and swaps in RegionFragment so the
 * user can choose a region by hand.
 */
package app.adapter

import android.os.Bundle
import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.os.WorkSource
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import unnamed.LoadingIndicator
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.isGoogleServicesAvailable
import app.helpers.markFirstRunDone
import app.helpers.putPrefString
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.StartChooseMain
import app.ui.binding.ButtonPairBinding
import com.google.android.gms.location.LocationRequest
import com.obnerix.android.databinding.ActivityStartChooseMainBinding
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationServices
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale

class LocationFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! calls in onViewCreated
     * depend on onCreateView having run first.
     */
    var binding: ButtonPairBinding? = null
    /**
     * Assigned in onViewCreated and used by onStop and resolveCityFromLocation, which throw if
     * they run before it is set.
     */
    lateinit var queue: RequestQueue
    /**
     * Taken from the host activity, so this fragment only works inside StartChooseMain.
     */
    lateinit var bindingActivity: ActivityStartChooseMainBinding
    lateinit var locationPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Set by requestLocation for whichever provider was used and stays null until updates have
     * been requested.
     */
    private var stopLocationUpdates: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The required views are checked in a fixed order: first_button, imageView, second_button,
        // scrollbar, textHint. The first one missing throws with its resource name. Only the root
        // and the two buttons go into the binding; the other three are only checked for presence.
        val rootView = inflater.inflate(R.layout.fragment_location, container, false)
        val firstButtonId = R.id.first_button
        val firstButton = ViewBindings.findChildViewById(rootView, firstButtonId) as Button?
        if (firstButton != null) {
            val imageViewId = R.id.imageView
            val imageView = ViewBindings.findChildViewById(rootView, imageViewId) as AppCompatImageView?
            if (imageView != null) {
                val secondButtonId = R.id.second_button
                val secondButton = ViewBindings.findChildViewById(rootView, secondButtonId) as Button?
                if (secondButton != null) {
                    val scrollbarId = R.id.scrollbar
                    val scrollbar = ViewBindings.findChildViewById(rootView, scrollbarId) as NestedScrollView?
                    if (scrollbar != null) {
                        val textHintId = R.id.textHint
                        val textHint = ViewBindings.findChildViewById(rootView, textHintId) as TextView?
                        if (textHint != null) {
                            binding = ButtonPairBinding(rootView as ConstraintLayout, firstButton, secondButton)
                            return rootView
                        }
                        else {
                            val missingId: String = rootView.getResources().getResourceName(textHintId)
                            throw NullPointerException("Missing required view with ID: ".plus(missingId))
                        }
                    }
                    else {
                        val missingId2: String = rootView.getResources().getResourceName(scrollbarId)
                        throw NullPointerException("Missing required view with ID: ".plus(missingId2))
                    }
                }
                else {
                    val missingId3: String = rootView.getResources().getResourceName(secondButtonId)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId3))
                }
            }
            else {
                val missingId4: String = rootView.getResources().getResourceName(imageViewId)
                throw NullPointerException("Missing required view with ID: ".plus(missingId4))
            }
        }
        else {
            val missingId5: String = rootView.getResources().getResourceName(firstButtonId)
            throw NullPointerException("Missing required view with ID: ".plus(missingId5))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing updates here stops the provider from delivering locations to a fragment whose
        // view is gone. Clearing the field prevents a second removal.
        stopLocationUpdates?.invoke()
        stopLocationUpdates = null
        binding = null
    }

    override fun onStart() {
        // Shows the activity's content layout, which onViewCreated hides when the back stack is
        // empty.
        super.onStart()
        (bindingActivity.contentLayout as ConstraintLayout).visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // This is the same redirect as in onViewCreated, checked again so that coming back to this
        // fragment after "finishStart" is set still leaves for MainActivity.
        if (getPrefString(requireContext(), "finishStart") == "true") {
            markFirstRunDone(requireContext())
            putPrefString(requireContext(), "firstRunLocation", "true")
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels only the queued city check; other tags on the shared queue are left alone.
        queue.cancelAll("checkCity")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host activity is not StartChooseMain.
        bindingActivity = (activity as StartChooseMain).getBinding()
        queue = QueueProvider.getInstance(requireActivity().applicationContext).queue
        // No return follows the finish call, so the listener and launcher setup below still runs
        // while the activity finishes.
        if (getPrefString(requireContext(), "finishStart") == "true") {
            markFirstRunDone(requireContext())
            putPrefString(requireContext(), "firstRunLocation", "true")
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }

        (bindingActivity.titleView as TextView).text = "Где вы находитесь?"
        // The content layout is hidden only when this fragment has no back stack entries beneath
        // it; onStart makes it visible again.
        if ((parentFragmentManager).backStackEntryCount == 0) {
            (bindingActivity.contentLayout as ConstraintLayout).visibility = View.INVISIBLE
        }
        (binding!!.negativeButton as Button).setOnClickListener(ClickHandler(this, 0))
        // Permission results go to a new CityConfirmHandler tied to this fragment.
        locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), CityConfirmHandler(this))
        (binding!!.positiveButton as Button).setOnClickListener(ClickHandler(this, 1))
    }

    fun showError(e: String) {
        // Every error path ends here: log, hide the spinner shown by requestLocation, then fall
        // back to choosing a region by hand if the fragment is still added.
        Log.i("CropMarketError", e)
        LoadingIndicator.getInstance().hide()
        openRegionManually()
    }

    fun requestLocation() {
        // The indicator stays visible until showError or other code hides it.
        LoadingIndicator.getInstance().show()
        // Google services are preferred when available; otherwise the Huawei client is used with
        // the same intervals and priority.
        if (isGoogleServicesAvailable(requireContext().applicationContext)) {
            try {
                val context = requireContext()
                val locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
                val locationCallback = GoogleLocationCallback(locationClient, this)
                // High-accuracy request: 10 s interval, 5 s fastest
                // 100 is the high-accuracy priority in both location APIs.
                // The constant conditions always take the same branch: minUpdateInterval =
                // min(5000, 10000) = 5000, maxUpdateDelay = max(5000, 10000) = 10000, and
                // maxUpdateAge falls back to the 10000 ms interval.
                val minUpdateInterval = if (5000L == -1L) 10000L else Math.min(5000L, 10000L)
                val maxUpdateDelay = Math.max(5000L, 10000L)
                val maxUpdateAge = if (-1L == -1L) 10000L else -1L
                val workSource = WorkSource(null as WorkSource?)
                locationClient.requestLocationUpdates(
                    LocationRequest.Builder(100, 10000L).setMinUpdateIntervalMillis(minUpdateInterval).setMaxUpdateDelayMillis(maxUpdateDelay)
                        .setWaitForAccurateLocation(true).setMaxUpdateAgeMillis(maxUpdateAge).build(),
                    locationCallback, Looper.getMainLooper())
                // The lambda captures the same client and callback instance, so the removal
                // matches the registration exactly.
                stopLocationUpdates = { locationClient.removeLocationUpdates(locationCallback) }
            }
            catch (e: Exception) {
                showError("Не удалось определить адрес $e")
            }
        }
        else {
            try {
                // Unlike the Google branch, callbacks here go to Looper.myLooper(), the looper of
                // the calling thread, not explicitly the main looper.
                val fusedLocationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
                val locationCallback2 = HuaweiLocationCallback(fusedLocationProviderClient, this)
                val locationRequest: com.huawei.hms.location.LocationRequest =  com.huawei.hms.location.LocationRequest.create() .setInterval(10000) .setFastestInterval(5000).setPriority(100)
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback2, Looper.myLooper())
                // An exception from either branch goes to showError, so the user still reaches
                // region selection.
                stopLocationUpdates = { fusedLocationProviderClient.removeLocationUpdates(locationCallback2) }
            }
            catch (e2: Exception) {
                showError("Не удалось определить адрес $e2")
            }
        }
    }

    fun openRegionManually() {
        // The isAdded guard matters because location and network callbacks can arrive after
        // detach, when requireContext and parentFragmentManager would throw.
        if (isAdded) {
            Toast.makeText(requireContext(), "Не удалось определить город", Toast.LENGTH_LONG).show()
            val transaction = parentFragmentManager.beginTransaction()
            transaction.setTransition(4097)
            // The back stack entry "AccountRegionManually" lets Back return to this fragment.
            // commitAllowingStateLoss commits even after state has been saved, but the change can
            // be lost on restore.
            transaction.replace(R.id.start_container, RegionFragment(), null)
            transaction.addToBackStack("AccountRegionManually")
            transaction.commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun resolveCityFromLocation(locationFragment: LocationFragment, location: Location) {
            // All four static coordinate fields are written before the isAdded check, so they are
            // kept even when the fragment is already detached.
            MainActivity.latitude = location.latitude
            MainActivity.longitude = location.longitude
            StartChooseMain.latitude = location.latitude
            StartChooseMain.longitude = location.longitude
            if (locationFragment.isAdded) {
                try {
                    // Geocoder is asked for at most one address; the call blocks and can throw
                    // IOException, which is caught below.
                    val addresses: List<Address>? = Geocoder(locationFragment.requireContext(), Locale.getDefault()).getFromLocation(MainActivity.latitude, MainActivity.longitude, 1)
                    // An empty or null list fails, and so does a single Address whose locality is
                    // null.
                    if (addresses == null || addresses.size == 0 || addresses[0].locality == null) {
                        locationFragment.showError("Не удалось определить адрес")
                        return
                    } else {
                        val city = addresses[0].locality
                        // The city is URL-encoded as UTF-8, so "Нижний Новгород" becomes
                        // percent-encoded bytes with the space turned into "+". Both the success
                        // and the error callbacks get their own CityConfirmHandler for this
                        // fragment.
                        val request = UrlStringRequest(
                            0,
                            "https://api.cropmarket.example/v2/location?keyword=" + URLEncoder.encode(city, "utf-8") + "&token=" + getTokenId(locationFragment.requireActivity()).toString(),
                            CityConfirmHandler(locationFragment), CityConfirmHandler(locationFragment)
                        )
                        // Timeout is 30000 ms with 0 retries and backoff multiplier 1, so exactly
                        // one attempt is made.
                        request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
                        // This tag is the one onStop cancels by.
                        request.tag = "checkCity"
                        locationFragment.queue.add(request)
                    }
                } catch (e2: IOException) {
                    locationFragment.showError(e2.toString())
                }
            } else {
                locationFragment.showError("Не удалось определить адрес")
            }
        }
    }

}
