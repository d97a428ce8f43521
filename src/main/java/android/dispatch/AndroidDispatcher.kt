/*
 * Defines an abstract MainCoroutineDispatcher that also implements Delay. The file-level opt-in to
 * the internal coroutines API lets it override invokeOnTimeout and forward it to Delay's default
 * implementation.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package android.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle

abstract class AndroidDispatcher : MainCoroutineDispatcher(), Delay {
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        // Explicitly selects Delay's invokeOnTimeout implementation among the inherited supertypes.
        return super<Delay>.invokeOnTimeout(timeMillis, block, context)
    }
}
