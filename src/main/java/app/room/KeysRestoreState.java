/*
 * Closed set of states for a keys restore. The private constructor means only the nested Progress
 * and Imported can extend it, so a consumer can tell the two apart with instanceof.
 */
package app.room;

import org.gallarel.android.sdk.api.listeners.ProgressListener;
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult;

/**
 * What a keys backup restore emits: a Progress for each step it reports, then Imported with the
 * result of the import.
 */
public abstract class KeysRestoreState {

    private KeysRestoreState() {
    }

    public static final class Progress extends KeysRestoreState {
        public final ProgressListener.ProgressState step;

        public Progress(ProgressListener.ProgressState step) {
            this.step = step;
        }
    }

    public static final class Imported extends KeysRestoreState {
        public final ImportRoomKeysResult result;

        public Imported(ImportRoomKeysResult result) {
            this.result = result;
        }
    }
}
