/*
 * Immutable value for one row of a post list, carrying the post id, texts, author details,
 * optional images, creation date and whether it is a personal post. Equality, hashing and the text
 * form each cover all ten fields in declaration order, so an item with any field changed is
 * unequal to the original.
 */
package app.ixrotor;

import app.callbacks.StringAppender;

import hashing.HashCombiner;

import java.util.Date;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class PostListItem {
    public final UUID id;
    public final String title;
    public final String content;
    public final String contact;
    public final String author;
    public final String authorMatrixId;
    public final String authorImage;
    public final String image;
    public final Date createdAt;
    /**
     * Carried as a plain flag; it takes part in equality and hashing like every other field.
     */
    public final boolean isPersonalPost;

    /**
     * id, title, content, author and createdAt are required and checked for null. contact,
     * authorMatrixId, authorImage and image may be null.
     */
    public PostListItem(UUID id, String title, String content, String contact, String author, String authorMatrixId, String authorImage, String image, Date createdAt, boolean isPersonalPost) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.title = title;
        this.content = content;
        this.contact = contact;
        this.author = author;
        this.authorMatrixId = authorMatrixId;
        this.authorImage = authorImage;
        this.image = image;
        this.createdAt = createdAt;
        this.isPersonalPost = isPersonalPost;
    }

    /**
     * Compares id first, then the rest in declaration order. The optional strings use null-safe
     * checks and the flag uses ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostListItem)) {
            return false;
        }
        PostListItem postListItem = (PostListItem) obj;
        if (!Intrinsics.areEqual(this.id, postListItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, postListItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, postListItem.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contact, postListItem.contact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, postListItem.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorMatrixId, postListItem.authorMatrixId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorImage, postListItem.authorImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, postListItem.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, postListItem.createdAt)) {
            return false;
        }
        return this.isPersonalPost == postListItem.isPersonalPost;
    }

    /**
     * Builds a 31-based polynomial. Title, content and author are folded in through
     * HashCombiner.combine, each nullable string adds 0 when null, and the flag adds 1 or 0 at the
     * end.
     */
    @Override
    public int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        int combined = HashCombiner.combine(this.title, hashCode, 31);
        int combined2 = HashCombiner.combine(this.content, combined, 31);
        String contact = this.contact;
        int i = (combined2 + (contact == null ? 0 : contact.hashCode())) * 31;
        int combined3 = HashCombiner.combine(this.author, i, 31);
        String authorMatrixId = this.authorMatrixId;
        int i2 = (combined3 + (authorMatrixId == null ? 0 : authorMatrixId.hashCode())) * 31;
        String authorImage = this.authorImage;
        int i3 = (i2 + (authorImage == null ? 0 : authorImage.hashCode())) * 31;
        String image = this.image;
        int i4 = (i3 + (image != null ? image.hashCode() : 0)) * 31;
        // createdAt's hash is added and the sum multiplied once more, so the flag can be added
        // last. With s as that sum, the result is s*31 + 1 for a personal post and s*31 otherwise.
        int i5 = (this.createdAt.hashCode() + i4) * 31;
        int personal = this.isPersonalPost ? 1 : 0;
        return i5 + personal;
    }

    /**
     * Writes PostListItem(id=…, title=…, …, isPersonalPost=…) by chaining TextBuilder.joinParts
     * and StringAppender.appendAll calls. The date and the flag are appended directly, the flag as
     * true or false.
     */
    @Override
    public String toString() {
        UUID uuid = this.id;
        String title = this.title;
        String content = this.content;
        String contact = this.contact;
        String author = this.author;
        String authorMatrixId = this.authorMatrixId;
        String authorImage = this.authorImage;
        String image = this.image;
        Date date = this.createdAt;
        boolean isPersonalPost = this.isPersonalPost;
        StringBuilder joinParts = TextBuilder.joinParts("PostListItem(id=", uuid, ", title=", title, ", content=");
        StringAppender.appendAll(joinParts, content, ", contact=", contact, ", author=");
        StringAppender.appendAll(joinParts, author, ", authorMatrixId=", authorMatrixId, ", authorImage=");
        StringAppender.appendAll(joinParts, authorImage, ", image=", image, ", createdAt=");
        joinParts.append(date);
        joinParts.append(", isPersonalPost=");
        joinParts.append(isPersonalPost);
        joinParts.append(")");
        return joinParts.toString();
    }
}
