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
 * Maps Survey to a JSON object with four required keys: id, name, showResult and news.
 */
public final class SurveyJsonAdapter extends JsonAdapter<Survey> 
{
   public final JsonReader.Options options;
   /**
    * A single UUID adapter serves both id and news.
    */
   public final JsonAdapter<UUID> idAdapter;
   public final JsonAdapter<String> nameAdapter;
   public final JsonAdapter<Boolean> showResultAdapter;

   public SurveyJsonAdapter(Moshi moshi) 
   {
      e_2.k(moshi, "moshi");
      this.options = JsonReader.Options.a("id", "name", "showResult", "news");
      this.idAdapter = moshi.d(UUID.class, EmptySet.INSTANCE, "id");
      this.nameAdapter = moshi.d(String.class, EmptySet.INSTANCE, "name");
      this.showResultAdapter = moshi.d(Boolean.TYPE, EmptySet.INSTANCE, "showResult");
   }

   @Override
   public Survey a(JsonReader reader) throws IOException 
   {
      e_2.k(reader, "reader");
      reader.b();
      UUID id = null;
      String name = null;
      Boolean showResult = null;
      UUID news = null;

      while(reader.x()) 
      {
         // Cases are listed out of order, but the index still follows options: 0 is id, 1 is name,
         // 2 is showResult, 3 is news.
         switch(reader.n0(this.options)) 
         {
            case 1:
               name = this.nameAdapter.a(reader);
               
               if (name == null) {
                  throw j8.b_2.n("name", "name", reader);
               }
               
               break;
               
            case 2:
               showResult = this.showResultAdapter.a(reader);
               
               // A JSON null here is rejected rather than read as false.
               if (showResult == null) 
               {
                  throw j8.b_2.n("showResult", "showResult", reader);
               }
               
               break;
            
            case 3:
               // news shares idAdapter because both fields are UUIDs.
               news = this.idAdapter.a(reader);
               
               if (news == null) 
               {
                  throw j8.b_2.n("news", "news", reader);
               }
               
               break;
               
            case (-1):
               // Unknown property: skip its name and value.
               reader.w0();
               reader.z0();
               break;
               
            case 0:
               id = this.idAdapter.a(reader);
               
               if (id == null) 
               {
                  throw j8.b_2.n("id", "id", reader);
               }
               break;
               
            default:
               // options holds four names, so indexes above 3 are not expected. They just continue
               // the loop.
               continue;
            
         }
      }
      
      reader.j();
      
      // Missing keys are checked in the order id, name, showResult, news. The first absent key is
      // the one reported.
      if (id == null) 
      {
         throw j8.b_2.g("id", "id", reader);
      } 
      else 
      {
         if (name == null) 
         {
            throw j8.b_2.g("name", "name", reader);
         } 
         else 
         {
            if (showResult == null) 
            {
               throw j8.b_2.g("showResult", "showResult", reader);
            } 
            else 
            {
               // Unboxed only after the null check, so this line cannot throw.
               boolean showResultValue = showResult;
               
               if (news == null) 
               {
                  throw j8.b_2.g("news", "news", reader);
               } 
               else 
               {
                  return new Survey(id, name, showResultValue, news);
               }
            }
         }
      }
   }

   @Override
   public void h(JsonWriter writer, Survey value_) throws IOException 
   {
      e_2.k(writer, "writer");
      
      // A null value is refused. The keys are written in options order.
      if (value_ == null) 
      {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } 
      else 
      {
         writer.b();
         writer.E("id");
         this.idAdapter.h(writer, value_.id);
         writer.E("name");
         this.nameAdapter.h(writer, value_.name);
         writer.E("showResult");
         this.showResultAdapter.h(writer, value_.showResult);
         writer.E("news");
         this.idAdapter.h(writer, value_.news);
         writer.x();
      }
   }

   @Override
   public String toString() 
   {
      StringBuilder builder = new StringBuilder(33);
      builder.append("GeneratedJsonAdapter(Survey)");
      return builder.toString();
   }
}
