// Stands in for the chat SDK's TimelineSettings (the SDK is in no registry): how many events a
// timeline loads at first and whether it reads receipts.
package org.gallarel.android.sdk.api.session.room.timeline

data class TimelineSettings(val initialSize: Int, val buildReadReceipts: Boolean)
