// Stands in for the chat SDK's MessageEmoteContent (the SDK is in no registry): an m.emote message,
// as MessageEmoteContentJsonAdapter reads and writes it. The SDK's build renamed its fields to a,
// b, c, ... (in the order of their JSON keys), and the adapter reads them under those names; each
// field's JSON key is noted beside it.
package org.gallarel.android.sdk.api.session.room.model.message

import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

data class MessageEmoteContent(
    /** msgtype */ @JvmField val a: String,
    /** body */ @JvmField val b: String,
    /** format */ @JvmField val c: String? = null,
    /** formatted_body */ @JvmField val d: String? = null,
    /** m.relates_to */ @JvmField val e: RelationDefaultContent? = null,
    /** m.new_content */ @JvmField val f: Map<String, Any?>? = null
)
