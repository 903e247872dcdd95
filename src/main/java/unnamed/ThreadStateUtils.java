/*
 * Moves per-thread values for the elements of an ExecutionContext. updateThreadState turns a
 * context into a state object, and restoreThreadState accepts the same three shapes back: the
 * NO_THREAD_ELEMENTS sentinel, a SlotBuffer of elements and values, or a value for a single
 * element.
 */
package unnamed;

public abstract class ThreadStateUtils {
   public static final Sentinel NO_THREAD_ELEMENTS = new Sentinel("NO_THREAD_ELEMENTS", 2);
   public static final FoldOperation threadCounter = new FoldOperation(8);
   public static final FoldOperation threadUpdater = new FoldOperation(9);
   public static final FoldOperation threadRestorer = new FoldOperation(10);

   /**
    * The sentinel leaves everything untouched. Any state that is not a SlotBuffer goes to the
    * single element found by folding with threadUpdater.
    */
   public static final void restoreThreadState(ExecutionContext context, Object state) {
      if (state != NO_THREAD_ELEMENTS) {
         if (!(state instanceof SlotBuffer)) {
            Object element = context.fold(null, threadUpdater);
            ((ThreadLocalContextElement) element).setValue(state);
            return;
         }

         SlotBuffer buffer = (SlotBuffer) state;
         ThreadLocalContextElement[] entries = buffer.entries;
         int index = entries.length - 1;
         // Restores the elements in reverse order.
         if (index >= 0) {
            // With 3 entries this sets slots 2, 1 and then 0, and returns after slot 0 because
            // next becomes -1.
            while (true) {
               int next = index - 1;
               ThreadLocalContextElement entry = entries[index];
               entry.setValue(buffer.values[index]);
               if (next < 0) {
                  return;
               }

               index = next;
            }
         }
      }
   }

   public static final Object getInitialThreadState(ExecutionContext context) {
      Object count = context.fold(0, threadCounter);
      return count;
   }

   /**
    * A null state is replaced by the folded count. Zero yields the sentinel, any other Integer
    * sizes a new SlotBuffer filled by folding with threadRestorer, and anything else is treated as
    * one element and swapped.
    */
   public static final Object updateThreadState(ExecutionContext context, Object state) {
      if (state == null) {
         state = getInitialThreadState(context);
      }

      if (state == Integer.valueOf(0)) {
         return NO_THREAD_ELEMENTS;
      }

      if (state instanceof Integer) {
         return context.fold(new SlotBuffer(((Number) state).intValue(), context), threadRestorer);
      }

      return ((ThreadLocalContextElement) state).swapValue();
   }
}
