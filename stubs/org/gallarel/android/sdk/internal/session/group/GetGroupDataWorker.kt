// Stands in for the chat SDK's GetGroupDataWorker (the SDK is in no registry): only its Params, the
// worker's input as GetGroupDataWorker_ParamsJsonAdapter reads and writes it.
package org.gallarel.android.sdk.internal.session.group

class GetGroupDataWorker {
    data class Params(
        @JvmField val sessionId: String,
        @JvmField val lastFailureMessage: String? = null
    )
}
