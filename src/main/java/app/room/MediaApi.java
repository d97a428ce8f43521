package app.room;

import java.io.File;

/**
 * Downloads files and builds thumbnail URLs for a content URL at a given width and height.
 */
public interface MediaApi {
    fa.p_2<File> downloadFile(String fileName, String fileUrl, String mimeType, gh.a_2 fileInfo);

    String thumbnailUrl(String contentUrl, int width, int height);
}
