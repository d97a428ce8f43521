// Stands in for the chat SDK's RelationDefaultContent (the SDK is in no registry): the
// "m.relates_to" part of an event's content, the kind of relation and the event it points to.
package org.gallarel.android.sdk.api.session.room.model.relation

data class RelationDefaultContent(
    @JvmField val type: String?,
    @JvmField val eventId: String?
)
