/*
 * Sealed identifier whose value holds either the email or the msisdn string.
 */
package identifier

sealed class Identifier(val value: String) {
    data class Email(val email: String) : Identifier(email)
    data class Msisdn(val msisdn: String) : Identifier(msisdn)
}
