// Stands in for the chat SDK's Event.getRelationContent() (the SDK is in no registry): reads the
// "m.relates_to" part of the event's (clear) content.
@file:JvmName("EventRelations")

package org.gallarel.android.sdk.api.session.events.model

import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/** The relation of the event (rel_type and event_id of "m.relates_to"), or null when it has none. */
fun Event.getRelationContent(): RelationDefaultContent? {
    val relatesTo = getClearContent()?.get("m.relates_to") as? Map<*, *> ?: return null
    return RelationDefaultContent(relatesTo["rel_type"] as? String, relatesTo["event_id"] as? String)
}
