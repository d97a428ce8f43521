/*
 * Holds everything the profile screen renders: the loaded profile, the chosen avatar file or
 * gallery image, and one Async for each request (choosing an image, using it, saving). Each Async
 * stays Uninitialized until its request starts.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import app.di.BaseState
import chat.profile.UserProfile
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import java.io.File

/**
 * State of the chat profile screen. The fragment argument (Mavericks.KEY_ARG) tells whether the
 * user already has the chat service: the start screen passes false for a user who still has to be
 * registered, so saving registers first; from the room list and the settings the profile is only
 * edited.
 */
data class ChatProfileArgs(
    val hasChatService: Boolean = true,
    val user: Async<BaseState<UserProfile>> = Uninitialized,
    val avatarFile: File? = null,
    val galleryImage: Uri? = null,
    val chooseImageRequest: Async<Pair<List<Intent>, File>> = Uninitialized,
    val useImageRequest: Async<Pair<Uri, Uri>> = Uninitialized,
    val saveRequest: Async<Unit> = Uninitialized
) : MavericksState {
    /**
     * Mavericks builds the initial state from the fragment argument through this constructor; a
     * missing (null) argument counts as true, so the screen then only edits.
     */
    constructor(hasChatServiceArg: Boolean?) : this(hasChatService = hasChatServiceArg ?: true)
}
