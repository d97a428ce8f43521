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
    public fa.p_2<File> downloadFile(
            @NotNull String fileName, @NotNull String mediaUrl,
            @Nullable String mediaMimeType, @Nullable gh.a_2 progressListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        // The session is mapped through GET_SESSION_ID before FileDownloadMapper performs the
        // download.
        return ak.e_2.g(sessionRepository.observeRooms())
                .j()
                .k(RoomFunctions.GET_SESSION_ID)
                .g(new FileDownloadMapper(fileName, mediaUrl, mediaMimeType, progressListener));
    }

    @Nullable
    @Override
    public String thumbnailUrl(
            @Nullable String url, int width, int height) {
        fa.m_2 sessions = ak.e_2.g(sessionRepository.observeRooms());
        ThumbnailUrlMapper urlMapper = new ThumbnailUrlMapper(url, width, height);
        na.d_2 observer = new na.d_2<>();
        // Takes the first session, maps it twice and waits for the result.
        qa.e_2.a_2 urlObserver = new qa.e_2.a_2<>(observer, urlMapper);
        qa.e_2.a_2 sessionObserver = new qa.e_2.a_2<>(urlObserver, SessionFunctions.THUMBNAIL_SOURCE);
        try {
            // A NullPointerException from subscribing is rethrown unchanged. Any other error is
            // passed to b8.i_2.z and rethrown as a NullPointerException with the original error as
            // its cause.
            sessions.a(new ra.e_2<>(sessionObserver, 0L));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            b8.i_2.z(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // This line is reached only after the observer has produced its value.
        return (String) ((ug.e_2) observer.a()).a;
    }
}
