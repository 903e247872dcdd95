package unnamed;

import android.util.Log;

import java.util.Arrays;

import io.socket.emitter.Emitter;

/**
 * The type picks the socket event message: 0, 3 and 6 log a connect, 1, 4 and 7 log a disconnect,
 * and 2, 5 or any other value log an error.
 */
public final class ClientLogger implements Emitter.Listener {
    public final int type;

    public ClientLogger(int i) {
        this.type = i;
    }

    @Override
    public final void call(Object... it) {
        switch (this.type) {
            case 0:
                // The static socketUrl is read when the event fires, so the log shows the URL
                // current at that moment.
                Log.i("AgriApp", "Connected to the server ".concat(MaxAuthFragment.socketUrl));
                return;
            case 1:
                Log.i("AgriApp", "Disconnected from the server: ".concat(Arrays.toString(it)));
                return;
            case 2:
                Log.e("AgriAppError", "Socket connection error: ".concat(Arrays.toString(it)));
                return;
            case 3:
                Log.i("AgriApp", "Connected to the server ".concat(TelegramAuthFragment.socketUrl));
                return;
            case 4:
                Log.i("AgriApp", "Disconnected from the server: ".concat(Arrays.toString(it)));
                return;
            case 5:
                Log.e("AgriAppError", "Socket connection error: ".concat(Arrays.toString(it)));
                return;
            case 6:
                Log.i("AgriApp", "Connected to the server");
                return;
            case 7:
                Log.i("AgriApp", "Disconnected from the server: ".concat(Arrays.toString(it)));
                return;
            default:
                Log.e("AgriAppError", "Socket connection error: ".concat(Arrays.toString(it)));
                return;
        }
    }
}
