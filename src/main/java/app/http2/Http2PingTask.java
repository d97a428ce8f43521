/*
 * OkHttp task that sends one ping frame on the connection and returns -1, which OkHttp's task
 * runner reads as a request not to reschedule it.
 */
package app.http2;

public final class Http2PingTask extends okhttp3.internal.concurrent.Task {
    public final okhttp3.internal.http2.Http2Connection connection;

    public Http2PingTask(String name, boolean daemon, String name2, boolean daemon2,
            okhttp3.internal.http2.Http2Connection connection) {
        super(name2, daemon2);
        this.connection = connection;
    }

    @Override
    public long runOnce() {
        connection.writePing(false, 2, 0);
        return -1L;
    }
}
