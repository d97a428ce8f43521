/*
 * One-shot task that passes a chunk of data for a stream to connection.w.d with the stream id,
 * source, byte count and finish flag. A true result is treated as cancellation and answered by
 * calling connection.K.E with CANCEL for that stream. When the stream was cancelled or this chunk
 * finishes it, the stream id is removed from connection.M under the connection's lock.
 * IOExceptions from these calls are swallowed, and the task returns -1.
 */
package app.http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class Http2DataWriteTask extends gd.a_2 {
    public final okhttp3.internal.http2.b_2 connection;
    public final int streamId;
    public final okio.b_2 source;
    public final int byteCount;
    public final boolean inFinished;

    public Http2DataWriteTask(String name, boolean daemon, String name2, boolean daemon2,
            okhttp3.internal.http2.b_2 connection, int streamId, okio.b_2 source, int byteCount, boolean inFinished) {
        super(name2, daemon2);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
        this.inFinished = inFinished;
    }

    @Override
    public long a() {
        try {
            final boolean cancelled = connection.w.d(streamId, source, byteCount, inFinished);
            if (cancelled) {
                connection.K.E(streamId, ErrorCode.CANCEL);
            }
            // A stream that is still open after a non-final chunk stays in M.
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
