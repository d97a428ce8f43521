// Stands in for the chat SDK's InvitedRoomSync (the SDK is in no registry): a room the user is
// invited to, in a sync, as InvitedRoomSyncJsonAdapter reads and writes it.
package org.gallarel.android.sdk.api.session.sync.model

data class InvitedRoomSync(@JvmField val inviteState: RoomInviteState? = null)

/** The state of the room the user is invited to; the adapter only names it. */
class RoomInviteState
