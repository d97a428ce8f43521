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
        "m.audio" -> MessageAudioContent(msgType, body, content["org.matrix.msc3245.voice"] as? Map<String, Any?>)
        "org.gallarel.options" -> MessageOptionsContent(msgType, content["type"] as? String, body)
        else -> MessageDefaultContent(msgType, body)
    }
}

/** True when the message replies to another one and its body starts with the quoted fallback. */
fun TimelineEvent.hasReplyFallback(): Boolean {
    val content = event.getClearContent() ?: return false
    val relatesTo = content["m.relates_to"] as? Map<*, *>
    return relatesTo?.get("m.in_reply_to") != null && (content["body"] as? String)?.startsWith(">") == true
}
