/*
 * Reads and writes PersonalPost as a flat JSON object with fourteen keys. Eight of them (id,
 * title, content, author, totalAttachments, board, state, createdAt) are required and rejected
 * when null. The other six may be absent or null and stay null in the post. The constructor
 * fetches UUID, String, int, Integer and Date adapters from Moshi once. fromJson gathers keys in
 * any order into locals and checks the required ones after endObject, and toJson writes all
 * fourteen keys in declaration order.
 */
package de.miritra.mapp.boards;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import kotlin.collections.EmptySet;

public final class PersonalPostJsonAdapter extends JsonAdapter {

   /**
    * Index i in this table is case i in the fromJson switch, so the table and the cases must
    * change together.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<UUID> uuidAdapter;
   public final JsonAdapter<String> stringAdapter;
   /**
    * Requested for the same type and annotations as stringAdapter; the only difference between
    * required and optional strings is whether fromJson checks the result for null.
    */
   public final JsonAdapter<String> nullableStringAdapter;
   /**
    * Backs the required totalAttachments, read as a boxed Integer so that null can mean not yet
    * seen.
    */
   public final JsonAdapter<Integer> intAdapter;
   /**
    * Backs firstPostAttachmentSize, whose null is passed through to the post unchanged.
    */
   public final JsonAdapter<Integer> nullableIntAdapter;
   public final JsonAdapter<Date> dateAdapter;
   /**
    * Backs expirationDate; a null read here goes into the post unchecked.
    */
   public final JsonAdapter<Date> nullableDateAdapter;


