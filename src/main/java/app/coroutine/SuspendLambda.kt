/*
 * Runs the same label-driven state machine as RestrictedSuspendLambda, but builds on
 * ContinuationImpl, so it carries an explicit CoroutineContext. Unlike that class, the constructor
 * takes the block before the receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import app.helpers.ResultHelper
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Runs the block once on the first resume; a second resume hands back the result.
internal class SuspendLambda(
    completion: kotlin.coroutines.Continuation<Any?>?,
    context: kotlin.coroutines.CoroutineContext,
    private val block: (Any?, kotlin.coroutines.Continuation<Any?>) -> Any?,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                ResultHelper.throwOnFailure(result)
                // The block gets this continuation so it can suspend and later resume here in
                // state 1; a value it returns directly becomes the result at once.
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
