/*
 * Rewrites StartActivity's intro views through the activity's binding each time the pager settles
 * on a page. Pages 0 and 1 show container and imageOne and hide titleText, and page 2 does the
 * reverse; each page also recolors three cards and replaces two lines of text. Every branch sets
 * all of these views, so the result depends only on the new page, never on the one before it. The
 * binding must be assigned before the first selection arrives, or the call throws
 * UninitializedPropertyAccessException.
 */
package app.listeners;

import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FullLayoutBinding;

import com.obnerix.android.StartActivity;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class StartPageListener implements ViewPager.OnPageChangeListener {

    /**
     * The binding is read from this activity again on every call and is never cached here.
     */
    public final StartActivity activity;

    public StartPageListener(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Each page 0, 1 and 2 shows one slide; any other value returns without touching the views.
     */
    @Override
    public final void onPageSelected(int state) {
        StartActivity this_ = activity;

        if (state == 0) {
            FullLayoutBinding fullLayoutBinding = this_.binding;
            if (fullLayoutBinding != null) {
                ConstraintLayout contentLayout = (ConstraintLayout) fullLayoutBinding.container;
                // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE; INVISIBLE keeps the view's
                // space, so sibling positions stay the same from page to page.
                contentLayout.setVisibility(0);

                ConstraintLayout imageOne2 = (ConstraintLayout) fullLayoutBinding.imageOne;
                imageOne2.setVisibility(0);

                // After titleText is hidden, exactly one of includedRow, imageTwo and labelTwo
                // gets #00A052 and the other two get #E1EED0: includedRow on page 0, imageTwo on
                // page 1 and labelTwo on page 2.
                CardView titleText = (CardView) fullLayoutBinding.titleText;
                titleText.setVisibility(4);

                ((CardView) fullLayoutBinding.includedRow).setCardBackgroundColor(Color.parseColor("#00A052"));
                ((CardView) fullLayoutBinding.imageTwo).setCardBackgroundColor(Color.parseColor("#E1EED0"));
                ((CardView) fullLayoutBinding.labelTwo).setCardBackgroundColor(Color.parseColor("#E1EED0"));

                // Both lines are set with setText rather than appended to, so coming back to a
                // page restores the same caption.
                TextView textTwo = (TextView) fullLayoutBinding.textTwo;
                textTwo.setText("Находите");

                TextView textThree = (TextView) fullLayoutBinding.textThree;
                textThree.setText("лекарства быстро и удобно");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (state == 1) {
            FullLayoutBinding fullLayoutBinding3 = this_.binding;
            if (fullLayoutBinding3 != null) {
                ConstraintLayout contentLayout2 = (ConstraintLayout) fullLayoutBinding3.container;
                contentLayout2.setVisibility(0);

                ConstraintLayout imageOne4 = (ConstraintLayout) fullLayoutBinding3.imageOne;
                imageOne4.setVisibility(0);

                CardView titleText2 = (CardView) fullLayoutBinding3.titleText;
                titleText2.setVisibility(4);

                ((CardView) fullLayoutBinding3.includedRow).setCardBackgroundColor(Color.parseColor("#E1EED0"));
                ((CardView) fullLayoutBinding3.imageTwo).setCardBackgroundColor(Color.parseColor("#00A052"));
                ((CardView) fullLayoutBinding3.labelTwo).setCardBackgroundColor(Color.parseColor("#E1EED0"));

                TextView textTwo2 = (TextView) fullLayoutBinding3.textTwo;
                textTwo2.setText("Выбирайте");

                TextView textThree2 = (TextView) fullLayoutBinding3.textThree;
                textThree2.setText("лучшую цену в Вашем городе");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Page 2 inverts the visibility used by pages 0 and 1: container and imageOne become
        // invisible and titleText becomes visible.
        if (state == 2) {
            FullLayoutBinding fullLayoutBinding5 = this_.binding;
            if (fullLayoutBinding5 != null) {
                ConstraintLayout contentLayout3 = (ConstraintLayout) fullLayoutBinding5.container;
                contentLayout3.setVisibility(4);

                ConstraintLayout imageOne6 = (ConstraintLayout) fullLayoutBinding5.imageOne;
                imageOne6.setVisibility(4);

                CardView titleText3 = (CardView) fullLayoutBinding5.titleText;
                titleText3.setVisibility(0);

                ((CardView) fullLayoutBinding5.includedRow).setCardBackgroundColor(Color.parseColor("#E1EED0"));
                ((CardView) fullLayoutBinding5.imageTwo).setCardBackgroundColor(Color.parseColor("#E1EED0"));
                ((CardView) fullLayoutBinding5.labelTwo).setCardBackgroundColor(Color.parseColor("#00A052"));

                TextView textTwo3 = (TextView) fullLayoutBinding5.textTwo;
                textTwo3.setText("Забирайте");

                TextView textThree3 = (TextView) fullLayoutBinding5.textThree;
                textThree3.setText("заказ в выбранной аптеке");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    // Default implementations for unused methods
    @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    /**
     * Only settled selections change the views, so the colors and text switch in one step when a
     * page is chosen and do not blend during a swipe.
     */
    @Override public final void onPageScrollStateChanged(int state) {}
}
