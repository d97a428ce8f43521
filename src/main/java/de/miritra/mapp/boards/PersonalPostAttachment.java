/*
 * Immutable value describing one attached file: its own id, the id of the post it belongs to, a
 * stored file reference and name, its size, its MIME type and its original name.
 * PersonalPostAttachmentJsonAdapter requires all seven fields, and equals and hashCode both treat
 * every one as non-null, covering them in the same order so that equal objects hash alike.
 */
package de.miritra.mapp.boards;

import com.squareup.moshi.JsonClass;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.model.store.Identifiable;

@JsonClass(
   generateAdapter = true
)
public final class PersonalPostAttachment implements Identifiable {

   public final UUID id;
   /**
    * Id of the owning post; it takes part in equals and hashCode like every other field.
    */
   public final UUID post;
   public final String file;
   public final String fileName;
   /**
    * Held as int, so a size above Integer.MAX_VALUE cannot be stored.
    */
   public final int fileSize;
   public final String fileMimeType;
   public final String originalFileName;

   @Override
   public UUID getId() {
      return this.id;
   }

   /**
    * No null checks are made here; hashCode dereferences every reference field, so each must be
    * non-null.
    */
   public PersonalPostAttachment(UUID id, UUID post, String file, String fileName, int fileSize, String fileMimeType, String originalFileName) {
      super();
      this.id = id;
      this.post = post;
      this.file = file;
      this.fileName = fileName;
      this.fileSize = fileSize;
      this.fileMimeType = fileMimeType;
      this.originalFileName = originalFileName;
   }

   @Override
   public String toString() {
      UUID id = this.id;
      UUID post = this.post;
      String file = this.file;
      String fileName = this.fileName;
      int fileSize = this.fileSize;
      String fileMimeType = this.fileMimeType;
      String originalFileName = this.originalFileName;
      StringBuilder builder = new StringBuilder();
      builder.append("PersonalPostAttachment(id=").append(id).append(", post=").append(post).append(", file=").append(file).append(", fileName=").append(fileName).append(", fileSize=").append(fileSize).append(", fileMimeType=").append(fileMimeType).append(", originalFileName=").append(originalFileName).append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Folds the seven field hashes with multiplier 31 in declaration order, adding fileSize as
      // its raw value. For example, hashes 1 and 2 for id and post give 1*31+2 = 33 before file is
      // folded in; int overflow wraps.
      return (((((this.id.hashCode() * 31 + this.post.hashCode()) * 31 + this.file.hashCode()) * 31 + this.fileName.hashCode()) * 31 + this.fileSize) * 31 + this.fileMimeType.hashCode()) * 31 + this.originalFileName.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PersonalPostAttachment)) {
         return false;
      } else {
         PersonalPostAttachment attachment = (PersonalPostAttachment)other;
         // Stops at the first differing field, and fileSize is compared as a primitive.
         if(!Intrinsics.areEqual(this.id, attachment.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.post, attachment.post)) {
            return false;
         } else if(!Intrinsics.areEqual(this.file, attachment.file)) {
            return false;
         } else if(!Intrinsics.areEqual(this.fileName, attachment.fileName)) {
            return false;
         } else if(this.fileSize != attachment.fileSize) {
            return false;
         } else if(!Intrinsics.areEqual(this.fileMimeType, attachment.fileMimeType)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.originalFileName, attachment.originalFileName);
         }
      }
   }
}
