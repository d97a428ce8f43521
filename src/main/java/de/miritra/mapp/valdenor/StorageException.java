package de.miritra.mapp.valdenor;

/**
 * Known failure state | Storage is not available.
 */
public final class StorageException extends RuntimeException { }
