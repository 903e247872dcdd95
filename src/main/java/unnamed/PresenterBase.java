/*
 * Builds a ViewState, a Navigator and a DataLoader from one receiver, and creates a main-looper
 * handler lazily the first time it is requested.
 */
package unnamed;

import android.os.Looper;

public final class PresenterBase extends ComponentBase {
   public final DataLoader dataLoader;
   public boolean initialized = true;
   public MainThreadHandler handler;
   public final ViewState viewState;
   public final Navigator navigator;

   public PresenterBase(AppMeasurementReceiver2 receiver) {
      super(receiver);
      this.viewState = new ViewState(receiver);
      this.navigator = new Navigator(receiver);
      this.dataLoader = new DataLoader(receiver);
   }

   @Override
   public final boolean initializeComponent() {
      // Always reports false, whatever state the presenter holds.
      return false;
   }

   /**
    * Runs checkInitialized before anything else, then creates the handler only while the field is
    * null, so later calls reuse the same instance.
    */
   public final void ensureHandler() {
      this.checkInitialized();
      if (this.handler == null) {
         Looper mainLooper = Looper.getMainLooper();
         MainThreadHandler mainHandler = new MainThreadHandler(mainLooper, 5);
         this.handler = mainHandler;
      }

   }
}
