package unnamed;

import app.catalog.CatalogFragment;
import com.android.volley.RequestQueue;
import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;
import com.obnerix.android.AuthActivity;

/**
 * Kinds of TaskRunnable2 that nothing in this version creates (every new TaskRunnable2 passes 1, 2,
 * 3, 10, 11, 12 or 21; MaxAuthFragment posts ConfirmationTimeoutTask instead): they name
 * MaxAuthFragment.requestQueue, TelegramAuthFragment.isRetryPending/buildCheckRequest and
 * CatalogFragment's binding.e/scrollPosition of another version of the app. Moved verbatim out of
 * TaskRunnable2; left out of the build (README).
 */
final class TaskRunnable2OtherVersionKinds {
    private TaskRunnable2OtherVersionKinds() {
    }

    static void kind4(Object obj) {
                MaxAuthFragment maxAuthFragment = (MaxAuthFragment) obj;
                // When the auth activity isn't started, H() is false or the binding is gone, no
                // request is sent and only the static pending flag is set.
                if (!AuthActivity.started || !maxAuthFragment.isAdded() || maxAuthFragment.binding == null) {
                    MaxAuthFragment.checkRequestPending = true;
                    return;
                } else {
                    RequestQueue authQueue = maxAuthFragment.requestQueue;
                    if (authQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    authQueue.add(maxAuthFragment.buildAuthRequest(false));
                    return;
                }
    }

    static void kind5(Object obj) {
                TelegramAuthFragment telegramAuthFragment = (TelegramAuthFragment) obj;
                // Same rule as the previous branch: nothing is sent, only the flag is set.
                if (!AuthActivity.started || !telegramAuthFragment.isAdded() || telegramAuthFragment.binding == null) {
                    TelegramAuthFragment.isRetryPending = true;
                    return;
                } else {
                    RequestQueue telegramQueue = telegramAuthFragment.requestQueue;
                    if (telegramQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    telegramQueue.add(telegramAuthFragment.buildCheckRequest(false));
                    return;
                }
    }

    static void kind8(Object obj) {
                CatalogFragment catalogFragment = (CatalogFragment) obj;
                // The saved scroll position is applied once, then zeroed so a later run doesn't
                // jump again.
                if (catalogFragment.isAdded()) {
                    NestedScrollView nestedScrollView2 = (NestedScrollView) catalogFragment.binding.e;
                    nestedScrollView2.scrollTo(0, catalogFragment.scrollPosition);
                    catalogFragment.scrollPosition = 0;
                }
                return;
    }
}
