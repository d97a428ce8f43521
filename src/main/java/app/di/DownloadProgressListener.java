package app.di;

import androidx.annotation.NonNull;

import de.miritra.mapp.core.FileDownloader;

import java.io.File;

/**
 * Progress listener for {@link FileDownloader.ProgressResponseBody},
 * which passes the progress to the emitter and completes it when done.
 */
public final class DownloadProgressListener implements FileDownloader.ProgressListener {
    @NonNull
    public final io.reactivex.ObservableEmitter<DownloadProgress> emitter;
    @NonNull
    public final File file;

    public DownloadProgressListener(@NonNull io.reactivex.ObservableEmitter<DownloadProgress> emitter,
                                    @NonNull File file) {
        this.emitter = emitter;
        this.file = file;
    }

    /**
     * Every update is emitted. onNext runs first so that the final done update is delivered before
     * completion is signalled.
     */
    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        emitter.onNext(new DownloadProgress(bytesRead, contentLength, file, done));
        if (done) emitter.onComplete();
    }
}
