/*
 * Immutable value type for one downloadable document, built from JSON by DocumentJsonAdapter,
 * where the keys "category" and "fileExtension" map to categoryId and extension. It exposes its
 * UUID through Identifiable. Equality compares all seven fields, and the hash mixes the same seven
 * in a fixed order with multiplier 31. Because of this, documents that are equal always hash
 * equally. copy builds a fresh instance from its arguments only.
 */
package de.miritra.mapp.sops;

import app.ixrotor.TextBuilder;

import app.callbacks.StringAppender;

import app.model.store.Identifiable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import hashing.HashCombiner;

import java.util.Objects;
import java.util.UUID;

@JsonClass(generateAdapter = true)
public final class Document implements Identifiable {
    public final UUID id;
    public final String name;
    public final int size;
    public final UUID categoryId;
    public final String mimeType;
    public final String extension;
    public final String download;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Document)) {
            return false;
        }
        Document document = (Document) o;
        if (!Objects.equals(id, document.id)) {
            return false;
        }
        if (!Objects.equals(name, document.name)) {
            return false;
        }
        if (size != document.size) {
            return false;
        }
        if (!Objects.equals(categoryId, document.categoryId)) {
            return false;
        }
        if (!Objects.equals(mimeType, document.mimeType)) {
            return false;
        }
        if (!Objects.equals(extension, document.extension)) {
            return false;
        }
        if (!Objects.equals(download, document.download)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // id, categoryId and download are dereferenced directly, so hashing needs them non-null;
        // the JSON adapter rejects null for each of them. The steps run in order: id, name, size,
        // category, mimeType, extension, download.
        int result = id.hashCode() * 31;
        int withSize = (HashCombiner.combine(name, result, 31) + size) * 31;
        int withCategory = (categoryId.hashCode() + withSize) * 31;
        int withMimeType = HashCombiner.combine(mimeType, withCategory, 31);
        int withExtension = HashCombiner.combine(extension, withMimeType, 31);
        return download.hashCode() + withExtension;
    }

    @Override
    public String toString() {
        // Produces text such as Document(id=..., name=..., size=..., categoryId=..., mimeType=...,
        // extension=..., download=...).
        StringBuilder builder = TextBuilder.joinParts("Document(id=", id, ", name=", name, ", size=");
        builder.append(size);
        builder.append(", categoryId=");
        builder.append(categoryId);
        builder.append(", mimeType=");
        StringAppender.appendAll(builder, mimeType, ", extension=", extension, ", download=");
        return text.RealmThreadContext.finish(builder, download, ")");
    }

    public Document(UUID id, String name, int size, @Json(name = "category") UUID categoryId, String mimeType,
            @Json(name = "fileExtension") String extension, String download) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.categoryId = categoryId;
        this.mimeType = mimeType;
        this.extension = extension;
        this.download = download;
    }

    @Override
    public UUID getId() {
        return id;
    }

    /**
     * No argument has a default, so pass the current field values for anything that should stay
     * unchanged.
     */
    public final Document copy(UUID id, String name, int size, @Json(name = "category") UUID categoryId,
            String mimeType, @Json(name = "fileExtension") String extension, String download) {
        return new Document(id, name, size, categoryId, mimeType, extension, download);
    }
}
