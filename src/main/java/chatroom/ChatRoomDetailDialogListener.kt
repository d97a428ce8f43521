/*
 * Decides what the positive button of a room screen dialog does from the kind it was built with:
 * kinds 0 and 1 both go to the view model's leaveRoom, and every other kind closes the dialog and
 * then the screen.
 */
package chatroom

import android.content.DialogInterface
import app.di.FragmentNavigator
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailFragment

/**
 * The OK buttons of the room screen's dialogs, chosen by kind: 0 leaves the group, 1 deletes the
 * direct chat (the room is left too; the repository's forgetRoom joins a room), and any other kind (3: the group was deleted, 4: the user
 * was removed) closes the dialog and the screen.
 */
class ChatRoomDetailDialogListener(val fragment: ChatRoomDetailFragment, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0, 1 -> fragment.viewModel.leaveRoom()
            else -> {
                // The host activity must implement FragmentNavigator, or the cast below throws
                // ClassCastException.
                dialog.dismiss()
                (fragment.activity as FragmentNavigator).close()
            }
        }
    }
}
