/*
 * Shows the promo code screen. It checks its required views, marks the account tab and, for a
 * logged-in user, requests promo codes for the token, location and region with a GET whose success
 * and error both go to PromocodeCallback. The list's scroll position survives leaving the screen
 * through companion-object fields, which outlive any single fragment instance. onPause stores the
 * layout manager state and the URL, and restoreSavedResult applies that state only while the URL
 * still matches, then clears it. onStop cancels the tagged request.
 */
package app.account

import com.android.volley.DefaultRetryPolicy
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.helpers.getTokenId
import app.helpers.isUserLoggedIn
import app.helpers.selectBottomTab
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import app.ui.binding.FourViewBinding

class PromocodeFragment : Fragment() {

    lateinit var queue: RequestQueue
    @JvmField
    var binding: FourViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =  inflater.inflate(R.layout.fragment_promo, container, false)

        // Look up the required views; report the first missing one
        var id = R.id.promo_header_layout
        val headerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.promo_header_layout)
        if (headerLayout != null) {
            id = R.id.promo_header_title
            if (ViewBindings.findChildViewById<TextView>(view, R.id.promo_header_title) != null) {
                id = R.id.promo_list
                val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.promo_list)
                if (list != null) {
                    id = R.id.promo_footer_layout
                    val footerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.promo_footer_layout)
                    if (footerLayout != null) {
                        val root = view as ConstraintLayout
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.promo_root_layout) != null) {
                            this.binding = FourViewBinding(root, headerLayout, list, footerLayout, root, 23)
                            return root
                        }
                        id = R.id.promo_root_layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Reset so that a user who is not logged in leaves currentUrl empty instead of keeping the
        // URL from the previous visit.
        currentUrl = ""

        selectBottomTab((activity as MainActivity).binding, isAdded, "Account")

        queue =
            QueueProvider.getInstance(requireContext().applicationContext).requestQueue

        // Without a login no request is sent, and the screen stays as inflated.
        if (isUserLoggedIn(requireActivity())) {

            val fileUrl =
                "https://api.shop.example/v2/promocode?token=${getTokenId(requireContext())}&location=${AppConstants.location}&region=${AppConstants.region}"

            currentUrl = fileUrl
            // request a string response from the provided URL
            val stringReq = UrlStringRequest(
                Request.Method.GET, fileUrl,
                PromocodeCallback(
                    this,
                ),
                PromocodeCallback(
                    this,
                ),
            )

            stringReq.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
            stringReq.setTag("promocode")

            // add it to the RequestQueue
            queue.add(stringReq)
        }
    }

    fun restoreSavedResult(){
        // A size of zero means nothing has been saved since the last clear. A URL mismatch means
        // the token, location or region changed, so the old position would refer to a different
        // list.
        if (savedState.size()!=0 && savedUrl==currentUrl) {
            savedLayoutState = savedState.getParcelable(PROMO_FRAGMENT_RESULT)
            (binding!!.c as RecyclerView).layoutManager?.onRestoreInstanceState(
                savedLayoutState)
        }
        // The bundle is cleared in every case, so a saved position is applied at most once.
        savedState.clear()
    }

    override fun onPause() {
        super.onPause()

        // The layout manager state carries the scroll position, and savedUrl records which list
        // that position belongs to.
        savedLayoutState = (binding!!.c as RecyclerView).layoutManager?.onSaveInstanceState()
        savedState.putParcelable(PROMO_FRAGMENT_RESULT, savedLayoutState)
        savedUrl  = currentUrl
    }

    override fun onStop() {
        super.onStop()
        queue.cancelAll("promocode")
    }

    /**
     * Static state shared by every instance of this fragment. It is separate from the
     * saved-instance bundle the framework passes in.
     */
    companion object{

        @JvmField
        val savedState = Bundle()
        @JvmField
        var savedUrl = ""
        @JvmField
        var currentUrl = ""
        const val PROMO_FRAGMENT_RESULT = "PROMOCODES_FRAGMENT_RESULT"

        @JvmField
        var savedLayoutState: Parcelable? = null
    }

}
