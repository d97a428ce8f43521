/*
 * Exception for failed downloads, carrying an optional cause and HTTP status code.
 */
package de.miritra.mapp.core

class DownloadException(val parent: Throwable? = null, val code: Int? = null) : Exception()
