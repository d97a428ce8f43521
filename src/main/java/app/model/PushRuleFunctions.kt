/*
 * Helpers for evaluating push rules: one folds a rule's action list into a single
 * NotificationAction, the other turns a nullable Boolean into a plain one.
 */
package app.model

import org.gallarel.android.sdk.api.pushrules.Action
import org.gallarel.android.sdk.api.pushrules.NotificationAction

/**
 * Takes the actions of a matched push rule together: it notifies when one of them says so, and the
 * last sound and highlight given win.
 */
fun mergeStates(actions: List<Action>): NotificationAction {
    var shouldNotify = false
    var highlight = false
    var soundName: String? = null
    // Later actions overwrite earlier ones, so [Notify, DoNotNotify] ends with shouldNotify false,
    // and an empty list gives no notification, no highlight and no sound.
    for (action in actions) {
        when (action) {
            is Action.Notify -> shouldNotify = true
            is Action.DoNotNotify -> shouldNotify = false
            is Action.Sound -> soundName = action.sound
            is Action.Highlight -> highlight = action.highlight
        }
    }
    return NotificationAction(shouldNotify, highlight, soundName)
}

/** The value, or false when it is null. */
fun Boolean?.unboxOrFalse(): Boolean = this ?: false
