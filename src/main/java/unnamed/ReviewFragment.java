/*
 * Shows the reviews screen for one product, which is chosen by the static productId, productName
 * and productImageUrl fields; these must be set before the fragment's view is created.
 * onCreateView inflates the layout and checks every required child view, throwing if one is
 * missing; it then keeps the used ones in a ReviewBinding. onViewCreated sets up the host toolbar,
 * then sends two GET requests on one shared Volley queue: the review list and the per-star rating
 * counts. RatingOrReviewCallback instances handle the results. onViewCreated then fills the
 * product header from the static fields. Both requests carry the tag "ReviewFragment", so onStop
 * can cancel them together, and onDestroyView drops the binding.
 */
package unnamed;


import app.callbacks2.QueueProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

public final class ReviewFragment extends BaseFragment {

    /**
     * Cleared at the start of onViewCreated, so a recreated view does not keep entries from an
     * earlier load.
     */
    public final ArrayList reviews = new ArrayList<>();
    /** Rating summary (GET /v2/review/rating-count): reviews per star, their sum and average. */
    public int fiveStarCount, fourStarCount, threeStarCount, twoStarCount, oneStarCount;
    public float ratingSum, totalCount, averageRating;
    public TemplateAdapter reviewAdapter;
    /**
     * Static, so these values are shared by every instance and survive a new ReviewFragment being
     * created, as goBack does. productName must stay non-null because onViewCreated calls equals
     * on it.
     */
    public static String productId = "";
    public static String productName = "";
    public static String productImageUrl = "";

    public int pageIndex;
    public int pageSize;
    public int ratingFilter;
    /**
     * Set only by onCreateView and reset to null in onDestroyView; onViewCreated dereferences it,
     * so it is valid only between those two calls.
     */
    public ReviewBinding binding;
    public int visibleCount;
    public int sortMode;
    public float touchStartX;
    public float touchDeltaX;
    public float touchStartY;
    /**
     * Assigned in onViewCreated; onStop checks it for null because onStop can run without a view
     * ever having been created.
     */
    public RequestQueue queue;

    @Override
    public final void onStop() {
        super.onStop();
        FragmentActivity activity = this.getActivity();
        MainActivity mainActivity;
        // getActivity returns null when the fragment is detached, and instanceof is false for
        // null, so mainActivity ends up null both when detached and when hosted by another
        // activity.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue queue = this.queue;
        if (queue != null) {
            queue.cancelAll("ReviewFragment");
        }
    }

