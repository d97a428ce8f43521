/*
 * Fixed set of three filter values: ALL, AVAILABLE and UNAVAILABLE.
 */
package de.miritra.mapp.timetrack;

public enum StatusFilter {
    ALL,
    AVAILABLE,
    UNAVAILABLE;

    private StatusFilter() { }
}
