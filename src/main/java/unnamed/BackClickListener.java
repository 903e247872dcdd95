package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/** The back button of MainActivity's toolbar: goes back one screen in the content's back stack. */
public final class BackClickListener implements View.OnClickListener {
    public final FragmentManager manager;
    public final int kind;

    public BackClickListener(FragmentManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        manager.popBackStack();
    }
}
