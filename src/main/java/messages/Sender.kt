/*
 * Name parts, any of which may be null, matching what NameFormatter.format accepts.
 */
package messages

/** The parts of the name of a message's sender. */
interface Sender {
    val firstName: String?
    val middleName: String?
    val lastName: String?
}
