// Stands in for the chat SDK's RelationDefaultContent (the SDK is in no registry): the
// "m.relates_to" part of an event's content, the kind of relation and the event it points to.
package org.gallarel.android.sdk.api.session.room.model.relation

data class RelationDefaultContent(
    @JvmField val type: String?,
    @JvmField val eventId: String?
) {
    /** The event this one replies to, when it is a reply. */
    @JvmField var inReplyTo: ReplyToContent? = null

    /** The chosen option, when the relation answers a poll or a button set. */
    @JvmField var option: Int? = null

    /** As RelationDefaultContentJsonAdapter builds it. */
    constructor(type: String?, eventId: String?, inReplyTo: ReplyToContent?, option: Int?) : this(type, eventId) {
        this.inReplyTo = inReplyTo
        this.option = option
    }
}
