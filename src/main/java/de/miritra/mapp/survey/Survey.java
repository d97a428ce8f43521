/*
 * Immutable survey record made of an id, a name, a showResult flag and a news UUID. It exposes its
 * id through Identifiable and uses all four fields for equals and hashCode.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonClass;

import java.util.UUID;

import app.model.store.Identifiable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Survey implements Identifiable 
{
   public final UUID id;
   public final String name;
   public final boolean showResult;
   
   public final UUID news;

   public Survey(UUID id, String name, boolean showResult, UUID news) {
      this.id = id;
      this.name = name;
      this.showResult = showResult;
      this.news = news;
   }

   /**
    * Returns id as required by Identifiable.
    */
   @Override
   public UUID getId() 
   {
      return this.id;
   }

   @Override
   public String toString() {
      return "Survey(id=" + this.id + ", name=" + this.name + ", showResult=" + this.showResult + ", news=" + this.news + ")";
   }

   @Override
   public int hashCode() {
      int result = this.id.hashCode();
      result = result * 31 + this.name.hashCode();
      result = result * 31 + (this.showResult ? 1 : 0);
      // Chains id, name, the flag (1 for true, 0 for false) and news, multiplying by 31 each step.
      // Two surveys that differ only in showResult therefore get hashes that differ by 31 * 31 =
      // 961.
      return result * 31 + this.news.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Survey)) {
         return false;
      } else {
         Survey that = (Survey)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (this.showResult != that.showResult) {
            return false;
         } else {
            return Intrinsics.areEqual(this.news, that.news);
         }
      }
   }
}
