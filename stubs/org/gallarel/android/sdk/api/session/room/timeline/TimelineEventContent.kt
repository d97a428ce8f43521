// Stands in for the chat SDK's helpers on timeline events (the SDK is in no registry).
package org.gallarel.android.sdk.api.session.room.timeline

import org.gallarel.android.sdk.api.session.room.model.message.MessageAudioContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageDefaultContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageOptionsContent

/** The message content of the event, or null when it has no msgtype. */
@Suppress("UNCHECKED_CAST")
fun TimelineEvent.extractContent(): MessageContent? {
    val content = event.getClearContent() ?: return null
    val msgType = content["msgtype"] as? String ?: return null
    val body = content["body"] as? String ?: ""
    return when (msgType) {
        "m.audio" -> MessageAudioContent(msgType, body, voiceMessageIndicator = content["org.gallarel.msc3245.voice"] as? Map<String, Any?>)
        "org.gallarel.options" -> MessageOptionsContent(msgType, content["type"] as? String, body)
        "m.image" -> org.gallarel.android.sdk.api.session.room.model.message.MessageImageContent(
            msgType, body, content["url"] as? String, encryptedFile(content["file"]),
            (content["info"] as? Map<*, *>)?.get("mimetype") as? String
        )
        "m.file" -> org.gallarel.android.sdk.api.session.room.model.message.MessageFileContent(
            msgType, body, content["url"] as? String, encryptedFile(content["file"]),
            (content["info"] as? Map<*, *>)?.get("mimetype") as? String
        )
        "m.video" -> org.gallarel.android.sdk.api.session.room.model.message.MessageVideoContent(
            msgType, body, videoInfo(content["info"] as? Map<*, *>), content["url"] as? String, encryptedFile(content["file"])
        )
        else -> MessageDefaultContent(msgType, body)
    }
}

/** True when the message replies to another one and its body starts with the quoted fallback. */
fun TimelineEvent.hasReplyFallback(): Boolean {
    val content = event.getClearContent() ?: return false
    val relatesTo = content["m.relates_to"] as? Map<*, *>
    return relatesTo?.get("m.in_reply_to") != null && (content["body"] as? String)?.startsWith(">") == true
}

private fun encryptedFile(file: Any?): org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo? =
    (file as? Map<*, *>)?.let { org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo(it["url"] as? String) }

private fun videoInfo(info: Map<*, *>?): org.gallarel.android.sdk.api.session.room.model.message.VideoInfo? =
    info?.let {
        val thumbnail = it["thumbnail_info"] as? Map<*, *>
        org.gallarel.android.sdk.api.session.room.model.message.VideoInfo(
            it["mimetype"] as? String,
            thumbnail?.let { t ->
                org.gallarel.android.sdk.api.session.room.model.message.ThumbnailInfo(
                    (t["w"] as? Number)?.toInt() ?: 0, (t["h"] as? Number)?.toInt() ?: 0,
                    (t["size"] as? Number)?.toLong() ?: 0L, t["mimetype"] as? String
                )
            },
            it["thumbnail_url"] as? String,
            encryptedFile(it["thumbnail_file"])
        )
    }
