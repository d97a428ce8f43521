// Stands in for the chat SDK's crypto event contents (the SDK is in no registry): the contents of
// encrypted events, of a room's encryption settings, of olm messages and of room keys, as the
// generated adapters beside them (EncryptedEventContentJsonAdapter and the others) read and write
// them.
package org.gallarel.android.sdk.internal.crypto.model.event

import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/** m.room.encrypted */
data class EncryptedEventContent(
    @JvmField val algorithm: String? = null,
    @JvmField val ciphertext: String? = null,
    @JvmField val deviceId: String? = null,
    @JvmField val senderKey: String? = null,
    @JvmField val sessionId: String? = null,
    @JvmField val relatesTo: RelationDefaultContent? = null
)

/** m.room.encryption */
data class EncryptionEventContent(
    @JvmField val algorithm: String,
    @JvmField val rotationPeriodMs: Long? = null,
    @JvmField val rotationPeriodMsgs: Long? = null
)

/** m.new_device */
data class NewDeviceContent(
    @JvmField val deviceId: String? = null,
    @JvmField val rooms: List<String>? = null
)

/** The content of an olm-encrypted to-device event. */
data class OlmEventContent(
    @JvmField val ciphertext: Map<String, Any?>? = null,
    @JvmField val senderKey: String? = null
)

/** The decrypted payload of an olm message. */
data class OlmPayloadContent(
    @JvmField val roomId: String? = null,
    @JvmField val sender: String? = null,
    @JvmField val recipient: String? = null,
    @JvmField val recipientKeys: Map<String, String>? = null,
    @JvmField val keys: Map<String, String>? = null
)

/** m.room_key */
data class RoomKeyContent(
    @JvmField val algorithm: String? = null,
    @JvmField val roomId: String? = null,
    @JvmField val sessionId: String? = null,
    @JvmField val sessionKey: String? = null,
    @JvmField val chainIndex: Any? = null
)
