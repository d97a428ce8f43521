/*
 * Immutable value holding the single required search_categories object of a request body, which
 * Moshi reads and writes through SearchRequestBodyJsonAdapter. The constructor and copy both
 * reject a null categories argument, and equals, hashCode and toString all defer to that one
 * field.
 */
package org.gallarel.android.sdk.internal.session.search.request;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SearchRequestBody {

    public final SearchRequestCategories searchCategories;

    public SearchRequestBody(@Json(name = "search_categories") SearchRequestCategories searchCategories) {
        Intrinsics.checkNotNullParameter(searchCategories, "searchCategories");

        this.searchCategories = searchCategories;
    }

    public final SearchRequestBody copy(@Json(name = "search_categories") SearchRequestCategories searchCategories) {
        Intrinsics.checkNotNullParameter(searchCategories, "searchCategories");

        return new SearchRequestBody(searchCategories);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchRequestBody)) {
            return false;
        } else {
            SearchRequestBody body = (SearchRequestBody)obj;
            return Intrinsics.areEqual(this.searchCategories, body.searchCategories);
        }
    }

    @Override
    public int hashCode() {
        // No null guard is needed because the constructor rejects null; this matches equals, which
        // also compares only this field.
        return this.searchCategories.hashCode();
    }

    @Override
    public String toString() {
        return "SearchRequestBody(searchCategories=" + this.searchCategories + ')';
    }
}
