package app.di;

import androidx.annotation.NonNull;

import chat.profile.ChatTask;
import de.miritra.mapp.core.FileDownloader;
import download.DownloadProgressOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;

/**
 * Maps a destination File to a download of url. kind 0 takes the first branch, and every other
 * value takes the progress branch.
 */
public final class DownloadFileMapper implements ja.f_2 {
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

    /**
     * input must be a File, otherwise the cast throws ClassCastException.
     */
    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                // Downloads the file once and emits it; a failed download removes the partial file.
                File file = (File) input;

                // Existence is the only test here, so any file already at the path is used without
                // a request to url.
                if (file.exists()) {
                    return new sa.d_2<>(file);
                } else {
                    ChatTask task = new ChatTask(url, client, file);
                    fa.p_2 downloadFlow = new oa.c_2(task).n(mb.a_2.c).o(file);
                    FileDeleteConsumer deleteConsumer = new FileDeleteConsumer(file, 0);
                    return new sa.b_2<>(downloadFlow, deleteConsumer);
                }
            }
            default: {
                // Emits the download progress; an existing file is reported as done.
                File file = (File) input;

                if (file.exists()) {
                    // An existing file reports its length as both values. For example, a 2048-byte
                    // file gives DownloadProgress(2048, 2048, file, true).
                    DownloadProgress progress = new DownloadProgress(file.length(), file.length(), file, true);
                    return new io.reactivex.internal.operators.observable.d_2<>(progress);
                } else {
                    DownloadProgressOnSubscribe source = new DownloadProgressOnSubscribe(url, client, file);
                    fa.k_2 downloadObservable = new ObservableCreate<>(source).s(mb.a_2.c);
                    FileDeleteConsumer deleteConsumer = new FileDeleteConsumer(file, 1);
                    ja.e_2<Object> emptyConsumer = la.a_2.d;
                    ja.a_2 emptyAction = la.a_2.c_4;
                    return downloadObservable.h(emptyConsumer, deleteConsumer, emptyAction, emptyAction);
                }
            }
        }
    }
}
