package de.miritra.chat.notifications

/**
 * Picks the name a user is shown with in chat notifications.
 */
class DisplayNameResolver {

    /**
     * The user's display name in the room ([roomDisplayName]) when there is one, else the display
     * name of the user's profile, else the user id.
     */
    fun resolveDisplayName(userId: String, displayName: String?, roomDisplayName: String?): String =
        roomDisplayName?.takeIf { it.isNotBlank() }
            ?: displayName?.takeIf { it.isNotBlank() }
            ?: userId
}
