// Stands in for the chat SDK's MatrixCallback (the SDK is in no registry): the result of an
// asynchronous SDK call.
package org.gallarel.android.sdk.api

interface MatrixCallback<in T> {
    fun onSuccess(data: T) {}

    fun onFailure(failure: Throwable) {}
}
