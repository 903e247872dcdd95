/*
 * Loads a content page whose slug comes from the companion field pageSlug and shows it under the
 * auth activity's header. onViewCreated picks a loading indicator, sets the title bar and action
 * button, and sends one request tagged "getPage". Both its success and its error go to
 * AboutTermsCallback with this fragment. onDestroyView cancels that tag and drops the binding.
 */
package app.catalog

import unnamed.LoadingIndicator
import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.QueueProvider
import app.helpers.SessionManager
import app.helpers.getFirstRun
import app.helpers.getTokenId
import app.listeners.ClickListenerDispatcher
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding2.PharmacyItemBinding
import com.obnerix.android.AuthActivity
import com.obnerix.android.MainActivity
import com.obnerix.android.StartChooseMain
import org.json.JSONObject

class PageFragment : BaseFragment() {
    var binding: PharmacyItemBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    @JvmField
    var session: LoadingIndicator? = null
    lateinit var queue: RequestQueue
    var isLoggedIn = "false"

    companion object {

        @JvmField
        var pageSlug = "terms"
    }

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        binding = PharmacyItemBinding.inflate(inflater, group)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        queue.cancelAll("getPage")
        binding = null
    }

    override fun onViewCreated(view: View) {
        // getFirstRun's result is stored as text, so the when below compares strings: a result
        // that prints as "true" takes the first branch.
        isLoggedIn = requireContext().getFirstRun().toString()

        session =
            when {
                // Any value other than "false" uses StartChooseMain's helper, but only once that
                // is initialized. Otherwise the MainActivity loader is used only if that activity
                // has started, and session stays null when neither applies; the safe call below
                // allows for that.
                isLoggedIn != "false" -> if (StartChooseMain.initialized) StartChooseMain.progressHelper else null
                MainActivity.isStarted -> SessionManager.getLoader()
                else -> null
            }

        // The host must be an AuthActivity; any other activity makes this cast throw.
        bindingActivity = (activity as AuthActivity).binding
        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue

        session?.show()
        bindingActivity.subtitleText.setText("Правила работы сервиса")

        if (isAdded) {
            bindingActivity.titleText.setText("")
            bindingActivity.actionButton.visibility = View.VISIBLE
            bindingActivity.actionButton.setOnClickListener(ClickListenerDispatcher(18, this))
        }

        val url =
            "https://api.pharmacy.example/v2/page/" + pageSlug + "?token=" + requireActivity().getTokenId()

        val stringRequest =
            JsonObjectPostRequest(
                0, url, JSONObject(),
                AboutTermsCallback(this),
                AboutTermsCallback(this)
            )
        stringRequest.setRetryPolicy(DefaultRetryPolicy(30 * 1000, 0, 1f))
        stringRequest.setTag("getPage")
        queue.add(stringRequest)
    }
}
