/*
 * Reads and writes PersonalPostAttachment as a JSON object with seven keys, all required and none
 * nullable. The constructor fetches a UUID, a String and an int adapter from Moshi once. fromJson
 * stores each known key in a local, skipping unknown keys, and after endObject checks that every
 * local was set before it calls the constructor. toJson writes the seven keys in a fixed order
 * with the same shared adapters. An explicit JSON null fails as soon as it is read, while a
 * missing key fails only after the object is closed.
 */
package de.miritra.mapp.boards;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.UUID;

import kotlin.collections.EmptySet;

public final class PersonalPostAttachmentJsonAdapter extends JsonAdapter {

   /**
    * The order of names fixes the selectName indexes 0 to 6 used by the cases in fromJson, so
    * reordering the names means renumbering those cases.
    */
   public final JsonReader.Options options;
   /**
    * Shared by id and post.
    */
   public final JsonAdapter<UUID> uuidAdapter;
   /**
    * Shared by file, fileName, fileMimeType and originalFileName.
    */
   public final JsonAdapter<String> stringAdapter;
   /**
    * Requested for int but yields a boxed Integer, which fromJson keeps boxed so that null can
    * mean not yet seen.
    */
   public final JsonAdapter<Integer> intAdapter;

   public PersonalPostAttachmentJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of(new String[]{"id", "post", "file", "fileName", "fileSize", "fileMimeType", "originalFileName"});
      EmptySet annotations = EmptySet.INSTANCE;
      this.uuidAdapter = moshi.adapter(UUID.class, annotations, "id");
      this.stringAdapter = moshi.adapter(String.class, annotations, "file");
      this.intAdapter = moshi.adapter(int.class, annotations, "fileSize");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Each local starts null, meaning its key has not appeared yet, and a repeated key
      // overwrites the earlier value.
      Integer fileSize = null;
      UUID id = null;
      UUID post = null;
      String file = null;
      String fileName = null;
      String fileMimeType = null;
      String originalFileName = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // Unknown key: selectName leaves the name unconsumed, so both the name and its value are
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
            post = this.uuidAdapter.fromJson(reader);
            if(post == null) {
               throw Util.unexpectedNull("post", "post", reader);
            }
            continue;
         case 2:
            file = this.stringAdapter.fromJson(reader);
            if(file == null) {
               throw Util.unexpectedNull("file_", "file", reader);
            }
            continue;
         case 3:
            fileName = this.stringAdapter.fromJson(reader);
            if(fileName == null) {
               throw Util.unexpectedNull("fileName", "fileName", reader);
            }
            continue;
         case 4:
            fileSize = this.intAdapter.fromJson(reader);
            if(fileSize == null) {
               throw Util.unexpectedNull("fileSize", "fileSize", reader);
            }
            continue;
         case 5:
            fileMimeType = this.stringAdapter.fromJson(reader);
            if(fileMimeType == null) {
               throw Util.unexpectedNull("fileMimeType", "fileMimeType", reader);
            }
            continue;
         case 6:
            originalFileName = this.stringAdapter.fromJson(reader);
            if(originalFileName == null) {
               throw Util.unexpectedNull("originalFileName", "originalFileName", reader);
            }
            continue;
         // selectName yields only -1 or an index into the seven names, so this branch does
         // nothing.
         default:
            continue;
         }
      }

      reader.endObject();
      // The checks run in declaration order, so when several keys are missing the error names the
      // first of them.
      if(id == null) {
         throw Util.missingProperty("id", "id", reader);
      }
      if(post == null) {
         throw Util.missingProperty("post", "post", reader);
      }
      if(file == null) {
         throw Util.missingProperty("file_", "file", reader);
      }
      if(fileName == null) {
         throw Util.missingProperty("fileName", "fileName", reader);
      }
      if(fileSize == null) {
         throw Util.missingProperty("fileSize", "fileSize", reader);
      }
      // Unboxed only after the null check above, so this line cannot throw.
      int fileSizeValue = fileSize;
      if(fileMimeType == null) {
         throw Util.missingProperty("fileMimeType", "fileMimeType", reader);
      }
      if(originalFileName == null) {
         throw Util.missingProperty("originalFileName", "originalFileName", reader);
      }
      return new PersonalPostAttachment(id, post, file, fileName, fileSizeValue, fileMimeType, originalFileName);
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      // The cast comes before the null check: a value of another type fails with
      // ClassCastException, while null passes the cast and reaches the explicit throw.
      PersonalPostAttachment value_ = (PersonalPostAttachment) value;
      if(value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Keys are written in declaration order under the same names that fromJson accepts.
         writer.beginObject();
         writer.name("id");
         this.uuidAdapter.toJson(writer, value_.id);
         writer.name("post");
         this.uuidAdapter.toJson(writer, value_.post);
         writer.name("file");
         this.stringAdapter.toJson(writer, value_.file);
         writer.name("fileName");
         this.stringAdapter.toJson(writer, value_.fileName);
         writer.name("fileSize");
         this.intAdapter.toJson(writer, value_.fileSize);
         writer.name("fileMimeType");
         this.stringAdapter.toJson(writer, value_.fileMimeType);
         writer.name("originalFileName");
         this.stringAdapter.toJson(writer, value_.originalFileName);
         writer.endObject();
      }
   }

   /**
    * Label for debugging output that names the target type.
    */
   @Override
   public String toString() {
      return "GeneratedJsonAdapter(PersonalPostAttachment)";
   }
}
