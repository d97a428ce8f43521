// Stands in for the chat SDK's Failure (the SDK is in no registry): the error an SDK call fails
// with. Only the server error with its HTTP status code, which the app checks, is here.
package org.gallarel.android.sdk.api.failure

sealed class Failure(cause: Throwable? = null) : Throwable(cause) {
    class ServerError(val httpCode: Int) : Failure()
}
