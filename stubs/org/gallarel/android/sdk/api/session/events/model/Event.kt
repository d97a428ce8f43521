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
    @JvmField val mxDecryptionResult: Map<String, Any?>? = null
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

    /** The sender's id under the name EventJsonAdapter reads it by. */
    @JvmField
    val sender: String? = senderId

    /** The content a state event replaced, its state key, and the event a redaction removes. */
    @JvmField
    var prevContent: Map<String, @JvmSuppressWildcards Any?>? = null

    @JvmField
    var stateKey: String? = null

    @JvmField
    var redacts: String? = null

    /** As EventJsonAdapter builds it. */
    constructor(
        type: String, eventId: String, content: Map<String, Any?>?, prevContent: Map<String, Any?>?,
        originServerTs: Long?, sender: String?, stateKey: String?, roomId: String?,
        unsignedData: UnsignedData?, redacts: String?
    ) : this(type, eventId, content, originServerTs, sender, roomId, unsignedData) {
        this.prevContent = prevContent
        this.stateKey = stateKey
        this.redacts = redacts
    }
}

/** The unsigned part of an event; redactedEvent is the redaction that removed it. */
data class UnsignedData(@JvmField val redactedEvent: Event? = null)
