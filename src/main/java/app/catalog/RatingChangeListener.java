/*
 * Shows the star rating chosen in a PostReviewFragment as a score out of five in the binding's
 * subtitle. It updates on every change, and the fromUser flag is ignored.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import android.widget.RatingBar;

import app.ui.binding.ContentBinding;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final PostReviewFragment fragment;

    public RatingChangeListener(PostReviewFragment postReviewFragment) {
        this.fragment = postReviewFragment;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        PostReviewFragment postReviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(postReviewFragment, "this$0");
        ContentBinding contentBinding = postReviewFragment.binding;
        Intrinsics.checkNotNull(contentBinding);
        // Float concatenation always prints at least one decimal, so four stars read "4.0/5" and
        // three and a half read "3.5/5".
        String stringPlus = f + "/5";
        contentBinding.subtitleText.setText(stringPlus);
    }
}
