package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

import y5.e_2;

/**
 * Maps AnswerResult to a JSON object with the keys "answer" and "answerCount". Both keys are
 * required and neither may be null.
 */
public final class AnswerResultJsonAdapter extends JsonAdapter<AnswerResult> {
   public final JsonReader.Options options;
   public final JsonAdapter<Integer> answerCountAdapter;

   public AnswerResultJsonAdapter(Moshi moshi) {
      e_2.k(moshi, "moshi");
      this.options = JsonReader.Options.a("answer", "answerCount");
      // One int adapter serves both fields because they share a type.
      this.answerCountAdapter = moshi.d(Integer.TYPE, EmptySet.INSTANCE, "answer");
   }

   @Override
   public AnswerResult a(JsonReader reader) throws IOException {
      e_2.k(reader, "reader");
      reader.b();
      Integer answer = null;
      Integer answerCount = null;

      while(reader.x()) {
         // The index follows the order of names in options: 0 is "answer" and 1 is "answerCount".
         switch(reader.n0(this.options)) {
         case -1:
            // Unknown property: skip its name and value.
            reader.w0();
            reader.z0();
            break;
         case 0:
            answer = this.answerCountAdapter.a(reader);
            // An explicit JSON null fails at once instead of leaving the field unset.
            if (answer == null) {
               throw j8.b_2.n("answer", "answer", reader);
            }
            break;
         case 1:
            answerCount = this.answerCountAdapter.a(reader);
            if (answerCount == null) {
               throw j8.b_2.n("answerCount", "answerCount", reader);
            }
         }
      }

      reader.j();
      // Absent keys are caught only after the loop, so the order of keys in the input does not
      // matter.
      if (answer == null) {
         throw j8.b_2.g("answer", "answer", reader);
      } else {
         int answerValue = answer;
         if (answerCount == null) {
            throw j8.b_2.g("answerCount", "answerCount", reader);
         } else {
            return new AnswerResult(answerValue, answerCount);
         }
      }
   }

   @Override
   public void h(JsonWriter writer, AnswerResult value_) throws IOException {
      e_2.k(writer, "writer");
      // A null value is refused rather than written as JSON null.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.E("answer");
         this.answerCountAdapter.h(writer, value_.answer);
         writer.E("answerCount");
         this.answerCountAdapter.h(writer, value_.answerCount);
         writer.x();
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(37);
      builder.append("GeneratedJsonAdapter(AnswerResult)");
      return builder.toString();
   }
}
