/*
 * Holds one download progress report: bytes read so far, the total content length, the target file
 * and whether the download is done. Reports are value objects, compared and hashed across all four
 * fields and printed as a readable DownloadProgress(...) line.
 */
package app.di;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DownloadProgress {
    public final long bytesRead;
    public final long contentLength;
    @NonNull
    public final File file;
    public final boolean done;

    public DownloadProgress(long bytesRead,
                            long contentLength,
                            @NonNull File file,
                            boolean done) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
        this.file = file;
        this.done = done;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DownloadProgress)) return false;
        DownloadProgress other = (DownloadProgress) obj;
        if (bytesRead != other.bytesRead) return false;
        if (contentLength != other.contentLength) return false;
        // Intrinsics.areEqual compares the files with equals and accepts null on either side.
        if (!Intrinsics.areEqual(file, other.file)) return false;
        if (done != other.done) return false;
        return true;
    }

    @Override
    public int hashCode() {
        long bytesRead = this.bytesRead;
        // Folds the 64-bit count into an int by XOR of its high and low halves, the same folding
        // Long.hashCode uses; e.g. 4294967297 (2^32 + 1) folds to 2^32, which the int cast turns
        // into 0.
        int result = (int) (bytesRead ^ (bytesRead >>> 32));
        long contentLength = this.contentLength;
        result = 31 * result + (int) (contentLength ^ (contentLength >>> 32));
        result = 31 * result + file.hashCode();
        // Each field is mixed in with the multiply-by-31 step, so reports that are equal under
        // equals always give the same hash.
        result = 31 * result + (done ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        long bytesRead = this.bytesRead;
        long contentLength = this.contentLength;
        File file = this.file;
        boolean done = this.done;
        return "DownloadProgress(bytesRead=" + bytesRead + ", contentLength=" + contentLength + ", file=" + file + ", done=" + done + ")";
    }
}
