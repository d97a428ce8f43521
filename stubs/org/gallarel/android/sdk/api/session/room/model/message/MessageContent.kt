// Stands in for the chat SDK's message contents (the SDK is in no registry): the content of an
// m.room.message event, told apart by its msgtype.
package org.gallarel.android.sdk.api.session.room.model.message

interface MessageContent {
    val msgType: String
    val body: String
}

data class MessageDefaultContent(override val msgType: String, override val body: String) : MessageContent {
    /** The relation of the message (a reply or an edit), and the new content of an edit. */
    @JvmField var relatesTo: org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent? = null
    @JvmField var newContent: Map<String, @JvmSuppressWildcards Any?>? = null

    /** As MessageDefaultContentJsonAdapter builds it. */
    constructor(
        msgType: String, body: String,
        relatesTo: org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent? = null,
        newContent: Map<String, Any?>? = null
    ) : this(msgType, body) {
        this.relatesTo = relatesTo
        this.newContent = newContent
    }
}

/**
 * voiceMessageIndicator is set when the audio is a recorded voice message. The parameters keep the
 * order of MessageAudioContentJsonAdapter's keys, whose defaults it fills for missing ones.
 */
data class MessageAudioContent(
    override val msgType: String,
    override val body: String,
    @JvmField val audioInfo: AudioInfo? = null,
    @JvmField val url: String? = null,
    @JvmField val relatesTo: org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent? = null,
    @JvmField val newContent: Map<String, @JvmSuppressWildcards Any?>? = null,
    @JvmField val encryptedFileInfo: org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo? = null,
    @JvmField val audioWaveformInfo: AudioWaveformInfo? = null,
    @JvmField val voiceMessageIndicator: Map<String, @JvmSuppressWildcards Any?>? = null
) : MessageContent

/** type tells a button set ("org.gallarel.buttons") from a poll. */
data class MessageOptionsContent(
    override val msgType: String,
    @JvmField val type: String?,
    override val body: String
) : MessageContent
