// Stands in for the chat SDK's device key REST models (the SDK is in no registry): the bodies and
// answers of the key upload, query and claim calls, as the generated adapters beside them read and
// write them.
package org.gallarel.android.sdk.internal.crypto.model.rest

data class KeysUploadBody(
    @JvmField val deviceKeys: DeviceKeys? = null,
    @JvmField val oneTimeKeys: Map<String, Any?>? = null
)

/** This device's identity keys; the adapter only names it. */
class DeviceKeys

data class KeysUploadResponse(@JvmField val oneTimeKeyCounts: Map<String, Int>? = null)

data class KeysQueryBody(
    @JvmField val timeout: Int? = null,
    @JvmField val deviceKeys: Map<String, List<String>>,
    @JvmField val token: String? = null
)

data class KeysClaimResponse(
    @JvmField val oneTimeKeys: Map<String, Map<String, Map<String, Map<String, Any?>>>>? = null
)

/** A cross-signing key as the server sends it. */
data class RestKeyInfo(
    @JvmField val userId: String,
    @JvmField val usages: List<String>?,
    @JvmField val keys: Map<String, String>?,
    @JvmField val signatures: Map<String, Map<String, String>>? = null
)
