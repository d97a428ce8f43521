/*
 * Converts SearchRequestFilter to and from a JSON object with the keys limit and rooms, using
 * Moshi adapters for Integer and for a list of strings. fromJson records in a bitmask which keys
 * appeared and uses the two-argument constructor when both did. Otherwise it reflectively calls
 * the constructor that also takes the mask and a marker, caching that constructor in
 * constructorRef. toJson writes both keys for every non-null filter, null values included.
 */
package org.gallarel.android.sdk.internal.session.search.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRequestFilterJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter<Integer> limitAdapter;
   public final JsonAdapter<List<String>> roomsAdapter;
   public volatile Constructor<SearchRequestFilter> constructorRef;

   public SearchRequestFilterJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("limit", "rooms");
      this.limitAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "limit");
      // Types.newParameterizedType builds List<String> as a runtime type, so Moshi returns an
      // adapter for string lists rather than for a raw list.
      this.roomsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "rooms");
   }

   @Override
   public String toString() {
      String result = "GeneratedJsonAdapter(SearchRequestFilter)";
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Each property read clears its bit; any bit left set falls back to the defaults constructor
         int mask = -1;
         Integer limit = null;
         List<String> rooms = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               limit = this.limitAdapter.fromJson(reader);
               // Each key clears its own bit: limit clears bit 0 (mask & -2) and rooms clears bit
               // 1 (mask & -3); a JSON null still clears the bit.
               mask &= -2;
               break;
            case 1:
               rooms = this.roomsAdapter.fromJson(reader);
               mask &= -3;
            }
         }

         reader.endObject();
         SearchRequestFilter result;
         // -4 is -1 with bits 0 and 1 cleared, so both keys were present. With only limit the mask
         // is -2, with only rooms -3, and with neither -1; each of these takes the reflective
         // path.
         if (mask == -4) {
            result = new SearchRequestFilter(limit, rooms);
         } else {
            Constructor<SearchRequestFilter> constructor = this.constructorRef;
            if (constructor == null) {
               // Looked up once and kept in the volatile field, so later reads with missing keys
               // skip the reflective lookup.
               constructor = SearchRequestFilter.class.getDeclaredConstructor(Integer.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "SearchRequestFilter::cla\u2026his.constructorRef = it }");
            }

            // Set bits mark parameters to be replaced by their declared defaults; for example,
            // mask -2 keeps the limit that was read and defaults rooms.
            Object instance = constructor.newInstance(limit, rooms, mask, (Object)null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            result = (SearchRequestFilter)instance;
         }

         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      SearchRequestFilter filter = (SearchRequestFilter) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (filter == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Keys are written in a fixed order, limit then rooms, whatever order they were read in.
         writer.beginObject();
         writer.name("limit");
         this.limitAdapter.toJson(writer, filter.limit);
         writer.name("rooms");
         this.roomsAdapter.toJson(writer, filter.rooms);
         writer.endObject();
      }
   }

   // Rethrows any throwable, including checked reflection exceptions, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
