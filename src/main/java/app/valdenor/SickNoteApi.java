/*
 * Retrofit declaration of a multipart POST to sick-notes carrying three request-body parts: file,
 * fileKey and fileIv.
 */
package app.valdenor;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import io.reactivex.Completable;

public interface SickNoteApi {

    /**
     * The escaped quotes in the file part name add a filename parameter to that part's
     * Content-Disposition header.
     */
    @POST("sick-notes")
    @Multipart
    Completable postSickNote(
            @Part(value = "file\"; filename=\"file\"") okhttp3.RequestBody file,
            @Part("fileKey") okhttp3.RequestBody fileKey,
            @Part("fileIv") okhttp3.RequestBody fileIv
    );
}
