/*
 * Builds the sender label for an event by handing the sender's user id, display name and whether
 * that name is unique to the given combiner.
 */
package view

import app.room.KeyCombiner
import org.gallarel.android.sdk.api.session.room.sender.ChatUser

/**
 * The name shown for the sender of an event: the formatter combines the user id with the display
 * name, and is told whether that display name is unique in the room.
 */
fun formatSender(userNameFormatter: KeyCombiner, sender: ChatUser): String {
    return userNameFormatter.combine(sender.userId, sender.displayName, sender.isUniqueDisplayName)
}
