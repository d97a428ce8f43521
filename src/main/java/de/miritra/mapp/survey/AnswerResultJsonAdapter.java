/*
 * Reads and writes AnswerResult as a JSON object with the keys answer and answerCount. The
 * constructor resolves a key table and one int adapter from the given Moshi instance, and both
 * fromJson and toJson route every field through that single adapter. Reading accepts the keys in
 * any order, skips unknown keys and builds the object only after both fields have been seen.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerResultJsonAdapter extends JsonAdapter<AnswerResult> {
   /**
    * Key table for selectName: answer matches index 0 and answerCount matches index 1, which are
    * the case labels in fromJson.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<Integer> answerCountAdapter;

   public AnswerResultJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("answer", "answerCount");
      // A single int adapter is shared by both fields, because both are ints.
      this.answerCountAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "answer");
   }

   @Override
   public AnswerResult fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Integer answer = null;
      Integer answerCount = null;

      while(reader.hasNext()) {
         // selectName returns the key's index in options, or -1 for any other key. A repeated key
         // overwrites the earlier value, so the last occurrence wins.
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown property: skip its name and value.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            answer = this.answerCountAdapter.fromJson(reader);
            if (answer == null) {
               throw com.squareup.moshi.internal.Util.unexpectedNull("answer", "answer", reader);
            }
            break;
         case 1:
            answerCount = this.answerCountAdapter.fromJson(reader);
            if (answerCount == null) {
               throw com.squareup.moshi.internal.Util.unexpectedNull("answerCount", "answerCount", reader);
            }
         }
      }

      reader.endObject();
      // Presence is checked only after endObject, so a missing field fails after the whole object
      // has been consumed. Answer is tested first, so an object that lacks both fields reports
      // answer.
      if (answer == null) {
         throw com.squareup.moshi.internal.Util.missingProperty("answer", "answer", reader);
      } else {
         // Unboxed only after the null check, so this conversion cannot see null.
         int answerValue = answer;
         if (answerCount == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("answerCount", "answerCount", reader);
         } else {
            return new AnswerResult(answerValue, answerCount);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, AnswerResult value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("answer");
         // The int fields are boxed to Integer so they can pass through the shared adapter, and
         // they are written in the fixed order answer, answerCount.
         this.answerCountAdapter.toJson(writer, value_.answer);
         writer.name("answerCount");
         this.answerCountAdapter.toJson(writer, value_.answerCount);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(37);
      builder.append("GeneratedJsonAdapter(AnswerResult)");
      return builder.toString();
   }
}
