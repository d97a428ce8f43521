// Stands in for the chat SDK's Task (the SDK is in no registry): one step of the SDK's work, run
// with its parameters to give a result.
package org.gallarel.android.sdk.internal.task

interface Task<PARAMS, RESULT> {
    suspend fun execute(params: PARAMS): RESULT
}
