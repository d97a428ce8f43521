/*
 * Immutable value type for a document category that can reference another category through
 * parentId. Equality and hashing cover all three fields. copy rebuilds an instance from every
 * argument.
 */
package de.miritra.mapp.sops;

import app.ixrotor.TextBuilder;

import app.model.store.Identifiable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import hashing.HashCombiner;

import java.util.Objects;
import java.util.UUID;

@JsonClass(generateAdapter = true)
public final class DocumentCategory implements Identifiable {
    public final UUID id;
    public final String name;
    /**
     * May be null: hashCode maps null to 0, and the JSON adapter accepts a missing or null
     * "parent".
     */
    public final UUID parentId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DocumentCategory)) {
            return false;
        }
        DocumentCategory category = (DocumentCategory) o;
        if (!Objects.equals(id, category.id)) {
            return false;
        }
        if (!Objects.equals(name, category.name)) {
            return false;
        }
        if (!Objects.equals(parentId, category.parentId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike parentId, id is dereferenced directly and must be non-null.
        int result = id.hashCode() * 31;
        int withName = HashCombiner.combine(name, result, 31);
        return withName + (parentId == null ? 0 : parentId.hashCode());
    }

    @Override
    public String toString() {
        return TextBuilder.joinParts("DocumentCategory(id=", id, ", name=", name, ", parentId=")
                .append(parentId).append(")").toString();
    }

    /**
     * The JSON key "parent" binds to parentId.
     */
    public DocumentCategory(UUID id, String name, @Json(name = "parent") UUID parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    @Override
    public UUID getId() {
        return id;
    }

    /**
     * Every field must be supplied; there are no defaults.
     */
    public final DocumentCategory copy(UUID id, String name, @Json(name = "parent") UUID parentId) {
        return new DocumentCategory(id, name, parentId);
    }
}
