/*
 * Runs an action on this collector, passing the given cause through.
 */
package flowutil

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.invokeSafely(
    action: suspend (FlowCollector<*>, Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        action(this, cause)
    } catch (e: Throwable) {
        // The identity check matters because addSuppressed rejects self-suppression.
        if (cause != null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}
