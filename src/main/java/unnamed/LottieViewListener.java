package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public final class LottieViewListener implements LottieResultListener {
    public final int kind;
    public final WeakReference viewRef;

    // kind 0: onResult applies the delivered Throwable as a failure to the Lottie view, using the fallback resource and the failure listener or its default.
    // other kinds: onResult applies the delivered composition to the Lottie view.

    public LottieViewListener(LottieAnimationView view, int kind) {
        this.kind = kind;
        // Both branches hold the view only weakly, so it can be collected while a load is pending.
        // Once the reference is cleared, onResult does nothing.
        switch (kind) {
            case 1:
                this.viewRef = new WeakReference(view);
                break;
            default:
                this.viewRef = new WeakReference(view);
                break;
        }
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) result;
                LottieAnimationView view = (LottieAnimationView) this.viewRef.get();
                if (view != null) {
                    if (view.g != 0) view.setImageResource(view.g);
                    LottieResultListener cb = view.f != null ? view.f : LottieAnimationView.q;
                    cb.onResult(error);
                }
                break;
            default:
                AnimationComposition composition = (AnimationComposition) result;
                LottieAnimationView view2 = (LottieAnimationView) this.viewRef.get();
                if (view2 != null) view2.setComposition(composition);
                break;
        }
    }
}
