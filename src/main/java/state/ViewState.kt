package state

/** What a list of [actions.Action]s leaves a view with. */
data class ViewState(val enabled: Boolean, val flag: Boolean, val text: String?)
