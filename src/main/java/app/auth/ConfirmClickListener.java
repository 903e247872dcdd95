/*
 * Handles clicks on ConfirmationFragment. A value of 0 goes back through the activity's
 * dispatcher. A value of 1, or any other value, switches the static authMethod to 1 or 2,
 * refreshes the phone labels and queues a new sign-up request on the fragment's requestQueue.
 */
package app.auth;

import app.callbacks2.BaseActivity;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.ErrorLogger;

import android.view.View;

/**
 * Click listener of {@link ConfirmationFragment}: goes back, or requests the
 * code again with auth method 1 or 2.
 */
final class ConfirmClickListener implements View.OnClickListener {

    /**
     * 0 means back, 1 means auth method 1, and every other value means auth method 2.
     */
    private final int actionId;
    private final ConfirmationFragment fragment;

    ConfirmClickListener(ConfirmationFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                ConfirmationFragment f = fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                try {
                    BaseActivity activity = f.requireActivity();
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    ErrorLogger.logError(e, "Back pressed exception ", "ObnerixError");
                }
                break;
            case 1:
                ConfirmationFragment f1 = fragment;
                Intrinsics.checkNotNullParameter(f1, "this$0");
                // Written before updatePhoneLabels and buildSignUpRequest run, so any read of it
                // inside them sees the new method.
                ConfirmationFragment.authMethod = 1;
                f1.updatePhoneLabels();
                RequestQueue requestQueue = f1.requestQueue;
                if (null == requestQueue) {
                    // Nothing catches this, so a missing queue throws out of onClick.
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                }
                requestQueue.add(f1.buildSignUpRequest());
                break;
            default:
                ConfirmationFragment f2 = fragment;
                Intrinsics.checkNotNullParameter(f2, "this$0");
                ConfirmationFragment.authMethod = 2;
                f2.updatePhoneLabels();
                RequestQueue requestQueue2 = f2.requestQueue;
                if (null == requestQueue2) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                }
                requestQueue2.add(f2.buildSignUpRequest());
                break;
        }
    }
}
