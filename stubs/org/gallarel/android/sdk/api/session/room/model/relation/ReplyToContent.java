// Stands in for the chat SDK's ReplyToContent (the SDK is in no registry): the "m.in_reply_to" part
// of a relation, naming the event a message replies to. A Java class, as ReactionInfo is, so the
// app's reflective Moshi reads it.
package org.gallarel.android.sdk.api.session.room.model.relation;

import com.squareup.moshi.Json;

public final class ReplyToContent {
    @Json(name = "event_id")
    public String eventId;
}
