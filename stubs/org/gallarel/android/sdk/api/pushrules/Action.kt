// Stands in for the chat SDK's push rule actions (the SDK is in no registry): what a matched push
// rule asks for when an event arrives.
package org.gallarel.android.sdk.api.pushrules

sealed class Action {
    /** Notify about the event. */
    object Notify : Action()

    /** Do not notify about the event. */
    object DoNotNotify : Action()

    /** Play the named sound with the notification. */
    data class Sound(@JvmField val sound: String) : Action()

    /** Highlight the event. */
    data class Highlight(@JvmField val highlight: Boolean) : Action()
}
