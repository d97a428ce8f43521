// Stands in for the chat SDK's RegistrationFlowResponse (the SDK is in no registry): the server's
// answer when a registration or login step needs more authentication, as
// RegistrationFlowResponseJsonAdapter reads and writes it.
package org.gallarel.android.sdk.api.auth.registration

import org.gallarel.android.sdk.internal.auth.data.InteractiveAuthenticationFlow

data class RegistrationFlowResponse(
    @JvmField val flows: List<InteractiveAuthenticationFlow>? = null,
    @JvmField val completedStages: List<String>? = null,
    @JvmField val session: String? = null,
    @JvmField val params: Map<String, Any?>? = null
)
