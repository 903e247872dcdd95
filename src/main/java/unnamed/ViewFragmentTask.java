package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A task run once just before a view is next drawn (AppUtils.attachFragmentHandlers posts kind 23
 * after the fragment has postponed its enter transition): the fragment starts its postponed enter
 * transition, now that the view is laid out.
 */
public final class ViewFragmentTask implements Runnable {
    public final View view;
    public final int kind;
    public final Object target;

    public ViewFragmentTask(View view, int kind, Object target) {
        this.view = view;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((Fragment) target).startPostponedEnterTransition();
    }
}
