package de.miritra.mapp.valdenor;

/**
 * Known failure state | A camera is not found.
 */
public final class NoCameraException extends RuntimeException { }
