/*
 * Closed set of authentication failures, carrying a soft-logout flag or consent URI.
 */
package app.auth

sealed class AuthError {

    object LoggedOut : AuthError()

    data class InvalidToken(val softLogout: Boolean) : AuthError()

    data class ConsentNotGivenError(val consentUri: String) : AuthError()
}
