/*
 * Immutable value holding what a post's detail view shows: title, content, optional contact,
 * author with optional image, optional post image and creation date. Equality, hashing and the
 * text form all cover the same seven fields, so two items built from the same data compare equal
 * and hash alike.
 */
package app.ixrotor;

import app.callbacks.StringAppender;

import app.sync.StringBuilderStarter;

import hashing.HashCombiner;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class PostDetailItem {
    public final String title;
    public final String content;
    public final String contact;
    public final String author;
    public final String authorImage;
    public final String image;
    public final Date createdAt;

    /**
     * Title, content, author and createdAt must be non-null or the check throws. Contact,
     * authorImage and image may be null.
     */
    public PostDetailItem(String title, String content, String contact, String author, String authorImage, String image, Date createdAt) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.title = title;
        this.content = content;
        this.contact = contact;
        this.author = author;
        this.authorImage = authorImage;
        this.image = image;
        this.createdAt = createdAt;
    }

    /**
     * Fields are compared in declaration order with null-tolerant equality, stopping at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostDetailItem)) {
            return false;
        }
        PostDetailItem postDetailItem = (PostDetailItem) obj;
        if (!Intrinsics.areEqual(this.title, postDetailItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, postDetailItem.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contact, postDetailItem.contact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, postDetailItem.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorImage, postDetailItem.authorImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, postDetailItem.image)) {
            return false;
        }
        return Intrinsics.areEqual(this.createdAt, postDetailItem.createdAt);
    }

    /**
     * Builds a 31-based polynomial over the fields in declaration order. Content and author are
     * folded in through HashCombiner.combine, nullable fields add 0 when null, and createdAt is
     * added last without a further multiply.
     */
    @Override
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        int combined = HashCombiner.combine(this.content, hashCode, 31);
        String contact = this.contact;
        int i = (combined + (contact == null ? 0 : contact.hashCode())) * 31;
        int combined2 = HashCombiner.combine(this.author, i, 31);
        String authorImage = this.authorImage;
        int i2 = (combined2 + (authorImage == null ? 0 : authorImage.hashCode())) * 31;
        String image = this.image;
        int i3 = (i2 + (image != null ? image.hashCode() : 0)) * 31;
        return this.createdAt.hashCode() + i3;
    }

    /**
     * Produces PostDetailItem(title=…, content=…, …, createdAt=…), writing each label before its
     * value and the date in Date's own text form.
     */
    @Override
    public String toString() {
        String title = this.title;
        String content = this.content;
        String contact = this.contact;
        String author = this.author;
        String authorImage = this.authorImage;
        String image = this.image;
        Date date = this.createdAt;
        StringBuilder b = StringBuilderStarter.start("PostDetailItem(title=", title, ", content=", content, ", contact=");
        StringAppender.appendAll(b, contact, ", author=", author, ", authorImage=");
        StringAppender.appendAll(b, authorImage, ", image=", image, ", createdAt=");
        b.append(date);
        b.append(")");
        return b.toString();
    }
}
