package app.auth;

import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.obnerix.android.AuthActivity;


import app.ui.LocationCallbackInfo;

/**
 * Listener for the auth success event of {@link TelegramAuthFragment}. Sends the
 * confirmation request right away when {@link AuthActivity#isStarted} is set,
 * otherwise marks it as pending.
 */
final class AuthSuccessListener implements LocationCallbackInfo {

    private final TelegramAuthFragment fragment;

    AuthSuccessListener(TelegramAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object[] objArr) {
        TelegramAuthFragment f = fragment;
        Intrinsics.checkNotNullParameter(f, "this$0");
        Log.i("Obnerix", "Auth success");
        // Before the activity has started, nothing is queued; only the static confirmPending flag
        // is set.
        if (AuthActivity.isStarted) {
            RequestQueue requestQueue = f.requestQueue;
            // The queue is a late-initialized field, so using it before initialization throws a
            // named exception.
            if (requestQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
            }
            requestQueue.add(f.createConfirmationRequest());
            return;
        }
        TelegramAuthFragment.confirmPending = true;
    }
}
