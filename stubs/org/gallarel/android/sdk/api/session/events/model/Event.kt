// Stands in for the chat SDK's Event (the SDK is in no registry): one event of a room, with the
// fields the app reads. There is no crypto engine, so content is never encrypted.
package org.gallarel.android.sdk.api.session.events.model

data class Event(
    @JvmField val type: String,
    @JvmField val eventId: String,
    @JvmField val content: Map<String, Any?>? = null,
    @JvmField val originServerTs: Long? = null,
    @JvmField val senderId: String? = null,
    @JvmField val roomId: String? = null,
    @JvmField val unsignedData: UnsignedData? = null,
    /** The decrypted payload of an encrypted event; null when it could not be decrypted. */
    @JvmField val mxDecryptionResult: Map<String, Any?>? = null,
    /** The user a state event is about (for m.room.member, the member); null for other events. */
    @JvmField val stateKey: String? = null
) {
    fun getClearType(): String = (mxDecryptionResult?.get("type") as? String) ?: type

    @Suppress("UNCHECKED_CAST")
    fun getClearContent(): Map<String, Any?>? = (mxDecryptionResult?.get("content") as? Map<String, Any?>) ?: content

    fun isEncrypted(): Boolean = type == "m.room.encrypted"

    /** How far sending this event has come; the stand-in sends at once. */
    @JvmField
    var sendState: org.gallarel.android.sdk.api.session.room.send.SendState =
        org.gallarel.android.sdk.api.session.room.send.SendState.SYNCED

    /** True when the event was redacted by its own sender. */
    fun isRedactedBySameUser(): Boolean = senderId != null && senderId == unsignedData?.redactedEvent?.senderId
}

/** The unsigned part of an event; redactedEvent is the redaction that removed it. */
data class UnsignedData(@JvmField val redactedEvent: Event? = null)
