package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
   public final int type;
   public final SearchScreen screen;
   /** The search suggestion list whose row this listens on (the row form below), else null. */
   public final ListAdapter adapter;

   public TouchListener(SearchScreen screen, int type) {
      super();
      this.type = type;
      this.screen = screen;
      this.adapter = null;
   }

   /**
    * A row of one of SearchTipsFragment's suggestion lists (type 0 tips, 1 brands, 2 categories,
    * 3 products): a touch hides the keyboard of the focused search field, as the list's scroll
    * view does.
    */
   public TouchListener(int type, ListAdapter adapter) {
      super();
      this.type = type;
      this.screen = null;
      this.adapter = adapter;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if (this.adapter != null) {
         Object source = this.adapter.source;
         Object fragment;
         switch (this.type) {
            case 0:
               fragment = ((WebViewProviderAdapter) source).target;
               break;
            case 1:
               fragment = ((ProxyWrapper) source).source;
               break;
            case 2:
               fragment = ((ConfigurableDispatcher) source).target;
               break;
            default:
               fragment = ((CallbackAdapter2) source).target;
               break;
         }
         ((SearchTipsFragment) fragment).hideKeyboardIfFocused();
         return false;
      }
      SearchScreen screen = this.screen;
      switch (this.type) {
         case 0:
            // Action 0 is ACTION_DOWN, so focus clears only when a touch begins; false leaves the
            // event to the view.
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
