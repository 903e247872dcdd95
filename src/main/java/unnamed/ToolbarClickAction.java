package unnamed;

import android.util.Log;
import android.view.View;

/**
 * The toolbar's back button of a list screen (kind 23, MainPageFragment): it is shown only with a
 * screen on the back stack, and goes back to it.
 */
public final class ToolbarClickAction implements View.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;

    public ToolbarClickAction(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } catch (Exception e) {
            Log.i("AppError", "Back pressed exception " + e);
        }
    }
}
