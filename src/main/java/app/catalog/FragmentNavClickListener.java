package app.catalog;

import unnamed.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.notification.FragmentManager2;
import app.notification.FragmentTransaction;

/**
 * Opens or clears the start error screen from a click. The action value picks the behaviour, and
 * the fragment is only read when a click arrives.
 */
public final class FragmentNavClickListener implements View.OnClickListener {
    public final int action;
    public final StartErrorFragment fragment;

    public FragmentNavClickListener(StartErrorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BaseFragment baseFragment = this.fragment;
        switch (this.action) {
            // Action 0 only touches the "ErrorRequestFirst" entry. It never builds a transaction.
            case 0: {
                BaseFragment alerts = StartErrorFragment.instance;
                Intrinsics.g(baseFragment, "this$0");
                baseFragment.q().O("ErrorRequestFirst");
                return;
            }
            // Every action other than 0 lands here, not just 1. It re-shows the shared
            // StartErrorFragment.instance.
            default: {
                BaseFragment alerts = StartErrorFragment.instance;
                Intrinsics.g(baseFragment, "this$0");
                // Both tags go through O before the transaction is built. Keep this order ahead of
                // the add below.
                baseFragment.S().l().O(StartErrorFragment.fragmentTag);
                baseFragment.S().l().O("ErrorRequestFirst");
                FragmentManager2 arch = baseFragment.S().l();
                FragmentTransaction orders = new FragmentTransaction(arch);
                orders.f = 4097;
                // fragmentTag is used here and again in c. Changing one without the other splits
                // them.
                orders.l(2131296854, StartErrorFragment.instance, StartErrorFragment.fragmentTag);
                orders.c(StartErrorFragment.fragmentTag);
                orders.g(false);
                return;
            }
        }
    }
}
