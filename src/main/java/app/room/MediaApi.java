/*
 * Reactive media access: download a possibly encrypted file, and build a thumbnail URL of a given
 * size.
 */
package app.room;

import java.io.File;

public interface MediaApi {
    io.reactivex.Single<File> downloadFile(String fileName, String fileUrl, String mimeType, org.gallarel.android.sdk.internal.crypto.attachments.ElementToDecrypt fileInfo);

    String thumbnailUrl(String contentUrl, int width, int height);
}
