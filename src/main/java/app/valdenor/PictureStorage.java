/*
 * Holds the bitmap and capture helpers together with a picture directory. It resolves file names
 * inside that directory.
 */
package app.valdenor;

import java.io.File;

import image.BitmapUtils;
import image.ImageCaptureUtils;

public final class PictureStorage {
    public final File getFile(String fileName) {
        // mkdir creates only the last path level and returns false when the directory already
        // exists; that result is ignored.
        this.directory.mkdir();
        return new File(this.directory, fileName);
    }

    public PictureStorage(BitmapUtils bitmapUtils, ImageCaptureUtils imageCaptureUtils, File directory) {
        this.bitmapUtils = bitmapUtils;
        this.imageCaptureUtils = imageCaptureUtils;
        this.directory = directory;
    }

    public final BitmapUtils bitmapUtils;
    public final ImageCaptureUtils imageCaptureUtils;
    public final File directory;
}
