/*
 * Concrete ApiException that adds no fields or behaviour beyond the optional cause.
 */
package de.miritra.mapp.network

class ResourceNotFoundException(cause: Throwable? = null) : ApiException(cause)
