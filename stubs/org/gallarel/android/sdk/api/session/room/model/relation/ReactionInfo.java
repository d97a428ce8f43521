// Stands in for the chat SDK's reaction relation (the SDK is in no registry): which event a
// reaction is on and the reaction itself (key, an emoji).
package org.gallarel.android.sdk.api.session.room.model.relation;

import com.squareup.moshi.Json;

public final class ReactionInfo {
    @Json(name = "rel_type")
    public String type;

    @Json(name = "event_id")
    public String eventId;

    public String key;

    /** The event this one replies to, when it is a reply. */
    @Json(name = "m.in_reply_to")
    public ReplyToContent inReplyTo;

    /** The chosen option, when the relation answers a poll or a button set. */
    public Integer option;

    public ReactionInfo() {
    }

    /** As ReactionInfoJsonAdapter builds it. */
    public ReactionInfo(String type, String eventId, String key, ReplyToContent inReplyTo, Integer option) {
        this.type = type;
        this.eventId = eventId;
        this.key = key;
        this.inReplyTo = inReplyTo;
        this.option = option;
    }
}
