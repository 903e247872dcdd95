package app.sidesheet;

import G0.V_2;

import H0.t_2;

import T.k_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

/**
 * Library copy: the kind of SideSheetCallback that serves only Material's SideSheetBehavior (its
 * accessibility action that sets the sheet's state; no app code creates it), moved here verbatim
 * from SideSheetCallback. Not compiled (excluded in pom.xml); SideSheetCallback keeps the app
 * kinds (the delete and click-record responses).
 */
final class SideSheetCallbackLibraryKinds {
    // The moved member keeps its own class name, so the fields stay as they were.
    static final class SideSheetCallback implements t_2, l_2 {

    public final Object target;

    public final int state;

    @Override
    public boolean c(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        // Fails with NullPointerException if target is null.
        sideSheetBehavior.getClass();
        int i = this.state;
        // States 1 and 2 are rejected because only the behavior itself may enter them.
        if (i == 1 || i == 2) {
            StringBuilder sb = new StringBuilder("STATE_");
            sb.append(i == 1 ? "DRAGGING" : "SETTLING");
            sb.append(" should not be set externally.");
            throw new IllegalArgumentException(sb.toString());
        }
        if (sideSheetBehavior.p != null && sideSheetBehavior.p.get() != null) {
            View view2 = (View) sideSheetBehavior.p.get();
            k_2 runnable = new k_2(i, 3, sideSheetBehavior);
            ViewParent parent = view2.getParent();
            // Waits for a pending layout pass before changing the state of an attached sheet.
            if (parent == null || !parent.isLayoutRequested()) {
                runnable.run();
            } else {
                WeakHashMap weakHashMap = V_2.a;
                if (view2.isAttachedToWindow()) {
                    view2.post(runnable);
                } else {
                    runnable.run();
                }
            }
        } else {
            // With no tracked view there is no layout to wait for, so the state is applied at
            // once.
            sideSheetBehavior.s(i);
        }
        return true;
    }
    }
}
