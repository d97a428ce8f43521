/*
 * Reducer storing the chooser result in imagePick. The result is the Async of the intents list and
 * camera file.
 */
package de.miritra.mapp.boards

import android.content.Intent
import app.ixrotor.BoardPostCreateState
import com.airbnb.mvrx.Async
import java.io.File

object PickImageResult :
    (BoardPostCreateState, Async<Pair<List<Intent>, File>>) -> BoardPostCreateState {

    override operator fun invoke(
        state: BoardPostCreateState,
        it: Async<Pair<List<Intent>, File>>
    ) =
        state.copy(imagePick = it)
}
