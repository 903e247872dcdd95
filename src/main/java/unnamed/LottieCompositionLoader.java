/*
 * A Callable that returns z72.f for the view's context and the stored raw resource id, choosing
 * the third argument from the view's m flag.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieCompositionLoader implements Callable {
    public final LottieAnimationView animationView;
    public final int rawRes;

    public LottieCompositionLoader(LottieAnimationView lottieAnimationView, int rawRes) {
        this.animationView = lottieAnimationView;
        this.rawRes = rawRes;
    }

    @Override
    public final Object call() {
        LottieAnimationConfig lottieAnimationConfig = LottieAnimationView.q;
        LottieAnimationView lottieAnimationView = this.animationView;
        boolean cached = lottieAnimationView.m;
        int rawRes = this.rawRes;
        // When m is true, the third argument is z72.k for the same id and context; otherwise null
        // is passed.
        if (cached) {
            Context context = lottieAnimationView.getContext();
            return z72.f(context, rawRes, z72.k(rawRes, context));
        }
        return z72.f(lottieAnimationView.getContext(), rawRes, null);
    }
}
