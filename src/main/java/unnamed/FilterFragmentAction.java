/*
 * Applies one FragmentTransaction step to the controller's current filter fragment when invoked
 * with that transaction, choosing the step by the stored actionId.
 */
package unnamed;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
/**
 * One action object serves two filter-fragment steps, chosen by actionId. 0 detaches
 * controller.contentKey in the transaction and any other value attaches it. Returns Unit.
 */
public final class FilterFragmentAction implements ValueFunction {
    public final int actionId;
    public final ToolbarController controller;

    public FilterFragmentAction(ToolbarController toolbarController, int i) {
        this.actionId = i;
        this.controller = toolbarController;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        ToolbarController toolbarController = this.controller;
        // The argument must be a FragmentTransaction, or the cast throws ClassCastException before
        // either step runs.
        FragmentTransaction commitNow = (FragmentTransaction) obj;
        switch (i) {
            case 0:
                BaseFragment baseFragment = toolbarController.contentKey;
                // contentKey must already be set. If it is null, Kotlin's uninitialized-property
                // exception naming filterCurrentFragment is thrown, so the throw null after it is
                // never reached.
                if (baseFragment != null) {
                    commitNow.detach(baseFragment);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("filterCurrentFragment");
                throw null;
            default:
                BaseFragment baseFragment2 = toolbarController.contentKey;
                if (baseFragment2 != null) {
                    commitNow.attach(baseFragment2);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("filterCurrentFragment");
                throw null;
        }
    }
}
