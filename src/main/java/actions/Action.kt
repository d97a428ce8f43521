/*
 * Four kinds of view-state change: enable, disable, set a boolean flag, or set a text that may be
 * null.
 */
package actions

/** A change to a view's state; [app.model.toViewState] applies a list of them in order. */
sealed class Action {
    object Enable : Action()
    object Disable : Action()
    data class SetFlag(val value: Boolean) : Action()
    data class SetText(val text: String?) : Action()
}
