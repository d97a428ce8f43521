/*
 * Each subscription runs one download of url into file, on the thread that subscribes. It derives
 * an OkHttp client from the FileDownloader's client and adds a network interceptor. The
 * interceptor wraps the response body in a ProgressResponseBody that reports to a
 * DownloadProgressListener bound to this emitter and the target file. saveResponse then executes
 * the call and writes the file.
 */
package download;

import app.di.DownloadProgress;
import app.di.DownloadProgressListener;

import de.miritra.mapp.core.FileDownloader;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads url into file for each subscriber and emits the progress as the body is read; the
 * last update (done) completes the stream.
 */
public final class DownloadProgressOnSubscribe implements io.reactivex.ObservableOnSubscribe<DownloadProgress> {
    public final String url;
    public final FileDownloader client;
    public final File file;

    public DownloadProgressOnSubscribe(String url, FileDownloader client, File file) {
        this.url = url;
        this.client = client;
        this.file = file;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<DownloadProgress> emitter) {
        // A new listener is created for each subscription, so every subscriber reports progress to
        // its own emitter.
        final DownloadProgressListener listener = new DownloadProgressListener(emitter, this.file);
        // The response body is wrapped so every read reports to the listener.
        OkHttpClient httpClient = this.client.getHttpClient().newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new FileDownloader.ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
        Request request = new Request.Builder().url(this.url).build();
        this.client.saveResponse(httpClient.newCall(request), this.file);
    }
}
