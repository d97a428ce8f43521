package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import h8.g_2;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;

import y5.e_2;

/**
 * Four required keys. A missing or null key fails decoding, so an empty answers array is accepted
 * but an absent or null one is not.
 */
public final class QuestionResultJsonAdapter extends JsonAdapter<QuestionResult> {
   public final JsonReader.Options options;
   public final JsonAdapter<String> questionAdapter;
   public final JsonAdapter<Integer> totalAnswersAdapter;
   public final JsonAdapter<List<AnswerResult>> listOfAnswerResultAdapter;

   public QuestionResultJsonAdapter(Moshi moshi) {
      e_2.k(moshi, "moshi");
      this.options = JsonReader.Options.a("question", "choiceDescription", "totalAnswers", "answers");
      // This String adapter is reused for choiceDescription.
      this.questionAdapter = moshi.d(String.class, EmptySet.INSTANCE, "question");
      this.totalAnswersAdapter = moshi.d(Integer.TYPE, EmptySet.INSTANCE, "totalAnswers");
      // The field type is List<AnswerResult>.
      this.listOfAnswerResultAdapter = moshi.d(g_2.f(List.class, AnswerResult.class), EmptySet.INSTANCE, "answers");
   }

   @Override
   public QuestionResult a(JsonReader reader) throws IOException {
      e_2.k(reader, "reader");
      reader.b();
      String question = null;
      String choiceDescription = null;
      Integer totalAnswers = null;
      List<AnswerResult> answers = null;

      while(reader.x()) {
         // Indexes 0 to 3 follow the options order: question, choiceDescription, totalAnswers,
         // answers. Any other key takes the -1 branch.
         switch(reader.n0(this.options)) {
         case -1:
            // Unknown property: skip its name and value.
            reader.w0();
            reader.z0();
            break;
         case 0:
            question = this.questionAdapter.a(reader);
            if (question == null) {
               throw j8.b_2.n("question", "question", reader);
            }
            break;
         case 1:
            choiceDescription = this.questionAdapter.a(reader);
            if (choiceDescription == null) {
               throw j8.b_2.n("choiceDescription", "choiceDescription", reader);
            }
            break;
         case 2:
            // A JSON null count is rejected here rather than read as zero.
            totalAnswers = this.totalAnswersAdapter.a(reader);
            if (totalAnswers == null) {
               throw j8.b_2.n("totalAnswers", "totalAnswers", reader);
            }
            break;
         case 3:
            answers = this.listOfAnswerResultAdapter.a(reader);
            if (answers == null) {
               throw j8.b_2.n("answers", "answers", reader);
            }
         }
      }

      reader.j();
      // Missing keys are checked in declaration order. With several keys absent, the first one in
      // that order is reported.
      if (question == null) {
         throw j8.b_2.g("question", "question", reader);
      } else {
         if (choiceDescription == null) {
            throw j8.b_2.g("choiceDescription", "choiceDescription", reader);
         } else {
            if (totalAnswers == null) {
               throw j8.b_2.g("totalAnswers", "totalAnswers", reader);
            } else {
               // Unboxed only after the null check above.
               int totalAnswersValue = totalAnswers;
               if (answers == null) {
                  throw j8.b_2.g("answers", "answers", reader);
               } else {
                  return new QuestionResult(question, choiceDescription, totalAnswersValue, answers);
               }
            }
         }
      }
   }

   @Override
   public void h(JsonWriter writer, QuestionResult value_) throws IOException {
      e_2.k(writer, "writer");
      // A null value is refused. The output always carries all four keys in options order.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.E("question");
         this.questionAdapter.h(writer, value_.question);
         writer.E("choiceDescription");
         this.questionAdapter.h(writer, value_.choiceDescription);
         writer.E("totalAnswers");
         this.totalAnswersAdapter.h(writer, value_.totalAnswers);
         writer.E("answers");
         this.listOfAnswerResultAdapter.h(writer, value_.answers);
         writer.x();
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(38);
      builder.append("GeneratedJsonAdapter(QuestionResult)");
      return builder.toString();
   }
}
