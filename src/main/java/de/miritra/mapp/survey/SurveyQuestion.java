/*
 * Immutable question belonging to a survey: its UUID, the question text, a choice description, an
 * int maxChoiceNumber, an int position and the owning survey's UUID. It rejects null object fields
 * at construction, exposes its id through Identifiable, and uses all six fields for equality and
 * hashing.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonClass;

import java.util.UUID;

import app.model.store.Identifiable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SurveyQuestion implements Identifiable 
{
   public final UUID id;
   public final String question;
   public final String choiceDescription;
   public final int maxChoiceNumber;
   public final int position;
   public final UUID survey;

   public SurveyQuestion(UUID id, String question, String choiceDescription, int maxChoiceNumber, int position, UUID survey) {
      // The four object parameters are rejected with an exception when null. The two ints need no
      // check, so hashCode and equals can always dereference every object field.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(question, "question");
      Intrinsics.checkNotNullParameter(choiceDescription, "choiceDescription");
      Intrinsics.checkNotNullParameter(survey, "survey");
      this.id = id;
      this.question = question;
      this.choiceDescription = choiceDescription;
      this.maxChoiceNumber = maxChoiceNumber;
      this.position = position;
      this.survey = survey;
   }

   @Override
   public UUID getId() {
      return this.id;
   }

   @Override
   public String toString() {
      return "SurveyQuestion(id=" + this.id + ", question=" + this.question + ", choiceDescription=" + this.choiceDescription + ", maxChoiceNumber=" + this.maxChoiceNumber + ", position=" + this.position + ", survey=" + this.survey + ")";
   }

   @Override
   public int hashCode() {
      // Chains all six fields in declaration order, multiplying by 31 before each. Two questions
      // that differ only in position, for example 1 and 2, get hashes that differ by exactly 31.
      int result = this.id.hashCode();
      result = result * 31 + this.question.hashCode();
      result = result * 31 + this.choiceDescription.hashCode();
      result = result * 31 + Integer.hashCode(this.maxChoiceNumber);
      result = result * 31 + Integer.hashCode(this.position);
      return result * 31 + this.survey.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SurveyQuestion)) {
         return false;
      } else {
         SurveyQuestion that = (SurveyQuestion)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         // Identical text under different ids or different surveys therefore still counts as
         // unequal.
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.question, that.question)) {
            return false;
         } else if (!Intrinsics.areEqual(this.choiceDescription, that.choiceDescription)) {
            return false;
         } else if (this.maxChoiceNumber != that.maxChoiceNumber) {
            return false;
         } else if (this.position != that.position) {
            return false;
         } else {
            return Intrinsics.areEqual(this.survey, that.survey);
         }
      }
   }
}
