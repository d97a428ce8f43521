/*
 * Marks an already-requested failure as an ApiException, optionally wrapping a cause.
 */
package de.miritra.mapp.auth

import de.miritra.mapp.network.ApiException

class AlreadyRequestedException(e: Throwable? = null) : ApiException(e)
