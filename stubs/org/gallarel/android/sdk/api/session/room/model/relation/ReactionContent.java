// Stands in for the chat SDK's reaction content (the SDK is in no registry): the content of an
// m.reaction event, read with Moshi.
package org.gallarel.android.sdk.api.session.room.model.relation;

import com.squareup.moshi.Json;

public final class ReactionContent {
    @Json(name = "m.relates_to")
    public ReactionInfo relatesTo;

    public ReactionContent() {
    }

    /** As ReactionContentJsonAdapter builds it. */
    public ReactionContent(ReactionInfo relatesTo) {
        this.relatesTo = relatesTo;
    }
}
