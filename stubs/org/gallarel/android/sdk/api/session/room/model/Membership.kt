// Stands in for the chat SDK's Membership (the SDK is in no registry): a user's state in a room.
package org.gallarel.android.sdk.api.session.room.model

enum class Membership {
    NONE, INVITE, JOIN, KNOCK, LEAVE, BAN;

    companion object {
        /** Memberships of users who are in the room or invited to it. */
        @JvmStatic
        fun activeMemberships(): List<Membership> = listOf(INVITE, JOIN)
    }
}
