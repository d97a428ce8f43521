// Stands in for the chat SDK's MatrixError (the SDK is in no registry): the error body the chat
// server answers with, as MatrixErrorJsonAdapter reads and writes it.
package org.gallarel.android.sdk.api.failure

import org.gallarel.android.sdk.internal.auth.data.InteractiveAuthenticationFlow

data class MatrixError(
    @JvmField val code: String,
    @JvmField val message: String,
    @JvmField val consentUri: String? = null,
    @JvmField val limitType: String? = null,
    @JvmField val adminContact: String? = null,
    @JvmField val retryAfterMillis: Long? = null,
    @JvmField val isSoftLogout: Boolean? = null,
    @JvmField val lookupPepper: String? = null,
    @JvmField val session: String? = null,
    @JvmField val completedStages: List<String>? = null,
    @JvmField val flows: List<InteractiveAuthenticationFlow>? = null,
    @JvmField val params: Map<String, Any?>? = null
)
