/*
 * Forwards each insets callback to BottomSheetUtils.applyInsets together with twelve values
 * captured at construction, then returns the insets object it was given. The constructor stores
 * references only. The four LinkedHashMaps and three Lists therefore stay shared with whoever
 * built the listener, and changes made on either side are visible to the other.
 */
package unnamed;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

public final class InsetsListener implements fn2 {
    public final u43 leftAnimator;

    public final u43 rightAnimator;

    public final LinkedHashMap leftStates;

    public final u43 topAnimator;

    public final LinkedHashMap topStates;

    public final t43 bottomAnimator;

    public final View anchorView;

    public final LinkedHashMap bottomStates;

    public final List children;

    public final List extras;

    public final LinkedHashMap stateMap;

    public final List targets;

    public InsetsListener(
            u43 leftAnimator,
            u43 rightAnimator,
            LinkedHashMap leftStates,
            u43 topAnimator,
            LinkedHashMap topStates,
            t43 bottomAnimator,
            View anchorView,
            LinkedHashMap bottomStates,
            List children,
            List extras,
            LinkedHashMap stateMap,
            List targets) {
        this.leftAnimator = leftAnimator;
        this.rightAnimator = rightAnimator;
        this.leftStates = leftStates;
        this.topAnimator = topAnimator;
        this.topStates = topStates;
        this.bottomAnimator = bottomAnimator;
        this.anchorView = anchorView;
        this.bottomStates = bottomStates;
        this.children = children;
        this.extras = extras;
        this.stateMap = stateMap;
        this.targets = targets;
    }

    /**
     * The view argument is not passed on, and the same insets instance is returned whatever
     * applyInsets does with it.
     */
    @Override
    public final re4 q(View view, re4 insets) {
        BottomSheetUtils.applyInsets(
                this.leftAnimator,
                this.rightAnimator,
                this.leftStates,
                this.topAnimator,
                this.topStates,
                this.bottomAnimator,
                this.anchorView,
                this.bottomStates,
                this.children,
                this.extras,
                this.stateMap,
                this.targets,
                insets);
        return insets;
    }
}
