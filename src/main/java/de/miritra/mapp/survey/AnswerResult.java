/*
 * Immutable value that pairs an int answer with an int answerCount. Two instances are equal only
 * when both ints match, and the hash is built from the same two fields. Moshi builds its JSON
 * adapter from the annotation.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AnswerResult {
   public final int answer;
   public final int answerCount;

   public AnswerResult(int answer, int answerCount) {
      this.answer = answer;
      this.answerCount = answerCount;
   }

   @Override
   public String toString() {
      return "AnswerResult(answer=" + this.answer + ", answerCount=" + this.answerCount + ")";
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.answer);
      // Combines the fields as answer * 31 + answerCount, so for answer 2 and answerCount 5 the
      // hash is 2 * 31 + 5 = 67.
      return result * 31 + Integer.hashCode(this.answerCount);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AnswerResult)) {
         return false;
      } else {
         AnswerResult that = (AnswerResult)other;
         if (this.answer != that.answer) {
            return false;
         } else {
            return this.answerCount == that.answerCount;
         }
      }
   }
}
