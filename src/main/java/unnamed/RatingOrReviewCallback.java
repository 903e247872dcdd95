/*
 * Volley callback for a ReviewFragment whose kind picks the response handling. Kind 0 reads
 * per-star rating counts and fills the rating bar, the numeric label and five progress bars. Any
 * other kind turns a review array into ReviewItems and binds them to the reviews list, or shows
 * the empty text instead. Both paths first hand the raw string to AppUtils.handleError and stop if
 * it returns true. On success they hide the MainActivity loading indicator, while any network
 * error or parsing exception is logged and sends the fragment back through goBack.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RatingOrReviewCallback implements Response.ErrorListener, Response.Listener {
    /**
     * 0 selects the rating-summary parser in onResponse; every other value selects the review-list
     * parser.
     */
    public final int kind;
    public final ReviewFragment fragment;

    public RatingOrReviewCallback(ReviewFragment reviewFragment, int i) {
        this.kind = i;
        this.fragment = reviewFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int i = this.kind;
        ReviewFragment reviewFragment = this.fragment;
        // Both branches do the same thing, so every error, whatever the kind, is logged and ends
        // in goBack.
        switch (i) {
            case 1:
                Log.i("AppError", error.toString());
                reviewFragment.goBack();
                return;
            default:
                Log.i("AppError", error.toString());
                reviewFragment.goBack();
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.kind;
        ReviewFragment reviewFragment = this.fragment;
        switch (i) {
            case 0:
                String str = (String) obj;
                try {
                    FragmentActivity activity = reviewFragment.requireActivity();
                    // When handleError returns true, the method returns before parsing, so the
                    // views stay as they were and the loading indicator is not hidden on this
                    // path.
                    if (AppUtils.handleError(activity, str, 1, reviewFragment.isAdded(), 16)) {
                        return;
                    }
                    // Only the first element is read as the summary object; an empty array skips
                    // all view updates and goes straight to hiding the loading indicator.
                    JSONArray jSONArray = new JSONArray(str);
                    if (jSONArray.length() > 0) {
                        String obj2 = jSONArray.get(0).toString();
                        JSONObject jSONObject = new JSONObject(obj2);
                        // A star key counts only when it is present and not JSON null, whose
                        // toString is "null". Each counted key stores its count and adds count
                        // times stars to ratingSum. This branch adds to whatever ratingSum already
                        // holds and never resets it. Example: {"5":3,"4":1,"1":1} adds 15 + 4 + 1
                        // = 20.
                        if (jSONObject.has("5") && !Intrinsics.areEqual(jSONObject.get("5").toString(), "null")) {
                            // A value that is not an integer string throws NumberFormatException,
                            // which the outer catch turns into goBack.
                            reviewFragment.fiveStarCount = Integer.parseInt(jSONObject.get("5").toString());
                            reviewFragment.ratingSum = (reviewFragment.fiveStarCount * 5.0f) + reviewFragment.ratingSum;
                        }
                        if (jSONObject.has("4") && !Intrinsics.areEqual(jSONObject.get("4").toString(), "null")) {
                            reviewFragment.fourStarCount = Integer.parseInt(jSONObject.get("4").toString());
                            reviewFragment.ratingSum = (reviewFragment.fourStarCount * 4.0f) + reviewFragment.ratingSum;
                        }
                        if (jSONObject.has("3") && !Intrinsics.areEqual(jSONObject.get("3").toString(), "null")) {
                            reviewFragment.threeStarCount = Integer.parseInt(jSONObject.get("3").toString());
                            reviewFragment.ratingSum = (reviewFragment.threeStarCount * 3.0f) + reviewFragment.ratingSum;
                        }
                        if (jSONObject.has("2") && !Intrinsics.areEqual(jSONObject.get("2").toString(), "null")) {
                            reviewFragment.twoStarCount = Integer.parseInt(jSONObject.get("2").toString());
                            reviewFragment.ratingSum = (reviewFragment.twoStarCount * 2.0f) + reviewFragment.ratingSum;
                        }
                        if (jSONObject.has("1") && !Intrinsics.areEqual(jSONObject.get("1").toString(), "null")) {
                            reviewFragment.oneStarCount = Integer.parseInt(jSONObject.get("1").toString());
                            reviewFragment.ratingSum = (reviewFragment.oneStarCount * 1.0f) + reviewFragment.ratingSum;
                        }
                        // Sums all five counts as a float, so counts left over from an earlier
                        // response still take part when a key is absent now. In the example, 3 + 1
                        // + 0 + 0 + 1 = 5.
                        reviewFragment.totalCount = (float) reviewFragment.fiveStarCount + reviewFragment.fourStarCount + reviewFragment.threeStarCount + reviewFragment.twoStarCount + reviewFragment.oneStarCount;
                        // Example: 20 / 5 = 4.0. With a zero total this is NaN until the check
                        // below replaces it.
                        reviewFragment.averageRating = reviewFragment.ratingSum / reviewFragment.totalCount;
                        // A NaN average would make BigDecimal throw below, so with no counts it is 0.
                        if (reviewFragment.totalCount == 0.0f) {
                            reviewFragment.averageRating = 0.0f;
                        }
                        ((AppCompatRatingBar) reviewFragment.binding.ratingBar).setRating(reviewFragment.averageRating);
                        // The test passes when the first decimal digit is zero, for example 4.0 *
                        // 10 % 10 == 0. That case prints floor as a double, giving "4.0".
                        // Otherwise the exact binary value of the float is rounded to one place
                        // half-even, so 4.25f, which is exact, shows "4.2".
                        if ((reviewFragment.averageRating * 10.0f) % 10.0f == 0.0f) {
                            reviewFragment.binding.ratingValue.setText(String.valueOf(Math.rint(Math.floor(reviewFragment.averageRating))));
                        } else {
                            reviewFragment.binding.ratingValue.setText(String.valueOf(new BigDecimal(reviewFragment.averageRating).setScale(1, RoundingMode.HALF_EVEN)));
                        }
                        // Each bar gets its count's whole percentage of the total, truncated by
                        // the int cast: 3 of 5 gives 60. A zero count skips its bar, so that bar
                        // keeps whatever progress it already had.
                        if (reviewFragment.fiveStarCount != 0) {
                            ((ProgressBar) reviewFragment.binding.progressFive).setProgress((int) ((reviewFragment.fiveStarCount * 100) / reviewFragment.totalCount));
                        }
                        if (reviewFragment.fourStarCount != 0) {
                            ((ProgressBar) reviewFragment.binding.progressFour).setProgress((int) ((reviewFragment.fourStarCount * 100) / reviewFragment.totalCount));
                        }
                        if (reviewFragment.threeStarCount != 0) {
                            ((ProgressBar) reviewFragment.binding.progressThree).setProgress((int) ((reviewFragment.threeStarCount * 100) / reviewFragment.totalCount));
                        }
                        if (reviewFragment.twoStarCount != 0) {
                            ((ProgressBar) reviewFragment.binding.progressTwo).setProgress((int) ((reviewFragment.twoStarCount * 100) / reviewFragment.totalCount));
                        }
                        if (reviewFragment.oneStarCount != 0) {
                            ((ProgressBar) reviewFragment.binding.progressOne).setProgress((int) ((reviewFragment.oneStarCount * 100) / reviewFragment.totalCount));
                        }
                    }
                    // getActivity can be null or another activity type; the loading indicator is
                    // hidden only when the host is a MainActivity.
                    FragmentActivity host = reviewFragment.getActivity();
                    MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Catches JSON, parsing and cast failures alike; each one leaves the screen
                    // through goBack instead of showing partial data.
                    Log.i("AppError", e.toString());
                    reviewFragment.goBack();
                    return;
                }
            default:
                String str2 = (String) obj;
                try {
                    FragmentActivity activity2 = reviewFragment.requireActivity();
                    // New items are appended to the fragment's own reviews list, which this method
                    // never clears, so a second response adds to the first.
                    ArrayList arrayList = reviewFragment.reviews;
                    if (!AppUtils.handleError(activity2, str2, 1, reviewFragment.isAdded(), 16)) {
                        JSONArray jSONArray2 = new JSONArray(str2);
                        // These three totals are zeroed here, but nothing in this branch
                        // recomputes them from the reviews.
                        reviewFragment.totalCount = 0.0f;
                        reviewFragment.ratingSum = 0.0f;
                        reviewFragment.averageRating = 0.0f;
                        int length = jSONArray2.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                            // author and email use getString, which throws JSONException when the
                            // key is missing, so one review without either fails the whole
                            // response through the catch. The other fields become null when
                            // absent.
                            String author = jSONObject2.getString("author");
                            jSONObject2.getString("email");
                            String plus = AppUtilsKt.optStringOrNull(jSONObject2, "plus");
                            String minus = AppUtilsKt.optStringOrNull(jSONObject2, "minus");
                            String content = AppUtilsKt.optStringOrNull(jSONObject2, "content");
                            String answer = AppUtilsKt.optStringOrNull(jSONObject2, "answer");
                            AppUtilsKt.optStringOrNull(jSONObject2, "dfm_id");
                            String rating = AppUtilsKt.optStringOrNull(jSONObject2, "raiting");
                            String created = AppUtilsKt.optStringOrNull(jSONObject2, "created");
                            AppUtilsKt.optStringOrNull(jSONObject2, "createdUnix");
                            ReviewItem reviewItem = new ReviewItem();
                            reviewItem.userName = author;
                            reviewItem.positives = plus;
                            reviewItem.negatives = minus;
                            reviewItem.comment = content;
                            reviewItem.answer = answer;
                            reviewItem.rating = rating;
                            reviewItem.date = created;
                            arrayList.add(reviewItem);
                        }
                        // A non-empty list gets a fresh TemplateAdapter built with
                        // SessionFailure(18) and a vertical, non-reversed LinearLayoutManager. An
                        // empty list hides the RecyclerView (8 is GONE) and shows the empty text
                        // (0 is VISIBLE).
                        if (!arrayList.isEmpty()) {
                            SessionFailure sessionFailure = new SessionFailure(18);
                            Context context = reviewFragment.requireContext();
                            reviewFragment.reviewAdapter = new TemplateAdapter(arrayList, sessionFailure, context);
                            RecyclerView reviewsList = (RecyclerView) reviewFragment.binding.reviewsList;
                            reviewFragment.requireContext();
                            reviewsList.setLayoutManager(new LinearLayoutManager(reviewFragment.requireContext(), LinearLayoutManager.VERTICAL, false));
                            RecyclerView recyclerView = (RecyclerView) reviewFragment.binding.reviewsList;
                            TemplateAdapter templateAdapter = reviewFragment.reviewAdapter;
                            if (templateAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("reviewAdapter");
                                throw null;
                            }
                            // The adapter is attached after the layout manager, so the list is
                            // laid out as a vertical scroll from its first bind.
                            recyclerView.setAdapter(templateAdapter);
                        } else {
                            ((RecyclerView) reviewFragment.binding.reviewsList).setVisibility(8);
                            ((TextView) reviewFragment.binding.emptyText).setVisibility(0);
                        }
                        FragmentActivity host2 = reviewFragment.getActivity();
                        MainActivity mainActivity2 = host2 instanceof MainActivity ? (MainActivity) host2 : null;
                        if (mainActivity2 != null) {
                            mainActivity2.hideLoading();
                            return;
                        }
                        return;
                    }
                    // Reached only when handleError returned true; nothing is parsed and the
                    // loading indicator stays as it was.
                    return;
                } catch (Exception e2) {
                    Log.i("AppError", e2.toString());
                    reviewFragment.goBack();
                    return;
                }
        }
    }
}
