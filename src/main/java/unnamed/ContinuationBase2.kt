package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

// Runs the transform and marks the returned preferences as frozen.
fun freezingTransform(transform: suspend (ri2) -> Any?): suspend (ri2) -> ri2 = { prefs ->
    val result = transform(prefs) as ri2
    (result.b.a as AtomicBoolean).set(true)
    result
}

// Applies the transform to a mutable copy and returns that copy.
fun copyingTransform(transform: suspend (ri2) -> Any?): suspend (ri2) -> ri2 = { prefs ->
    val copy = ri2(LinkedHashMap(prefs.a()), false)
    transform(copy)
    copy
}
