/*
 * Delivers one stored Throwable to whichever target the index selects, by posting work on
 * Dispatcher.
 */
package unnamed;
import kotlin.Unit;

public final class ErrorCallback extends FunctionImpl implements ValueFunction {
   public final int index;
   public final Throwable error;

   public ErrorCallback(Dispatcher dispatcher, Throwable error, int index) {
      super(1);
      this.index = index;
      this.error = error;
   }

   /**
    * Index 0 treats value as a Target and posts a Job with code 6 carrying the error. Any other
    * index treats it as a DataPair and posts an ErrorDispatch only when its right callback is
    * non-null. Both cases return Unit.
    */
   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      Throwable error = this.error;
      switch (this.index) {
      case 0: {
         Target target = (Target) value;
         target.getClass();
         Dispatcher.post(new Job(target, 6, error));
         return unit;
      }
      default: {
         DataPair pair = (DataPair) value;
         pair.getClass();
         UpdateCheckCallback callback = pair.right;
         if (callback != null) {
            Dispatcher.post(new ErrorDispatch(callback, error, 1));
         }

         return unit;
      }
      }
   }
}
