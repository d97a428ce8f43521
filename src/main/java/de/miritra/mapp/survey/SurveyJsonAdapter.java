/*
 * Reads and writes Survey as a JSON object with the keys id, name, showResult and news. The
 * constructor resolves a UUID adapter, a String adapter and a boolean adapter from the given Moshi
 * instance, and the UUID adapter is shared by id and news. fromJson collects all four keys in any
 * order, skips unknown keys, and returns a Survey only when each key was present and non-null.
 * toJson writes the four keys in a fixed order.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.UUID;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyJsonAdapter extends JsonAdapter<Survey> 
{
   public final JsonReader.Options options;
   /**
    * Used for both id and news, since both are UUIDs.
    */
   public final JsonAdapter<UUID> idAdapter;
   public final JsonAdapter<String> nameAdapter;
   public final JsonAdapter<Boolean> showResultAdapter;

   public SurveyJsonAdapter(Moshi moshi) 
   {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Indices 0 to 3 map to id, name, showResult and news, and they are the values the switch in
      // fromJson matches.
      this.options = JsonReader.Options.of("id", "name", "showResult", "news");
      this.idAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "id");
      this.nameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
      this.showResultAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "showResult");
   }

   @Override
   public Survey fromJson(JsonReader reader) throws IOException 
   {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      UUID id = null;
      String name = null;
      Boolean showResult = null;
      UUID news = null;

      while(reader.hasNext()) 
      {
         // The case labels appear out of index order, but matching is by value. Any key outside
         // options gives -1, and a duplicate key overwrites the earlier value.
         switch(reader.selectName(this.options)) 
         {
            case 1:
               name = this.nameAdapter.fromJson(reader);
               
               if (name == null) {
                  throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader);
               }
               
               break;
               
            case 2:
               showResult = this.showResultAdapter.fromJson(reader);
               
               if (showResult == null) 
               {
                  throw com.squareup.moshi.internal.Util.unexpectedNull("showResult", "showResult", reader);
               }
               
               break;
            
            case 3:
               // news is decoded with the same UUID adapter as id.
               news = this.idAdapter.fromJson(reader);
               
               if (news == null) 
               {
                  throw com.squareup.moshi.internal.Util.unexpectedNull("news", "news", reader);
               }
               
               break;
               
            case (-1):
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
               
            case 0:
               id = this.idAdapter.fromJson(reader);
               
               if (id == null) 
               {
                  throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader);
               }
               break;
               
            default:
               // selectName yields only -1 to 3 with this key table, so this branch only continues
               // the loop.
               continue;
            
         }
      }
      
      reader.endObject();
      
      // The checks run in the order id, name, showResult, news after the object is closed, so the
      // first missing key in that order is the one reported.
      if (id == null) 
      {
         throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader);
      } 
      else 
      {
         if (name == null) 
         {
            throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader);
         } 
         else 
         {
            if (showResult == null) 
            {
               throw com.squareup.moshi.internal.Util.missingProperty("showResult", "showResult", reader);
            } 
            else 
            {
               // Unboxed only after the null check on showResult.
               boolean showResultValue = showResult;
               
               if (news == null) 
               {
                  throw com.squareup.moshi.internal.Util.missingProperty("news", "news", reader);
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
   public void toJson(JsonWriter writer, Survey value_) throws IOException 
   {
      Intrinsics.checkNotNullParameter(writer, "writer");
      
      if (value_ == null) 
      {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } 
      else 
      {
         writer.beginObject();
         writer.name("id");
         this.idAdapter.toJson(writer, value_.id);
         writer.name("name");
         this.nameAdapter.toJson(writer, value_.name);
         writer.name("showResult");
         // The boolean is boxed to pass through the Boolean adapter.
         this.showResultAdapter.toJson(writer, value_.showResult);
         writer.name("news");
         // news is written through the shared UUID adapter, so it is encoded the same way as id.
         this.idAdapter.toJson(writer, value_.news);
         writer.endObject();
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
