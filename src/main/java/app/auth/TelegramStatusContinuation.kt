package app.auth

import com.obnerix.android.AuthActivity
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.delay

// Waits, marks the Telegram status as pending and, while the auth activity is started, leaves the Telegram auth screen
internal suspend fun waitForTelegramStatus(delayMs: Long, fragment: TelegramAuthFragment) {
    if (delayMs > 0) {
        delay(delayMs)
    }
    TelegramAuthFragment.pendingTelegramStatus = true
    if (!AuthActivity.isStarted) return
    // Once state is saved, back stack changes throw IllegalStateException, so the clear is
    // skipped.
    if (!fragment.isStateSaved) {
        fragment.parentFragmentManager.popBackStack("Telegram Auth", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
