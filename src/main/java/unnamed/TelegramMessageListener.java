package unnamed;

import android.view.View;

import io.socket.emitter.Emitter;

/**
 * Socket event that carries the messenger's confirmation (its name is the login token): on the main
 * thread it sends the check request, kind 1 for TelegramAuthFragment, kind 0 for MaxAuthFragment.
 */
public final class TelegramMessageListener implements Emitter.Listener {
    public final View root;
    public final Object owner;
    public final int kind;

    public TelegramMessageListener(View root, Object owner, int kind) {
        this.root = root;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        root.post(() -> {
            if (kind == 1) {
                TelegramAuthFragment fragment = (TelegramAuthFragment) owner;
                if (fragment.isAdded()) {
                    fragment.requestQueue.add(fragment.buildCheckRequest(false));
                }
            } else {
                MaxAuthFragment fragment = (MaxAuthFragment) owner;
                if (fragment.isAdded()) {
                    fragment.queue.add(fragment.buildAuthRequest(false));
                }
            }
        });
    }
}
