/*
 * Immutable value pairing an optional File and an optional Uri with a required MIME type. equals,
 * hashCode and toString cover all three fields, so two instances with the same file, type and uri
 * are equal.
 */
package app.chat.roomdetail;

import android.net.Uri;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ChatFile {
    public final File file;
    public final String mimeType;
    public final Uri uri;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatFile)) {
            return false;
        }
        ChatFile chatFile = (ChatFile) obj;
        return Intrinsics.areEqual(this.file, chatFile.file) && Intrinsics.areEqual(this.mimeType, chatFile.mimeType) && Intrinsics.areEqual(this.uri, chatFile.uri);
    }

    @Override
    public int hashCode() {
        // Folds fields in order with multiplier 31. A null file or uri adds 0, and mimeType is
        // hashed directly because the constructor rejects null.
        int hashCode = (((this.file == null ? 0 : this.file.hashCode()) * 31) + this.mimeType.hashCode()) * 31;
        Uri uri2 = this.uri;
        return hashCode + (uri2 == null ? 0 : uri2.hashCode());
    }

    @Override
    public String toString() {
        File file2 = this.file;
        String str = this.mimeType;
        Uri uri2 = this.uri;
        return "ChatFile(file=" + file2 + ", mimeType=" + str + ", uri=" + uri2 + ")";
    }

    public ChatFile(File file2, String str, Uri uri2) {
        // Only mimeType is checked, so file and uri may each be null.
        Intrinsics.checkNotNullParameter(str, "mimeType");
        this.file = file2;
        this.mimeType = str;
        this.uri = uri2;
    }
}
