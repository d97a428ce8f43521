package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.UUID;

import kotlin.collections.EmptySet;

import y5.e_2;

/**
 * Maps QuestionAnswer to a JSON object with the keys "question" (UUID) and "result" (int). Both
 * are required.
 */
public final class QuestionAnswerJsonAdapter extends JsonAdapter<QuestionAnswer> {
   public final JsonReader.Options options;
   public final JsonAdapter<UUID> questionAdapter;
   public final JsonAdapter<Integer> resultAdapter;

   public QuestionAnswerJsonAdapter(Moshi moshi) {
      e_2.k(moshi, "moshi");
      this.options = JsonReader.Options.a("question", "result");
      this.questionAdapter = moshi.d(UUID.class, EmptySet.INSTANCE, "question");
      this.resultAdapter = moshi.d(Integer.TYPE, EmptySet.INSTANCE, "result");
   }

   @Override
   public QuestionAnswer a(JsonReader reader) throws IOException {
      e_2.k(reader, "reader");
      reader.b();
      UUID question = null;
      Integer result = null;

      while(reader.x()) {
         // The index follows the order of names in options: 0 is "question" and 1 is "result".
         switch(reader.n0(this.options)) {
         case -1:
            // Unknown property: skip its name and value.
            reader.w0();
            reader.z0();
            break;
         case 0:
            question = this.questionAdapter.a(reader);
            // An explicit JSON null fails here instead of leaving the field unset.
            if (question == null) {
               throw j8.b_2.n("question", "question", reader);
            }
            break;
         case 1:
            result = this.resultAdapter.a(reader);
            if (result == null) {
               throw j8.b_2.n("result", "result", reader);
            }
         }
      }

      reader.j();
      // Absent keys are caught only after every property has been read. When both are missing,
      // question is the one reported.
      if (question == null) {
         throw j8.b_2.g("question", "question", reader);
      } else {
         if (result == null) {
            throw j8.b_2.g("result", "result", reader);
         } else {
            return new QuestionAnswer(question, result);
         }
      }
   }

   @Override
   public void h(JsonWriter writer, QuestionAnswer value_) throws IOException {
      e_2.k(writer, "writer");
      // A null value is refused. The keys are always written in the fixed order question, then
      // result.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.E("question");
         this.questionAdapter.h(writer, value_.question);
         writer.E("result");
         this.resultAdapter.h(writer, value_.result);
         writer.x();
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(36);
      builder.append("GeneratedJsonAdapter(QuestionAnswer)");
      return builder.toString();
   }
}
