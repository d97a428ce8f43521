// Stands in for the chat SDK's NotificationAction (the SDK is in no registry): the actions of a
// matched push rule taken together.
package org.gallarel.android.sdk.api.pushrules

data class NotificationAction(
    @JvmField val shouldNotify: Boolean,
    @JvmField val highlight: Boolean,
    @JvmField val soundName: String?
)