    /**
     * Hides the loading indicator, then hands a new ReviewFragment to
     * AppUtils.openErrorRequestFragment with the tag "BackFragment".
     */
    public final void goBack() {
        FragmentActivity activity = this.getActivity();
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // getParentFragmentManager throws IllegalStateException when the fragment is not attached
        // to a manager, so the call is made only while it is added.
        if (this.isAdded()) {
            AppUtils.openErrorRequestFragment(this.getParentFragmentManager(), new ReviewFragment(), "BackFragment");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_review, container, false);

        // Each required child is looked up in turn; i remembers the one that is missing.
        int i = R.id.progress_bar_five_start;
        ProgressBar fiveStarBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progress_bar_five_start);
        if (fiveStarBar != null) {
            i = R.id.progress_bar_four_start;
            ProgressBar fourStarBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progress_bar_four_start);
            if (fourStarBar != null) {
                i = R.id.progress_bar_one_start;
                ProgressBar oneStarBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progress_bar_one_start);
                if (oneStarBar != null) {
                    i = R.id.progress_bar_three_start;
                    ProgressBar threeStarBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progress_bar_three_start);
                    if (threeStarBar != null) {
                        i = R.id.progress_bar_two_start;
                        ProgressBar twoStarBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progress_bar_two_start);
                        if (twoStarBar != null) {
                            i = R.id.progress_title_five_star;
                            if ((TextView) ViewBindings.findChildViewById(v, R.id.progress_title_five_star) != null) {
                                i = R.id.progress_title_four_star;
                                if ((TextView) ViewBindings.findChildViewById(v, R.id.progress_title_four_star) != null) {
                                    i = R.id.progress_title_one_star;
                                    if ((TextView) ViewBindings.findChildViewById(v, R.id.progress_title_one_star) != null) {
                                        i = R.id.progress_title_three_star;
                                        if ((TextView) ViewBindings.findChildViewById(v, R.id.progress_title_three_star) != null) {
                                            i = R.id.progress_title_two_star;
                                            if ((TextView) ViewBindings.findChildViewById(v, R.id.progress_title_two_star) != null) {
                                                i = R.id.review_content;
                                                RecyclerView content = (RecyclerView) ViewBindings.findChildViewById(v, R.id.review_content);
                                                if (content != null) {
                                                    i = R.id.review_description;
                                                    TextView description = (TextView) ViewBindings.findChildViewById(v, R.id.review_description);
                                                    if (description != null) {
                                                        i = R.id.review_product_image;
                                                        AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(v,
                                                                R.id.review_product_image);
                                                        if (productImage != null) {
                                                            i = R.id.review_product_info_wrapper;
                                                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(v,
                                                                    R.id.review_product_info_wrapper) != null) {
                                                                i = R.id.review_product_name;
                                                                TextView productNameView = (TextView) ViewBindings.findChildViewById(v,
                                                                        R.id.review_product_name);
                                                                if (productNameView != null) {
                                                                    i = R.id.review_rating_bar;
                                                                    AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(v,
                                                                            R.id.review_rating_bar);
                                                                    if (ratingBar != null) {
                                                                        i = R.id.review_rating_bar_align;
                                                                        if ((LinearLayoutCompat) ViewBindings.findChildViewById(v,
                                                                                R.id.review_rating_bar_align) != null) {
                                                                            i = R.id.review_rating_bar_wrapper;
                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(v,
                                                                                    R.id.review_rating_bar_wrapper) != null) {
                                                                                i = R.id.review_rating_count;
                                                                                TextView ratingCount = (TextView) ViewBindings.findChildViewById(v,
                                                                                        R.id.review_rating_count);
                                                                                if (ratingCount != null) {
                                                                                    i = R.id.review_rating_count_from;
                                                                                    if ((TextView) ViewBindings.findChildViewById(v,
                                                                                            R.id.review_rating_count_from) != null) {
                                                                                        i = R.id.review_rating_divider;
                                                                                        View divider = ViewBindings.findChildViewById(v,
                                                                                                R.id.review_rating_divider);
                                                                                        if (divider != null) {
                                                                                            i = R.id.review_rating_divider_bottom;
                                                                                            View dividerBottom = ViewBindings.findChildViewById(v,
                                                                                                    R.id.review_rating_divider_bottom);
                                                                                            if (dividerBottom != null) {
                                                                                                i = R.id.review_scroll_view;
                                                                                                if ((NestedScrollView) ViewBindings.findChildViewById(v,
                                                                                                        R.id.review_scroll_view) != null) {
                                                                                                    i = R.id.review_title;
                                                                                                    if ((TextView) ViewBindings.findChildViewById(v,
                                                                                                            R.id.review_title) != null) {
                                                                                                        i = R.id.review_warning;
                                                                                                        TextView warning = (TextView) ViewBindings.findChildViewById(v,
                                                                                                                R.id.review_warning);
                                                                                                        if (warning != null) {
                                                                                                            // The layout's root must be a LinearLayoutCompat;
                                                                                                            // any other root type makes this cast throw
                                                                                                            // ClassCastException.
                                                                                                            LinearLayoutCompat root = (LinearLayoutCompat) v;
                                                                                                            // Only the views used later go into the binding. The
                                                                                                            // star titles, wrappers, scroll view and title are
                                                                                                            // checked for presence but not stored.
                                                                                                            this.binding = new ReviewBinding(root,
                                                                                                                    fiveStarBar, fourStarBar, oneStarBar,
                                                                                                                    threeStarBar, twoStarBar, content,
                                                                                                                    description, productImage,
                                                                                                                    productNameView, ratingBar, ratingCount,
                                                                                                                    divider, dividerBottom, warning);
                                                                                                            // Returning here skips the throw below, which is
                                                                                                            // reached only when some lookup in the chain
                                                                                                            // returned null.
                                                                                                            return root;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Here i is the ID of the first child that was not found. getResourceName turns it into a
        // readable name for the error.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view references so the fragment does not hold the destroyed view tree while
        // it stays on the back stack.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        this.reviews.clear();
        FragmentActivity host = this.getActivity();
        MainActivity mainActivity;
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            // Marks the "Catalog" tab; the isAdded result is passed along as the second argument.
            mainActivity.selectTab("Catalog", this.isAdded());
        }

        host = this.getActivity();
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        } else {
            mainActivity = null;
        }

        // Fetched once and null-checked at every use, because a host other than MainActivity, or a
        // missing bar, leaves it null.
        ToolbarController farmBar = mainActivity != null ? mainActivity.getFarmBar() : null;
        if (farmBar != null) {
            // State is reset first, so flags left by the previous screen do not leak in. The
            // filter, sort and title flags are then set, and applyViewVisibility applies them.
            farmBar.resetState();
        }

        if (farmBar != null) {
            farmBar.filterVisible = true;
        }

        if (farmBar != null) {
            farmBar.sortVisible = true;
        }

        if (farmBar != null) {
            farmBar.titleVisible = true;
        }

        if (farmBar != null) {
            farmBar.title.setText("Отзывы");
        }

        if (farmBar != null) {
            farmBar.applyViewVisibility(this.getActivity(), this);
        }

        if (this.isAdded()) {
            // With an empty back stack this screen is the first entry in its manager, and the
            // filter bar is turned off for that case.
            if (this.getParentFragmentManager().getBackStackEntryCount() == 0 && farmBar != null) {
                farmBar.filterVisible = false;
                // Applied again, so that the cleared flag hides the filter bar.
                farmBar.applyViewVisibility(this.getActivity(), this);
            }

            if (farmBar != null) {
                // The filter bar's clicks go to a ClickDispatcher built with this fragment and the
                // selector 17.
                farmBar.filterBar.setOnClickListener(new ClickDispatcher(17, this));
            }
        }

        Context applicationContext = this.requireActivity().getApplicationContext();
        // Taken from the application context, so the queue is not tied to this activity. It is
        // stored so onStop can cancel by tag.
        RequestQueue queue = this.queue = QueueProvider.getInstance(applicationContext).getRequestQueue();

        host = this.getActivity();
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            // Shown once per request, so the indicator is requested twice in total. onStop and
            // goBack hide it.
            mainActivity.showLoading();
        }

        // The product id and the user's token go straight into the query string; an empty
        // productId sends an empty dfm_id value.
        String reviewsUrl = "https://api.shop.example/v2/review?dfm_id=" + productId + "&token=" + AppUtils.getTokenId(this.requireActivity());
        RatingOrReviewCallback reviewsListener = new RatingOrReviewCallback(this, 2);
        RatingOrReviewCallback reviewsErrorListener = new RatingOrReviewCallback(this, 3);
        // The callback class is shared: selector 2 receives the review list response, and selector
        // 3 receives its error.
        Request reviewsRequest = new StringRequest(Request.Method.GET, reviewsUrl, reviewsListener, reviewsErrorListener);
        boolean debug = AppConstants.debug;
        // 30000 ms timeout with 0 retries, so a slow or failed request reports to the error
        // listener after one attempt. The 1.0 backoff multiplier has no effect with no retries.
        reviewsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        reviewsRequest.setTag("ReviewFragment");
        queue.add(reviewsRequest);

        // Same queue as the reviews request; the two run independently, and either may finish
        // first.
        RequestQueue ratingQueue = this.queue;
        host = this.getActivity();
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.showLoading();
        }

        String ratingUrl = "https://api.shop.example/v2/review/rating-count?dfm_id=" + productId + "&token=" + AppUtils.getTokenId(this.requireActivity());
        // Selectors 0 and 1 route the rating-count response and its error through the same
        // callback class.
        RatingOrReviewCallback ratingListener = new RatingOrReviewCallback(this, 0);
        RatingOrReviewCallback ratingErrorListener = new RatingOrReviewCallback(this, 1);
        Request ratingRequest = new StringRequest(Request.Method.GET, ratingUrl, ratingListener, ratingErrorListener);
        ratingRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        // Same tag as the reviews request, so the single cancelAll in onStop covers both.
        ratingRequest.setTag("ReviewFragment");
        ratingQueue.add(ratingRequest);

        String name = productName;
        String imageUrl = productImageUrl;
        // The static fields are read into locals here, after both requests have been queued. An
        // empty name hides the description block instead of showing a blank one.
        if (!name.equals("")) {
            String displayName = AppUtils.capitalizeFirst(name);
            String text = this.getResources().getString(R.string.review_product_description, displayName);
            // The product name starts at offset 17 of the description text.
            SpannableString spannable = new SpannableString(text);
            // StyleSpan(1) is bold, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at the
            // edges does not inherit the style. For displayName "Milk" (length 4) the span covers
            // offsets 17 to 21. The formatted string must be at least 17 + length characters long,
            // or setSpan throws IndexOutOfBoundsException.
            spannable.setSpan(new StyleSpan(1), 17, displayName.length() + 17, 33);
            int color = this.requireContext().getColor(R.color.colorMainTheme);
            // The same range gets the theme's main color, so the name stands out both in weight
            // and in color.
            spannable.setSpan(new ForegroundColorSpan(color), 17, displayName.length() + 17, 33);
            this.binding.descriptionText.setText(spannable);
            this.binding.productNameText.setText(displayName);
        } else {
            // 8 is View.GONE, so the description and its divider take no layout space at all.
            this.binding.descriptionText.setVisibility(8);
            this.binding.descriptionDivider.setVisibility(8);
        }

        // Both null and empty URLs fall through to the fixed drawable below.
        if (imageUrl != null && !imageUrl.equals("")) {
            Context context = this.requireContext();
            // Glide loads the image asynchronously and scales it with centerCrop to fill the image
            // view. The early return keeps the fallback drawable from replacing it.
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context).load(imageUrl).centerCrop();
            request.into((AppCompatImageView) this.binding.productImage);
            return;
        }

        ((AppCompatImageView) this.binding.productImage).setImageResource(2131165380);
    }
}
