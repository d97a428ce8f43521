// Stands in for the chat SDK's SendState (the SDK is in no registry): how far sending an event of
// this device has come.
package org.gallarel.android.sdk.api.session.room.send

enum class SendState {
    UNSENT, SENDING, SENT, SYNCED, UNDELIVERED, FAILED_UNKNOWN_DEVICES;

    fun hasFailed(): Boolean = this == UNDELIVERED || this == FAILED_UNKNOWN_DEVICES
}
