/*
 * Marks an already-registered failure as an ApiException, optionally wrapping a cause.
 */
package de.miritra.mapp.auth

import de.miritra.mapp.network.ApiException

class AlreadyRegisteredException(e: Throwable? = null) : ApiException(e)
