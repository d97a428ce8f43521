/*
 * Immutable value type for one document record linked to a news entry through newsId, identified
 * by its own UUID via Identifiable. equals compares all nine fields, and hashCode folds them in
 * the same order with multiplier 31. The two timestamps are the only fields treated as nullable.
 * This matches the adapter, which accepts a null or missing createAt and updatedAt but requires
 * the rest.
 */
package de.miritra.mapp.news;

import com.squareup.moshi.JsonClass;

import hashing.HashCombiner;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import app.model.store.Identifiable;

/*
  NewsDocument is a file/document that belongs to News.
 */

@JsonClass(generateAdapter = true)
public final class NewsDocument implements Identifiable {
    public final UUID id;

    public final UUID newsId;
    public final String originalName;
    public final String  name;
    public final int size;
    public final String mimeType;
    /**
     * May be null; equals and hashCode handle null, and toString prints it as null.
     */
    public final Date createAt;
    public final Date updatedAt;
    public final String download;

    public NewsDocument(UUID id, UUID newsId, String originalName, String name, int size, String mimeType, Date createAt, Date updatedAt, String download) {
        this.id = id;
        this.newsId = newsId;
        this.originalName = originalName;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
        this.createAt = createAt;
        this.updatedAt = updatedAt;
        this.download = download;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewsDocument)) return false;
        NewsDocument document = (NewsDocument) o;
            if (!Objects.equals(id, document.id)) return false;
        if (!Objects.equals(newsId, document.newsId)) return false;
        if (!Objects.equals(originalName, document.originalName)) return false;
        if (!Objects.equals(name, document.name)) return false;
        if (size != document.size) return false;
        if (!Objects.equals(mimeType, document.mimeType)) return false;
            if (!Objects.equals(createAt, document.createAt)) return false;
        if (!Objects.equals(updatedAt, document.updatedAt)) return false;
        return Objects.equals(download, document.download);
    }

    @Override
    public int hashCode() {
        // id, newsId and download are dereferenced without null checks, so each must be non-null
        // when hashing.
        int result = id.hashCode() * 31;
        result = (newsId.hashCode() + result) * 31;
        result = HashCombiner.combine(originalName, result, 31);
        // size is added after name is combined, and the sum is multiplied by 31, e.g. combined
        // value c and size 2048 give (c + 2048) * 31.
        result = (HashCombiner.combine(name, result, 31) + size) * 31;
        result = HashCombiner.combine(mimeType, result, 31);
        result = (result + (createAt == null ? 0 : createAt.hashCode())) * 31;
        result = (result + (updatedAt != null ? updatedAt.hashCode() : 0)) * 31;
        // The last field is added without a further multiplication, ending the 31-based fold.
        return download.hashCode() + result;
    }

    @Override
    public String toString() {
        return "NewsDocument(id=" + id + ", newsId=" + newsId + ", originalName=" + originalName + ", name=" + name + ", size=" + size + ", mimeType=" + mimeType + ", createAt=" + createAt
        + ", updatedAt=" + updatedAt + ", download=" + download + ")";
    }

    @Override
    public UUID getId() {
        return id;
    }
}
