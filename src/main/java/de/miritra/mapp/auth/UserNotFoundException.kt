/*
 * ApiException subtype that only passes an optional cause, null by default, up to its parent.
 */
package de.miritra.mapp.auth

import de.miritra.mapp.network.ApiException

class UserNotFoundException(throwable: Throwable? = null) : ApiException(throwable)
