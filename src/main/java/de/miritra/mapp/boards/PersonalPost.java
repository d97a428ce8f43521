/*
 * Immutable value holding one post: its identity and text, an attachment summary, the board, a
 * state with optional decline details, and creation and optional expiration dates.
 * PersonalPostJsonAdapter builds it from JSON and writes it back field by field. equals, hashCode
 * and toString each cover all fourteen fields in declaration order, so two posts are equal only
 * when every field matches, with nulls compared null-safe. contact, firstPostAttachment,
 * firstPostAttachmentSize, declineReason, declineComment and expirationDate may be null and hash
 * to 0, while hashCode dereferences every other reference field directly.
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
public final class PersonalPost implements Identifiable {

   /**
    * Returned by getId, which is how this type satisfies Identifiable.
    */
   public final UUID id;
   public final String title;
   public final String content;
   public final String contact;
   public final String author;
   /**
    * Primitive, so equals compares it with != and hashCode adds its raw value.
    */
   public final int totalAttachments;
   public final String firstPostAttachment;
   /**
    * Boxed so it can be null; equals compares it by value through areEqual, not by reference.
    */
   public final Integer firstPostAttachmentSize;
   public final UUID board;
   public final String state;
   public final String declineReason;
   public final String declineComment;
   public final Date createdAt;
   public final Date expirationDate;

   @Override
   public UUID getId() {
      return this.id;
   }

   /**
    * Stores the arguments as given with no checks, so callers must keep id, title, content,
    * author, board, state and createdAt non-null or hashCode will throw NullPointerException.
    */
   public PersonalPost(UUID id, String title, String content, String contact, String author, int totalAttachments, String firstPostAttachment, Integer firstPostAttachmentSize, UUID board, String state, String declineReason, String declineComment, Date createdAt, Date expirationDate) {
      super();
      this.id = id;
      this.title = title;
      this.content = content;
      this.contact = contact;
      this.author = author;
      this.totalAttachments = totalAttachments;
      this.firstPostAttachment = firstPostAttachment;
      this.firstPostAttachmentSize = firstPostAttachmentSize;
      this.board = board;
      this.state = state;
      this.declineReason = declineReason;
      this.declineComment = declineComment;
      this.createdAt = createdAt;
      this.expirationDate = expirationDate;
   }

   @Override
   public String toString() {
      // Fields are copied to locals and appended in declaration order, and a null field prints as
      // "null".
      UUID id = this.id;
      String title = this.title;
      String content = this.content;
      String contact = this.contact;
      String author = this.author;
      int totalAttachments = this.totalAttachments;
      String firstPostAttachment = this.firstPostAttachment;
      Integer firstPostAttachmentSize = this.firstPostAttachmentSize;
      UUID board = this.board;
      String state = this.state;
      String declineReason = this.declineReason;
      String declineComment = this.declineComment;
      Date createdAt = this.createdAt;
      Date expirationDate = this.expirationDate;
      StringBuilder builder = new StringBuilder();
      builder.append("PersonalPost(id=").append(id).append(", title=").append(title).append(", content=").append(content).append(", contact=").append(contact).append(", author=").append(author).append(", totalAttachments=").append(totalAttachments).append(", firstPostAttachment=").append(firstPostAttachment).append(", firstPostAttachmentSize=").append(firstPostAttachmentSize).append(", board=").append(board).append(", state=").append(state).append(", declineReason=").append(declineReason).append(", declineComment=").append(declineComment).append(", createdAt=").append(createdAt).append(", expirationDate=").append(expirationDate).append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Folds every field hash with multiplier 31 in the same order that equals checks them. With
      // hashes id 1, title 2, content 3 and a null contact, the partial result is
      // ((1*31+2)*31+3)*31+0 = 31806 before author is folded in. int overflow wraps silently.
      int fieldHash = this.id.hashCode();
      int result = fieldHash * 31 + this.title.hashCode();
      result = result * 31 + this.content.hashCode();
      fieldHash = 0;
      String text = this.contact;
      if(text != null) {
         fieldHash = text.hashCode();
      }

      result = (result * 31 + fieldHash) * 31 + this.author.hashCode();
      // The trailing *31 pre-multiplies for the next field, so the firstPostAttachment hash is
      // then added without another multiply.
      result = (result * 31 + this.totalAttachments) * 31;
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

      // Adds the size hash to the pre-multiplied result, then folds in board and state, which are
      // dereferenced directly.
      result = ((result + fieldHash) * 31 + this.board.hashCode()) * 31 + this.state.hashCode();
      String reason = this.declineReason;
      fieldHash = 0;
      if(reason != null) {
         fieldHash = reason.hashCode();
      }

      result = result * 31 + fieldHash;
      text = this.declineComment;
      fieldHash = 0;
      if(text != null) {
         fieldHash = text.hashCode();
      }

      // createdAt is dereferenced directly, and expirationDate follows with 0 when it is null.
      result = (result * 31 + fieldHash) * 31 + this.createdAt.hashCode();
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
      } else if(!(other instanceof PersonalPost)) {
         return false;
      } else {
         PersonalPost post = (PersonalPost)other;
         // Compares the fields in declaration order and stops at the first mismatch; areEqual
         // treats two nulls as equal, which the optional fields rely on.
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
         } else if(this.totalAttachments != post.totalAttachments) {
            return false;
         } else if(!Intrinsics.areEqual(this.firstPostAttachment, post.firstPostAttachment)) {
            return false;
         } else if(!Intrinsics.areEqual(this.firstPostAttachmentSize, post.firstPostAttachmentSize)) {
            return false;
         } else if(!Intrinsics.areEqual(this.board, post.board)) {
            return false;
         } else if(!Intrinsics.areEqual(this.state, post.state)) {
            return false;
         } else if(!Intrinsics.areEqual(this.declineReason, post.declineReason)) {
            return false;
         } else if(!Intrinsics.areEqual(this.declineComment, post.declineComment)) {
            return false;
         } else if(!Intrinsics.areEqual(this.createdAt, post.createdAt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.expirationDate, post.expirationDate);
         }
      }
   }
}
