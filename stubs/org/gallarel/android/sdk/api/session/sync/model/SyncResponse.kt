// Stands in for the chat SDK's SyncResponse (the SDK is in no registry): one answer of the chat
// server's sync, as SyncResponseJsonAdapter reads and writes it.
package org.gallarel.android.sdk.api.session.sync.model

data class SyncResponse(
    @JvmField val accountData: UserAccountDataSync? = null,
    @JvmField val nextBatch: String? = null,
    @JvmField val presence: PresenceSyncResponse? = null,
    @JvmField val toDevice: ToDeviceSyncResponse? = null,
    @JvmField val rooms: RoomsSyncResponse? = null,
    @JvmField val deviceLists: DeviceListResponse? = null,
    @JvmField val deviceOneTimeKeysCount: DeviceOneTimeKeysCountSyncResponse? = null,
    @JvmField val groups: GroupsSyncResponse? = null
)

/** The user's account data in a sync; the adapter only names it. */
class UserAccountDataSync

/** The rooms part of a sync; the adapter only names it. */
class RoomsSyncResponse

/** The devices whose keys changed; the adapter only names it. */
class DeviceListResponse

/** The groups part of a sync; the adapter only names it. */
class GroupsSyncResponse
