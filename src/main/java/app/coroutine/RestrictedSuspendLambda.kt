/*
 * Wraps a two-argument block as a restricted continuation whose steps are driven by a label
 * counter, without a coroutine context of its own. The suppress annotation lets it extend the
 * internal RestrictedContinuationImpl class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import app.helpers.ResultHelper
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Runs the block once on the first resume; a second resume hands back the result.
internal class RestrictedSuspendLambda(
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val receiver: Any?,
    private val block: (Any?, kotlin.coroutines.Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {
    /**
     * 0 means not started, 1 means waiting for the block's resume, and 2 means done; any later
     * resume throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                ResultHelper.throwOnFailure(result)
                block(receiver, this)
            }
            1 -> {
                label = 2
                ResultHelper.throwOnFailure(result)
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
