/*
 * Converts SearchRequestCategories to and from a JSON object keyed by room_events, passing the
 * nested value to a SearchRequestRoomEvents adapter from Moshi. fromJson records in a bitmask
 * which properties were present. If all were, it calls the public constructor; otherwise it
 * reflectively calls the defaults-aware constructor and caches it in constructorRef for later
 * reads. toJson writes room_events whatever its value.
 */
package org.gallarel.android.sdk.internal.session.search.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRequestCategoriesJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter<SearchRequestRoomEvents> roomEventsAdapter;
   /**
    * Looked up lazily on the first read that lacks room_events; volatile so that a reference
    * stored by one thread is seen by others.
    */
   public volatile Constructor<SearchRequestCategories> constructorRef;

   public SearchRequestCategoriesJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("room_events");
      this.roomEventsAdapter = moshi.adapter(SearchRequestRoomEvents.class, EmptySet.INSTANCE, "roomEvents");
   }

   @Override
   public String toString() {
      String result = "GeneratedJsonAdapter(SearchRequestCategories)";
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
         SearchRequestRoomEvents roomEvents = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               roomEvents = this.roomEventsAdapter.fromJson(reader);
               // Bit 0 is cleared even when the value is JSON null, so an explicit null goes to
               // the constructor instead of being replaced by a default: -1 & -2 = -2.
               mask &= -2;
               break;
            default:
               break;
            }
         }

         reader.endObject();
         SearchRequestCategories result;
         // A mask of -2 means bit 0 was cleared, i.e. room_events was present, so no default is
         // needed.
         if (mask == -2) {
            result = new SearchRequestCategories(roomEvents);
         } else {
            // Otherwise room_events was absent (mask still -1), and the constructor taking an int
            // mask and a marker argument fills roomEvents with its declared default.
            Constructor<SearchRequestCategories> constructor = this.constructorRef;
            if (constructor == null) {
               constructor = SearchRequestCategories.class.getDeclaredConstructor(SearchRequestRoomEvents.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "SearchRequestCategories:\u2026his.constructorRef = it }");
            }

            // The mask tells the constructor which parameters to default; the null roomEvents
            // passed here is not used because its bit is set.
            Object instance = constructor.newInstance(roomEvents, mask, (Object)null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            result = (SearchRequestCategories)instance;
         }

         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      SearchRequestCategories categories = (SearchRequestCategories) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (categories == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("room_events");
         this.roomEventsAdapter.toJson(writer, categories.roomEvents);
         writer.endObject();
      }
   }

   // Rethrows any throwable, including checked reflection exceptions, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
