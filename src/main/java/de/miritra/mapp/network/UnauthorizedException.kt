/*
 * Another concrete ApiException subtype, carrying only an optional cause.
 */
package de.miritra.mapp.network

class UnauthorizedException(cause: Throwable? = null) : ApiException(cause)
