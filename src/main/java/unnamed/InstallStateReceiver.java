/*
 * Receives install-state broadcasts, builds an InstallState from the intent extras and passes it
 * to the observer in the source's store. Intents without extras, or extras that yield no state,
 * are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.rustore.sdk.appupdate.model.InstallState;

public final class InstallStateReceiver extends BroadcastReceiver {

   public final InstallStateSource source;


   public InstallStateReceiver(InstallStateSource source) {
      this.source = source;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      Bundle extras = intent.getExtras();
      if(extras != null) {
         InstallState state = InstallState.Companion.of$sdk_public_appupdate_release(extras);
         if(state != null) {
            InstallStateStore store = this.source.store;
            // Holding the store's lock makes comparing and updating lastState one step, so two
            // broadcasts racing can't both forward the same state.
            synchronized(store.lock) {
               // only forward changes of the install state
               if(!state.equals(store.lastState)) {
                  store.lastState = state;
                  ((PharmacyListBinding)store.observer).update(state);
               }
            }
         }
      }
   }
}
