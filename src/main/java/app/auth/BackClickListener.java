/*
 * Goes back through the host activity's back-pressed dispatcher when a view of
 * TelegramAuthFragment is clicked, and logs any exception through ErrorLogger instead of letting
 * it leave onClick.
 */
package app.auth;

import app.callbacks2.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import app.logging.ErrorLogger;

import android.view.View;

/**
 * Click listener of {@link TelegramAuthFragment}; every action goes back.
 */
final class BackClickListener implements View.OnClickListener {

    /**
     * The value makes no difference, since both switch branches are identical.
     */
    private final int actionId;
    private final TelegramAuthFragment fragment;

    BackClickListener(TelegramAuthFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                TelegramAuthFragment f = fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                try {
                    BaseActivity activity = f.requireActivity();
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    // requireActivity or the dispatcher may throw; the failure is logged and the
                    // click has no other effect.
                    ErrorLogger.logError(e, "Back pressed exception ", "ObnerixError");
                }
                break;
            default:
                TelegramAuthFragment f1 = fragment;
                Intrinsics.checkNotNullParameter(f1, "this$0");
                try {
                    BaseActivity activity = f1.requireActivity();
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    ErrorLogger.logError(e, "Back pressed exception ", "ObnerixError");
                }
                break;
        }
    }
}
