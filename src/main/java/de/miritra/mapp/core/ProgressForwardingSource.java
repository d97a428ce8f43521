/*
 * Wraps an okio Source so that every read reports download progress. On each read call it passes
 * the body's progress listener the running byte count, the response body's content length, and
 * whether the stream has ended.
 */
package de.miritra.mapp.core;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressForwardingSource extends ForwardingSource {
    public final Source source;
    /**
     * Running total of bytes read so far; only read() updates it.
     */
    public long bytesRead;
    public final FileDownloader.ProgressResponseBody responseBody;

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        long toRead = bytesRead;
        // -1 marks the end of the stream and adds nothing to the total
        long totalBytesRead = this.bytesRead += toRead != -1L ? toRead : 0L;
        FileDownloader.ProgressResponseBody responseBody = this.responseBody;
        responseBody.getProgressListener().onProgress(totalBytesRead, responseBody.getBody().contentLength(), bytesRead == -1L);
        return bytesRead;
    }

    public ProgressForwardingSource(FileDownloader.ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
        this.source = source;
    }
}