   public PersonalPostJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of(new String[]{"id", "title", "content", "contact", "author", "totalAttachments", "firstPostAttachment", "firstPostAttachmentSize", "board", "state", "declineReason", "declineComment", "createdAt", "expirationDate"});
      EmptySet annotations = EmptySet.INSTANCE;
      // Core Moshi has no built-in adapters for UUID or Date, so the Moshi instance passed in must
      // be able to supply them or these lookups fail.
      this.uuidAdapter = moshi.adapter(UUID.class, annotations, "id");
      this.stringAdapter = moshi.adapter(String.class, annotations, "title");
      this.nullableStringAdapter = moshi.adapter(String.class, annotations, "contact");
      this.intAdapter = moshi.adapter(int.class, annotations, "totalAttachments");
      this.nullableIntAdapter = moshi.adapter(Integer.class, annotations, "firstPostAttachmentSize");
      this.dateAdapter = moshi.adapter(Date.class, annotations, "createdAt");
      this.nullableDateAdapter = moshi.adapter(Date.class, annotations, "expirationDate");
   }


   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Every local starts null, meaning not seen. For optional fields, null also stands for an
      // explicit JSON null, so the two cases end up the same.
      Integer totalAttachments = null;
      UUID id = null;
      String title = null;
      String content = null;
      String contact = null;
      String author = null;
      String firstPostAttachment = null;
      Integer firstPostAttachmentSize = null;
      UUID board = null;
      String state = null;
      String declineReason = null;
      String declineComment = null;
      Date createdAt = null;
      Date expirationDate = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // Unknown key: selectName does not consume the name, so the name and its value are both
         // skipped.
         case -1:
            reader.skipName();
            reader.skipValue();
            continue;
         case 0:
            id = this.uuidAdapter.fromJson(reader);
            if(id == null) {
               throw Util.unexpectedNull("id", "id", reader);
            }
            continue;
         case 1:
            title = this.stringAdapter.fromJson(reader);
            if(title == null) {
               throw Util.unexpectedNull("title", "title", reader);
            }
            continue;
         case 2:
            content = this.stringAdapter.fromJson(reader);
            if(content == null) {
               throw Util.unexpectedNull("content", "content", reader);
            }
            continue;
         case 3:
            // Optional field: a JSON null is stored as is, with no check.
            contact = this.nullableStringAdapter.fromJson(reader);
            continue;
         case 4:
            author = this.stringAdapter.fromJson(reader);
            if(author == null) {
               throw Util.unexpectedNull("author", "author", reader);
            }
            continue;
         case 5:
            // Required int: an explicit null fails here instead of defaulting to 0.
            totalAttachments = this.intAdapter.fromJson(reader);
            if(totalAttachments == null) {
               throw Util.unexpectedNull("totalAttachments", "totalAttachments", reader);
            }
            continue;
         case 6:
            firstPostAttachment = this.nullableStringAdapter.fromJson(reader);
            continue;
         case 7:
            firstPostAttachmentSize = this.nullableIntAdapter.fromJson(reader);
            continue;
         case 8:
            board = this.uuidAdapter.fromJson(reader);
            if(board == null) {
               throw Util.unexpectedNull("board", "board", reader);
            }
            continue;
         case 9:
            state = this.stringAdapter.fromJson(reader);
            if(state == null) {
               throw Util.unexpectedNull("state", "state", reader);
            }
            continue;
         case 10:
            declineReason = this.nullableStringAdapter.fromJson(reader);
            continue;
         case 11:
            declineComment = this.nullableStringAdapter.fromJson(reader);
            continue;
         case 12:
            // createdAt must be non-null here, while expirationDate below is optional.
            createdAt = this.dateAdapter.fromJson(reader);
            if(createdAt == null) {
               throw Util.unexpectedNull("createdAt", "createdAt", reader);
            }
            continue;
         case 13:
            expirationDate = this.nullableDateAdapter.fromJson(reader);
            continue;
         // selectName returns only -1 or an index from 0 to 13, so this branch does nothing.
         default:
            continue;
         }
      }

      reader.endObject();
      // Required fields are checked in declaration order, so the error names the first one
      // missing; the optional fields need no check.
      if(id == null) {
         throw Util.missingProperty("id", "id", reader);
      } else if(title == null) {
         throw Util.missingProperty("title", "title", reader);
      } else if(content == null) {
         throw Util.missingProperty("content", "content", reader);
      } else if(author == null) {
         throw Util.missingProperty("author", "author", reader);
      } else if(totalAttachments == null) {
         throw Util.missingProperty("totalAttachments", "totalAttachments", reader);
      } else {
         // Unboxing cannot throw, because the null case already threw above.
         int totalAttachmentsValue = totalAttachments;
         if(board == null) {
            throw Util.missingProperty("board", "board", reader);
         } else if(state == null) {
            throw Util.missingProperty("state", "state", reader);
         } else if(createdAt == null) {
            throw Util.missingProperty("createdAt", "createdAt", reader);
         } else {
            // Optional locals go in as they were read, so an absent key and a JSON null both give
            // null.
            return new PersonalPost(id, title, content, contact, author, totalAttachmentsValue, firstPostAttachment, firstPostAttachmentSize, board, state, declineReason, declineComment, createdAt, expirationDate);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      // The cast comes before the null check, so a value of another type fails with
      // ClassCastException instead of the explicit message.
      PersonalPost value_ = (PersonalPost) value;
      if(value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Writes all fourteen keys in declaration order, using the required or nullable adapter
         // that matches each field.
         writer.beginObject();
         writer.name("id");
         this.uuidAdapter.toJson(writer, value_.id);
         writer.name("title");
         this.stringAdapter.toJson(writer, value_.title);
         writer.name("content");
         this.stringAdapter.toJson(writer, value_.content);
         writer.name("contact");
         this.nullableStringAdapter.toJson(writer, value_.contact);
         writer.name("author");
         this.stringAdapter.toJson(writer, value_.author);
         writer.name("totalAttachments");
         this.intAdapter.toJson(writer, value_.totalAttachments);
         writer.name("firstPostAttachment");
         this.nullableStringAdapter.toJson(writer, value_.firstPostAttachment);
         writer.name("firstPostAttachmentSize");
         this.nullableIntAdapter.toJson(writer, value_.firstPostAttachmentSize);
         writer.name("board");
         this.uuidAdapter.toJson(writer, value_.board);
         writer.name("state");
         this.stringAdapter.toJson(writer, value_.state);
         writer.name("declineReason");
         this.nullableStringAdapter.toJson(writer, value_.declineReason);
         writer.name("declineComment");
         this.nullableStringAdapter.toJson(writer, value_.declineComment);
         writer.name("createdAt");
         this.dateAdapter.toJson(writer, value_.createdAt);
         writer.name("expirationDate");
         this.nullableDateAdapter.toJson(writer, value_.expirationDate);
         writer.endObject();
      }
   }

   /**
    * Label for debugging output that names the target type.
    */
   @Override
   public String toString() {
      return "GeneratedJsonAdapter(PersonalPost)";
   }
}
