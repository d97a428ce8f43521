/*
 * Converts between SearchResponse and a JSON object holding one required "search_categories"
 * object. The contents of that object are handled by the adapter Moshi supplies for
 * SearchResponseCategories. This adapter has no mask and no reflective constructor, because its
 * only property must be present: fromJson either calls the constructor directly or throws. Unknown
 * keys are skipped, and exceptions propagate directly since there is no catch block.
 */
package org.gallarel.android.sdk.internal.session.search.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class SearchResponseJsonAdapter extends JsonAdapter<SearchResponse> {
    public final JsonReader.Options options = JsonReader.Options.of("search_categories");
    public final JsonAdapter<SearchResponseCategories> searchResponseCategoriesAdapter;
    public SearchResponseJsonAdapter(Moshi moshi) {
        JsonAdapter<SearchResponseCategories> jsonAdapter = moshi.adapter(SearchResponseCategories.class, EmptySet.INSTANCE, "searchCategories");
        this.searchResponseCategoriesAdapter = jsonAdapter;
    }

    @Override
    public SearchResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        SearchResponseCategories searchResponseCategories = null;
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            // selectName yields 0 for "search_categories" and -1 for any other key.
            if (index != -1) {
                if (index == 0) {
                    SearchResponseCategories parsedCategories = this.searchResponseCategoriesAdapter.fromJson(reader);
                    // An explicit JSON null fails at once as an unexpected null. A repeated key
                    // keeps its last value.
                    if (parsedCategories == null) {
                        throw Util.unexpectedNull("searchCategories", "search_categories", reader);
                    }
                    searchResponseCategories = parsedCategories;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (searchResponseCategories != null) {
            return new SearchResponse(searchResponseCategories);
        }
        // Reached when the key never appeared. It is thrown after endObject, so the whole object
        // has already been consumed.
        throw Util.missingProperty("searchCategories", "search_categories", reader);
    }

    @Override
    public void toJson(JsonWriter writer, SearchResponse value_) throws IOException {
        // A null input fails here; callers who need to write null must use the nullSafe wrapper
        // named in the message.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("search_categories");
        this.searchResponseCategoriesAdapter.toJson(writer, value_.searchCategories);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(SearchResponse)");
        String string = sb.toString();
        return string;
    }
}
