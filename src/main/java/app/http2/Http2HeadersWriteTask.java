/*
 * One-shot task that passes a header block for a stream to connection.w.b with the finish flag. A
 * true result is treated as cancellation and answered by calling connection.K.E with CANCEL. A
 * cancelled stream, or one finished by these headers, is removed from connection.M under the
 * connection's lock.
 */
package app.http2;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public final class Http2HeadersWriteTask extends gd.a_2 {
    public final okhttp3.internal.http2.b_2 connection;
    public final int streamId;
    public final List headerBlock;
    public final boolean inFinished;

    public Http2HeadersWriteTask(String name, boolean daemon, String name2, boolean daemon2,
            okhttp3.internal.http2.b_2 connection, int streamId, List headerBlock, boolean inFinished) {
        super(name2, daemon2);
        this.connection = connection;
        this.streamId = streamId;
        this.headerBlock = headerBlock;
        this.inFinished = inFinished;
    }

    @Override
    public long a() {
        // Called outside the try block, so only IOExceptions from the reset call and the removal
        // are caught below.
        final boolean cancelled = connection.w.b(streamId, headerBlock, inFinished);
        try {
            if (cancelled) {
                connection.K.E(streamId, ErrorCode.CANCEL);
            }
            if (cancelled || inFinished) {
                synchronized (connection) {
                    connection.M.remove(streamId);
                }
            }
        } catch (IOException ignored) {
            // write failures are ignored
        }
        return -1L;
    }
}
