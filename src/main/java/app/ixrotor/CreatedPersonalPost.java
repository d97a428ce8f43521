/*
 * Immutable value holding a personal post as its author created it, including the decline reason
 * and comment. equals compares all six fields. hashCode and toString combine them in the order
 * title, content, contact, declineReason, declineComment, boardId. Equal objects therefore hash
 * alike, and the printed form lists fields in that order.
 */
package app.ixrotor;

import app.callbacks.StringAppender;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import text.ToStringStarter;

public final class CreatedPersonalPost {

    /**
     * Must not be null, because hashCode calls boardId.hashCode() directly.
     */
    public final UUID boardId;

    public final String content;

    public final String contact;

    public final String declineComment;

    public final String declineReason;

    /**
     * Must not be null, because hashCode calls title.hashCode() directly.
     */
    public final String title;

    /**
     * The parameter order differs from the field declaration order, so callers must pass contact
     * before the two decline fields.
     */
    public CreatedPersonalPost(String title, String content, String contact, String declineReason, String declineComment, UUID boardId) {
        this.title = title;
        this.content = content;
        this.contact = contact;
        this.declineReason = declineReason;
        this.declineComment = declineComment;
        this.boardId = boardId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreatedPersonalPost)) {
            return false;
        }
        CreatedPersonalPost createdPersonalPost = (CreatedPersonalPost) other;
        // Intrinsics.areEqual treats two nulls as equal, so posts with no decline comment still
        // compare equal.
        return Intrinsics.areEqual(this.title, createdPersonalPost.title) && Intrinsics.areEqual(this.content, createdPersonalPost.content) && Intrinsics.areEqual(this.contact, createdPersonalPost.contact) && Intrinsics.areEqual(this.declineReason, createdPersonalPost.declineReason) && Intrinsics.areEqual(this.declineComment, createdPersonalPost.declineComment) && Intrinsics.areEqual(this.boardId, createdPersonalPost.boardId);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme: each step adds a field's hash and multiplies by 31. A
        // null field adds 0 but still shifts the total by 31.
        int titleHash = this.title.hashCode() * 31;
        int contentHash = HashCombiner.combine(this.content, titleHash, 31);
        String contact = this.contact;
        int contactHash = (contentHash + (contact == null ? 0 : contact.hashCode())) * 31;
        String declineReason = this.declineReason;
        int declineReasonHash = (contactHash + (declineReason == null ? 0 : declineReason.hashCode())) * 31;
        String declineComment = this.declineComment;
        int declineCommentHash = (declineReasonHash + (declineComment != null ? declineComment.hashCode() : 0)) * 31;
        // boardId is added last without a further multiply. Example: two posts differing only in
        // boardId hash apart by exactly the difference of their boardId hashes.
        return this.boardId.hashCode() + declineCommentHash;
    }

    @Override
    public String toString() {
        String title = this.title;
        String content = this.content;
        String contact = this.contact;
        String declineReason = this.declineReason;
        String declineComment = this.declineComment;
        UUID boardId = this.boardId;
        // Produces "CreatedPersonalPost(title=…, content=…, contact=…, declineReason=…,
        // declineComment=…, boardId=…)".
        StringBuilder builder = ToStringStarter.start("CreatedPersonalPost(title=", title, ", content=", content, ", contact=");
        StringAppender.append(builder, contact, ", declineReason=", declineReason, ", declineComment=");
        // StringBuilder.append prints a null field as "null".
        builder.append(declineComment);
        builder.append(", boardId=");
        builder.append(boardId);
        builder.append(")");
        return builder.toString();
    }
}
