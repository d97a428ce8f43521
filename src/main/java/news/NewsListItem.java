/*
 * Immutable row model for the news list, carrying the id, text, image and category fields, flags
 * such as important, survey, video, documents, liked and unread, and the like and comment counts.
 * DocumentActionClickListener passes its id to the list adapter's listener. equals, hashCode and
 * toString cover all sixteen fields, so any change, such as a higher like count, makes a new item
 * unequal to the old one.
 */
package news;

import app.ixrotor.TextBuilder;

import app.callbacks.StringAppender;

import java.util.Date;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

public final class NewsListItem {
    public final UUID id;
    public final String headline;
    public final String image;
    public final String content;
    public final String categoryName;
    public final String categoryImage;
    public final boolean important;
    public final Date publishedAt;
    public final boolean hasSurvey;
    public final boolean hasVideo;
    public final boolean hasDocuments;
    public final boolean isLiked;
    public final int likes;
    public final boolean commentsEnabled;
    public final int comments;
    public final boolean unread;

    /**
     * Seven reference parameters are null-checked first; the booleans and counts are stored
     * unvalidated.
     */
    public NewsListItem(UUID id, String headline, String image, String content, String categoryName, String categoryImage, boolean important, Date publishedAt, boolean hasSurvey, boolean hasVideo, boolean hasDocuments, boolean isLiked, int likes, boolean commentsEnabled, int comments, boolean unread) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(categoryImage, "categoryImage");
        Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
        this.id = id;
        this.headline = headline;
        this.image = image;
        this.content = content;
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
        this.important = important;
        this.publishedAt = publishedAt;
        this.hasSurvey = hasSurvey;
        this.hasVideo = hasVideo;
        this.hasDocuments = hasDocuments;
        this.isLiked = isLiked;
        this.likes = likes;
        this.commentsEnabled = commentsEnabled;
        this.comments = comments;
        this.unread = unread;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsListItem)) {
            return false;
        }
        NewsListItem newsListItem = (NewsListItem) obj;
        // Comparison stops at the first differing field in declaration order. id comes first, so
        // items with different ids fail at once.
        if (!Intrinsics.areEqual(this.id, newsListItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline, newsListItem.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, newsListItem.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, newsListItem.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, newsListItem.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryImage, newsListItem.categoryImage)) {
            return false;
        }
        if (this.important != newsListItem.important) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishedAt, newsListItem.publishedAt)) {
            return false;
        }
        if (this.hasSurvey != newsListItem.hasSurvey) {
            return false;
        }
        if (this.hasVideo != newsListItem.hasVideo) {
            return false;
        }
        if (this.hasDocuments != newsListItem.hasDocuments) {
            return false;
        }
        if (this.isLiked != newsListItem.isLiked) {
            return false;
        }
        if (this.likes != newsListItem.likes) {
            return false;
        }
        if (this.commentsEnabled != newsListItem.commentsEnabled) {
            return false;
        }
        if (this.comments != newsListItem.comments) {
            return false;
        }
        return this.unread == newsListItem.unread;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order, multiplying the running value by 31 between
        // fields. Strings are merged through HashCombiner.combine, and booleans count as 1 or 0.
        int hash = this.id.hashCode() * 31;
        int withHeadline = HashCombiner.combine(this.headline, hash, 31);
        int withImage = HashCombiner.combine(this.image, withHeadline, 31);
        int withContent = HashCombiner.combine(this.content, withImage, 31);
        int withCategoryName = HashCombiner.combine(this.categoryName, withContent, 31);
        int withCategoryImage = HashCombiner.combine(this.categoryImage, withCategoryName, 31);
        int important = this.important ? 1 : 0;
        int withImportant = (withCategoryImage + important) * 31;
        // The date joins through Date.hashCode, so two items published at the same millisecond
        // contribute the same value for this term.
        int withPublishedAt = (this.publishedAt.hashCode() + withImportant) * 31;
        int hasSurvey = this.hasSurvey ? 1 : 0;
        int withSurvey = (withPublishedAt + hasSurvey) * 31;
        int hasVideo = this.hasVideo ? 1 : 0;
        int withVideo = (withSurvey + hasVideo) * 31;
        int hasDocuments = this.hasDocuments ? 1 : 0;
        int withDocuments = (withVideo + hasDocuments) * 31;
        int isLiked = this.isLiked ? 1 : 0;
        // One step worked through: with withDocuments = 10, isLiked true and likes 5, this gives
        // ((10+1)*31+5)*31 = 346*31 = 10726.
        int withLikes = ((withDocuments + isLiked) * 31 + this.likes) * 31;
        int commentsEnabled = this.commentsEnabled ? 1 : 0;
        // Same pattern: the commentsEnabled flag is added, the total is multiplied by 31, the
        // comment count is added, and the result is multiplied by 31 again.
        int withComments = ((withLikes + commentsEnabled) * 31 + this.comments) * 31;
        int unread = this.unread ? 1 : 0;
        // unread is added last with no multiply, matching equals, which also ends on unread.
        return withComments + unread;
    }

    @Override
    public String toString() {
        UUID id = this.id;
        String headline = this.headline;
        String image = this.image;
        String content = this.content;
        String categoryName = this.categoryName;
        String categoryImage = this.categoryImage;
        boolean important = this.important;
        Date publishedAt = this.publishedAt;
        boolean hasSurvey = this.hasSurvey;
        boolean hasVideo = this.hasVideo;
        boolean hasDocuments = this.hasDocuments;
        boolean isLiked = this.isLiked;
        int likes = this.likes;
        boolean commentsEnabled = this.commentsEnabled;
        int comments = this.comments;
        boolean unread = this.unread;
        // The output reads NewsListItem(id=..., headline=..., ...) with every field. The helper
        // calls take value, label, value, label in turn, and plain appends take over from
        // important onward.
        StringBuilder builder = TextBuilder.joinParts("NewsListItem(id=", id, ", headline=", headline, ", image=");
        StringAppender.append(builder, image, ", content=", content, ", categoryName=");
        StringAppender.append(builder, categoryName, ", categoryImage=", categoryImage, ", important=");
        // Booleans, ints and the Date print through StringBuilder.append as true/false, decimal
        // numbers and Date.toString.
        builder.append(important);
        builder.append(", publishedAt=");
        builder.append(publishedAt);
        builder.append(", hasSurvey=");
        builder.append(hasSurvey);
        builder.append(", hasVideo=");
        builder.append(hasVideo);
        builder.append(", hasDocuments=");
        builder.append(hasDocuments);
        builder.append(", isLiked=");
        builder.append(isLiked);
        builder.append(", likes=");
        builder.append(likes);
        builder.append(", commentsEnabled=");
        builder.append(commentsEnabled);
        builder.append(", comments=");
        builder.append(comments);
        builder.append(", unread=");
        builder.append(unread);
        builder.append(")");
        return builder.toString();
    }
}
