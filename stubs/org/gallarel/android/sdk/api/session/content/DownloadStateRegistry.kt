// Stands in for the chat SDK's tracker of media uploads (the SDK is in no registry), under the
// name the app's code uses: listeners per local event id get the sending state. The stand-in
// uploads nothing, so a listener only ever hears Idle, when it is added.
package org.gallarel.android.sdk.api.session.content

class DownloadStateRegistry {

    private val listeners = mutableMapOf<String, MutableList<TransferListener>>()

    interface TransferListener {
        fun onTransferStateChanged(state: TransferState)
    }

    sealed class TransferState {
        object Idle : TransferState()
        object EncryptingThumbnail : TransferState()
        data class SendingThumbnail(@JvmField val current: Long, @JvmField val total: Long) : TransferState()
        data class EncryptingFile(@JvmField val current: Long, @JvmField val total: Long) : TransferState()
        data class SendingFile(@JvmField val current: Long, @JvmField val total: Long) : TransferState()
        object Cancelled : TransferState()
        data class Failed(@JvmField val throwable: Throwable) : TransferState()
        object CompressingImage : TransferState()
        data class CompressingVideo(@JvmField val progress: Float) : TransferState()
    }

    @Synchronized
    fun track(key: String, listener: TransferListener) {
        listeners.getOrPut(key) { mutableListOf() }.add(listener)
        listener.onTransferStateChanged(TransferState.Idle)
    }

    @Synchronized
    fun removeListener(key: String, listener: TransferListener) {
        listeners[key]?.remove(listener)
    }

    @Synchronized
    fun clear() {
        listeners.clear()
    }
}
