/*
 * Runnable that delivers the loaded animation result for one composition to a callback held by the
 * drawable, then refreshes the view.
 */
package unnamed;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

import java.util.Objects;

public final class LottieCompositionTask implements Runnable {
    public final LottieAnimationView2 animationState;
    public final AnimationLoader animationLoader;
    public final boolean cacheEnabled;
    public final LottieComposition composition;
    public final LottieDrawable lottieDrawable;
    public final ErrorCallback listener;

    public LottieCompositionTask(LottieAnimationView2 lottieAnimationView2, AnimationLoader animationLoader, LottieComposition lottieComposition, LottieDrawable lottieDrawable, ErrorCallback errorCallback, boolean z) {
        this.animationState = lottieAnimationView2;
        this.animationLoader = animationLoader;
        this.composition = lottieComposition;
        this.lottieDrawable = lottieDrawable;
        this.listener = errorCallback;
        this.cacheEnabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LottieAnimationView2 lottieAnimationView2 = this.animationState;
        // Does nothing if the view has switched to another composition (compared by reference) or
        // is disabled, so a task queued for an old composition has no effect.
        if (lottieAnimationView2.getComposition() == this.composition && lottieAnimationView2.enabled) {
            lottieAnimationView2.animationResult = this.animationLoader.load(this.composition, true);
            CameraOption cameraOption = LottieDrawable.KEY;
            ResultCallback8 resultCallback8 = (ResultCallback8) this.lottieDrawable.lookup(cameraOption);
            // If the drawable holds no callback under `LottieDrawable.KEY`, `requireNonNull`
            // throws a `NullPointerException` and neither delivery nor `updateAnimation` happens.
            Objects.requireNonNull(resultCallback8);
            resultCallback8.deliverWithMetadata(lottieAnimationView2.animationResult, this.listener, this.cacheEnabled);
            lottieAnimationView2.updateAnimation();
        }
    }
}
