/*
 * Immutable value for one attachment of a post: its own id, the owning post's id, the stored file,
 * its names, size and MIME type. equals and hashCode use all seven fields, and getId exposes the
 * id for Identifiable. PostAttachmentJsonAdapter converts it to and from JSON.
 */
package de.miritra.mapp.boards;

import app.callbacks.StringAppender;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import app.model.store.Identifiable;

import hashing.HashCombiner;

@JsonClass(generateAdapter = true)
public final class PostAttachment implements Identifiable {
    public final UUID id;
    public final UUID post;
    public final String file;
    public final String fileName;
    public final int fileSize;
    public final String fileMimeType;
    public final String originalFileName;

    @Override
    public boolean equals(Object other) {
        // Two attachments are equal only when every field matches. fileSize is compared as an int,
        // and the other fields go through areEqual, which accepts nulls.
        if (this == other) return true;
        if (!(other instanceof PostAttachment)) return false;
        PostAttachment attachment = (PostAttachment) other;
        if (!Intrinsics.areEqual(id, attachment.id)) return false;
        if (!Intrinsics.areEqual(post, attachment.post)) return false;
        if (!Intrinsics.areEqual(file, attachment.file)) return false;
        if (!Intrinsics.areEqual(fileName, attachment.fileName)) return false;
        if (fileSize != attachment.fileSize) return false;
        if (!Intrinsics.areEqual(fileMimeType, attachment.fileMimeType)) return false;
        if (!Intrinsics.areEqual(originalFileName, attachment.originalFileName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The running hash is multiplied by 31 before each field is mixed in, so field order
        // matters. id, post and originalFileName use their own hashCode, and the strings in
        // between go through HashCombiner.
        int hash = id.hashCode() * 31;
        hash = (hash + post.hashCode()) * 31;
        hash = HashCombiner.combine(file, hash, 31);
        hash = (HashCombiner.combine(fileName, hash, 31) + fileSize) * 31;
        hash = HashCombiner.combine(fileMimeType, hash, 31);
        return hash + originalFileName.hashCode();
    }

    /**
     * Builds text of the form PostAttachment(id=..., post=..., file=..., fileName=...,
     * fileSize=..., fileMimeType=..., originalFileName=...).
     */
    @Override
    public String toString() {
        UUID idValue = id;
        UUID postValue = post;
        String fileValue = file;
        String fileNameValue = fileName;
        int fileSizeValue = fileSize;
        String fileMimeTypeValue = fileMimeType;
        String originalFileNameValue = originalFileName;
        StringBuilder sb = new StringBuilder();
        sb.append("PostAttachment(id=");
        sb.append(idValue);
        sb.append(", post=");
        sb.append(postValue);
        sb.append(", file=");
        StringAppender.append(sb, fileValue, ", fileName=", fileNameValue, ", fileSize=");
        return text.RealmThreadContext.finish(sb.append(fileSizeValue).append(", fileMimeType=").append(fileMimeTypeValue)
                .append(", originalFileName="), originalFileNameValue, ")");
    }

    public PostAttachment(UUID id, UUID post, String file, String fileName, int fileSize, String fileMimeType, String originalFileName) {
        this.id = id;
        this.post = post;
        this.file = file;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileMimeType = fileMimeType;
        this.originalFileName = originalFileName;
    }

    @Override
    public UUID getId() {
        return id;
    }
}
