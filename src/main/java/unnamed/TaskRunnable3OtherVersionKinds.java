package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Kinds of TaskRunnable3 that nothing in this version creates: they name HideFragment and
 * ViewHolder2 (kind 22, the promocode-activated screen's hide animation) of another version of the
 * app. Moved verbatim out of TaskRunnable3; left out of the build (README).
 */
final class TaskRunnable3OtherVersionKinds {

    void kind22() {
        switch (22) {
                case 22:
                    HideFragment fragment = (HideFragment) this.first;
                    View view2 = (TextView) this.second;
                    ViewHolder2 holder = fragment.holder;
                    // Started before the visibility change so that the change happens inside the
                    // transition.
                    androidx.transition.TransitionManager.beginDelayedTransition(holder.root, null);
                    view2.setVisibility(8);
                    return;
        }
    }
}
