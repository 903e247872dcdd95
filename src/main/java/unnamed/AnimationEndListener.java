/*
 * Reacts to the end of a fast scroller's fade animation: a cancelled run only resets the flag, so
 * the end callback that follows a cancel changes nothing. A finished run either hides the scroller
 * when the fade stopped at value 0, or sets animation state 2 and redraws the list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
   public final FastScroller scroller;
   public boolean canceled = false;

   public AnimationEndListener(FastScroller scroller) {
      super();
      this.scroller = scroller;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      this.canceled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      if (this.canceled) {
         this.canceled = false;
      } else {
         if (((Float) this.scroller.fadeAnimator.getAnimatedValue()).floatValue() == 0.0F) {
            this.scroller.animationState = 0;
            this.scroller.setState(0);
         } else {
            this.scroller.animationState = 2;
            this.scroller.recyclerView.invalidate();
         }

      }
   }
}
