/*
 * Holds one insets animation controller, chosen once in the constructor by the running API level.
 * Both implementations receive the interpolator and the long value, but only the platform path
 * passes on the int, so the int has no effect below API 30.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationControllerHolder
{
    public InsetsAnimationImpl controller;
    
    public AnimationControllerHolder(int n, final Interpolator interpolator, final long n2) {
        // API 30+ wraps the platform animation, older versions use the compat implementation
        if (Build.VERSION.SDK_INT >= 30) {
            this.controller = new PlatformInsetsAnimationImpl(WindowInsetsAnimationHelper.createAnimation(n, interpolator, n2));
        }
        else {
            this.controller = new CompatInsetsAnimationImpl(interpolator, n2);
        }
    }
}
