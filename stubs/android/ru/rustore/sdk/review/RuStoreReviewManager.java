package ru.rustore.sdk.review;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import ru.rustore.sdk.review.model.ReviewInfo;

/**
 * Stand-in for the RuStore review SDK's manager (RuStore isn't served; an app store is not
 * rebuilt): answers that no review flow is available, unless a test's own call to
 * setReviewAvailable says one is. Launching a flow shows no form; it completes at once.
 */
public final class RuStoreReviewManager {

    private static boolean reviewAvailable;

    /** For tests only: whether the store offers a review flow. */
    public static void setReviewAvailable(boolean available) {
        reviewAvailable = available;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return reviewAvailable
                ? Tasks.forResult(new ReviewInfo())
                : Tasks.forException(new IllegalStateException("No review flow available"));
    }

    public Task<Void> launchReviewFlow(ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
