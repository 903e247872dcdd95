/*
 * Listens to a Lottie animation for a product item. When the animation ends, the view fades out,
 * the listener detaches itself, and the adapter's listener is told that the item moved, with the
 * holder's current position. A cancel only detaches the listener; start and repeat do nothing
 * beyond a null check.
 */
package unnamed;
import app.model.Product;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieFadeOutListener implements Animator.AnimatorListener {
    public final LottieAnimationView animationView;
    public final ProductListAdapter owner;
    public final Product item;
    public final ProductViewHolder2 positionProvider;

    public LottieFadeOutListener(LottieAnimationView animationView, ProductListAdapter owner, Product item, ProductViewHolder2 positionProvider) {
        this.animationView = animationView;
        this.owner = owner;
        this.item = item;
        this.positionProvider = positionProvider;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // The getClass() call here and in the other callbacks throws on a null animator.
        animation.getClass();
        animationView.removeAnimatorListener(this);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animation.getClass();
        LottieAnimationView v = this.animationView;
        ViewPropertyAnimator anim = v.animate().alpha(0.0F);
        // The fade lasts 250 ms, and TaskRunnable3 with code 21 runs when it finishes.
        long dur = 250;
        ViewPropertyAnimator timed = anim.setDuration(dur);
        Runnable endAction = new TaskRunnable3(v, 21, this);
        timed.withEndAction(endAction).start();
        v.removeAnimatorListener(this);
        // The position is read when the animation ends, not when the listener was built, so it
        // reflects any reordering in between.
        this.owner.listener
                .onItemMoved(item, positionProvider.getAdapterPosition());
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        animation.getClass();
    }
}
