/*
 * Turns a target file into an Rx source for url through the FileDownloader, skipping the download
 * when the file already exists, with kind choosing the shape of the result. Kind 0 yields a Single
 * that emits the file after a ChatTask built from url, client and file has run. Any other kind
 * yields an Observable of DownloadProgress values. Both download paths subscribe on the io
 * scheduler and hand a FileDeleteConsumer to the error hook, so an error deletes the file.
 */
package app.di;

import androidx.annotation.NonNull;

import chat.profile.ChatTask;
import de.miritra.mapp.core.FileDownloader;
import download.DownloadProgressOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;

public final class DownloadFileMapper implements io.reactivex.functions.Function {
    /**
     * Selects the branch in apply: 0 for the file Single, any other value for the progress
     * Observable.
     */
    public final int kind;
    @NonNull
    public final String url;
    @NonNull
    public final FileDownloader client;

    public DownloadFileMapper(@NonNull String url,
                              @NonNull FileDownloader client,
                              int kind) {
        this.kind = kind;
        this.url = url;
        this.client = client;
    }

    @Override
    public final Object apply(Object input) {
        // Each branch first checks file.exists(), so a file already on disk is returned at once
        // and no request is made.
        switch (kind) {
            case 0: {
                // Downloads the file once and emits it; a failed download removes the partial file.
                File file = (File) input;

                if (file.exists()) {
                    return new io.reactivex.internal.operators.single.SingleJust<>(file);
                } else {
                    ChatTask task = new ChatTask(url, client, file);
                    // The ChatTask runs as an action on the io scheduler; toSingleDefault emits
                    // the same file once the action completes without error.
                    io.reactivex.Single downloadFlow = new io.reactivex.internal.operators.completable.CompletableFromAction(task).subscribeOn(io.reactivex.schedulers.Schedulers.io()).toSingleDefault(file);
                    FileDeleteConsumer deleteConsumer = new FileDeleteConsumer(file, 0);
                    return new io.reactivex.internal.operators.single.SingleDoOnError<>(downloadFlow, deleteConsumer);
                }
            }
            default: {
                // Emits the download progress; an existing file is reported as done.
                File file = (File) input;

                if (file.exists()) {
                    // An existing file is reported as a single item with bytesRead and
                    // contentLength both set to its length, e.g. 2048 and 2048, and with done set
                    // to true.
                    DownloadProgress progress = new DownloadProgress(file.length(), file.length(), file, true);
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(progress);
                } else {
                    DownloadProgressOnSubscribe source = new DownloadProgressOnSubscribe(url, client, file);
                    // ObservableCreate hands each subscriber's emitter to
                    // DownloadProgressOnSubscribe, and subscribeOn moves that subscription work
                    // onto the io scheduler.
                    io.reactivex.Observable downloadObservable = new ObservableCreate<>(source).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    FileDeleteConsumer deleteConsumer = new FileDeleteConsumer(file, 1);
                    io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                    io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                    // ObservableDoOnEach takes onNext, onError, onComplete and onAfterTerminate in
                    // that order, so only an error triggers the file delete, while values and
                    // completion pass through untouched.
                    return new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(downloadObservable, emptyConsumer, deleteConsumer, emptyAction, emptyAction);
                }
            }
        }
    }
}
