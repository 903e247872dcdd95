/*
 * Builds the review form screen. onCreateView inflates the layout, confirms each expected view
 * exists and keeps the editable fields, rating bar and buttons in a ContentBinding. onViewCreated
 * marks the catalog tab, resets and fills the shared toolbar, and attaches ReviewFormClickListener
 * to the activity's action button and the form's buttons. It also attaches RatingChangeListener to
 * the rating bar, and the listeners are wired after the prefill.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import com.android.volley.RequestQueue
import unnamed.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks2.QueueProvider
import app.helpers.SessionManager
import app.helpers.isUserLoggedIn
import app.helpers.selectBottomTab
import app.ui.binding.ContentBinding
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

/**
 * Review form. For a logged-in user it prefills email and name from MainActivity.cachedScreens. Its
 * request is tagged "reviewPost".
 */
class PostReviewFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated relies on it with !!.
     */
    @JvmField var binding: ContentBinding? = null
    /**
     * Set in onViewCreated from QueueProvider.getInstance, and used by onStop for cancellation.
     */
    lateinit var queue: RequestQueue
    /**
     * Obtained from the hosting MainActivity; it gives access to the bottom tabs and the shared
     * action button.
     */
    private lateinit var activityBinding: ActivityMainBinding

    companion object {
        @JvmField
        var dfm_id: String? = null
    }

    /**
     * Any missing view throws a NullPointerException naming the resource, and a view of another
     * type throws at its cast.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val root = inflater.inflate(R.layout.fragment_post_review, container, false)

        // Looks up a child view that the layout must contain
        fun requiredView(id: Int): View = ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val addReviewTitle = requiredView(R.id.addReviewTitle) as TextView
        val layout = root as ConstraintLayout
        // ViewBindings fetched only by ID are checked for presence and then discarded. The layout must
        // still contain them, or inflation fails here.
        requiredView(2131297493) as ScrollView
        val comparisonListLayout = requiredView(R.id.comparisonListLayout) as EditText
        requiredView(2131297740) as CardView
        requiredView(2131297741) as CardView
        val phoneNumberEditText = requiredView(R.id.phoneNumberEditText) as EditText
        requiredView(2131297743) as TextView
        requiredView(2131297744) as TextView
        requiredView(2131297745) as CardView
        requiredView(2131297746) as TextView
        requiredView(2131297747) as TextView
        val authorNameEditText = requiredView(R.id.authorNameEditText) as EditText
        val rateCategoryLayout = requiredView(R.id.rateCategoryLayout) as Button
        val reviewInputEditText = requiredView(R.id.reviewInputEditText) as EditText
        requiredView(2131297751) as TextView
        requiredView(2131297752) as CardView
        val contactNameText = requiredView(R.id.contactNameText) as EditText
        requiredView(2131297754) as TextView
        requiredView(2131297755) as CardView
        requiredView(2131297756) as TextView
        requiredView(2131297757) as TextView
        val productRatingBar = requiredView(R.id.productRatingBar) as RatingBar
        val filterButton = requiredView(R.id.filterButton) as TextView
        requiredView(2131297760) as TextView
        requiredView(2131297761) as TextView
        requiredView(2131297762) as TextView
        val priceFilterButton = requiredView(R.id.priceFilterButton) as TextView

        // Only the views held in locals go into the binding, passed positionally to
        // ContentBinding's constructor.
        binding = ContentBinding(
            layout,
            addReviewTitle,
            comparisonListLayout,
            phoneNumberEditText,
            authorNameEditText,
            rateCategoryLayout,
            reviewInputEditText,
            contactNameText,
            productRatingBar,
            filterButton,
            priceFilterButton
        )

        return layout
    }

    /**
     * Clearing the binding lets the views be released when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Pending review requests on the shared queue are cancelled so their callbacks do not arrive
     * after the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        queue.cancelAll("reviewPost")
    }

    override fun onViewCreated(view: View) {
        // The hard cast requires MainActivity as the host.
        val mainActivity = getActivity() as MainActivity
        this.activityBinding = mainActivity.getBinding()

        // Highlights the Catalog bottom tab, passing whether the fragment is attached.
        activityBinding.selectBottomTab(
            isAdded(),
            "Catalog"
        )

        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue

        val productName = MainActivity.currentSection

        // reset clears earlier toolbar settings before these flags and texts are set, and commit
        // is called only after every field is assigned.
        val itemsAdapter = SessionManager.toolbar().apply {
            reset()
            backVisible = true
            subtitleVisible = true
            subtitle = getString(R.string.category_alfa)
            titleVisible = true
            primaryText = "Оставить отзыв"
            commit()
        }

        // The activity's action button gets code 3 only while the fragment is attached to its
        // activity.
        if (isAdded()) {
            (activityBinding.actionButton as ConstraintLayout).setOnClickListener(ReviewFormClickListener(this, 3))
        }

        if (isUserLoggedIn(requireContext())) {

            // Each field is filled only if its cached value is non-null and not empty, and a
            // cached value that is not a String throws at the cast.
            if (MainActivity.cachedScreens.get("email") != null && MainActivity.cachedScreens.get(
                    "email"
                ) != ""
            ) {
                (binding!!.pager as EditText).setText(MainActivity.cachedScreens.get("email") as String)
            }

            if (MainActivity.cachedScreens.get("name") != null && MainActivity.cachedScreens.get(
                    "name"
                ) != ""
            ) {
                (binding!!.actionButton as EditText).setText(MainActivity.cachedScreens.get("name") as String)
            }
        }

        (binding!!.contentLayout as RatingBar).onRatingBarChangeListener = RatingChangeListener(this)
        // Codes 0 to 2 go to the form's own buttons, while code 3 was given to the activity's
        // action button above; all of them route back into this fragment.
        binding!!.tabLayout.setOnClickListener(ReviewFormClickListener(this, 0))
        (binding!!.extraView as TextView).setOnClickListener(ReviewFormClickListener(this, 1))
        binding!!.titleText.setOnClickListener(ReviewFormClickListener(this, 2))
    }
}
