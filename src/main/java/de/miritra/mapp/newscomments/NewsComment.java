/*
 * Immutable record of one comment on a news item. It holds an id, the text, a prohibited-content
 * flag, the creation time and the news id. It also holds an optional reply target and reply
 * username, an optional creator name and avatar, and an isOwner flag. The constructor requires id,
 * text, createdAt and newsId, and the other reference fields may be null. It implements
 * Identifiable by returning id, and its equality, hash and string form cover all ten fields. Moshi
 * builds and writes it through NewsCommentJsonAdapter.
 */
package de.miritra.mapp.newscomments;

import com.squareup.moshi.JsonClass;

import app.callbacks.StringAppender;

import hashing.HashCombiner;

import java.util.Date;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.model.store.Identifiable;

import app.ixrotor.TextBuilder;

@JsonClass(generateAdapter = true)
public final class NewsComment implements Identifiable {

    public final UUID id;
    public final String text;
    public final boolean prohibitedContent;
    public final Date createdAt;
    public final UUID newsId;
    public final UUID replyOn;
    public final String replyUsername;
    public final String creatorName;
    public final String creatorAvatar;
    public final boolean isOwner;

    /**
     * Only these four null checks run. The two booleans are primitives and cannot be null, and
     * replyOn and the three optional strings are stored exactly as given.
     */
    public NewsComment(UUID id, String text, boolean prohibitedContent, Date createdAt, UUID newsId, UUID replyOn, String replyUsername, String creatorName, String creatorAvatar, boolean isOwner) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(newsId, "newsId");
        this.id = id;
        this.text = text;
        this.prohibitedContent = prohibitedContent;
        this.createdAt = createdAt;
        this.newsId = newsId;
        this.replyOn = replyOn;
        this.replyUsername = replyUsername;
        this.creatorName = creatorName;
        this.creatorAvatar = creatorAvatar;
        this.isOwner = isOwner;
    }

    /**
     * The Identifiable identifier is the comment id itself. Two comments with the same id but
     * different text therefore share an identifier yet are not equal under equals.
     */
    @Override
    public UUID getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NewsComment)) {
            return false;
        } else {
            NewsComment otherComment = (NewsComment) other;
            // Fields are compared in declaration order, and the first difference returns false.
            // Intrinsics.areEqual treats two nulls as equal, so two comments that both lack
            // replyOn still match on that field.
            if (!Intrinsics.areEqual(this.getId(), otherComment.getId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, otherComment.text)) {
                return false;
            } else if (this.prohibitedContent != otherComment.prohibitedContent) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdAt, otherComment.createdAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newsId, otherComment.newsId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.replyOn, otherComment.replyOn)) {
                return false;
            } else if (!Intrinsics.areEqual(this.replyUsername, otherComment.replyUsername)) {
                return false;
            } else if (!Intrinsics.areEqual(this.creatorName, otherComment.creatorName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.creatorAvatar, otherComment.creatorAvatar)) {
                return false;
            } else {
                return this.isOwner == otherComment.isOwner;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each later field is added to the running value and the sum is multiplied by 31. Booleans
        // count as 1 or 0, and null fields count as 0, across the same fields that equals
        // compares. int overflow wraps silently. Example: with every other field fixed, changing
        // isOwner from false to true raises the result by exactly 1, because isOwner is added
        // after the last multiply.
        int result = HashCombiner.combine(this.text, this.id.hashCode() * 31, 31);
        result = (result + (this.prohibitedContent ? 1 : 0)) * 31;
        result = (this.createdAt.hashCode() + result) * 31;
        result = (this.newsId.hashCode() + result) * 31;
        result = (result + (this.replyOn == null ? 0 : this.replyOn.hashCode())) * 31;
        result = (result + (this.replyUsername == null ? 0 : this.replyUsername.hashCode())) * 31;
        result = (result + (this.creatorName == null ? 0 : this.creatorName.hashCode())) * 31;
        result = (result + (this.creatorAvatar == null ? 0 : this.creatorAvatar.hashCode())) * 31;
        return result + (this.isOwner ? 1 : 0);
    }

    @Override
    public String toString() {
        // Produces NewsComment(id=..., text=..., ..., isOwner=...) with the fields in declaration
        // order. When replyOn or creatorAvatar is null, StringBuilder appends the text null for
        // it.
        StringBuilder builder = TextBuilder.joinParts("NewsComment(id=", this.id, ", text=", this.text, ", prohibitedContent=");
        builder.append(this.prohibitedContent);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", newsId=");
        builder.append(this.newsId);
        builder.append(", replyOn=");
        builder.append(this.replyOn);
        builder.append(", replyUsername=");
        StringAppender.append(builder, this.replyUsername, ", creatorName=", this.creatorName, ", creatorAvatar=");
        return builder.append(this.creatorAvatar).append(", isOwner=").append(this.isOwner).append(")").toString();
    }

}
