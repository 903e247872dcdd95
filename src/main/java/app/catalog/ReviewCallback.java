/*
 * Turns the two review requests' string responses into the reviews screen. A callback built with
 * kind 0 parses the review list into the shared static ReviewsFragment.reviews and attaches an
 * adapter. Any other kind reads per-star counts and fills the rating bar, the score text and five
 * progress bars. Both branches share static rating fields, and the summary branch only draws when
 * reviews is already non-empty, so the list response must be handled first. Every path that gets
 * past the API-error check hides the shared loader, and on failure it swaps in a fresh
 * ReviewsFragment error screen if the owner is still attached.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import app.helpers.AppUtilsKt;
import unnamed.BaseFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import app.helpers.SessionManager;
import app.model.Review;
import com.obnerix.android.MainActivity;
import app.filter.FilterHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single class serves as both success and error listener for the two requests, and the kind
 * field chooses which branch runs.
 */
public final class ReviewCallback implements Response.Listener, Response.ErrorListener {

    // 0 handles the review list response, any other value the rating summary response
    public final int kind;
    /**
     * Both branches read and write this fragment's binding views and rating count fields.
     */
    public final ReviewsFragment owner;

    /**
     * The kind passed here must match the request this callback is attached to, because the
     * response parsing is picked only by this number.
     */
    public ReviewCallback(ReviewsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResponse(Object value) {
        // The non-null check is made on this local copy in each branch.
        ReviewsFragment owner = this.owner;
        switch (kind) {
            case 0: {
                String response = (String) value;
                ReviewsFragment.Companion companion = ReviewsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    // A true result means the response was an API error that the helper dealt
                    // with, so the method returns without hiding the loader here.
                    if (AppUtilsKt.handleApiError(owner.getBaseActivity(), response, 1)) {
                        return;
                    }
                    // A body that is not a JSON array throws here and ends in the catch below.
                    JSONArray array = new JSONArray(response);
                    // All three aggregates are reset, so the summary branch starts summing from
                    // zero after a list load.
                    ReviewsFragment.ratingValue = 0.0f;
                    ReviewsFragment.ratingSum = 0.0f;
                    ReviewsFragment.ratingAverage = 0.0f;
                    int length = array.length();
                    // Each object must have every key read below, because JSONObject.get throws on
                    // a missing key and the whole load then falls into the catch.
                    for (int i = 0; i < length; i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String author = obj.get("author").toString();
                        String email = obj.get("email").toString();
                        String plus = obj.get("plus").toString();
                        String minus = obj.get("minus").toString();
                        String content = obj.get("content").toString();
                        String answer = obj.get("answer").toString();
                        // These two values are read but not stored, yet a missing key still makes
                        // the parse fail.
                        obj.get("dfm_id").toString();
                        String raiting = obj.get("raiting").toString();
                        String created = obj.get("created").toString();
                        obj.get("createdUnix").toString();
                        // Author and email come from toString, so a JSON null arrives as the text
                        // "null" and passes these checks.
                        Intrinsics.checkNotNullParameter(author, "author");
                        Intrinsics.checkNotNullParameter(email, "email");
                        Review review = new Review();
                        review.author = author;
                        review.plus = plus;
                        review.minus = minus;
                        review.content = content;
                        review.answer = answer;
                        review.rating = raiting;
                        review.created = created;
                        // Reviews are appended to the static list, which this branch never clears.
                        ReviewsFragment.reviews.add(review);
                    }
                    // An empty list leaves the recycler without an adapter and shows the
                    // empty-state view instead.
                    if (!ReviewsFragment.reviews.isEmpty()) {
                        FilterHolder filterHolder = new FilterHolder(0);
                        Context context = owner.requireContext();
                        owner.reviewAdapter = new MultiViewAdapter(ReviewsFragment.reviews, filterHolder, context);
                        // The binding field is cast to RecyclerView, so that view must be one.
                        RecyclerView recyclerView = (RecyclerView) owner.binding.topEdge;
                        recyclerView.setLayoutManager(new LinearLayoutManager(owner.requireContext()));
                        RecyclerView recyclerView2 = (RecyclerView) owner.binding.topEdge;
                        MultiViewAdapter multiViewAdapter = owner.reviewAdapter;
                        if (multiViewAdapter != null) {
                            recyclerView2.setAdapter(multiViewAdapter);
                        } else {
                            // This throws as soon as the adapter field is found null; the field
                            // was set just above, so this path is not taken.
                            Intrinsics.throwUninitializedPropertyAccessException("reviewAdapter");
                            throw null;
                        }
                    } else {
                        ((View) owner.binding.topRightCorner).setVisibility(View.VISIBLE);
                    }
                    String text = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    return;
                } catch (Exception e) {
                    Log.i("AcmeError", e.toString());
                    String text = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    // Showing the error screen needs the fragment manager, which is only reached
                    // while the fragment is attached.
                    if (owner.isAdded()) {
                        AppUtilsKt.showErrorFragmentDefault(owner.getParentFragmentManager(), new ReviewsFragment(), null, 12);
                        return;
                    }
                    return;
                }
            }
            default: {
                String response = (String) value;
                ReviewsFragment.Companion companion = ReviewsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    if (AppUtilsKt.handleApiError(owner.getBaseActivity(), response, 1)) {
                        return;
                    }
                    JSONArray array = new JSONArray(response);
                    // Only the first array element is read, as an object whose keys are star
                    // values "1" to "5".
                    if (array.length() > 0) {
                        JSONObject object = new JSONObject(array.get(0).toString());
                        // Nothing is computed or drawn unless the list branch has already filled
                        // reviews.
                        if (!ReviewsFragment.reviews.isEmpty()) {
                            // A key that is absent or holds JSON null leaves that star count field
                            // as it was and adds nothing to ratingSum.
                            if (object.has("5") && !Intrinsics.areEqual(object.get("5").toString(), "null")) {
                                int count5 = Integer.parseInt(object.get("5").toString());
                                owner.rating5Count = count5;
                                ReviewsFragment.ratingSum = (count5 * 5.0f) + ReviewsFragment.ratingSum;
                            }
                            if (object.has("4") && !Intrinsics.areEqual(object.get("4").toString(), "null")) {
                                int count4 = Integer.parseInt(object.get("4").toString());
                                owner.rating4Count = count4;
                                ReviewsFragment.ratingSum = (count4 * 4.0f) + ReviewsFragment.ratingSum;
                            }
                            if (object.has("3") && !Intrinsics.areEqual(object.get("3").toString(), "null")) {
                                int count3 = Integer.parseInt(object.get("3").toString());
                                owner.rating3Count = count3;
                                ReviewsFragment.ratingSum = (count3 * 3.0f) + ReviewsFragment.ratingSum;
                            }
                            if (object.has("2") && !Intrinsics.areEqual(object.get("2").toString(), "null")) {
                                int count2 = Integer.parseInt(object.get("2").toString());
                                owner.rating2Count = count2;
                                ReviewsFragment.ratingSum = (count2 * 2.0f) + ReviewsFragment.ratingSum;
                            }
                            if (object.has("1") && !Intrinsics.areEqual(object.get("1").toString(), "null")) {
                                int count1 = Integer.parseInt(object.get("1").toString());
                                owner.rating1Count = count1;
                                ReviewsFragment.ratingSum = (count1 * 1.0f) + ReviewsFragment.ratingSum;
                            }
                            // ratingValue keeps the number of ratings, and it becomes the divisor
                            // for both the average and the bar percentages.
                            float total = (float) owner.rating5Count + owner.rating4Count + owner.rating3Count + owner.rating2Count + owner.rating1Count;
                            ReviewsFragment.ratingValue = total;
                            // With 3 five-star and 1 four-star ratings, the sum is 3*5 + 1*4 = 19
                            // over 4 ratings, which gives an average of 4.75.
                            ReviewsFragment.ratingAverage = ReviewsFragment.ratingSum / total;
                            ((RatingBar) owner.binding.rightEdge).setRating(ReviewsFragment.ratingAverage);
                            // The check tests whether the first decimal digit is zero: 4.0*10 % 10
                            // == 0 prints "4/5", while 4.75*10 % 10 = 7.5, so the BigDecimal path
                            // rounds 4.75 half-even to print "4.8/5".
                            if (ReviewsFragment.ratingAverage * 10 % 10 == 0.0f) {
                                ((TextView) owner.binding.bottomLeftCorner).setText(Math.round(Math.floor(ReviewsFragment.ratingAverage)) + "/5");
                            } else {
                                ((TextView) owner.binding.bottomLeftCorner).setText(new BigDecimal(ReviewsFragment.ratingAverage).setScale(1, RoundingMode.HALF_EVEN) + "/5");
                            }
                            // Each bar shows that star's share of all ratings as a whole percent
                            // cut toward zero: 3 of 4 gives 75 and 1 of 3 gives 33. Bars for a
                            // zero count are not set and keep whatever progress they already had.
                            if (owner.rating5Count != 0) {
                                ((ProgressBar) owner.binding.bottomRightCorner).setProgress((int) ((owner.rating5Count * 100) / ReviewsFragment.ratingValue));
                            }
                            if (owner.rating4Count != 0) {
                                ((ProgressBar) owner.binding.topRightSize).setProgress((int) ((owner.rating4Count * 100) / ReviewsFragment.ratingValue));
                            }
                            if (owner.rating3Count != 0) {
                                ((ProgressBar) owner.binding.bottomRightSize).setProgress((int) ((owner.rating3Count * 100) / ReviewsFragment.ratingValue));
                            }
                            if (owner.rating2Count != 0) {
                                ((ProgressBar) owner.binding.topLeftSize).setProgress((int) ((owner.rating2Count * 100) / ReviewsFragment.ratingValue));
                            }
                            if (owner.rating1Count != 0) {
                                ((ProgressBar) owner.binding.bottomLeftSize).setProgress((int) ((owner.rating1Count * 100) / ReviewsFragment.ratingValue));
                            }
                        }
                    }
                    // Every non-error success path, including an empty array or empty reviews,
                    // hides the loader here.
                    String text = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    return;
                } catch (Exception e) {
                    Log.i("AcmeError", e.toString());
                    String text = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (owner.isAdded()) {
                        AppUtilsKt.showErrorFragmentDefault(owner.getParentFragmentManager(), new ReviewsFragment(), null, 12);
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * The network failure path keeps no state; it logs, hides the loader and shows the error
     * screen if the fragment is attached.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        BaseFragment baseFragment = this.owner;
        switch (kind) {
            // Kind 1 and every other kind run the same steps, so the error outcome does not depend
            // on which request failed.
            case 1: {
                ReviewsFragment.Companion companion = ReviewsFragment.Companion;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Log.i("AcmeError", error.toString());
                String text = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                if (baseFragment.isAdded()) {
                    AppUtilsKt.showErrorFragmentDefault(baseFragment.getParentFragmentManager(), new ReviewsFragment(), null, 12);
                    return;
                }
                return;
            }
            // The kind 0 review list request also ends up in this branch.
            default: {
                ReviewsFragment.Companion companion = ReviewsFragment.Companion;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Log.i("AcmeError", error.toString());
                String text = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                if (baseFragment.isAdded()) {
                    AppUtilsKt.showErrorFragmentDefault(baseFragment.getParentFragmentManager(), new ReviewsFragment(), null, 12);
                    return;
                }
                return;
            }
        }
    }
}
