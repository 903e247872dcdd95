/*
 * Shows the reviews for one product, named by the companion fields dfmId and productName, which
 * must be set before the view is created. createView checks that every expected child exists and
 * stores a subset of them in a SearchBinding. onViewCreated clears the shared reviews list, sets
 * up the header and action button, and sends two requests, one for the reviews and one for the
 * per-rating counts. Both requests share the tag "getReview", so onStop cancels them together.
 * Their replies go to ReviewCallback objects that hold this fragment, and the title then shows
 * productName with a styled range.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import app.product.ProductFragment
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.SearchBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import androidx.core.content.ContextCompat

class ReviewsFragment : BaseFragment() {
    @JvmField var binding: SearchBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var queue: RequestQueue

    /**
     * Five counters, one per rating value, each starting at zero for every new fragment instance.
     */
    @JvmField var rating1Count: Int = 0
    @JvmField var rating2Count: Int = 0
    @JvmField var rating3Count: Int = 0
    @JvmField var rating4Count: Int = 0
    @JvmField var rating5Count: Int = 0

    @JvmField var reviewAdapter: MultiViewAdapter? = null

    companion object {
        /**
         * Companion fields are shared by every instance for the life of the process, so values
         * written for one product remain until they are overwritten.
         */
        @JvmField var ratingSum: Float = 0f
        @JvmField var ratingAverage: Float = 0f
        @JvmField var ratingValue: Float = 0f
        /**
         * Both objects are created once, when the companion is first loaded, and not once per
         * view.
         */
        @JvmField var instance: BaseFragment = ProductFragment()
        @JvmField var reviewFragmentInstance = ReviewsFragment()
        var dfmId: String = ""
        var productName: String = ""
        /**
         * A single static list, emptied at the start of each onViewCreated so reviews of a
         * previous product are not kept.
         */
        @JvmField val reviews = ArrayList<Any>()
    }

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        val root = inflater.inflate(R.layout.fragment_review, group, false)
        val layout = root
        // The id of the first missing child view ends up in the error message
        var id = R.id.review_progress_1
        run {
            val progress1 = ViewBindings.findChildViewById<ProgressBar>(root, id) ?: return@run
            id = R.id.review_progress_2
            val progress2 = ViewBindings.findChildViewById<ProgressBar>(root, id) ?: return@run
            id = R.id.review_progress_3
            val progress3 = ViewBindings.findChildViewById<ProgressBar>(root, id) ?: return@run
            id = R.id.review_progress_4
            val progress4 = ViewBindings.findChildViewById<ProgressBar>(root, id) ?: return@run
            id = R.id.review_progress_5
            val progress5 = ViewBindings.findChildViewById<ProgressBar>(root, id) ?: return@run
            id = R.id.review_count_1
            // These lookups discard their result: each child must exist or creation fails, but it
            // is not stored in the binding.
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.review_count_2
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.review_count_3
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.review_count_4
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.review_count_5
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.review_list
            val reviewList = ViewBindings.findChildViewById<RecyclerView>(root, id) ?: return@run
            id = R.id.review_title
            val titleText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.review_rating_text
            val ratingText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.review_rating_bar
            val ratingBar = ViewBindings.findChildViewById<RatingBar>(root, id) ?: return@run
            id = R.id.review_total_text
            val totalText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.review_divider_top
            val topDivider = ViewBindings.findChildViewById<View>(root, id) ?: return@run
            id = R.id.review_divider_bottom
            val bottomDivider = ViewBindings.findChildViewById<View>(root, id) ?: return@run
            id = R.id.review_summary_text
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.review_summary_layout
            ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
            id = R.id.review_scroll
            ViewBindings.findChildViewById<NestedScrollView>(root, id) ?: return@run

            // The binding's field names do not match the views stored in them. For example,
            // topLeftCorner receives the title text, which onViewCreated later casts back to
            // TextView, so these assignments and that cast must stay in step.
            val searchBinding = SearchBinding(0)
            searchBinding.bottomLeftSize = progress1
            searchBinding.topLeftSize = progress2
            searchBinding.bottomRightSize = progress3
            searchBinding.topRightSize = progress4
            searchBinding.bottomRightCorner = progress5
            searchBinding.topEdge = reviewList
            searchBinding.topLeftCorner = titleText
            searchBinding.bottomLeftCorner = ratingText
            searchBinding.rightEdge = ratingBar
            searchBinding.topRightCorner = totalText
            searchBinding.bottomEdge = topDivider
            searchBinding.leftEdge = bottomDivider
            binding = searchBinding
            return layout
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // This drops any request still pending under "getReview" once the screen goes. queue is
        // lateinit, so this throws if onViewCreated has not assigned it yet.
        queue.cancelAll("getReview")
    }

    override fun onViewCreated(view: View) {
        reviews.clear()
        bindingActivity = (activity as MainActivity).binding
        selectBottomTab(bindingActivity, isAdded, "Catalog")
        var searchText = MainActivity.currentSection

        val itemView = SessionManager.itemViews
        itemView.reset()
        itemView.showAction = true
        itemView.showSecondaryText = true
        itemView.secondaryText = getString(R.string.zero)
        itemView.showPrimaryText = true
        itemView.primaryText = "Отзывы"
        itemView.applyVisibility()
        if (isAdded) {
            // The header's action flag stays on even with an empty back stack; only the activity's
            // button is hidden here.
            if (parentFragmentManager.backStackEntryCount == 0) (bindingActivity.actionButton as ConstraintLayout).visibility =
                View.GONE
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(ClickRouter(2, this@ReviewsFragment))
        }

        // queue is assigned only here, after the header setup, and onStop depends on this
        // assignment having happened.
        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue

        val url1 =
            "https://api.pharmacy.example/v2/review?dfm_id=" + dfmId + "&token=" + requireActivity().getTokenId()
        // ReviewCallback with 0 and 1 serves as the first and second listener of the review-list
        // request; 2 and 3 serve the rating-count request below.
        val stringRequest1 = UrlStringRequest(0, url1, ReviewCallback(this,0),  ReviewCallback(this,1))
        // With Volley's DefaultRetryPolicy, these arguments mean a 30-second timeout with no
        // retries.
        stringRequest1.setRetryPolicy(DefaultRetryPolicy(30 * 1000, 0, 1f))
        stringRequest1.setTag("getReview")
        queue.add(stringRequest1)

        val url2 =
            "https://api.pharmacy.example/v2/review/rating-count?dfm_id=" + dfmId + "&token=" +
                requireActivity().getTokenId()

        val stringRequest2 =
            UrlStringRequest(0, url2, ReviewCallback(this,2), ReviewCallback(this,3))
        stringRequest2.setRetryPolicy(DefaultRetryPolicy(30 * 1000, 0, 1f))
        // Because the two requests share a tag, the single cancelAll in onStop drops whichever of
        // them is still pending.
        stringRequest2.setTag("getReview")
        queue.add(stringRequest2)

        // The bold span starts at the fixed offset 17 and runs for productName.length characters.
        // With a seven-letter productName, it covers characters 17 to 24, end exclusive.
        val spannable = SpannableString(resources.getString(R.string.otzivi_productName, productName))
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), 17, 17 + productName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The primary colour covers the same range. The styled text then goes into the title view
        // that createView stored in topLeftCorner, and binding!! assumes the view still exists.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)), 17,
            17 + productName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (binding!!.topLeftCorner as TextView).setText(spannable)
    }
}
