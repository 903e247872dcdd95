/*
 * Click handler for StartErrorFragment views that acts on fragment back stacks, with the action
 * chosen at construction. Action 0 pops the "ErrorRequestFirst" entry from the parent fragment
 * manager. Every other action clears that entry and the fragmentTag entry from the activity's
 * manager, then puts the static emptyFragment into start_container under fragmentTag.
 */
package app.catalog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import unnamed.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import com.obnerix.android.R;

public final class FragmentNavClickListener implements View.OnClickListener {
    public final int action;
    public final StartErrorFragment fragment;

    public FragmentNavClickListener(StartErrorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment baseFragment = this.fragment;
        switch (this.action) {
            case 0: {
                Fragment alerts = StartErrorFragment.emptyFragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // POP_BACK_STACK_INCLUSIVE removes the named entry itself as well as those above
                // it; this branch uses the parent manager, unlike the other one.
                baseFragment.getParentFragmentManager().popBackStack("ErrorRequestFirst", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
            // Every action other than 0 lands here, not just 1. It re-shows the shared
            // StartErrorFragment.emptyFragment.
            default: {
                Fragment alerts = StartErrorFragment.emptyFragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Both tags are popped before the transaction is built. Keep this order ahead of
                // the add below.
                baseFragment.requireActivity().getSupportFragmentManager().popBackStack(StartErrorFragment.fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                baseFragment.requireActivity().getSupportFragmentManager().popBackStack("ErrorRequestFirst", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentManager arch = baseFragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction orders = arch.beginTransaction();
                orders.setTransition(4097);
                orders.replace(R.id.start_container, StartErrorFragment.emptyFragment, StartErrorFragment.fragmentTag);
                // The entry is named fragmentTag so that the next run of this branch pops it
                // before replacing again.
                orders.addToBackStack(StartErrorFragment.fragmentTag);
                // commit is asynchronous, and the pops above were queued on the same manager
                // earlier, so they run before this transaction.
                orders.commit();
                return;
            }
        }
    }
}
