/*
 * A single formatting contract: any name part may be null, but the result is never null.
 */
package format

/** Builds the name that the app shows for a person from the parts of their name. */
interface NameFormatter {
    fun format(firstName: String?, middleName: String?, lastName: String?): String
}
