/*
 * OkHttp interceptor that lets the request go on unchanged and then copies each part of the
 * finished response into a new Response. The only part that changes is the body, which is wrapped
 * in a FileDownloader.ProgressResponseBody bound to the stored listener. The checks made before
 * construction match the ones OkHttp's Response.Builder makes in build.
 */
package app.di;

import androidx.annotation.NonNull;

import de.miritra.mapp.core.FileDownloader;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.Exchange;

/**
 * Interceptor which replaces the response body with one that reports
 * the download progress to the listener.
 */
public final class ProgressInterceptor implements Interceptor {
    @NonNull
    public final DownloadProgressListener progressListener;

    public ProgressInterceptor(@NonNull DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @NonNull
    @Override
    public final Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // chain.proceed runs the rest of the chain and the network call, and every value read
        // below comes from that finished response.
        Response response = chain.proceed(chain.request());
        Request request = response.request();
        Protocol protocol = response.protocol();
        int code = response.code();
        String message = response.message();
        Handshake handshake = response.handshake();
        // A new builder copies the headers, so the rebuilt response gets its own Headers object
        // with the same entries.
        Headers.Builder headersBuilder = response.headers().newBuilder();
        Response networkResponse = response.networkResponse();
        Response cacheResponse = response.cacheResponse();
        Response priorResponse = response.priorResponse();
        long sentRequestAtMillis = response.sentRequestAtMillis();
        long receivedResponseAtMillis = response.receivedResponseAtMillis();
        // The exchange is carried over as well; it is OkHttp's internal handle on the connection
        // that the body streams from.
        Exchange exchange = response.exchange();
        ResponseBody body = response.body();
        // Throws NullPointerException when the response has no body, because the progress body
        // needs one to wrap.
        Intrinsics.checkNotNull(body);
        FileDownloader.ProgressResponseBody responseBody = new FileDownloader.ProgressResponseBody(body, progressListener);

        // Rebuild the response with the progress reporting body.
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null");
        }
        if (message == null) {
            throw new IllegalStateException("message == null");
        }
        Headers headers = headersBuilder.build();
        // Only the body differs from the original response; the other fields, including
        // priorResponse and both timestamps, are passed on as read above.
        return new Response(request, protocol, message, code, handshake, headers, responseBody,
                networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
    }
}
