// Stands in for the chat SDK's ReadService (the SDK is in no registry): what marking a room as
// read covers.
package org.gallarel.android.sdk.api.session.room.read

interface ReadService {
    enum class MarkAsReadParams { READ_RECEIPT, READ_MARKER, BOTH }
}
