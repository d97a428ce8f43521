/*
 * Converts between a JSON object holding one required "attachments" array of UUIDs and a
 * DeleteAttachmentsBody. The constructor asks Moshi once for a List<UUID> adapter and builds a key
 * table. fromJson walks the object's keys, skips any it does not know, and builds the body only
 * after the object is closed and the list was seen. toJson writes that one key back. A JSON null
 * or an absent key fails the read, and a null body fails the write.
 */
package de.miritra.mapp.boards;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptySet;

public final class DeleteAttachmentsBodyJsonAdapter extends JsonAdapter {

   /**
    * Key table for selectName, where index 0 is "attachments", the only key fromJson keeps.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<List<UUID>> attachmentsAdapter;


   public DeleteAttachmentsBodyJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of(new String[]{"attachments"});
      this.attachmentsAdapter = moshi.adapter(Types.newParameterizedType(List.class, UUID.class), EmptySet.INSTANCE, "attachments");
   }


   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      List<UUID> attachments = null;
      while(reader.hasNext()) {
         // selectName returns -1 for a key outside the table without consuming it, so skipName
         // must run before skipValue to keep the reader in step.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            attachments = this.attachmentsAdapter.fromJson(reader);
            if (attachments == null) {
               throw Util.unexpectedNull("attachments", "attachments", reader);
            }
            break;
         default:
            break;
         }
      }

      reader.endObject();
      // The check runs only after the whole object is read, so a repeated key keeps the last list,
      // while an absent key throws here.
      if (attachments == null) {
         throw Util.missingProperty("attachments", "attachments", reader);
      } else {
         return new DeleteAttachmentsBody(attachments);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      DeleteAttachmentsBody value_ = (DeleteAttachmentsBody) value;
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("attachments");
         this.attachmentsAdapter.toJson(writer, value_.attachments);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(DeleteAttachmentsBody)";
   }
}
