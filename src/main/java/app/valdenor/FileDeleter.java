/*
 * RxJava Action that deletes its file when run; every kind value leads to the same delete call.
 */
package app.valdenor;

import io.reactivex.functions.Action;

import java.io.File;

public final class FileDeleter implements Action {
    public final int kind;
    public final File file;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // The boolean result of delete is ignored, so a failed delete raises nothing.
                this.file.delete();
                break;
            default:
                this.file.delete();
                break;
        }

    }

    public FileDeleter(File file, int kind) {
        this.kind = kind;
        this.file = file;
    }
}
