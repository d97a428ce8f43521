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
}
