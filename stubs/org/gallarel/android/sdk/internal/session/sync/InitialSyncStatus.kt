// Stands in for the chat SDK's InitialSyncStatus (the SDK is in no registry): how far the first
// sync has come and when its answer was downloaded, as InitialSyncStatusJsonAdapter reads and
// writes it.
package org.gallarel.android.sdk.internal.session.sync

data class InitialSyncStatus(
    @JvmField val step: Int = 0,
    @JvmField val downloadedDate: Long = 0
)
