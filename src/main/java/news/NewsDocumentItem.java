/*
 * Immutable value describing one document attached to a news entry: id, original file name, size,
 * MIME type, download string and DocumentState. DocumentOpenClickListener reads its id and state
 * to decide whether to open or download it. equals and hashCode cover all six fields, so an item
 * whose state changes compares unequal to its earlier copy.
 */
package news;

import app.ixrotor.TextBuilder;

import de.miritra.mapp.news.DocumentState;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

public final class NewsDocumentItem {
    public final UUID id;
    public final String originalName;
    public final int size;
    public final String mimeType;
    public final String download;
    public final DocumentState state;

    /**
     * Every reference parameter is null-checked. size is not validated, so zero or negative values
     * pass.
     */
    public NewsDocumentItem(UUID id, String originalName, int size, String mimeType, String download, DocumentState state) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(originalName, "originalName");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(state, "state");
        this.id = id;
        this.originalName = originalName;
        this.size = size;
        this.mimeType = mimeType;
        this.download = download;
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsDocumentItem)) {
            return false;
        }
        NewsDocumentItem newsDocumentItem = (NewsDocumentItem) obj;
        // The id is checked first, then the remaining fields in declaration order. state is an
        // enum, so it is compared by identity.
        if (!Intrinsics.areEqual(this.id, newsDocumentItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalName, newsDocumentItem.originalName)) {
            return false;
        }
        if (this.size != newsDocumentItem.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, newsDocumentItem.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.download, newsDocumentItem.download)) {
            return false;
        }
        return this.state == newsDocumentItem.state;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-fold as the other value classes, written inline. The id and
        // originalName are merged through HashCombiner.combine, then size is added and multiplied,
        // mimeType and download are merged, and state is added last with no multiply.
        int hash = this.id.hashCode() * 31;
        // state.hashCode is the enum constant's identity hash, so this value can differ between
        // process runs and should not be stored.
        return this.state.hashCode() + HashCombiner.combine(this.download, HashCombiner.combine(this.mimeType, (HashCombiner.combine(this.originalName, hash, 31) + this.size) * 31, 31), 31);
    }

    @Override
    public String toString() {
        UUID id = this.id;
        String originalName = this.originalName;
        int size = this.size;
        String mimeType = this.mimeType;
        String download = this.download;
        DocumentState state = this.state;
        // TextBuilder.joinParts starts the text with the id and name, then the rest is appended in
        // field order.
        StringBuilder builder = TextBuilder.joinParts("NewsDocumentItem(id=", id, ", originalName=", originalName, ", size=");
        builder.append(size);
        builder.append(", mimeType=");
        builder.append(mimeType);
        builder.append(", download=");
        builder.append(download);
        builder.append(", state=");
        builder.append(state);
        builder.append(")");
        return builder.toString();
    }
}
