/*
 * Immutable submission that pairs a survey UUID with a list of QuestionAnswer entries. Both are
 * required at construction, and equality and hashing cover both fields.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonClass;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SurveyAnswers {
   public final UUID survey;
   public final List<QuestionAnswer> surveyAnswers;

   public SurveyAnswers(UUID survey, List<QuestionAnswer> surveyAnswers) {
      // Both arguments are rejected with an exception when null, so hashCode and equals can always
      // dereference survey and surveyAnswers.
      Intrinsics.checkNotNullParameter(survey, "survey");
      Intrinsics.checkNotNullParameter(surveyAnswers, "surveyAnswers");
      this.survey = survey;
      this.surveyAnswers = surveyAnswers;
   }

   @Override
   public String toString() {
      return "SurveyAnswers(survey=" + this.survey + ", surveyAnswers=" + this.surveyAnswers + ")";
   }

   @Override
   public int hashCode() {
      int result = this.survey.hashCode();
      // The list's hash depends on element order and on QuestionAnswer.hashCode.
      return result * 31 + this.surveyAnswers.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SurveyAnswers)) {
         return false;
      } else {
         SurveyAnswers that = (SurveyAnswers)other;
         if (!Intrinsics.areEqual(this.survey, that.survey)) {
            return false;
         } else {
            // Lists compare element by element and in order, so the same answers in a different
            // order are unequal.
            return Intrinsics.areEqual(this.surveyAnswers, that.surveyAnswers);
         }
      }
   }
}
