package app.di;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Consumer function which deletes the target file.
 */
public final class FileDeleteConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    @NonNull
    public final File file;

    public FileDeleteConsumer(@NonNull File file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    /**
     * The error argument is ignored and the delete result is discarded, so a missing file or a
     * failed delete goes unreported.
     */
    @Override
    public final void accept(Object error) {
        // Both variants delete the file.
        switch (kind) {
            case 0:
                //noinspection ResultOfMethodCallIgnored
                file.delete();
                return;
            default:
                //noinspection ResultOfMethodCallIgnored
                file.delete();
                return;
        }
    }
}
