/*
 * Touch handler for a search screen that clears the search focus: type 0 does so only on the
 * press-down action, and any other type on every event. It always returns false, so the touched
 * view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
   public final int type;
   public final SearchScreen screen;

   public TouchListener(SearchScreen screen, int type) {
      super();
      this.type = type;
      this.screen = screen;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      SearchScreen screen = this.screen;
      switch (this.type) {
         case 0:
            // Action 0 is MotionEvent.ACTION_DOWN, so later moves and the lift in the same gesture
            // do not clear focus again.
            if (event.getAction() == 0) {
               screen.clearSearchFocus();
            }

            return false;
         case 1:
            screen.clearSearchFocus();
            return false;
         default:
            screen.clearSearchFocus();
            return false;
      }
   }
}
