package app.valdenor

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import java.io.File

/**
 * State of the doctor's note screen. name is the file name the note's photo is stored under;
 * pictureFile is the file handed to the camera for a new photo, picture the photo taken (or found
 * on disk) that can be sent, and sendResult the outcome of the upload.
 */
data class ValdeNorState(
    val name: String = "doctors_note.jpg",
    val pictureFile: Async<File> = Uninitialized,
    val picture: Async<File> = Uninitialized,
    val sendResult: Async<Unit> = Uninitialized
) : MavericksState
