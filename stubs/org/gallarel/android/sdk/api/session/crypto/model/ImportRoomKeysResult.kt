// Stands in for the chat SDK's ImportRoomKeysResult (the SDK is in no registry): the outcome of a
// room-keys import. The app only carries it in RestoreKeysState.importResult and reads no member.
package org.gallarel.android.sdk.api.session.crypto.model

class ImportRoomKeysResult
