/*
 * Shows the personal data screen of the account section. It binds four text views and a list, sets
 * up the shared header and action button, and loads the main profile settings with a tokened GET
 * request whose success and error both go to ProfileResponseHandler instances. Three text views
 * and the action button get AccountClickListener instances, told apart by an index passed along
 * with this fragment. onStop cancels the tagged request and records whether a response was still
 * outstanding, and onStart sends the request again only in that case, so a load that already
 * finished is not repeated on return.
 */
package app.account

import com.android.volley.DefaultRetryPolicy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cart.MultiTypeAdapter
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import com.obnerix.android.databinding.ActivityMainBinding
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import app.ui.binding.FourViewBinding

class PersonalFragment : Fragment() {

    @JvmField var adapter: MultiTypeAdapter? = null
    lateinit var queue: RequestQueue
    lateinit var bindingActivity: ActivityMainBinding
    @JvmField val items = ArrayList<Any>()
    @JvmField var binding: FourViewBinding? = null
    /**
     * Two fixed labels, readable by Java callers both as a field and through getGenderOptions.
     */
    @JvmField val genderOptions = arrayOf("\u041c\u0443\u0436\u0441\u043a\u043e\u0439", "\u0416\u0435\u043d\u0441\u043a\u0438\u0439")
    private var profileRequest: Request<*>? = null
    /**
     * True only between an onStop that cancelled an undelivered profile request and the next
     * onStart.
     */
    private var reloadProfile = false

    // Java callers read these through accessor methods as well as through the fields.
    fun getGenderOptions(): Array<String> = genderOptions
    fun getAdapter(): MultiTypeAdapter? = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =  inflater.inflate(R.layout.fragment_personal, container, false)

        // Look up the required views; report the first missing one
        val layout = view as ConstraintLayout
        // id always holds the view about to be looked up, so a failed lookup names that view. For
        // example, a missing text_item_3 leaves id at text_item_3 and the exception reports it.
        var id = R.id.text_item_1
        val item1 = ViewBindings.findChildViewById<TextView>(view, R.id.text_item_1)
        if (item1 != null) {
            id = R.id.text_item_2
            val item2 = ViewBindings.findChildViewById<TextView>(view, R.id.text_item_2)
            if (item2 != null) {
                id = R.id.text_item_3
                val item3 = ViewBindings.findChildViewById<TextView>(view, R.id.text_item_3)
                if (item3 != null) {
                    id = R.id.text_header
                    // The header must exist, but it is not kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.text_header) != null) {
                        id = R.id.recycler_view
                        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                        if (list != null) {
                            this.binding = FourViewBinding(layout, item1, item2, item3, list, 22)
                            return layout
                        }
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

        bindingActivity = (activity as MainActivity).binding
        selectBottomTab(bindingActivity, isAdded, "Account")

        queue =
            QueueProvider.getInstance(requireContext().applicationContext).requestQueue

        // The shared item views are reset before this screen sets its own header texts, so nothing
        // from the previous screen shows through.
        SessionManager.getItemViews().apply {
            reset()
            showPrimaryText =
                true
            primaryText = "Личные данные"
            showAction =
                true
            showSecondaryText =
                true
            secondaryText =
                getString(
                    R.string.account_menu_title
                )
            applyVisibility()
        }

        if (isAdded) {
            // With nothing on the back stack the action button is hidden; its listener is attached
            // regardless.
            if (parentFragmentManager.backStackEntryCount == 0) {
                bindingActivity.actionButton.visibility = View.GONE
            }
            bindingActivity.actionButton.setOnClickListener(
                AccountClickListener(
                    this,
                    0
                )
            )
        }

        // binding is non-null here because onCreateView only returns after setting it. The request
        // goes out before the click listeners below are attached.
        sendProfileRequest()

        (binding!!.d as TextView).setOnClickListener(
            AccountClickListener(this, 1)
        )

        (binding!!.c as TextView).setOnClickListener(
            AccountClickListener(this, 2)
        )

        (binding!!.b as TextView).setOnClickListener(
            AccountClickListener(this, 3)
        )

    }

    private fun sendProfileRequest() {
        // Clearing the flag here stops a later onStart from sending a second request while this
        // one is still pending.
        reloadProfile = false
        val fileUrl =
            "https://api.shop.example/v2/settings/profile-main?token=${getTokenId(requireContext())}"

        SessionManager.getLoader().show()
        items.clear()
        // request a string response from the provided URL
        val stringReq = UrlStringRequest(
            Request.Method.GET, fileUrl,
            ProfileResponseHandler(this, 4),
            ProfileResponseHandler(
                this, 0
            ),
        )

        stringReq.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
        stringReq.setTag("personal")

        // The request is kept so onStop can ask whether this exact request has had its response
        // delivered.
        profileRequest = stringReq
        // add it to the RequestQueue
        queue.add(stringReq)
    }

    /**
     * On the first start after onViewCreated the flag is still false, so the load sent there is
     * not duplicated.
     */
    override fun onStart() {
        super.onStart()
        if (reloadProfile) {
            sendProfileRequest()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancel any pending profile request so its handler does not run after the fragment has
        // stopped; onStart sends it again.
        val pending = profileRequest
        // This is read before cancelAll. Stopping mid-load sets it true and onStart reloads;
        // stopping after the profile arrived, or before any request existed, sets it false.
        reloadProfile = pending != null && !pending.hasHadResponseDelivered()
        queue.cancelAll("personal")
    }

    companion object {
        /** The account screen that a picked delivery address returns to (VirtualCardFragment sets it). */
        @JvmField
        var instance: Fragment? = null
    }
}
