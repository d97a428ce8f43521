package app.valdenor;

import app.http.MultipartRequest;
import app.http.PostRequest;
import app.http.RequestPart;
import app.reactive.CompletionTask;

public interface SickNoteApi {

    /**
     * The part name embeds a filename, giving Content-Disposition name "file" with filename
     * "file".
     */
    @PostRequest("sick-notes")
    @MultipartRequest
    CompletionTask postSickNote(
            @RequestPart(value = "file\"; filename=\"file\"") okhttp3.i_2 file,
            @RequestPart("fileKey") okhttp3.i_2 fileKey,
            @RequestPart("fileIv") okhttp3.i_2 fileIv
    );
}
