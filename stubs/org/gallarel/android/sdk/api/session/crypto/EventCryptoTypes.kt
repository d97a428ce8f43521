// Stands in for the chat SDK's crypto types that EventCryptoService names (the SDK is in no
// registry): the result of decrypting an event and the error it fails with, the encrypted content
// handed to a callback, this device's crypto identity and the listener for new room keys. Nothing
// in the app implements the service or calls these, so they carry no members.
package org.gallarel.android.sdk.api.session.crypto

/** What decrypting an event gives. */
class EventDecryptionResult

/** The error decrypting an event fails with. */
class MXCryptoError : Exception()

/** An event's content once encrypted, with its encrypted event type. */
class EncryptedContent

/** This device's crypto identity. */
class CryptoDevice

/** Told when a room key arrives. */
interface RoomKeyListener
