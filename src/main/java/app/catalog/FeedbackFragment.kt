/*
 * Shows a feedback form. When the view is created, the layout's required children are checked and
 * wrapped in a VariantHolder, and once the view exists, click listeners with indices 0 to 6 are
 * attached. The toolbar title comes from the shared selectedProblems string. The request queue
 * fetched in onViewCreated is the one whose "feedbackDrugstore" requests are cancelled on pause,
 * so onPause depends on onViewCreated having run first. The holder exists only between
 * onCreateView and onDestroyView, so code that dereferences it must run inside that window.
 */
package app.catalog

import app.callbacks2.QueueProvider
import androidx.viewbinding.ViewBindings
import com.android.volley.RequestQueue
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import app.holder.VariantHolder
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class FeedbackFragment : Fragment() {

    /**
     * Built in onViewCreated with the activity's token as a query parameter, so it cannot be read
     * before that call.
     */
    lateinit var feedbackUrl: String

    /**
     * Set only when every required child is found in onCreateView, and cleared in onDestroyView;
     * onViewCreated dereferences it with !!, relying on that order.
     */
    @JvmField
    var fragmentBinding: VariantHolder? = null
    lateinit var bindingActivity: ActivityMainBinding

    @JvmField
    var formStep = 0
    /**
     * Assigned in onViewCreated; onPause reads it, so the lateinit must be set by then.
     */
    lateinit var queue: RequestQueue

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.feedback_fragment, container, false)

        // Each required child is checked in turn; the first missing one is reported below.
        var missingId = R.id.feedback_layout
        if ((ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?) != null) {
            missingId = R.id.feedback_description
            val description = ViewBindings.findChildViewById(view, missingId) as EditText?
            if (description != null) {
                missingId = R.id.feedback_card
                if ((ViewBindings.findChildViewById(view, missingId) as CardView?) != null) {
                    missingId = R.id.feedback_send
                    val send = ViewBindings.findChildViewById(view, missingId) as Button?
                    if (send != null) {
                        missingId = R.id.rating_drink
                        val drink = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                        if (drink != null) {
                            missingId = R.id.rating_eat
                            val eat = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                            if (eat != null) {
                                missingId = R.id.rating_snack
                                val snack = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                                if (snack != null) {
                                    missingId = R.id.rating_food
                                    val food = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                                    if (food != null) {
                                        missingId = R.id.rating_stuff
                                        val stuff = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                                        if (stuff != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top element must be one; the layout and
                                            // card children are only checked for presence and are
                                            // not handed to the holder.
                                            val binding = VariantHolder(
                                                view as ConstraintLayout,
                                                description,
                                                send,
                                                drink,
                                                eat,
                                                snack,
                                                food,
                                                stuff,
                                            )

                                            fragmentBinding = binding
                                            return view
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the package-qualified name, so a missing rating_food yields a
        // message ending in "id/rating_food".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the holder releases the view hierarchy, while the fragment instance itself may
        // outlive it on the back stack.
        fragmentBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Requests carrying this tag are not delivered after the pause.
        queue.cancelAll("feedbackDrugstore")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        feedbackUrl = "https://api.pharmacy.example/v2/feedback?token=${requireActivity().getTokenId()}"

        // The host activity must be MainActivity; any other host makes this cast throw.
        bindingActivity = (activity as MainActivity).binding
        selectBottomTab(bindingActivity, isAdded, "Account")

        // Using the application context keeps the shared queue from holding a reference to this
        // activity.
        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue

        // value is read but not used
        MainActivity.currentSection

        // The loader is hidden again below. The toolbar and rating listeners are set between
        // the two calls, and the `second` listener is set after.
        SessionManager.getLoader().hide()
        SessionManager.toolbarState().run {
            reset()
            showPrimaryText = true
            // Stored semicolon-separated; for example "Cough;Fever" is shown as "Cough, Fever".
            primaryText = selectedProblems.replace(";", ", ")
            showIcon = true

            // The handler on the activity's first toolbar icon, with index 0, is set only while
            // the fragment is attached.
            if (this@FeedbackFragment.isAdded) {
                bindingActivity.firstIcon.setOnClickListener(RatingClickListener(this@FeedbackFragment, 0))
            }

            // Applies the flags set above, so it has to come after them.
            applyVisibility()
        }

        // Each view gets its own RatingClickListener, told apart by the index 1 to 5 passed along
        // with this fragment.
        fragmentBinding!!.apply {
            (third as View).setOnClickListener(RatingClickListener(this@FeedbackFragment, 1))
            (fourth as View).setOnClickListener(RatingClickListener(this@FeedbackFragment, 2))
            (fifth as View).setOnClickListener(RatingClickListener(this@FeedbackFragment, 3))
            (sixth as View).setOnClickListener(RatingClickListener(this@FeedbackFragment, 4))
            (seventh as View).setOnClickListener(RatingClickListener(this@FeedbackFragment, 5))
        }

        SessionManager.getLoader().hide()
        fragmentBinding!!.apply {
            (second as View).setOnClickListener(RatingClickListener(this@FeedbackFragment, 6))
        }
    }

    companion object {

        /**
         * Held in the companion, so the values outlive any single fragment instance and are shared
         * by all of them; this class reads only selectedProblems.
         */
        @JvmField
        var selectedProblems = ""
        @JvmField
        var selectedCategories = ""
        @JvmField
        var selectedDrugstores = ""
    }
}
