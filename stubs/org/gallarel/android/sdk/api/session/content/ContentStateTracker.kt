// Stands in for the chat SDK's tracker of media downloads (the SDK is in no registry), under the
// name the app's code uses: listeners per media url get the download state. The stand-in
// downloads nothing, so a listener only ever hears Idle, when it is added.
package org.gallarel.android.sdk.api.session.content

class ContentStateTracker {

    private val listeners = mutableMapOf<String, MutableList<Listener>>()

    interface Listener {
        fun onStateChanged(state: State)
    }

    sealed class State {
        object Idle : State()
        data class Progress(@JvmField val bytes: Long) : State()
        object Indeterminate : State()
        object Cancelled : State()
        data class Failed(@JvmField val throwable: Throwable) : State()
    }

    @Synchronized
    fun addListener(key: String, listener: Listener) {
        listeners.getOrPut(key) { mutableListOf() }.add(listener)
        listener.onStateChanged(State.Idle)
    }

    @Synchronized
    fun removeListener(key: String, listener: Listener) {
        listeners[key]?.remove(listener)
    }

    @Synchronized
    fun clear() {
        listeners.clear()
    }
}
