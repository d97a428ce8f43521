package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import h8.g_2;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptySet;

import y5.e_2;

/**
 * Maps SurveyAnswers to a JSON object with the keys "survey" (UUID) and "surveyAnswers" (a list of
 * QuestionAnswer). Both keys are required, and an empty list is accepted.
 */
public final class SurveyAnswersJsonAdapter extends JsonAdapter<SurveyAnswers> 
{
   public final JsonReader.Options options;
   public final JsonAdapter<UUID> surveyAdapter;
   public final JsonAdapter<List<QuestionAnswer>> surveyAnswersAdapter;

   public SurveyAnswersJsonAdapter(Moshi moshi) 
   {
      e_2.k(moshi, "moshi");
      this.options = JsonReader.Options.a("survey", "surveyAnswers");
      this.surveyAdapter = moshi.d(UUID.class, EmptySet.INSTANCE, "survey");
      this.surveyAnswersAdapter = moshi.d(g_2.f(List.class, QuestionAnswer.class), EmptySet.INSTANCE, "surveyAnswers");
   }

   @Override
   public SurveyAnswers a(JsonReader reader) throws IOException 
   {
      e_2.k(reader, "reader");
      reader.b();
      UUID survey = null;
      List<QuestionAnswer> surveyAnswers = null;

      while(reader.x()) 
      {
         // Cases are listed out of order, but the index still follows options: 0 is survey, 1 is
         // surveyAnswers, and -1 is an unknown key.
         switch(reader.n0(this.options)) 
         {
            case 0:
               survey = this.surveyAdapter.a(reader);
               
               // An explicit JSON null fails at once instead of leaving the field unset.
               if (survey == null) 
               {
                  throw j8.b_2.n("survey", "survey", reader);
               }
               
               break;
               
            case (-1):
               // Unknown property: skip its name and value.
               reader.w0();
               reader.z0();
               break;
               
            case 1:
               surveyAnswers = this.surveyAnswersAdapter.a(reader);
               
               if (surveyAnswers == null) 
               {
                  throw j8.b_2.n("surveyAnswers", "surveyAnswers", reader);
               }
            
               break;
            
            // options holds two names, so only 0, 1 and -1 are expected. Anything else just
            // continues the loop.
            default:
               continue;
            
         }
      }
      
      reader.j();
      
      // Absent keys are reported only after the loop, with survey checked first.
      if (survey == null) 
      {
         throw j8.b_2.g("survey", "survey", reader);
      } 
      else 
      {
         if (surveyAnswers == null) 
         {
            throw j8.b_2.g("surveyAnswers", "surveyAnswers", reader);
         } 
         else 
         {
            return new SurveyAnswers(survey, surveyAnswers);
         }
      }
   }

   @Override
   public void h(JsonWriter writer, SurveyAnswers value_) throws IOException 
   {
      e_2.k(writer, "writer");
      
      // A null value is refused. The keys are written in the fixed order survey, then
      // surveyAnswers.
      if (value_ == null) 
      {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } 
      else 
      {
         writer.b();
         writer.E("survey");
         this.surveyAdapter.h(writer, value_.survey);
         writer.E("surveyAnswers");
         this.surveyAnswersAdapter.h(writer, value_.surveyAnswers);
         writer.x();
      }
   }

   @Override
   public String toString() 
   {
      StringBuilder builder = new StringBuilder(39);
      builder.append("GeneratedJsonAdapter(SurveyAnswers)");
      return builder.toString();
   }
}
