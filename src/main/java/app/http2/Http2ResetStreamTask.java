/*
 * One-shot task that passes a stream id and error code to connection.w.c. It then always removes
 * the stream id from connection.M under the connection's lock, whereas the other write tasks
 * remove it only on cancellation or finish.
 */
package app.http2;

import okhttp3.internal.http2.ErrorCode;

public final class Http2ResetStreamTask extends gd.a_2 {
    public final okhttp3.internal.http2.b_2 connection;
    public final int streamId;
    public final ErrorCode errorCode;

    public Http2ResetStreamTask(String name, boolean daemon, String name2, boolean daemon2,
            okhttp3.internal.http2.b_2 connection, int streamId, ErrorCode errorCode) {
        super(name2, daemon2);
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public long a() {
        connection.w.c(streamId, errorCode);
        synchronized (connection) {
            connection.M.remove(streamId);
        }
        return -1L;
    }
}
