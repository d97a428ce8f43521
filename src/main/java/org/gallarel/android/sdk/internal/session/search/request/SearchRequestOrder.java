package org.gallarel.android.sdk.internal.session.search.request;

import com.squareup.moshi.JsonClass;

import json.JsonName;

@JsonClass(
        generateAdapter = false
)
public enum SearchRequestOrder {
    /**
     * The JSON values are the JsonName strings "rank" and "recent", not the constant names.
     */
    @JsonName(name = "rank")
    RANK,

    @JsonName(name = "recent")
    RECENT,
}
