/*
 * Converts SearchRequestBody to and from a JSON object whose only recognized key is
 * search_categories, passing the nested value to a SearchRequestCategories adapter obtained from
 * Moshi at construction. fromJson scans the keys, skips unknown ones, and requires
 * search_categories to be present with a non-null value. toJson writes exactly that key and
 * refuses a null body.
 */
package org.gallarel.android.sdk.internal.session.search.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRequestBodyJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter<SearchRequestCategories> searchCategoriesAdapter;

   public SearchRequestBodyJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // selectName returns a key's index in this list, so 0 means search_categories and -1 means a
      // key not listed.
      this.options = JsonReader.Options.of("search_categories");
      this.searchCategoriesAdapter = moshi.adapter(SearchRequestCategories.class, EmptySet.INSTANCE, "searchCategories");
   }

   @Override
   public String toString() {
      String result = "GeneratedJsonAdapter(SearchRequestBody)";
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();

      SearchRequestCategories searchCategories = null;
      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            searchCategories = this.searchCategoriesAdapter.fromJson(reader);
            // An explicit JSON null is rejected here; if the key repeats, the last value read
            // wins.
            if (searchCategories == null) {
               throw Util.unexpectedNull("searchCategories", "search_categories", reader);
            }
            break;
         default:
            break;
         }
      }

      reader.endObject();
      // Reached when the key never appeared; for example, an empty object {} ends the loop with
      // searchCategories still null.
      if (searchCategories == null) {
         throw Util.missingProperty("searchCategories", "search_categories", reader);
      } else {
         return new SearchRequestBody(searchCategories);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      SearchRequestBody body = (SearchRequestBody) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null values are not encoded as JSON null; callers who want that must wrap this adapter
      // with nullSafe().
      if (body == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("search_categories");
         this.searchCategoriesAdapter.toJson(writer, body.searchCategories);
         writer.endObject();
      }
   }
}
