/*
 * Reads and writes QuestionAnswer as a JSON object with a UUID under question and an int under
 * result. The constructor resolves one adapter per field from the given Moshi instance, so how a
 * UUID is encoded depends on how that instance was configured. fromJson accepts the keys in any
 * order, ignores unknown keys and returns a value only when both keys are present and non-null.
 * toJson writes both keys in a fixed order.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.UUID;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerJsonAdapter extends JsonAdapter<QuestionAnswer> {
   public final JsonReader.Options options;
   public final JsonAdapter<UUID> questionAdapter;
   public final JsonAdapter<Integer> resultAdapter;

   public QuestionAnswerJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 0 is question and index 1 is result, matching the switch cases in fromJson.
      this.options = JsonReader.Options.of("question", "result");
      this.questionAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "question");
      this.resultAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "result");
   }

   @Override
   public QuestionAnswer fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      UUID question = null;
      Integer result = null;

      while(reader.hasNext()) {
         // selectName yields -1 for any key outside options. Repeating a key replaces the earlier
         // value.
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown property: skip its name and value.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            question = this.questionAdapter.fromJson(reader);
            if (question == null) {
               throw com.squareup.moshi.internal.Util.unexpectedNull("question", "question", reader);
            }
            break;
         case 1:
            result = this.resultAdapter.fromJson(reader);
            if (result == null) {
               throw com.squareup.moshi.internal.Util.unexpectedNull("result", "result", reader);
            }
         }
      }

      reader.endObject();
      // Missing keys are detected only after the object is closed. Question is tested before
      // result, so that is the one reported when both are absent.
      if (question == null) {
         throw com.squareup.moshi.internal.Util.missingProperty("question", "question", reader);
      } else {
         if (result == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("result", "result", reader);
         } else {
            return new QuestionAnswer(question, result);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, QuestionAnswer value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("question");
         this.questionAdapter.toJson(writer, value_.question);
         writer.name("result");
         // The int result is boxed to pass through the Integer adapter.
         this.resultAdapter.toJson(writer, value_.result);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(36);
      builder.append("GeneratedJsonAdapter(QuestionAnswer)");
      return builder.toString();
   }
}
