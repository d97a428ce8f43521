// Stands in for the chat SDK's Optional (the SDK is in no registry): a value that may be absent.
package org.gallarel.android.sdk.api.util

class Optional<T>(@JvmField val value: T?) {

    fun getOrNull(): T? = value

    /** The value; throws when it is absent. */
    fun get(): T = value ?: throw NoSuchElementException("No value present")

    fun hasValue(): Boolean = value != null

    /** True when a value is present. */
    val isSuccess: Boolean
        get() = value != null

    companion object {
        @JvmStatic
        fun <T> from(value: T?): Optional<T> = Optional(value)

        @JvmStatic
        fun <T> empty(): Optional<T> = Optional(null)
    }
}
