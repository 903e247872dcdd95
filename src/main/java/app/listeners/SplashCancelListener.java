/*
 * Runs when the splash dialog is cancelled: it shows a long toast (duration 1) in Russian saying
 * an update of the security provider is required, and logs that the update failed. It does not
 * close the splash or retry.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.Splash;

public final class SplashCancelListener implements DialogInterface.OnCancelListener {
    private final Splash splash;
    public SplashCancelListener(final Splash splash){
        this.splash = splash;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        final int flags = Splash.NO_FLAGS;
        Toast.makeText(splash.getBaseContext(), "Для дальнейшей работы приложения требуется обновление провайдера безопасности", 1).show();
        Log.i("ObnerixApi", "Провайдер безопасности не удалось обновить");
    }
}
