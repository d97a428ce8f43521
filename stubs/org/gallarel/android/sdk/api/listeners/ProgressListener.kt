// Stands in for the chat SDK's progress listener (the SDK is in no registry): the steps a keys
// backup restore reports, and the plain progress of a backup's preparation.
package org.gallarel.android.sdk.api.listeners

interface ProgressListener {
    fun onProgress(state: ProgressState) {}

    fun onProgress(progress: Int, total: Int) {}

    sealed class ProgressState {
        data class ComputingState(val progress: Int, val total: Int) : ProgressState()

        data class ImportingState(val progress: Int, val total: Int) : ProgressState()
    }
}
