/*
 * Reads and writes SurveyAnswers as a JSON object with a UUID under survey and an array of
 * QuestionAnswer objects under surveyAnswers. The list adapter hands each element to the adapter
 * Moshi finds for QuestionAnswer. fromJson accepts the keys in any order, skips unknown keys and
 * requires both keys to be present and non-null. toJson writes survey first and then the list.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyAnswersJsonAdapter extends JsonAdapter<SurveyAnswers> 
{
   public final JsonReader.Options options;
   public final JsonAdapter<UUID> surveyAdapter;
   public final JsonAdapter<List<QuestionAnswer>> surveyAnswersAdapter;

   public SurveyAnswersJsonAdapter(Moshi moshi) 
   {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 0 is survey and index 1 is surveyAnswers, and these are the case labels matched in
      // fromJson.
      this.options = JsonReader.Options.of("survey", "surveyAnswers");
      this.surveyAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "survey");
      // The parameterized type List<QuestionAnswer> keeps the element type, which lets Moshi
      // choose the element adapter.
      this.surveyAnswersAdapter = moshi.adapter(Types.newParameterizedType(List.class, QuestionAnswer.class), EmptySet.INSTANCE, "surveyAnswers");
   }

   @Override
   public SurveyAnswers fromJson(JsonReader reader) throws IOException 
   {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      UUID survey = null;
      List<QuestionAnswer> surveyAnswers = null;

      while(reader.hasNext()) 
      {
         // The cases are matched by value, not by their order in the source. selectName gives -1
         // for unknown keys, and a repeated key overwrites the earlier value.
         switch(reader.selectName(this.options)) 
         {
            case 0:
               survey = this.surveyAdapter.fromJson(reader);
               
               if (survey == null) 
               {
                  throw com.squareup.moshi.internal.Util.unexpectedNull("survey", "survey", reader);
               }
               
               break;
               
            case (-1):
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
               
            case 1:
               // One malformed element makes this call fail, which rejects the whole object.
               surveyAnswers = this.surveyAnswersAdapter.fromJson(reader);
               
               if (surveyAnswers == null) 
               {
                  throw com.squareup.moshi.internal.Util.unexpectedNull("surveyAnswers", "surveyAnswers", reader);
               }
            
               break;
            
            // selectName yields only -1, 0 or 1 with this key table, so this branch only continues
            // the loop.
            default:
               continue;
            
         }
      }
      
      reader.endObject();
      
      // Presence is checked after endObject, with survey tested first, so that key is reported
      // when both are missing.
      if (survey == null) 
      {
         throw com.squareup.moshi.internal.Util.missingProperty("survey", "survey", reader);
      } 
      else 
      {
         if (surveyAnswers == null) 
         {
            throw com.squareup.moshi.internal.Util.missingProperty("surveyAnswers", "surveyAnswers", reader);
         } 
         else 
         {
            // The constructor checks both values for null again.
            return new SurveyAnswers(survey, surveyAnswers);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, SurveyAnswers value_) throws IOException 
   {
      Intrinsics.checkNotNullParameter(writer, "writer");
      
      if (value_ == null) 
      {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } 
      else 
      {
         writer.beginObject();
         writer.name("survey");
         // The survey UUID is written through the adapter resolved from Moshi, and then the list
         // element by element in order.
         this.surveyAdapter.toJson(writer, value_.survey);
         writer.name("surveyAnswers");
         this.surveyAnswersAdapter.toJson(writer, value_.surveyAnswers);
         writer.endObject();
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
