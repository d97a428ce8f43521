// Stands in for the chat SDK's QueryStringValue (the SDK is in no registry): a condition on a
// text field of a query.
package org.gallarel.android.sdk.api.query

sealed class QueryStringValue {
    /** Any value matches. */
    object NoCondition : QueryStringValue()

    data class Equals(val string: String) : QueryStringValue()

    fun matches(value: String?): Boolean = when (this) {
        NoCondition -> true
        is Equals -> value == string
    }
}
