package unnamed;

import android.view.View;

/**
 * End action of the chat date label's fade-out (ScrollListener, kind 4): once the label has faded
 * to transparent it is taken out of sight, until the next drag shows it again.
 */
public final class ScrollRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ScrollRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
