/*
 * Declares a task taking a FetchAction and returning Unit; only Idle can be built, since Nothing
 * has no values.
 */
package ui

import org.gallarel.android.sdk.internal.task.Task

internal interface FetchGroupsTask : Task<FetchGroupsTask.FetchAction, Unit> {

    sealed class FetchAction {
        object Idle : FetchAction()
        data class FetchWithIds(val groupIds: Nothing) : FetchAction()
    }
}
