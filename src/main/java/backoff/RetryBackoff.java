package backoff;

import java.util.concurrent.TimeUnit;

import timing.TimeSource;

/**
 * Calculates the next acceptable attempt time given a network response code.
 */
public class RetryBackoff {

  // Delay used after a response that is neither successful, invalid nor retriable.
  public static final long DEFAULT_RETRY_DELAY_MS = TimeUnit.HOURS.toMillis(24);

  // Maximum retry delay is 30 mins.
  public static final long MAX_RETRY_DELAY_MS = TimeUnit.MINUTES.toMillis(30);

  public final TimeSource clock;
  /**
   * Counts consecutive failed responses; any 2xx, 401 or 404 resets it.
   */
  public int failureCount;
  public long nextAttemptTime;

  public RetryBackoff() {
    clock = TimeSource.getInstance();
  }

  /** Records the response of an attempt. */
  public synchronized void onResponse(int httpStatusCode) {
    // 401 and 404 reset the count just like success, so they never delay the next attempt.
    if (isOKStatusCode(httpStatusCode) || isInvalidStatusCode(httpStatusCode)) {
      failureCount = 0;
      return;
    }

    ++failureCount;

    // For 429 and 5xx the delay is 2^failureCount ms plus 0 to 999 ms of jitter, capped at 30
    // minutes; the third failure gives 8 ms plus jitter. Any other code waits 24 hours.
    long delayMs =
        isThrottleStatusCode(httpStatusCode) || isServerErrorStatusCode(httpStatusCode)
            ? (long) Math.min(Math.pow(2, failureCount) + (long) (Math.random() * 1e3), MAX_RETRY_DELAY_MS)
            : DEFAULT_RETRY_DELAY_MS;

    // Each failure replaces the previous deadline with an absolute time from clock.
    nextAttemptTime = clock.currentTimeMillis() + delayMs;
  }

  /** Returns whether sending is allowed. */
  public synchronized boolean canRetry() {
    // Requires strictly passing the deadline; with no failures, sending is always allowed.
    return failureCount == 0 || clock.currentTimeMillis() > nextAttemptTime;
  }

  /**
   * Checks whether the response code asks for throttling of future requests.
   *
   * @param httpStatusCode a http status code.
   * @return true if requests should be throttled.
   */
  private boolean isThrottleStatusCode(int httpStatusCode) {
    return httpStatusCode == 429 /* TOO_MANY_REQUESTS */;
  }

  /**
   * Checks whether the response code is a server error.
   *
   * @param httpStatusCode a http status code.
   * @return true if server (500,..., 599) error was occurred.
   */
  private boolean isServerErrorStatusCode(int httpStatusCode) {
    return httpStatusCode >= 500 && httpStatusCode < 600;
  }

  /**
   * Checks whether the response code is OK.
   *
   * @param httpStatusCode a http status code.
   * @return true if OK.
   */
  private boolean isOKStatusCode(int httpStatusCode) {
    return httpStatusCode >= 200 && httpStatusCode < 300;
  }

  /**
   * Checks whether the response code marks the request as invalid.
   *
   * @param httpStatusCode a http status code.
   * @return true for 404 and 401.
   */
  private boolean isInvalidStatusCode(int httpStatusCode) {
    return httpStatusCode == 404 /* NOT_FOUND */ || httpStatusCode == 401 /* UNAUTHORIZED */;
  }
}
