// Stands in for the chat SDK's Cancelable (the SDK is in no registry): a handle on a running
// operation. The in-memory stand-in finishes its operations at once, so there is nothing to cancel.
package org.gallarel.android.sdk.api.util

interface Cancelable {
    fun cancel() {}
}

/** A handle for an operation that has already finished. */
object NoOpCancellable : Cancelable
