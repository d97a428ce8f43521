package app.room;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Downloads files and resolves thumbnail URLs through the session
 * provided by the session repository.
 */
public final class SessionFileSource implements MediaApi {

    public final RoomActions sessionRepository;

    public SessionFileSource(final RoomActions sessionRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        this.sessionRepository = sessionRepository;
    }

    @Override
    public io.reactivex.Single<File> downloadFile(
            @NotNull String fileName, @NotNull String mediaUrl,
            @Nullable String mediaMimeType, @Nullable org.gallarel.android.sdk.internal.crypto.attachments.ElementToDecrypt progressListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        // The session is mapped through GET_SESSION_ID before FileDownloadMapper performs the
        // download.
        return org.gallarel.android.sdk.rx.RxSessionKt.unwrap(sessionRepository.observeRooms())
                .firstOrError()
                .map(RoomFunctions.GET_SESSION_ID)
                .flatMap(new FileDownloadMapper(fileName, mediaUrl, mediaMimeType, progressListener));
    }

    @Nullable
    @Override
    public String thumbnailUrl(
            @Nullable String url, int width, int height) {
        io.reactivex.ObservableSource sessions = org.gallarel.android.sdk.rx.RxSessionKt.unwrap(sessionRepository.observeRooms());
        ThumbnailUrlMapper urlMapper = new ThumbnailUrlMapper(url, width, height);
        io.reactivex.internal.observers.BlockingMultiObserver observer = new io.reactivex.internal.observers.BlockingMultiObserver<>();
        // Takes the first session, maps it twice and waits for the result.
        io.reactivex.Maybe firstSession = io.reactivex.Observable.wrap(sessions).firstElement();
        io.reactivex.Maybe urlSource = firstSession.map(ChatMapper.accessTokenSource).map(urlMapper);
        try {
            // A NullPointerException from subscribing is rethrown unchanged. Any other error is
            // passed to Exceptions.throwIfFatal and rethrown as a NullPointerException with the original error as
            // its cause.
            urlSource.subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // This line is reached only after the observer has produced its value.
        return (String) ((org.gallarel.android.sdk.api.util.Optional) observer.blockingGet()).value;
    }
}
