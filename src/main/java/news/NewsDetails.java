/*
 * Immutable holder for the details of one news entry, with value-based equals, hashCode and
 * toString over all twelve fields. The constructor rejects null for the string fields and the
 * publish date, so hashCode can call their hashCode without null checks. equals and hashCode read
 * the same fields, so instances that compare equal also hash alike.
 */
package news;

import app.callbacks.StringAppender;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import text.SyncTextBuilder;

import hashing.HashCombiner;

public final class NewsDetails {
    public final String headline;
    public final String image;
    public final String content;
    public final String categoryName;
    public final String categoryImage;
    public final boolean important;
    public final boolean hasVideo;
    public final int videoSize;
    public final Date publishedAt;
    public final int visits;
    public final int likes;
    public final boolean commentsEnabled;

    /**
     * Only the six reference parameters are checked, and a null among them throws before any field
     * is set. The primitives accept any value, including negative counts or sizes.
     */
    public NewsDetails(String headline, String image, String content, String categoryName, String categoryImage, boolean important, boolean hasVideo, int videoSize, Date publishedAt, int visits, int likes, boolean commentsEnabled) {
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(categoryImage, "categoryImage");
        Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
        this.headline = headline;
        this.image = image;
        this.content = content;
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
        this.important = important;
        this.hasVideo = hasVideo;
        this.videoSize = videoSize;
        this.publishedAt = publishedAt;
        this.visits = visits;
        this.likes = likes;
        this.commentsEnabled = commentsEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut first. A null or non-NewsDetails argument then fails the instanceof
        // check and returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsDetails)) {
            return false;
        }
        NewsDetails newsDetails = (NewsDetails) obj;
        // Fields are compared in declaration order and the first mismatch returns false. Strings
        // and the date go through Intrinsics.areEqual, while primitives use ==.
        if (!Intrinsics.areEqual(this.headline, newsDetails.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, newsDetails.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, newsDetails.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, newsDetails.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryImage, newsDetails.categoryImage)) {
            return false;
        }
        if (this.important != newsDetails.important) {
            return false;
        }
        if (this.hasVideo != newsDetails.hasVideo) {
            return false;
        }
        if (this.videoSize != newsDetails.videoSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishedAt, newsDetails.publishedAt)) {
            return false;
        }
        if (this.visits != newsDetails.visits) {
            return false;
        }
        if (this.likes != newsDetails.likes) {
            return false;
        }
        return this.commentsEnabled == newsDetails.commentsEnabled;
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order with multiplier 31. The running value is multiplied by
        // 31 before the next field joins, and each string is merged through HashCombiner.combine
        // with the running value and 31.
        int hash = this.headline.hashCode() * 31;
        int withImage = HashCombiner.combine(this.image, hash, 31);
        int withContent = HashCombiner.combine(this.content, withImage, 31);
        int withCategoryName = HashCombiner.combine(this.categoryName, withContent, 31);
        int withCategoryImage = HashCombiner.combine(this.categoryImage, withCategoryName, 31);
        // Booleans count as 1 or 0, so important=true adds 1 before the multiply by 31.
        int important = this.important ? 1 : 0;
        int withImportant = (withCategoryImage + important) * 31;
        int hasVideo = this.hasVideo ? 1 : 0;
        // int arithmetic wraps on overflow without error, which is harmless for a hash.
        int withVideoSize = ((withImportant + hasVideo) * 31 + this.videoSize) * 31;
        // publishedAt joins through Date.hashCode, which depends only on its millisecond time.
        // Then visits and likes follow, each step multiplying by 31.
        int withLikes = (((this.publishedAt.hashCode() + withVideoSize) * 31 + this.visits) * 31 + this.likes) * 31;
        int commentsEnabled = this.commentsEnabled ? 1 : 0;
        // commentsEnabled is the last term and is added without a trailing multiply, mirroring
        // equals ending on the same field.
        return withLikes + commentsEnabled;
    }

    @Override
    public String toString() {
        String headline = this.headline;
        String image = this.image;
        String content = this.content;
        String categoryName = this.categoryName;
        String categoryImage = this.categoryImage;
        boolean important = this.important;
        boolean hasVideo = this.hasVideo;
        int videoSize = this.videoSize;
        Date publishedAt = this.publishedAt;
        int visits = this.visits;
        int likes = this.likes;
        boolean commentsEnabled = this.commentsEnabled;
        // The output lists every field as NewsDetails(headline=..., ...). The first parts go
        // through SyncTextBuilder.joinParts, which returns the builder that the remaining appends
        // extend.
        StringBuilder builder = SyncTextBuilder.joinParts("NewsDetails(headline=", headline, ", image=", image, ", content=");
        StringAppender.append(builder, content, ", categoryName=", categoryName, ", categoryImage=");
        // Booleans, ints and the Date are appended through StringBuilder, so they print as
        // true/false, decimal numbers and Date.toString.
        builder.append(categoryImage);
        builder.append(", important=");
        builder.append(important);
        builder.append(", hasVideo=");
        builder.append(hasVideo);
        builder.append(", videoSize=");
        builder.append(videoSize);
        builder.append(", publishedAt=");
        builder.append(publishedAt);
        builder.append(", visits=");
        builder.append(visits);
        builder.append(", likes=");
        builder.append(likes);
        builder.append(", commentsEnabled=");
        builder.append(commentsEnabled);
        builder.append(")");
        return builder.toString();
    }
}
