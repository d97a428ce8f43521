/*
 * Immutable value for a post. It carries the same text, attachment summary, board and dates as
 * PersonalPost, plus a userId, but no state or decline fields. equals, hashCode and toString each
 * cover all twelve fields in declaration order. contact, firstPostAttachment,
 * firstPostAttachmentSize and expirationDate may be null and hash to 0, while hashCode
 * dereferences every other reference field directly.
 */
package de.miritra.mapp.boards;

import com.squareup.moshi.JsonClass;

import java.util.Date;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.model.store.Identifiable;

@JsonClass(
   generateAdapter = true
)
public final class Post implements Identifiable {

   /**
    * Returned by getId, which is how this type satisfies Identifiable.
    */
   public final UUID id;
   public final String title;
   public final String content;
   public final String contact;
   public final String author;
   /**
    * Folded into hashCode and equals right after author, and dereferenced directly in hashCode, so
    * it must be non-null.
    */
   public final UUID userId;
   public final int totalAttachments;
   public final String firstPostAttachment;
   public final Integer firstPostAttachmentSize;
   public final UUID board;
   public final Date createdAt;
   public final Date expirationDate;

   @Override
   public UUID getId() {
      return this.id;
   }

   /**
    * Assigns the arguments as given, with no validation.
    */
   public Post(UUID id, String title, String content, String contact, String author, UUID userId, int totalAttachments, String firstPostAttachment, Integer firstPostAttachmentSize, UUID board, Date createdAt, Date expirationDate) {
      super();
      this.id = id;
      this.title = title;
      this.content = content;
      this.contact = contact;
      this.author = author;
      this.userId = userId;
      this.totalAttachments = totalAttachments;
      this.firstPostAttachment = firstPostAttachment;
      this.firstPostAttachmentSize = firstPostAttachmentSize;
      this.board = board;
      this.createdAt = createdAt;
      this.expirationDate = expirationDate;
   }

   @Override
   public String toString() {
      UUID id = this.id;
      String title = this.title;
      String content = this.content;
      String contact = this.contact;
      String author = this.author;
      UUID userId = this.userId;
      int totalAttachments = this.totalAttachments;
      String firstPostAttachment = this.firstPostAttachment;
      Integer firstPostAttachmentSize = this.firstPostAttachmentSize;
      UUID board = this.board;
      Date createdAt = this.createdAt;
      Date expirationDate = this.expirationDate;
      StringBuilder builder = new StringBuilder();
      builder.append("Post(id=").append(id).append(", title=").append(title).append(", content=").append(content).append(", contact=").append(contact).append(", author=").append(author).append(", userId=").append(userId).append(", totalAttachments=").append(totalAttachments).append(", firstPostAttachment=").append(firstPostAttachment).append(", firstPostAttachmentSize=").append(firstPostAttachmentSize).append(", board=").append(board).append(", createdAt=").append(createdAt).append(", expirationDate=").append(expirationDate).append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Folds every field hash with multiplier 31 in the order that equals checks them, and each
      // null optional field adds 0. For example, a partial result of 10 with an author hash of 5
      // gives 10*31+5 = 315, and userId is added after another *31. int overflow wraps.
      int fieldHash = this.id.hashCode();
      int result = fieldHash * 31 + this.title.hashCode();
      result = result * 31 + this.content.hashCode();
      fieldHash = 0;
      String text = this.contact;
      if(text != null) {
         fieldHash = text.hashCode();
      }

      result = (result * 31 + fieldHash) * 31 + this.author.hashCode();
      // The trailing *31 pre-multiplies for firstPostAttachment, whose hash is then added without
      // another multiply.
      result = ((result * 31 + this.userId.hashCode()) * 31 + this.totalAttachments) * 31;
      text = this.firstPostAttachment;
      fieldHash = 0;
      if(text != null) {
         fieldHash = text.hashCode();
      }

      result = (result + fieldHash) * 31;
      Integer size = this.firstPostAttachmentSize;
      fieldHash = 0;
      if(size != null) {
         fieldHash = size.hashCode();
      }

      // board and createdAt are dereferenced directly, and expirationDate follows with 0 when it
      // is null.
      result = ((result + fieldHash) * 31 + this.board.hashCode()) * 31 + this.createdAt.hashCode();
      Date expiration = this.expirationDate;
      fieldHash = 0;
      if(expiration != null) {
         fieldHash = expiration.hashCode();
      }

      return result * 31 + fieldHash;
   }

   @Override
   public boolean equals(Object other) {
      // The identity shortcut comes first, and instanceof then rejects both null and any other
      // type.
      if(this == other) {
         return true;
      } else if(!(other instanceof Post)) {
         return false;
      } else {
         Post post = (Post)other;
         // Stops at the first mismatching field; areEqual counts two nulls as equal, which the
         // optional fields need.
         if(!Intrinsics.areEqual(this.id, post.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, post.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.content, post.content)) {
            return false;
         } else if(!Intrinsics.areEqual(this.contact, post.contact)) {
            return false;
         } else if(!Intrinsics.areEqual(this.author, post.author)) {
            return false;
         } else if(!Intrinsics.areEqual(this.userId, post.userId)) {
            return false;
         } else if(this.totalAttachments != post.totalAttachments) {
            return false;
         } else if(!Intrinsics.areEqual(this.firstPostAttachment, post.firstPostAttachment)) {
            return false;
         } else if(!Intrinsics.areEqual(this.firstPostAttachmentSize, post.firstPostAttachmentSize)) {
            return false;
         } else if(!Intrinsics.areEqual(this.board, post.board)) {
            return false;
         } else if(!Intrinsics.areEqual(this.createdAt, post.createdAt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.expirationDate, post.expirationDate);
         }
      }
   }
}
