/*
 * One-shot task that hands request headers for a stream to connection.w.a. Only when that call
 * returns true is a CANCEL reset sent through connection.K.E and the stream id removed from
 * connection.M under the connection's lock. When it returns false, nothing else happens.
 */
package app.http2;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public final class Http2RequestHeadersTask extends gd.a_2 {
    public final okhttp3.internal.http2.b_2 connection;
    public final int streamId;
    public final List headers;

    public Http2RequestHeadersTask(String name, boolean daemon, String name2, boolean daemon2,
            okhttp3.internal.http2.b_2 connection, int streamId, List headers) {
        super(name2, daemon2);
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }

    @Override
    public long a() {
        if (connection.w.a(streamId, headers)) {
            try {
                connection.K.E(streamId, ErrorCode.CANCEL);
                synchronized (connection) {
                    connection.M.remove(streamId);
                }
            } catch (IOException ignored) {
                // write failures are ignored
            }
        }
        return -1L;
    }
}
