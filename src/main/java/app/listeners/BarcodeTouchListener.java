/*
 * A touch listener that never consumes events, because every path returns false and the view's
 * normal touch handling continues.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.obnerix.android.BarcodeActivity;

import kotlin.jvm.internal.Intrinsics;

//region Listeners
public final class BarcodeTouchListener implements View.OnTouchListener {
    private final int mode;

    public BarcodeTouchListener(final int mode) {
        this.mode = mode;
    }

    /**
     * Only mode 1 checks its arguments; a null view or event makes it throw before returning. Mode
     * 0 and unknown modes return false without looking at them.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        switch (mode){
            case 0: final int flags0 = BarcodeActivity.DEFAULT_FLAGS;
                return false;
            case 1:
                final int flags1 = BarcodeActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(event, "e");
                return false;
        }
        return false;
    }
}
//endregion
