/*
 * Callback that ignores its arguments and reports a close reason to the listener: kind 0 sends
 * "transport closed" and any other kind sends "socket closed".
 */
package unnamed;

public final class CloseNotifier implements Callback2 {
   public final int kind;
   public final CloseListener listener;

   public CloseNotifier(CloseListener listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final void call(Object... args) {
      switch (this.kind) {
         case 0:
            listener.call("transport closed");
            return;
         default:
            listener.call("socket closed");
            return;
      }
   }
}
