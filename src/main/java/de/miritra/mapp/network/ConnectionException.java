/*
 * Gives callers a distinct ApiException subtype built from a single throwable.
 */
package de.miritra.mapp.network;

public final class ConnectionException extends ApiException {
    public ConnectionException(Throwable throwable) {
        super(throwable);
    }
}
