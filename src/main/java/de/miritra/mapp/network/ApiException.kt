/*
 * Abstract base for API failures, optionally wrapping an underlying cause.
 */
package de.miritra.mapp.network

abstract class ApiException(cause: Throwable? = null) : RuntimeException(cause)
