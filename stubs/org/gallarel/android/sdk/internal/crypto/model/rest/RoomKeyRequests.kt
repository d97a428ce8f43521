// Stands in for the chat SDK's key-sharing request models (the SDK is in no registry): the to-device
// contents by which devices ask each other for room keys and secrets, as the generated adapters
// beside them read and write them.
package org.gallarel.android.sdk.internal.crypto.model.rest

/** Which room key is asked for. */
data class RoomKeyRequestBody(
    @JvmField val algorithm: String? = null,
    @JvmField val roomId: String? = null,
    @JvmField val senderKey: String? = null,
    @JvmField val sessionId: String? = null
)

/** m.room_key_request: a request for a room key, or its cancellation. */
data class RoomKeyShareRequest(
    @JvmField val action: String? = null,
    @JvmField val requestingDeviceId: String? = null,
    @JvmField val requestId: String? = null,
    @JvmField val body: RoomKeyRequestBody? = null
)

/** m.secret.request: a request for a named secret. */
data class SecretShareRequest(
    @JvmField val action: String? = null,
    @JvmField val requestingDeviceId: String? = null,
    @JvmField val requestId: String? = null,
    @JvmField val name: String? = null
)

/** The cancellation of a key or secret request. */
data class ShareRequestCancellation(
    @JvmField val action: String? = null,
    @JvmField val requestingDeviceId: String? = null,
    @JvmField val requestId: String? = null
)
