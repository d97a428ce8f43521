/*
 * Immutable value that links a question UUID to an int result. Moshi generates its adapter from
 * the annotation, and equals and hashCode use both fields.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonClass;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class QuestionAnswer {
   public final UUID question;
   public final int result;

   public QuestionAnswer(UUID question, int result) {
      this.question = question;
      this.result = result;
   }

   @Override
   public String toString() {
      return "QuestionAnswer(question=" + this.question + ", result=" + this.result + ")";
   }

   @Override
   public int hashCode() {
      int result = this.question.hashCode();
      // Folds the result into the UUID's hash as hash * 31 + result. Two answers to the same
      // question with results 1 and 3 therefore get hashes that differ by exactly 2.
      return result * 31 + Integer.hashCode(this.result);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuestionAnswer)) {
         return false;
      } else {
         QuestionAnswer that = (QuestionAnswer)other;
         // areEqual compares the UUIDs with equals and treats two nulls as equal. Only then is the
         // int result compared.
         if (!Intrinsics.areEqual(this.question, that.question)) {
            return false;
         } else {
            return this.result == that.result;
         }
      }
   }
}
