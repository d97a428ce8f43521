/*
 * Two orderings serialized by their @Json names, "rank" and "recent", not by their constant names.
 */
package org.gallarel.android.sdk.internal.session.search.request;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;

@JsonClass(
        generateAdapter = false
)
public enum SearchRequestOrder {
    @Json(name = "rank")
    RANK,

    @Json(name = "recent")
    RECENT,
}
