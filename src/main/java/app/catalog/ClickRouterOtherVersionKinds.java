package app.catalog;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.obnerix.android.global.PinEntryEditText;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FavoriteDrugstoresFragment;
import app.logging.ErrorLogger;

/**
 * Kinds of ClickRouter that nothing in this version creates (every new ClickRouter passes 0, 1, 2,
 * 3, 5, 7, 8, 9, 10, 11 or 16; PinEntryEditText takes ClickDispatcher kind 6 for the same tap):
 * they name FavoriteDrugstoresFragment.savedState and PinEntryEditText.defaultValue of another
 * version of the app. Moved verbatim out of ClickRouter; left out of the build (README).
 */
final class ClickRouterOtherVersionKinds {
    private ClickRouterOtherVersionKinds() {
    }

    void kind6(Object obj, View view) {
                try {
                    Bundle bundle = FavoriteDrugstoresFragment.savedState;
                    Fragment fragment = (FavoriteDrugstoresFragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    try {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                        return;
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
    }

    void kind15(Object obj, View view) {
                int defaultValue = PinEntryEditText.defaultValue;
                // A tap always moves the cursor to the end of the PIN, then forwards the click to
                // clickListener if one is set.
                PinEntryEditText pinEntryEditText = (PinEntryEditText) obj;
                Intrinsics.checkNotNullParameter(pinEntryEditText, "this$0");
                CharSequence pinText = pinEntryEditText.getText();
                Intrinsics.checkNotNull(pinText);
                pinEntryEditText.setSelection(pinText.length());
                View.OnClickListener onClickListener = pinEntryEditText.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
    }
}
