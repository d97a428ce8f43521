// Stands in for the chat SDK's homeserver connection settings (the SDK is in no registry).
package org.gallarel.android.sdk.api.auth.data

import android.net.Uri

data class HomeServerConnectionConfig(
    val homeServerUri: Uri,
    /** The client-server API base, when it differs from homeServerUri. */
    val homeServerUriBase: Uri = homeServerUri,
    val identityServerUri: Uri? = null,
    val antiVirusServerUri: Uri? = null,
    val allowedFingerprints: List<Any> = emptyList(),
    val shouldPin: Boolean = false,
    val tlsVersions: List<Any>? = null,
    val tlsCipherSuites: List<Any>? = null,
    val shouldAcceptTlsExtensions: Boolean = true,
    val allowHttpExtensions: Boolean = false,
    val forceUsageTlsVersions: Boolean = false
)
