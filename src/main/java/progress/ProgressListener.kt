/*
 * Callback that receives key import or key computation progress as a count out of a total, or
 * idle.
 */
package progress

interface ProgressListener {

    sealed class ProgressState {
        data class ImportingKey(val progress: Int, val total: Int) : ProgressState()
        data class ComputingKey(val progress: Int, val total: Int) : ProgressState()
        object IdleState : ProgressState()
    }

    fun accept(state: ProgressState)
}
