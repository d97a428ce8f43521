/*
 * Reads and writes QuestionResult as a JSON object with the keys question, choiceDescription,
 * totalAnswers and answers. The answers array is delegated to a list adapter whose elements go
 * through the adapter Moshi finds for AnswerResult, so each element is itself an object with
 * answer and answerCount. fromJson gathers all four keys in any order, skips unknown keys, and
 * builds the result only when every key was present and non-null. toJson writes the four keys in a
 * fixed order.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionResultJsonAdapter extends JsonAdapter<QuestionResult> {
   public final JsonReader.Options options;
   /**
    * One String adapter serves both question and choiceDescription.
    */
   public final JsonAdapter<String> questionAdapter;
   public final JsonAdapter<Integer> totalAnswersAdapter;
   public final JsonAdapter<List<AnswerResult>> listOfAnswerResultAdapter;

   public QuestionResultJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The indices run from 0 for question through 3 for answers, and they are the case labels
      // used in fromJson.
      this.options = JsonReader.Options.of("question", "choiceDescription", "totalAnswers", "answers");
      this.questionAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "question");
      this.totalAnswersAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "totalAnswers");
      // Built from the parameterized type List<AnswerResult>, so the element type is kept at
      // runtime and Moshi can pick the element adapter.
      this.listOfAnswerResultAdapter = moshi.adapter(Types.newParameterizedType(List.class, AnswerResult.class), EmptySet.INSTANCE, "answers");
   }

   @Override
   public QuestionResult fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String question = null;
      String choiceDescription = null;
      Integer totalAnswers = null;
      List<AnswerResult> answers = null;

      while(reader.hasNext()) {
         // selectName returns -1 for unknown keys and the options index otherwise. A duplicate key
         // overwrites the value read earlier.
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
            // choiceDescription is read through the same String adapter as question.
            choiceDescription = this.questionAdapter.fromJson(reader);
            if (choiceDescription == null) {
               throw com.squareup.moshi.internal.Util.unexpectedNull("choiceDescription", "choiceDescription", reader);
            }
            break;
         case 2:
            totalAnswers = this.totalAnswersAdapter.fromJson(reader);
            if (totalAnswers == null) {
               throw com.squareup.moshi.internal.Util.unexpectedNull("totalAnswers", "totalAnswers", reader);
            }
            break;
         case 3:
            // A failure inside any element propagates out of this call, so one bad entry rejects
            // the whole QuestionResult.
            answers = this.listOfAnswerResultAdapter.fromJson(reader);
            if (answers == null) {
               throw com.squareup.moshi.internal.Util.unexpectedNull("answers", "answers", reader);
            }
         }
      }

      reader.endObject();
      // The four presence checks run in the order question, choiceDescription, totalAnswers,
      // answers, and only the first missing key is reported.
      if (question == null) {
         throw com.squareup.moshi.internal.Util.missingProperty("question", "question", reader);
      } else {
         if (choiceDescription == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("choiceDescription", "choiceDescription", reader);
         } else {
            if (totalAnswers == null) {
               throw com.squareup.moshi.internal.Util.missingProperty("totalAnswers", "totalAnswers", reader);
            } else {
               // Unboxed once totalAnswers is known to be non-null.
               int totalAnswersValue = totalAnswers;
               if (answers == null) {
                  throw com.squareup.moshi.internal.Util.missingProperty("answers", "answers", reader);
               } else {
                  return new QuestionResult(question, choiceDescription, totalAnswersValue, answers);
               }
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, QuestionResult value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("question");
         this.questionAdapter.toJson(writer, value_.question);
         writer.name("choiceDescription");
         this.questionAdapter.toJson(writer, value_.choiceDescription);
         writer.name("totalAnswers");
         this.totalAnswersAdapter.toJson(writer, value_.totalAnswers);
         writer.name("answers");
         // Each list element is written through the AnswerResult adapter, keeping the list's
         // order.
         this.listOfAnswerResultAdapter.toJson(writer, value_.answers);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(38);
      builder.append("GeneratedJsonAdapter(QuestionResult)");
      return builder.toString();
   }
}
