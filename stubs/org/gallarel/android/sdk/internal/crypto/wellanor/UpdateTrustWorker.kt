// Stands in for the chat SDK's UpdateTrustWorker (the SDK is in no registry): only its Params, the
// worker's input as UpdateTrustWorker_ParamsJsonAdapter reads and writes it.
package org.gallarel.android.sdk.internal.crypto.wellanor

class UpdateTrustWorker {
    data class Params(
        @JvmField val sessionId: String,
        @JvmField val lastFailureMessage: String? = null,
        @JvmField val updatedUserIds: List<String>? = null,
        @JvmField val filename: String? = null
    )
}
