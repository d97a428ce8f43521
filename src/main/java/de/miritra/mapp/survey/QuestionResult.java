/*
 * Immutable summary of one question's results: the question text, its choice description, an int
 * totalAnswers and a list of AnswerResult entries. Equality and hashing cover all four fields,
 * with the list compared through AnswerResult's own equals and hashCode.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class QuestionResult {
   public final String question;
   public final String choiceDescription;
   public final int totalAnswers;
   public final List<AnswerResult> answers;

   public QuestionResult(String question, String choiceDescription, int totalAnswers, List<AnswerResult> answers) {
      this.question = question;
      this.choiceDescription = choiceDescription;
      this.totalAnswers = totalAnswers;
      this.answers = answers;
   }

   @Override
   public String toString() {
      return "QuestionResult(question=" + this.question + ", choiceDescription=" + this.choiceDescription + ", totalAnswers=" + this.totalAnswers + ", answers=" + this.answers + ")";
   }

   @Override
   public int hashCode() {
      int result = this.question.hashCode();
      result = result * 31 + this.choiceDescription.hashCode();
      result = result * 31 + Integer.hashCode(this.totalAnswers);
      // Chains the fields in declaration order, multiplying by 31 before each one. The list's hash
      // depends on element order, so the same entries in a different order usually change the
      // result.
      return result * 31 + this.answers.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuestionResult)) {
         return false;
      } else {
         QuestionResult that = (QuestionResult)other;
         if (!Intrinsics.areEqual(this.question, that.question)) {
            return false;
         } else if (!Intrinsics.areEqual(this.choiceDescription, that.choiceDescription)) {
            return false;
         } else if (this.totalAnswers != that.totalAnswers) {
            return false;
         } else {
            // List equality is element by element and in order, so the same AnswerResult entries
            // in a different order make two QuestionResults unequal.
            return Intrinsics.areEqual(this.answers, that.answers);
         }
      }
   }
}
