/*
 * Suspend extension on ChannelFlowOperator that passes the collector directly to e.
 */
package kotlinx.coroutines.flow.internal

import flowutil.b_2

internal suspend fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatchedBlock(collector: b_2<T>) {
    e(collector)
}
