/*
 * Click handler for the start screen's pager. Modes 0 and 1 both open StartChooseMain and finish
 * StartActivity, so the back button cannot return to it. Every other mode moves the ViewPager held
 * in binding.footerText one page forward, with an explicit jump from page 1 to page 2.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obnerix.android.StartActivity;
import com.obnerix.android.StartChooseMain;

import app.ui.binding.FullLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PagerClickListener implements View.OnClickListener {
    private final StartActivity activity;
    private final int mode;
    public PagerClickListener(final StartActivity activity, final int mode){
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(final View view) {
        final StartActivity activity = this.activity;
        switch (mode){
            case 0:
                final int index0 = StartActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Finishing right after starting the next activity removes StartActivity from the
                // back stack.
                activity.startActivity(new Intent(activity, StartChooseMain.class));
                activity.finish();
                return;
            default:
                final int index2 = StartActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The binding must be set before any click arrives; a null binding raises Kotlin's
                // uninitialized-property exception, and the throw null after it only exists for
                // the compiler. The binding is re-read and re-checked before each use.
                FullLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // On page 1 the pager is set directly to page 2; on any other page the current
                // index is increased by one, so 0 goes to 1 and 2 goes to 3.
                if (((ViewPager) binding.footerText).getCurrentItem() == 1) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ViewPager) binding.footerText).setCurrentItem(2);
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager pager_2 = (ViewPager) binding.footerText;
                    pager_2.setCurrentItem(pager_2.getCurrentItem() + 1);
                }
                return;
            // Placed after default but still matched by mode 1, and it repeats mode 0's
            // navigation.
            case 1:
                final int index1 = StartActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, StartChooseMain.class));
                activity.finish();
                return;
        }
    }
}
