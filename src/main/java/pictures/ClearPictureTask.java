/*
 * Rx Action that removes the file PictureStorage gives for name.
 */
package pictures;

import app.valdenor.PictureStorage;

import io.reactivex.functions.Action;

/**
 * Deletes the stored picture of the given name.
 */
public final class ClearPictureTask implements Action {
    public final String name;
    public final PictureStorage pictureStorage;

    public ClearPictureTask(String name, PictureStorage pictureStorage) {
        this.name = name;
        this.pictureStorage = pictureStorage;
    }

    @Override
    public void run() {
        // File.delete returns false instead of throwing when the file is missing, and the result
        // is ignored, so running the task twice is harmless.
        pictureStorage.getFile(name).delete();
    }
}
