package app.http2;

/**
 * Holds nothing but the connection, so every run makes the same call.
 */
public final class Http2PingTask extends gd.a_2 {
    public final okhttp3.internal.http2.b_2 connection;

    public Http2PingTask(String name, boolean daemon, String name2, boolean daemon2,
            okhttp3.internal.http2.b_2 connection) {
        super(name2, daemon2);
        this.connection = connection;
    }

    @Override
    public long a() {
        connection.F(false, 2, 0);
        return -1L;
    }
}
