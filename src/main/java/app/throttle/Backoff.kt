/*
 * Holds a mutable backoff delay and a result telling callers to go now or wait a given number of
 * milliseconds.
 */
package app.throttle

internal class Backoff(initialDelayMillis: Long) {

  var delayMillis: Long = initialDelayMillis

  sealed class WaitResult {
    object Ready : WaitResult()
    data class No(val shouldWaitMillis: Long) : WaitResult()

    fun getWaitMillis(): Long = when (this) {
      Ready -> 0L
      is No -> shouldWaitMillis
    }
  }
}
