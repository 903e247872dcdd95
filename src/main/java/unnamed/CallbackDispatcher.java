/*
 * Adapts one page-change callback to one of several receivers chosen by type. Type 0 fans every
 * event out to a list of OnPageChangeCallback objects. Type 1 calls update(false) on a
 * PagerStateHandler for state and visibility events, and type 2 calls onPageChanged on a
 * PageSelectionHandler for visibility events. Any other type treats the visibility value as a page
 * index and highlights the matching tab of a StartActivity. Scroll events reach only the type 0
 * list.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.obnerix.android.StartActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class CallbackDispatcher extends OnPageChangeCallback {

   /** Selects what {@link #callbacks} holds and how events are forwarded to it. */
   public final int type;

   /** A list of callbacks for type 0, otherwise the single object that receives the events. */
   public final Object callbacks;

   /**
    * The no-arg form builds a type 0 dispatcher with an empty list. Anything later stored in that
    * list must be an OnPageChangeCallback, since each dispatch casts its entries.
    */
   public CallbackDispatcher() {
      type = 0;
      callbacks = new ArrayList(3);
   }

   /**
    * Forwards pager state changes to the registered callbacks or the owning object.
    */
   @Override
   public void dispatchStateChange(int state) {
      switch (type) {
         case 0:
            try {
               ArrayList list = (ArrayList) this.callbacks;
               // The size is read once, so entries a callback appends during this pass are not
               // called until the next event.
               int size = list.size();

               for (int i = 0; i < size; i++) {
                  ((OnPageChangeCallback) list.get(i)).dispatchStateChange(state);
               }
            } catch (ConcurrentModificationException e) {
               // The exception is reported instead of thrown, and the callbacks after the failing
               // one are skipped for this event.
               Assertions.report("Adding and removing callbacks during dispatch to callbacks is not supported", (Throwable) e);
            }
            return;
         case 1:
            ((PagerStateHandler) this.callbacks).update(false);
            return;
         default:
            return;
      }
   }

   /**
    * Forwards pager scroll updates to all registered callbacks.
    */
   @Override
   public void dispatchScrolled(int position, float positionOffset, int positionOffsetPixels) {
      switch (type) {
         case 0:
            try {
               ArrayList list = (ArrayList) this.callbacks;
               int size = list.size();

               for (int i = 0; i < size; i++) {
                  ((OnPageChangeCallback) list.get(i)).dispatchScrolled(position, positionOffset, positionOffsetPixels);
               }
            } catch (ConcurrentModificationException e) {
               Assertions.report("Adding and removing callbacks during dispatch to callbacks is not supported", (Throwable) e);
            }
            return;
         // Types other than 0 ignore scroll updates.
         default:
            return;
      }
   }

   /**
    * Forwards the selected page to the registered callbacks or the owning object.
    */
   @Override
   public final void dispatchVisibility(int visibility) {
      switch (type) {
         case 0:
            try {
               ArrayList list = (ArrayList) this.callbacks;
               int size = list.size();

               for (int i = 0; i < size; i++) {
                  ((OnPageChangeCallback) list.get(i)).dispatchVisibility(visibility);
               }
            } catch (ConcurrentModificationException e) {
               Assertions.report("Adding and removing callbacks during dispatch to callbacks is not supported", (Throwable) e);
            }
            return;
         case 1:
            ((PagerStateHandler) this.callbacks).update(false);
            return;
         case 2:
            ((PageSelectionHandler) this.callbacks).onPageChanged();
            return;
         // Reached for types other than 0, 1 and 2, which must be built with a StartActivity. A
         // value outside 0 to 2 leaves every tab as it was.
         default: {
            // Highlights the tab that matches the selected page.
            StartActivity activity = (StartActivity) this.callbacks;
            // Exactly one of the three tabs is marked selected. For example, 1 selects secondTab
            // and clears firstTab and thirdTab.
            if (visibility == 0) {
               // binding is re-read before each tab, and an unset binding throws
               // UninitializedPropertyAccessException rather than a NullPointerException.
               StartActivityBinding first = activity.binding;
               if (first == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               activity.setTabSelected((View) first.firstTab, true);
               StartActivityBinding second = activity.binding;
               if (second == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               activity.setTabSelected((View) second.secondTab, false);
               StartActivityBinding third = activity.binding;
               if (third == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               activity.setTabSelected((View) third.thirdTab, false);
            } else if (visibility == 1) {
               StartActivityBinding first = activity.binding;
               if (first == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               activity.setTabSelected((View) first.firstTab, false);
               StartActivityBinding second = activity.binding;
               if (second == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               activity.setTabSelected((View) second.secondTab, true);
               StartActivityBinding third = activity.binding;
               if (third == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               activity.setTabSelected((View) third.thirdTab, false);
            } else if (visibility == 2) {
               StartActivityBinding first = activity.binding;
               if (first == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               activity.setTabSelected((View) first.firstTab, false);
               StartActivityBinding second = activity.binding;
               if (second == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               activity.setTabSelected((View) second.secondTab, false);
               StartActivityBinding third = activity.binding;
               if (third == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               activity.setTabSelected((View) third.thirdTab, true);
            }
            return;
         }
      }
   }

   /**
    * The pair must match what the branches cast to: a list for 0, PagerStateHandler for 1,
    * PageSelectionHandler for 2 and StartActivity otherwise. A mismatch throws ClassCastException
    * on the first event that reaches a cast.
    */
   public CallbackDispatcher(int type, Object callbacks) {
      this.type = type;
      this.callbacks = callbacks;
   }
}
