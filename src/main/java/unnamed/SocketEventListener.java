package unnamed;

import android.util.Log;

import io.socket.emitter.Emitter;

/**
 * ConfirmationFragment's socket events, handed to the main thread as AuthDelayedTask: 0 connect,
 * 1 the call-me confirmation (sends the sign-in with the call token), 2 disconnect, 3 connect error.
 */
public final class SocketEventListener implements Emitter.Listener {
    private static final int[] TASK = {0, 2, 1, 3};
    public final int event;
    public final ConfirmationFragment fragment;

    public SocketEventListener(int event, ConfirmationFragment fragment) {
        this.event = event;
        this.fragment = fragment;
    }

    @Override
    public void call(Object... args) {
        Log.i("AppApi", "Confirmation socket event " + event);
        fragment.handler.post(new AuthDelayedTask(fragment, TASK[event]));
    }
}
