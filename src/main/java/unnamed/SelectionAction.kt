/*
 * Holds a scope built from ch and a thread-safe list of pending values. On construction, the
 * scope, ch, name and this are handed to h45.c. awaitResult registers a fresh value in
 * pendingRequests for the length of one wait and then races it. close passes the scope to eo5.b.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext

class SelectionAction(ch: ch3, name: String) : AutoCloseable {
    @JvmField
    val scope: fi0

    @JvmField
    val pendingRequests: CopyOnWriteArrayList<kd0>

    init {
        val dispatcher = (ch.b as oy3).f
        val handler = ch.c as kw1
        scope = eo5.a(tn5.c(dispatcher, ds3(handler)))
        pendingRequests = CopyOnWriteArrayList<kd0>()
        h45.c(
            scope,
            null,
            null,
            rs(ch, name, this, null, 1),
            3
        )
    }

    // Waits for the first of: the pending result, the job's completion, or the timeout.
    suspend fun awaitResult(timeout: Long, job: hp0): Boolean {
        val deferred: kd0 = vl5.b()
        pendingRequests.add(deferred)
        try {
        val select = fg3(coroutineContext)
        select.h(deferred.K(), ws(2, null, 0))
        select.g((job as xw1).F(), xs(1, null, 0))
        val onTimeoutBlock = xs(1, null, 1)
        val timeoutClause = do2(hp5.d(timeout))
        select.i(dg3(select, timeoutClause, co2.b, gg3.a, hg3.e, onTimeoutBlock, null), false)
        val result = fg3.d(select) as Boolean
        return result
        } finally {
            pendingRequests.remove(deferred)
        }
    }

    override fun close() {
        eo5.b(scope)
    }
}
