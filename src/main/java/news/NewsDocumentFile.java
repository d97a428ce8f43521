/*
 * Pairs a local file with its MIME type, with equals, hashCode and toString over both. The file
 * may be null; only the MIME type must be non-null.
 */
package news;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class NewsDocumentFile {
    public final File file;
    public final String mimeType;

    public NewsDocumentFile(File file, String mimeType) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.file = file;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsDocumentFile)) {
            return false;
        }
        NewsDocumentFile newsDocumentFile = (NewsDocumentFile) obj;
        // areEqual treats two null files as equal, so two entries without a file but with the same
        // MIME type are equal.
        if (!Intrinsics.areEqual(this.file, newsDocumentFile.file)) {
            return false;
        }
        return Intrinsics.areEqual(this.mimeType, newsDocumentFile.mimeType);
    }

    @Override
    public int hashCode() {
        // A null file contributes 0, so hashCode stays defined. For example, file=null with MIME
        // type m gives m.hashCode().
        return this.mimeType.hashCode() + ((this.file == null ? 0 : this.file.hashCode()) * 31);
    }

    @Override
    public String toString() {
        File file = this.file;
        String mimeType = this.mimeType;
        return "NewsDocumentFile(file=" + file + ", mimeType=" + mimeType + ")";
    }
}
