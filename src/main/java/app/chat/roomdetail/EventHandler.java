/*
 * A single-method callback that receives content committed through an input method, wrapped in
 * InputContentInfoCompat.
 */
package app.chat.roomdetail;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public interface EventHandler {
    void handle(InputContentInfoCompat event);
}
