/*
 * Points avatarFile at the cropped image's path. The path!! throws for a URI that has no path.
 */
package de.miritra.mapp.chat.profile

import android.net.Uri
import app.listeners.ChatProfileArgs
import java.io.File

class UpdateAvatarReducer(private val croppedImage: Uri) :
    (ChatProfileArgs) -> ChatProfileArgs {

    override fun invoke(state: ChatProfileArgs): ChatProfileArgs {
        return state.copy(
            avatarFile = File(croppedImage.path!!)
        )
    }
}
