/*
 * The common shape of drawer entries. Identity and text are read-only, while the var flags stay
 * writable so they can be changed after creation; refreshNotificationDrawer, for example, sets
 * hasBeenDisplayed.
 */
package de.miritra.chat.notifications

/**
 * A chat event the notification drawer can show: a message or an invite.
 */
interface NotifiableEvent {
    var matrixID: String?
    val eventId: String
    /** The id of the event this one edits, or null. */
    val editedEventId: String?
    var noisy: Boolean
    val title: String
    val description: String
    val type: String?
    val timestamp: Long
    var soundName: String?
    /** True when the event came in through a push (fast lane) rather than the sync. */
    var isPushGatewayEvent: Boolean
    var hasBeenDisplayed: Boolean
    var isRedacted: Boolean
    var lockScreenVisibility: Int
}
